/*
 * Replacement for the lock SDK (not served here): a hotel lock's data.
 */
package com.ttlock.bl.sdk.entity;

public class HotelData {
    public int buildingNumber;
    public int floorNumber;
    public String hotelInfo;

    public void setBuildingNumber(int buildingNumber) {
        this.buildingNumber = buildingNumber;
    }

    public void setFloorNumber(int floorNumber) {
        this.floorNumber = floorNumber;
    }

    public void setHotelInfo(String hotelInfo) {
        this.hotelInfo = hotelInfo;
    }
}

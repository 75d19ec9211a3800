/*
 * Replacement for the lock SDK (not served here): a hotel lock's data.
 */
package com.ttlock.bl.sdk.entity;

public class HotelData {
    private int buildingNumber;
    private int floorNumber;
    private String hotelInfo;

    public int getBuildingNumber() {
        return buildingNumber;
    }

    public void setBuildingNumber(int buildingNumber) {
        this.buildingNumber = buildingNumber;
    }

    public int getFloorNumber() {
        return floorNumber;
    }

    public void setFloorNumber(int floorNumber) {
        this.floorNumber = floorNumber;
    }

    public String getHotelInfo() {
        return hotelInfo;
    }

    public void setHotelInfo(String hotelInfo) {
        this.hotelInfo = hotelInfo;
    }
}

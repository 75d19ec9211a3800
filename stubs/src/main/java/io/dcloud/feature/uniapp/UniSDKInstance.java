/*
 * Stand-in for the uni-app runtime's page instance that a module is attached to: it holds the
 * Android context and hands global events to the listeners that the host registered for them.
 */
package io.dcloud.feature.uniapp;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class UniSDKInstance {
    private final Context context;
    private final Map<String, List<Consumer<Map<String, Object>>>> listeners = new HashMap<>();

    public UniSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** What a page does with uni.$on / plus.globalEvent.addEventListener. */
    public void addGlobalEventListener(String eventName, Consumer<Map<String, Object>> listener) {
        listeners.computeIfAbsent(eventName, name -> new ArrayList<>()).add(listener);
    }

    public void fireGlobalEventCallback(String eventName, Map<String, Object> params) {
        for (Consumer<Map<String, Object>> listener : listeners.getOrDefault(eventName, new ArrayList<>())) {
            // Listeners are Java consumers called in turn on the caller's thread, where the
            // uni-app runtime sends the event on to the page's JS.
            listener.accept(params);
        }
    }
}

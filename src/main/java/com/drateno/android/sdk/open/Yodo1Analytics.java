package com.drateno.android.sdk.open;

import java.util.Map;

import dmp.DmpAnalytics;

/**
 * Hands the SDK's events to the analytics service.
 */
public class Yodo1Analytics {

    public static void eventAnalytics(String eventName, Map<String, Object> eventMap) {
        DmpAnalytics.onEvent(eventName, eventMap);
    }
}

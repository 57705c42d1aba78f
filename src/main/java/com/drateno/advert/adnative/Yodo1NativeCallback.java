/*
 * Receives a native ad's events and errors, each tagged with its network code.
 */
package com.drateno.advert.adnative;

public interface Yodo1NativeCallback {

    int EVENT_DISPLAY = 4;

    void onEvent(int eventCode, String advertCode);

    void onAdError(int errorCode, String errorMsg, String advertCode);
}

/*
 * Splash reports carry the close and display event codes and define no named error code.
 */
package com.drateno.advert.splash;

public interface Yodo1SplashCallback {

    int EVENT_CLOSE = 0;
    int EVENT_DISPLAY = 4;

    void onEvent(int eventCode, String advertCode);

    void onAdError(int errorCode, String errorMsg, String advertCode);
}

/*
 * Video playback reports: finish 5 is an event code separate from close 0.
 */
package com.drateno.advert.video;

public interface Yodo1VideoCallback {

    int EVENT_CLOSE = 0;
    int EVENT_DISPLAY = 4;
    int EVENT_FINISH = 5;
    int ERROR_SHOW_FAILED = 2;

    void onEvent(int eventCode, String advertCode);

    void onAdError(int errorCode, String errorMsg, String advertCode);
}

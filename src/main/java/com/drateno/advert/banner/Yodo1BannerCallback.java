/*
 * Event codes close 0 and display 4 go to onEvent; show-failed 2 goes to onAdError with a message.
 */
package com.drateno.advert.banner;

public interface Yodo1BannerCallback {

    int EVENT_CLOSE = 0;
    int EVENT_DISPLAY = 4;
    int ERROR_SHOW_FAILED = 2;

    void onEvent(int eventCode, String advertCode);

    void onAdError(int errorCode, String errorMsg, String advertCode);
}

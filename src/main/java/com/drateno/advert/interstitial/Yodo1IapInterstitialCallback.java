/*
 * Reports of a purchase interstitial: purchase success 5 and failure 6 are onEvent codes like
 * close and display, while show-failed is an error code.
 */
package com.drateno.advert.interstitial;

public interface Yodo1IapInterstitialCallback {

    int EVENT_CLOSE = 0;
    int EVENT_DISPLAY = 4;
    int EVENT_PURCHASE_SUCCESS = 5;
    int EVENT_PURCHASE_FAILED = 6;
    int ERROR_SHOW_FAILED = 2;

    void onEvent(int eventCode, String advertCode);

    void onAdError(int errorCode, String errorMsg, String advertCode);
}

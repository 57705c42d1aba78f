/*
 * Video load reports: onResult ends a load with 1 for success or 2 for failure.
 */
package com.drateno.advert.video;

public interface Yodo1VideoReloadCallback {

    int EVENT_RELOAD = 0;
    int RESULT_SUCCESS = 1;
    int RESULT_FAILED = 2;

    /**
     * A load has started.
     */
    void onReload(int eventCode, String advertCode);

    void onResult(int resultCode, String advertCode);
}

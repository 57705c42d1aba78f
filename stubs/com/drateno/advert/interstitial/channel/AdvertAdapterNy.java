/*
 * Stand-in adapter for the Ny ad network's interstitials (no network SDK is rebuilt): a reload
 * loads an ad when the device has a network; a show displays the loaded ad, closes it and uses it
 * up, or reports error 2 when none is loaded. NyInit starts the network's SDK.
 */
package com.drateno.advert.interstitial.channel;

import android.app.Activity;

import com.drateno.advert.interstitial.AdInterstitialAdapterBase;
import com.drateno.advert.interstitial.Yodo1InterstitialCallback;

import adnetwork.AdNetwork;

public class AdvertAdapterNy extends AdInterstitialAdapterBase {

    private static boolean sdkStarted;

    private boolean loaded;

    @Override
    public String getAdvertCode() {
        return "Ny";
    }

    public void NyInit(Activity activity) {
        sdkStarted = true;
    }

    public static boolean isSdkStarted() {
        return sdkStarted;
    }

    @Override
    public void reloadInterstitialAdvert(Activity activity) {
        loaded = AdNetwork.canLoad(activity);
    }

    @Override
    public void showIntersititalAdvert(Activity activity, Yodo1InterstitialCallback callback) {
        if (!loaded) {
            callback.onAdError(Yodo1InterstitialCallback.ERROR_SHOW_FAILED, "no ad loaded", getAdvertCode());
            return;
        }
        loaded = false;
        callback.onEvent(Yodo1InterstitialCallback.EVENT_DISPLAY, getAdvertCode());
        callback.onEvent(Yodo1InterstitialCallback.EVENT_CLOSE, getAdvertCode());
    }
}

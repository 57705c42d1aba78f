/*
 * Stand-in adapter for the AdMob ad network's IAP interstitials (no network SDK is rebuilt): a
 * reload loads an ad when the device has a network; a show displays it, closes it and uses it up,
 * or reports error 2 when none is loaded. No purchase happens unless a test's own call sets one.
 */
package com.drateno.advert.interstitial.channel;

import android.app.Activity;

import com.drateno.advert.interstitial.AdIapInterstitialAdapterBase;
import com.drateno.advert.interstitial.Yodo1IapInterstitialCallback;

import adnetwork.AdNetwork;

public class AdvertAdapterAdMob extends AdIapInterstitialAdapterBase {

    private static Integer purchaseEvent;

    private boolean loaded;

    @Override
    public String getAdvertCode() {
        return "AdMob";
    }

    /** For a test's own call: EVENT_PURCHASE_SUCCESS or EVENT_PURCHASE_FAILED in the next shows, null for none. */
    public static void setPurchaseEvent(Integer event) {
        purchaseEvent = event;
    }

    @Override
    public void reloadIapInterstitialAdvert(Activity activity) {
        loaded = AdNetwork.canLoad(activity);
    }

    @Override
    public void showIapIntersititalAdvert(Activity activity, Yodo1IapInterstitialCallback callback) {
        if (!loaded) {
            callback.onAdError(Yodo1IapInterstitialCallback.ERROR_SHOW_FAILED, "no ad loaded", getAdvertCode());
            return;
        }
        loaded = false;
        callback.onEvent(Yodo1IapInterstitialCallback.EVENT_DISPLAY, getAdvertCode());
        if (purchaseEvent != null) {
            callback.onEvent(purchaseEvent, getAdvertCode());
        }
        callback.onEvent(Yodo1IapInterstitialCallback.EVENT_CLOSE, getAdvertCode());
    }
}

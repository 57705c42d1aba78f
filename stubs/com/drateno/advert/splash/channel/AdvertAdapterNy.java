/*
 * Stand-in adapter for the Ny ad network's splash ads (no network SDK is rebuilt): a show displays
 * the splash and closes it.
 */
package com.drateno.advert.splash.channel;

import android.app.Activity;

import com.drateno.advert.splash.AdSplashAdapterBase;
import com.drateno.advert.splash.Yodo1SplashCallback;

public class AdvertAdapterNy extends AdSplashAdapterBase {

    @Override
    public String getAdvertCode() {
        return "Ny";
    }

    @Override
    public void showSplashAdvert(Activity activity, Yodo1SplashCallback callback) {
        callback.onEvent(Yodo1SplashCallback.EVENT_DISPLAY, getAdvertCode());
        callback.onEvent(Yodo1SplashCallback.EVENT_CLOSE, getAdvertCode());
    }
}

/*
 * Stand-in adapter for the Ny ad network's rewarded videos (no network SDK is rebuilt): a reload
 * loads a video when the device has a network and reports it; a show plays the loaded video to its
 * end (display, finish, close) and uses it up, or reports error 2 when none is loaded.
 */
package com.drateno.advert.video.channel;

import android.app.Activity;

import com.drateno.advert.video.AdVideoAdapterBase;
import com.drateno.advert.video.Yodo1VideoCallback;
import com.drateno.advert.video.Yodo1VideoReloadCallback;

import adnetwork.AdNetwork;

public class AdvertAdapterNy extends AdVideoAdapterBase {

    private boolean loaded;

    @Override
    public String getAdvertCode() {
        return "Ny";
    }

    @Override
    public void reloadVideoAdvert(Activity activity, Yodo1VideoReloadCallback callback) {
        callback.onReload(Yodo1VideoReloadCallback.EVENT_RELOAD, getAdvertCode());
        loaded = AdNetwork.canLoad(activity);
        callback.onResult(loaded ? Yodo1VideoReloadCallback.RESULT_SUCCESS : Yodo1VideoReloadCallback.RESULT_FAILED, getAdvertCode());
    }

    @Override
    public void showVideoAdvert(Activity activity, Yodo1VideoCallback callback) {
        if (!loaded) {
            callback.onAdError(Yodo1VideoCallback.ERROR_SHOW_FAILED, "no video loaded", getAdvertCode());
            return;
        }
        loaded = false;
        callback.onEvent(Yodo1VideoCallback.EVENT_DISPLAY, getAdvertCode());
        callback.onEvent(Yodo1VideoCallback.EVENT_FINISH, getAdvertCode());
        callback.onEvent(Yodo1VideoCallback.EVENT_CLOSE, getAdvertCode());
    }

    @Override
    public boolean videoAdvertIsLoaded(Activity activity) {
        return loaded;
    }
}

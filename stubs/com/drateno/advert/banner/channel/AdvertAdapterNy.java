/*
 * Stand-in adapter for the Ny ad network's banners (no network SDK is rebuilt): a show loads a
 * banner when the device has a network and puts a plain view on the activity, or reports error 2;
 * a removal takes the view away and reports the close.
 */
package com.drateno.advert.banner.channel;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drateno.advert.banner.AdBannerAdapterBase;
import com.drateno.advert.banner.Yodo1BannerCallback;

import adnetwork.AdNetwork;

public class AdvertAdapterNy extends AdBannerAdapterBase {

    private View banner;

    @Override
    public String getAdvertCode() {
        return "Ny";
    }

    @Override
    public void showBannerAdvert(Activity activity, Yodo1BannerCallback callback) {
        if (!AdNetwork.canLoad(activity)) {
            callback.onAdError(Yodo1BannerCallback.ERROR_SHOW_FAILED, "no banner loaded", getAdvertCode());
            return;
        }
        if (banner == null) {
            TextView view = new TextView(activity);
            view.setText("Ny banner");
            activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            banner = view;
        }
        callback.onEvent(Yodo1BannerCallback.EVENT_DISPLAY, getAdvertCode());
    }

    /** A banner is loaded by its show. */
    @Override
    public void reloadBannerAdvert(Activity activity) {
    }

    @Override
    public void removeBannerAdvert(Activity activity, Yodo1BannerCallback callback) {
        if (banner != null) {
            ((ViewGroup) banner.getParent()).removeView(banner);
            banner = null;
            callback.onEvent(Yodo1BannerCallback.EVENT_CLOSE, getAdvertCode());
        }
    }
}

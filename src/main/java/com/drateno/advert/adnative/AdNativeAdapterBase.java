package com.drateno.advert.adnative;

import android.app.Activity;

import com.drateno.advert.AdapterAdvertBase;

public abstract class AdNativeAdapterBase extends AdapterAdvertBase {

    /**
     * Shows the ad at (px, py), pw wide and ph high.
     */
    public abstract void showNativeAdvert(Activity activity, float px, float py, float pw, float ph, Yodo1NativeCallback callback);

    public abstract void removeNativeAdvert(Activity activity);
}

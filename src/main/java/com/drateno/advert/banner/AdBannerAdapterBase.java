/*
 * The operations a network's banner adapter provides: show, reload and remove, where show and
 * remove each take a callback.
 */
package com.drateno.advert.banner;

import android.app.Activity;

import com.drateno.advert.AdapterAdvertBase;

public abstract class AdBannerAdapterBase extends AdapterAdvertBase {

    public abstract void showBannerAdvert(Activity activity, Yodo1BannerCallback callback);

    public abstract void reloadBannerAdvert(Activity activity);

    public abstract void removeBannerAdvert(Activity activity, Yodo1BannerCallback callback);
}

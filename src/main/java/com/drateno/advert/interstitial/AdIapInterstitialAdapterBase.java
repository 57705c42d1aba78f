/*
 * The operations a purchase interstitial adapter provides; the factory looks its classes up in the
 * same package as plain interstitials.
 */
package com.drateno.advert.interstitial;

import android.app.Activity;

import com.drateno.advert.AdapterAdvertBase;

/**
 * An interstitial that offers an in-app purchase.
 */
public abstract class AdIapInterstitialAdapterBase extends AdapterAdvertBase {

    public abstract void reloadIapInterstitialAdvert(Activity activity);

    public abstract void showIapIntersititalAdvert(Activity activity, Yodo1IapInterstitialCallback callback);
}

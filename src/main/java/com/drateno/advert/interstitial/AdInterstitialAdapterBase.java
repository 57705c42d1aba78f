/*
 * The operations a plain interstitial adapter provides: a reload that takes no callback, and a
 * show that reports through Yodo1InterstitialCallback.
 */
package com.drateno.advert.interstitial;

import android.app.Activity;

import com.drateno.advert.AdapterAdvertBase;

public abstract class AdInterstitialAdapterBase extends AdapterAdvertBase {

    public abstract void reloadInterstitialAdvert(Activity activity);

    public abstract void showIntersititalAdvert(Activity activity, Yodo1InterstitialCallback callback);
}

/*
 * A network's splash adapter offers only show; it has no reload or remove step.
 */
package com.drateno.advert.splash;

import android.app.Activity;

import com.drateno.advert.AdapterAdvertBase;

public abstract class AdSplashAdapterBase extends AdapterAdvertBase {

    public abstract void showSplashAdvert(Activity activity, Yodo1SplashCallback callback);
}

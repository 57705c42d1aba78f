/*
 * Video adapter contract: reload reports its start and result through its own callback, show
 * reports playback, and videoAdvertIsLoaded polls readiness.
 */
package com.drateno.advert.video;

import android.app.Activity;

import com.drateno.advert.AdapterAdvertBase;

public abstract class AdVideoAdapterBase extends AdapterAdvertBase {

    public abstract void reloadVideoAdvert(Activity activity, Yodo1VideoReloadCallback callback);

    public abstract void showVideoAdvert(Activity activity, Yodo1VideoCallback callback);

    public abstract boolean videoAdvertIsLoaded(Activity activity);
}

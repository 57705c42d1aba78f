/*
 * Default base for per-channel basic adapters. It implements ILifecycle and gives every
 * splash-screen hook an empty body, so a subclass overrides only the hooks its channel needs.
 */
package com.drateno.sdk.adapter.function;

import android.app.Activity;
import android.content.Intent;

import com.drateno.sdk.adapter.ILifecycle;

public abstract class BasicAdapterBase implements ILifecycle{

	/**
	 * Static, so subclasses can hide it but not override it. Here it always returns null.
	 */
	public static String getChannelCode(){
		return null;
	}

    /**
     * Always true here, whatever activity is passed.
     */
    public boolean isMusicEnabled(Activity activity) {
        return true;
    }

    public void splashOnCreate(Activity activity) {

    }

    public void splashOnStart(Activity activity) {

    }

    public void splashOnResume(Activity activity) {

    }

    public void splashOnPause(Activity activity) {

    }

    public void splashOnRestart(Activity activity) {

    }

    public void splashOnStop(Activity activity) {

    }

    public void splashOnDestroy(Activity activity) {

    }

    public void splashOnNewIntent(Activity activity, Intent intent) {

    }

    public void splashOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

}

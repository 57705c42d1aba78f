package com.drateno.sdk.adapter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

/**
 * The Application and Activity hooks a game hands to a channel's basic adapter. Each is empty
 * unless the adapter overrides it.
 */
public interface ILifecycle {

	default void attachBaseContextApplication(Application app, Context base) {
	}

	default void onCreateApplication(Application application) {
	}

	default void onCreate(Activity activity) {
	}

	default void onStart(Activity activity) {
	}

	default void onResume(Activity activity) {
	}

	default void onPause(Activity activity) {
	}

	default void onRestart(Activity activity) {
	}

	default void onStop(Activity activity) {
	}

	default void onDestroy(Activity activity) {
	}

	default void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}

	default void onNewIntent(Activity activity, Intent intent) {
	}

	default void onRequestPermissionsResult(Activity activity, int requestCode,
			String[] permissions, int[] grantResults) {
	}
}

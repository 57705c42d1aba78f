/*
 * Starts the DKPlatform SDK for the BDOFF channel and tracks whether its init finished. At
 * application creation it stores the networking setting and runs the platform's application-level
 * init. Each activity onCreate calls singleInit, whose asynchronous callback sets the shared
 * static isInitSuccess that PayAdapterBaidu.pay checks before opening the pay center. Resume and
 * pause go to the platform's statistics calls, and the other lifecycle hooks do nothing.
 */
package com.drateno.sdk.basic;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.DKPlatformSettings;
import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.drateno.sdk.adapter.function.BasicAdapterBase;
import com.drateno.sdk.kit.YLog;
import com.drateno.sdk.kit.Yodo1PropertiesUtils;

import org.json.JSONObject;

public class BasicAdapterBaidu extends BasicAdapterBase {

	/**
	 * Public and static so PayAdapterBaidu can read it. It is written only from the init callback
	 * in singleInit and is never set back to false.
	 */
	public static boolean isInitSuccess=false;

	@Override
	public void attachBaseContextApplication(Application app, Context base) {

	}

	@Override
	public void onCreateApplication(Application application) {
		// Copies the networking value from the basic config into SdkConfigBaidu before the
		// platform's application init runs.
		SdkConfigBaidu.NETWORKING = Yodo1PropertiesUtils.getInstance().getBasicConfigValue(SdkConfigBaidu.MODLE_NETWORKING);
		YLog.i("baidu onCreateApplication ");
		DKPlatform.getInstance().invokeBDInitApplication(application);

	}

	@Override
	public void onCreate(Activity activity) {
		singleInit(activity);
	}

	@Override
	public void onStart(Activity activity) {

	}

	@Override
	public void onResume(Activity activity) {
		
		DKPlatform.getInstance().resumeBaiduMobileStatistic(activity);
	}

	@Override
	public void onPause(Activity activity) {
		DKPlatform.getInstance().pauseBaiduMobileStatistic(activity);
	}

	@Override
	public void onRestart(Activity activity) {

	}

	@Override
	public void onStop(Activity activity) {

	}

	@Override
	public void onDestroy(Activity activity) {

	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {

	}

	@Override
	public void onRequestPermissionsResult(Activity activity, int requestCode,
			String[] permissions, int[] grantResults) {

	}

	/**
	 * Skipped once the flag is set. The flag changes only when the asynchronous response arrives,
	 * so an onCreate that runs before then calls init again.
	 */
	public void singleInit(final Activity activity) {
		if (!isInitSuccess) {
			IDKSDKCallBack initcompletelistener = new IDKSDKCallBack() {
				@Override
				public void onResponse(String paramString) {
					try {
						JSONObject json = new JSONObject(paramString);
						int code = json.getInt("function_code");
						// Only this code marks init as done. Any other response leaves the flag
						// false, so pay reports failure.
						if (code == 5001) {
							isInitSuccess = true;
							YLog.i("baidu   初始化完成");
							DKPlatform.getInstance().bdgameInit(activity, new IDKSDKCallBack() {
								@Override
								public void onResponse(String paramString) {
								}
							});
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			boolean landscape; //是否为横屏
			// Only the exact string landscape gives true; any other value, including a different
			// letter case, gives false.
			if(Yodo1PropertiesUtils.getInstance().getBasicConfigValue(SdkConfigBaidu.CONFIG_KEY_COMMON_ORIENT).equals("landscape")){
				landscape=true;
			}else{
				landscape=false;
			}
			// Starts init in SDK_PAY mode. The outcome arrives later through initcompletelistener,
			// not through this call.
			DKPlatform.getInstance().init(activity, landscape, DKPlatformSettings.SdkMode.SDK_PAY,
					null, null, null, initcompletelistener);
		}
	}

}

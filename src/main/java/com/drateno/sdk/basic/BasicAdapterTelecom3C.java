/*
 * Connects the telecom pay SDK to the app lifecycle for the CT channel. onCreateApplication fills
 * SdkConfigTelecom3C from the basic config and takes the PayAdapterTelecom3C instance that the CT
 * channel adapter holds, so this class and the pay flow share one object. onCreate then
 * initializes that object, and resume and pause are forwarded to EgameAgent.
 */
package com.drateno.sdk.basic;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import cn.egame.terminal.sdk.log.EgameAgent;

import com.drateno.sdk.adapter.ChannelAdapterBase;
import com.drateno.sdk.adapter.ChannelAdapterFactory;
import com.drateno.sdk.adapter.function.BasicAdapterBase;
import com.drateno.sdk.kit.YLog;
import com.drateno.sdk.kit.Yodo1PropertiesUtils;
import com.drateno.sdk.pay.PayAdapterTelecom3C;

public class BasicAdapterTelecom3C extends BasicAdapterBase {

	private PayAdapterTelecom3C payAdapter;

	@Override
	public void attachBaseContextApplication(Application app, Context base) {

	}

	@Override
	public void onCreateApplication(Application application) {
		// The NETWORKING value set here decides, in PayAdapterTelecom3C, which pay parameters are
		// sent and whether orders are queried.
		SdkConfigTelecom3C.NETWORKING = Yodo1PropertiesUtils.getInstance().getBasicConfigValue(SdkConfigTelecom3C.MODLE_NETWORKING);
		SdkConfigTelecom3C.APPKEY = Yodo1PropertiesUtils.getInstance().getBasicConfigValue(SdkConfigTelecom3C.TELECOM_APPKEY);

		// CT is the code that ChannelAdapterCT returns.
		ChannelAdapterBase channelAdapterBase = ChannelAdapterFactory.getInstance().getChannelAdapter("CT");
		YLog.i("ct channelAdapterBase = " + channelAdapterBase);
		// If the channel's pay adapter is some other type, payAdapter stays null.
		if (channelAdapterBase.getPayAdapter() instanceof PayAdapterTelecom3C) {
			YLog.i("ct getChannelAdapterBase");
			payAdapter = (PayAdapterTelecom3C)channelAdapterBase.getPayAdapter();
		}
	}

	@Override
	public void onCreate(Activity activity) {
		// Relies on onCreateApplication having run first and found the pay adapter. After its
		// first run, init returns at once.
		payAdapter.init(activity);
	}

	@Override
	public void onStart(Activity activity) {

	}

	@Override
	public void onResume(Activity activity) {
		EgameAgent.onResume(activity);
	}

	@Override
	public void onPause(Activity activity) {
		EgameAgent.onPause(activity);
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
}

/*
 * Pays through EgamePay and keeps its one-time init. pay picks its parameters by the NETWORKING
 * value that BasicAdapterTelecom3C stored: online mode sends the price and the order id, and any
 * other value sends the channel fid as the item alias. The listener reports 1, 0 or 2 together
 * with the order id. init is called from BasicAdapterTelecom3C.onCreate.
 */
package com.drateno.sdk.pay;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.drateno.sdk.adapter.callback.ChannelSDKCallback;
import com.drateno.sdk.adapter.entity.ChannelPayInfo;
import com.drateno.sdk.adapter.entity.User;
import com.drateno.sdk.adapter.function.PayAdapterBase;
import com.drateno.sdk.basic.SdkConfigTelecom3C;
import com.drateno.sdk.kit.YLog;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;

public class PayAdapterTelecom3C extends PayAdapterBase {

	/**
	 * Per instance, so init runs once for the instance that BasicAdapterTelecom3C shares with the
	 * CT channel adapter.
	 */
	private boolean isInitSuccess = false;

	@Override
	public void pay(final Activity activity, final ChannelPayInfo payInfo, Element payElement, String params, User user, final ChannelSDKCallback callback) {
		final String marketId = payInfo.getChannelFid();
		final String orderId = payInfo.getOrderId();
		YLog.i("计费点id  = " + marketId + "   订单id =  " + orderId);
		Map<String, String> payParams = new HashMap<String, String>();
		if("online".equals(SdkConfigTelecom3C.NETWORKING)) {
			// The int cast drops any fraction, so a price of 6.5 is sent as 6.
			payParams.put("toolsPrice", "" + (int)payInfo.getProductPrice());
			payParams.put("cpParams", orderId);
		}else{
			// Outside online mode no price or order id is sent, only the fid as the alias.
			payParams.put("toolsAlias", marketId);
		}
		payParams.put("priority", "sms");
		EgamePay.pay(activity, payParams, new EgamePayListener() {
			@Override
			public void paySuccess(Map<String, String> params) {
				if (callback != null) {
					callback.onResult(1, 0, orderId);
				}
			}

			@Override
			public void payFailed(Map<String, String> params, int errorInt) {
				YLog.e("telecom pay error , errorInt = " + errorInt);
				if (callback != null) {
					callback.onResult(0, 0, orderId);
				}
			}

			@Override
			public void payCancel(Map<String, String> params) {
				if (callback != null) {
					callback.onResult(2, 0, orderId);
				}
			}

		});

	}
	@Override
	public boolean needQueryOrder(Activity activity) {
		// True only in online mode, the same mode in which pay sends the order id as cpParams.
		return "online".equals(SdkConfigTelecom3C.NETWORKING);
	}

	public void init(Activity activity) {
		if (!isInitSuccess) {
			try {
				ApplicationInfo aInfo = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
				SdkConfigTelecom3C.CHANNELID = aInfo.metaData.getInt("EGAME_CHANNEL");
			} catch (PackageManager.NameNotFoundException e) {
				// Fallback used when the package lookup fails. Otherwise the EGAME_CHANNEL
				// meta-data is read as an int.
				SdkConfigTelecom3C.CHANNELID = 10000000;
			}
			EgamePay.init(activity);
			// Set after EgamePay.init returns, so a second call on this instance skips both the
			// channel id read and EgamePay.init.
			isInitSuccess = true;
		}
	}
}

/*
 * A static pay helper. It logs the charge point and the order id, hands both to CarrierBilling,
 * and relays the result to the callback with code 0.
 */
package com.drateno.sdk.basic;

import android.app.Activity;

import com.drateno.sdk.adapter.callback.ChannelSDKCallback;
import com.drateno.sdk.adapter.entity.ChannelPayInfo;
import com.drateno.sdk.adapter.entity.User;
import com.drateno.sdk.kit.YLog;

import carrier.billing.CarrierBilling;

import org.w3c.dom.Element;

/**
 * Pays a CMCC charge point through the CMCC billing service.
 */
public class CmccIniter {

	public static void pay(Activity activity, ChannelPayInfo payInfo, Element payElement, String params, User user, final ChannelSDKCallback callback) {
		final String orderId = payInfo.getOrderId();
		YLog.i("cmcc fid = " + payInfo.getChannelFid() + "   orderId = " + orderId);
		CarrierBilling.pay(activity, payInfo.getChannelFid(), orderId, new CarrierBilling.Listener() {
			@Override
			public void onResult(int result) {
				// Unlike the pay adapters, this call has no null check, so callers must pass a
				// non-null callback.
				callback.onResult(result, 0, orderId);
			}
		});
	}
}

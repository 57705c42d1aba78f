/*
 * Pays by passing the charge point id and the order id to CarrierBilling. It then relays the
 * billing result to the game's callback unchanged, with code 0 and the same order id.
 */
package com.drateno.android.sdk.adapter.function;

import android.app.Activity;

import com.drateno.sdk.adapter.callback.ChannelSDKCallback;
import com.drateno.sdk.adapter.entity.ChannelPayInfo;
import com.drateno.sdk.adapter.entity.User;
import com.drateno.sdk.adapter.function.PayAdapterBase;

import carrier.billing.CarrierBilling;

import org.w3c.dom.Element;

/**
 * Pays through the publisher's own billing service.
 */
public class PayAdapterDrateno extends PayAdapterBase {

	@Override
	public void pay(Activity activity, ChannelPayInfo payInfo, Element payElement, String params, User user, final ChannelSDKCallback callback) {
		final String orderId = payInfo.getOrderId();
		CarrierBilling.pay(activity, payInfo.getChannelFid(), orderId, new CarrierBilling.Listener() {
			@Override
			public void onResult(int result) {
				// A null callback is allowed; the billing result is then dropped.
				if (callback != null) {
					callback.onResult(result, 0, orderId);
				}
			}
		});
	}
}

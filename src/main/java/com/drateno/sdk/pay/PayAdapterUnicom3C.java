/*
 * A pay adapter that takes the charge point id as the market id and logs it with the order id. It
 * pays through CarrierBilling and relays each result to the callback with code 0.
 */
package com.drateno.sdk.pay;

import android.app.Activity;

import com.drateno.sdk.adapter.callback.ChannelSDKCallback;
import com.drateno.sdk.adapter.entity.ChannelPayInfo;
import com.drateno.sdk.adapter.entity.User;
import com.drateno.sdk.adapter.function.PayAdapterBase;
import com.drateno.sdk.kit.YLog;

import carrier.billing.CarrierBilling;

import org.w3c.dom.Element;

public class PayAdapterUnicom3C extends PayAdapterBase {

	@Override
	public void pay(Activity activity, ChannelPayInfo payInfo, Element payElement, String params, User user, final ChannelSDKCallback callback) {
		final String marketId = payInfo.getChannelFid();
		// The order id is captured in a final local before the call, so the listener reports the
		// order the pay started with even if payInfo changes later.
		final String orderId = payInfo.getOrderId();
		YLog.i("unicom fid = " + marketId + "   orderId = " + orderId);
		// Results are 1 on success, 0 on failure and 2 on cancel, each with the order id.
		CarrierBilling.pay(activity, marketId, orderId, new CarrierBilling.Listener() {
			@Override
			public void onResult(int result) {
				// A null callback is allowed; the result is then dropped.
				if (callback != null) {
					callback.onResult(result, 0, orderId);
				}
			}
		});
	}
}

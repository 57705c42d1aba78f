package com.drateno.sdk.adapter.function;

import android.app.Activity;

import com.drateno.sdk.adapter.callback.ChannelSDKCallback;
import com.drateno.sdk.adapter.entity.ChannelPayInfo;
import com.drateno.sdk.adapter.entity.User;

import java.util.UUID;

import org.w3c.dom.Element;

/**
 * Base of the channels' pay adapters. The callback gets 1 when paid, 0 when failed and 2 when
 * cancelled.
 */
public abstract class PayAdapterBase {

	public abstract void pay(Activity activity, ChannelPayInfo payInfo, Element payElement, String params, User user, ChannelSDKCallback callback);

	/**
	 * Whether the game queries the order after pay. No query unless a channel overrides it.
	 */
	public boolean needQueryOrder(Activity activity) {
		return false;
	}

	/**
	 * A new order id on each call.
	 */
	public String createOrderId(Activity activity) {
		return UUID.randomUUID().toString().replace("-", "");
	}
}

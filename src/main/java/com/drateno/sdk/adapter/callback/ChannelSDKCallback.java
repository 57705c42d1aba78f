package com.drateno.sdk.adapter.callback;

/**
 * A pay's result: 1 paid, 0 failed, 2 cancelled, with the order id where the channel gives it.
 */
public interface ChannelSDKCallback {

	void onResult(int result, int code, String orderId);
}

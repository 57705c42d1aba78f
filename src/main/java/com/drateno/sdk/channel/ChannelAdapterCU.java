/*
 * Binds the CU channel code to its basic and pay adapter classes and a fixed SDK version string.
 * Every other adapter getter is left to ChannelAdapterBase.
 */
package com.drateno.sdk.channel;

import com.drateno.sdk.adapter.ChannelAdapterBase;
import com.drateno.sdk.basic.BasicAdapterUnicom3C;
import com.drateno.sdk.pay.PayAdapterUnicom3C;

public class ChannelAdapterCU extends ChannelAdapterBase {

	@Override
	public String getChannelCode() {
		return "CU";
	}

	@Override
	public String getSDKVersion() {
		return "4.6.0L2111B1010";
	}

	@Override
	public Class<?> getBasicAdapterClass() {
		return BasicAdapterUnicom3C.class;
	}

	@Override
	public Class<?> getPayAdapterClass() {
		return PayAdapterUnicom3C.class;
	}
}

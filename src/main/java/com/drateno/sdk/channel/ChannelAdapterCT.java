/*
 * Binds the CT channel to the telecom basic and pay adapter classes. BasicAdapterTelecom3C looks
 * this channel up by the code CT to reach its pay adapter instance.
 */
package com.drateno.sdk.channel;

import com.drateno.sdk.adapter.ChannelAdapterBase;
import com.drateno.sdk.basic.BasicAdapterTelecom3C;
import com.drateno.sdk.pay.PayAdapterTelecom3C;

public class ChannelAdapterCT extends ChannelAdapterBase {

	@Override
	public String getChannelCode() {
		return "CT";
	}

	@Override
	public String getSDKVersion() {
		return "4.2.8";
	}

	@Override
	public Class<?> getBasicAdapterClass() {
		return BasicAdapterTelecom3C.class;
	}

	@Override
	public Class<?> getPayAdapterClass() {
		return PayAdapterTelecom3C.class;
	}
}

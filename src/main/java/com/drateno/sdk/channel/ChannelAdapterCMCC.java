/*
 * Binds the CMCC channel code to its basic, pay and UI adapter classes. It does not override the
 * account adapter getter, so that one comes from ChannelAdapterBase.
 */
package com.drateno.sdk.channel;

import com.drateno.sdk.adapter.ChannelAdapterBase;
import com.drateno.sdk.basic.BasicAdapterCMCC;
import com.drateno.sdk.pay.PayAdapterCMCC;
import com.drateno.sdk.ui.UIAdapterCMCC;

public class ChannelAdapterCMCC extends ChannelAdapterBase {

	@Override
	public String getChannelCode() {

		return "CMCC";
	}

	@Override
	public String getSDKVersion() {
		return "26008";
	}

	@Override
	public Class<?> getBasicAdapterClass() {
		return BasicAdapterCMCC.class;
	}

	@Override
	public Class<?> getPayAdapterClass() {
		return PayAdapterCMCC.class;
	}

	@Override
	public Class<?> getUIAdapterClass() {
		return UIAdapterCMCC.class;
	}

}

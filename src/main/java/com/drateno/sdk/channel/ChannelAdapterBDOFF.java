/*
 * Binds the BDOFF channel code to the Baidu adapter classes for account, basic, pay and UI.
 * BasicAdapterBaidu starts the SDK, and PayAdapterBaidu waits on its init flag before paying.
 */
package com.drateno.sdk.channel;

import com.drateno.sdk.account.AccountAdapterBaidu;
import com.drateno.sdk.adapter.ChannelAdapterBase;
import com.drateno.sdk.basic.BasicAdapterBaidu;
import com.drateno.sdk.pay.PayAdapterBaidu;
import com.drateno.sdk.ui.UIAdapterBaidu;

public class ChannelAdapterBDOFF extends ChannelAdapterBase {

	@Override
	public String getChannelCode() {
		return "BDOFF";
	}

	@Override
	public String getSDKVersion() {
		return "2.1.1";
	}

	@Override
	public Class<?> getAccountAdapterClass() {
		return AccountAdapterBaidu.class;
	}

	@Override
	public Class<?> getBasicAdapterClass() {
		return BasicAdapterBaidu.class;
	}

	@Override
	public Class<?> getPayAdapterClass() {
		return PayAdapterBaidu.class;
	}

	@Override
	public Class<?> getUIAdapterClass() {
		return UIAdapterBaidu.class;
	}

}

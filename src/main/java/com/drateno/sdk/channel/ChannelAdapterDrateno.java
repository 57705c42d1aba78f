/*
 * Maps the Drateno channel code and a fixed SDK version string to adapter classes. It overrides
 * every adapter getter that any channel in this set overrides, and each returns a class literal,
 * so none of them returns null.
 */
package com.drateno.sdk.channel;

import com.drateno.android.sdk.adapter.function.AccountAdapterDrateno;
import com.drateno.android.sdk.adapter.function.BasicAdapterDrateno;
import com.drateno.android.sdk.adapter.function.CommunityAdapterDrateno;
import com.drateno.android.sdk.adapter.function.ExtraAdapterDrateno;
import com.drateno.android.sdk.adapter.function.PayAdapterDrateno;
import com.drateno.android.sdk.adapter.function.PushAdapterDrateno;
import com.drateno.android.sdk.adapter.function.UIAdapterDrateno;
import com.drateno.sdk.adapter.ChannelAdapterBase;

/**
 * The only channel here that also binds community, extra and push adapters. All of its classes
 * come from the com.drateno.android.sdk package.
 */
public class ChannelAdapterDrateno extends ChannelAdapterBase {

	@Override
	public String getChannelCode() {
		return "Drateno";
	}

	@Override
	public String getSDKVersion() {
		return "1.10.7";
	}

	@Override
	public Class<?> getAccountAdapterClass() {
		return AccountAdapterDrateno.class;
	}

	@Override
	public Class<?> getBasicAdapterClass() {
		return BasicAdapterDrateno.class;
	}

	@Override
	public Class<?> getCommunityAdapterClass() {
		return CommunityAdapterDrateno.class;
	}

	@Override
	public Class<?> getExtraAdapterClass() {
		return ExtraAdapterDrateno.class;
	}

	@Override
	public Class<?> getPayAdapterClass() {
		return PayAdapterDrateno.class;
	}

	@Override
	public Class<?> getPushAdapterClass() {
		return PushAdapterDrateno.class;
	}

	@Override
	public Class<?> getUIAdapterClass() {
		return UIAdapterDrateno.class;
	}
}

package com.drateno.sdk.adapter;

import com.drateno.sdk.adapter.function.BasicAdapterBase;
import com.drateno.sdk.adapter.function.PayAdapterBase;
import com.drateno.sdk.kit.YLog;

/**
 * Binds a channel code to its adapter classes. A class a channel does not bind is null. The basic
 * and pay adapters are built once, so every caller shares the same instances.
 */
public abstract class ChannelAdapterBase {

	private BasicAdapterBase basicAdapter;

	private PayAdapterBase payAdapter;

	public abstract String getChannelCode();

	public abstract String getSDKVersion();

	public Class<?> getAccountAdapterClass() {
		return null;
	}

	public Class<?> getBasicAdapterClass() {
		return null;
	}

	public Class<?> getCommunityAdapterClass() {
		return null;
	}

	public Class<?> getExtraAdapterClass() {
		return null;
	}

	public Class<?> getPayAdapterClass() {
		return null;
	}

	public Class<?> getPushAdapterClass() {
		return null;
	}

	public Class<?> getUIAdapterClass() {
		return null;
	}

	public synchronized BasicAdapterBase getBasicAdapter() {
		if (basicAdapter == null) {
			basicAdapter = (BasicAdapterBase) newInstance(getBasicAdapterClass());
		}
		return basicAdapter;
	}

	public synchronized PayAdapterBase getPayAdapter() {
		if (payAdapter == null) {
			payAdapter = (PayAdapterBase) newInstance(getPayAdapterClass());
		}
		return payAdapter;
	}

	private Object newInstance(Class<?> clz) {
		if (clz == null) {
			return null;
		}
		try {
			return clz.newInstance();
		} catch (Exception e) {
			YLog.e(getChannelCode() + " adapter " + clz.getName() + " could not be built: " + e);
			return null;
		}
	}
}

package com.drateno.sdk.adapter;

import com.drateno.sdk.kit.YLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Finds a channel's adapter by its code: the class com.drateno.sdk.channel.ChannelAdapter + code.
 * Each code gets one adapter, built on first use.
 */
public class ChannelAdapterFactory {

	private static ChannelAdapterFactory instance;

	private final Map<String, ChannelAdapterBase> adapters = new HashMap<String, ChannelAdapterBase>();

	private ChannelAdapterFactory() {

	}

	public static synchronized ChannelAdapterFactory getInstance() {
		if (instance == null) {
			instance = new ChannelAdapterFactory();
		}
		return instance;
	}

	/**
	 * The adapter for the code, or null when no channel has that code.
	 */
	public synchronized ChannelAdapterBase getChannelAdapter(String code) {
		ChannelAdapterBase adapter = adapters.get(code);
		if (adapter == null) {
			try {
				adapter = (ChannelAdapterBase) Class.forName("com.drateno.sdk.channel.ChannelAdapter" + code).newInstance();
				adapters.put(code, adapter);
			} catch (Exception e) {
				YLog.e("ChannelAdapterFactory, no channel adapter for code " + code);
			}
		}
		return adapter;
	}
}

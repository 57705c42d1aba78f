package com.drateno.sdk.basic;

/**
 * BDOFF's settings keys, and the networking mode read on application create.
 */
public class SdkConfigBaidu {

	public static final String MODLE_NETWORKING = "networking";

	public static final String CONFIG_KEY_COMMON_ORIENT = "orientation";

	public static String NETWORKING;
}

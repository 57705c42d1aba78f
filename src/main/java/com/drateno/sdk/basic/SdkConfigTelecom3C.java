package com.drateno.sdk.basic;

/**
 * CT's settings keys, and the values read from the settings and the game's meta-data.
 */
public class SdkConfigTelecom3C {

	public static final String MODLE_NETWORKING = "networking";

	public static final String TELECOM_APPKEY = "telecom_appkey";

	public static String NETWORKING;

	public static String APPKEY;

	public static int CHANNELID;
}

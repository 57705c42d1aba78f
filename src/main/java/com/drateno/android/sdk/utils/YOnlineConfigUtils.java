package com.drateno.android.sdk.utils;

import android.text.TextUtils;

import com.drateno.android.sdk.factory.Yodo1AdvertAdapterFactory.AdvertType;

import java.util.Locale;

import onlineconfig.OnlineConfigAgent;

/**
 * The ad parameters from the online-parameter service, [type] being the AdvertType's name in lower
 * case:
 * advert_switch_[type] ("on" plays that type; off when missing),
 * advert_switch_[type]_[channel] ("off" stops that type for the channel),
 * advert_interval_interstitial (ms between two interstitials; 0 when missing),
 * advert_weight_[type] and advert_percentage_[type] (comma-separated codes in play order and their
 * shares of plays), and the same with _[channel] for one channel. Lists missing are empty.
 */
public class YOnlineConfigUtils {

    public static boolean isTrunOnAdvertInterstitial() {
        return isOn(AdvertType.Interstitial);
    }

    public static boolean isTrunOnAdvertVideo() {
        return isOn(AdvertType.Video);
    }

    public static boolean isTrunOnAdvertNative() {
        return isOn(AdvertType.Native);
    }

    public static boolean isTrunOnAdvertSplash() {
        return isOn(AdvertType.Splash);
    }

    public static boolean isTrunOnAdvertIapInterstitial() {
        return isOn(AdvertType.Interstitial_iap);
    }

    public static boolean isTrunOnAdvertForChannel(AdvertType advertType, String channel) {
        return !"off".equalsIgnoreCase(param("advert_switch_", advertType, "_" + channel));
    }

    public static long getIntervalAdvertInterstitial() {
        String interval = param("advert_interval_", AdvertType.Interstitial, "");
        return TextUtils.isEmpty(interval) ? 0 : Long.parseLong(interval.trim());
    }

    public static String[] getWeightAdvertForChannel(AdvertType advertType, String channel) {
        return list(param("advert_weight_", advertType, "_" + channel));
    }

    public static String[] getWeightAdvertForDefault(AdvertType advertType) {
        return list(param("advert_weight_", advertType, ""));
    }

    public static float[] getPercentageAdvertForChannel(AdvertType advertType, String channel) {
        return floats(list(param("advert_percentage_", advertType, "_" + channel)));
    }

    public static float[] getPercentageAdvertForDefault(AdvertType advertType) {
        return floats(list(param("advert_percentage_", advertType, "")));
    }

    private static boolean isOn(AdvertType advertType) {
        return "on".equalsIgnoreCase(param("advert_switch_", advertType, ""));
    }

    private static String param(String prefix, AdvertType advertType, String suffix) {
        return OnlineConfigAgent.getConfigParam(prefix + advertType.name().toLowerCase(Locale.US) + suffix);
    }

    private static String[] list(String value) {
        if (TextUtils.isEmpty(value)) {
            return new String[0];
        }
        String[] items = value.split(",");
        for (int i = 0; i < items.length; i++) {
            items[i] = items[i].trim();
        }
        return items;
    }

    private static float[] floats(String[] items) {
        float[] values = new float[items.length];
        for (int i = 0; i < items.length; i++) {
            values[i] = Float.parseFloat(items[i]);
        }
        return values;
    }
}

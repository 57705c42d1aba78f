/*
 * Holds one map of built ad adapters per AdvertType, filled by initAdvertAdapters from the
 * comma-separated advert_code setting. For each type and code it loads a class by name, keeps it
 * only if it extends the type's base class, and creates it with its no-argument constructor.
 * Callers read the maps through getAdapters; before init every map exists but is empty.
 */
package com.drateno.android.sdk.factory;

import android.app.Application;

import com.drateno.advert.AdapterAdvertBase;
import com.drateno.advert.adnative.AdNativeAdapterBase;
import com.drateno.advert.banner.AdBannerAdapterBase;
import com.drateno.advert.interstitial.AdIapInterstitialAdapterBase;
import com.drateno.advert.interstitial.AdInterstitialAdapterBase;
import com.drateno.advert.splash.AdSplashAdapterBase;
import com.drateno.advert.video.AdVideoAdapterBase;
import com.drateno.sdk.kit.YLog;
import com.drateno.sdk.kit.Yodo1PropertiesUtils;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds the ad-network adapters for the codes in the settings key advert_code. A network's
 * adapter of a type is the class com.drateno.advert.[type package].channel.AdvertAdapter[code];
 * a code with no such class of that type is left out of the type.
 */
public class Yodo1AdvertAdapterFactory {

    /**
     * Interstitial and Interstitial_iap share the package interstitial, so one class
     * AdvertAdapterFoo there is tried for both types and kept only under the type whose base class
     * it extends.
     */
    public enum AdvertType {
        Interstitial("interstitial", AdInterstitialAdapterBase.class),
        Video("video", AdVideoAdapterBase.class),
        Banner("banner", AdBannerAdapterBase.class),
        Native("adnative", AdNativeAdapterBase.class),
        Splash("splash", AdSplashAdapterBase.class),
        Interstitial_iap("interstitial", AdIapInterstitialAdapterBase.class);

        private final String packageName;
        private final Class<? extends AdapterAdvertBase> baseClass;

        AdvertType(String packageName, Class<? extends AdapterAdvertBase> baseClass) {
            this.packageName = packageName;
            this.baseClass = baseClass;
        }
    }

    private static Yodo1AdvertAdapterFactory instance;

    /**
     * The inner maps are created once in the constructor and then only cleared and refilled, so a
     * map from getAdapters stays live across later inits; LinkedHashMap keeps advert_code order.
     */
    private final Map<AdvertType, Map<String, AdapterAdvertBase>> adapters = new EnumMap<>(AdvertType.class);

    private Yodo1AdvertAdapterFactory() {
        for (AdvertType advertType : AdvertType.values()) {
            adapters.put(advertType, new LinkedHashMap<String, AdapterAdvertBase>());
        }
    }

    public static synchronized Yodo1AdvertAdapterFactory getInstance() {
        if (instance == null) {
            instance = new Yodo1AdvertAdapterFactory();
        }
        return instance;
    }

    /**
     * The type's adapters by code, in the order of advert_code; empty when none is built.
     */
    public Map<String, AdapterAdvertBase> getAdapters(AdvertType advertType) {
        // Returns the live map itself, so callers see later re-inits and any change they make
        // lands in the factory.
        return adapters.get(advertType);
    }

    public void initAdvertAdapters(Application application) {
        // advert_code must be set, since a null value cannot be split. For example, "A, B" splits
        // into "A" and " B", and the codes are trimmed below.
        String[] codes = Yodo1PropertiesUtils.getInstance().getBasicConfigValue("advert_code").split(",");
        for (AdvertType advertType : AdvertType.values()) {
            Map<String, AdapterAdvertBase> typeAdapters = adapters.get(advertType);
            // Clearing first lets a second call rebuild from the current settings instead of
            // adding to the old entries.
            typeAdapters.clear();
            for (String code : codes) {
                // For example, the code Foo under Video gives
                // com.drateno.advert.video.channel.AdvertAdapterFoo, while Native uses the package
                // adnative.
                String className = "com.drateno.advert." + advertType.packageName + ".channel.AdvertAdapter" + code.trim();
                try {
                    Class<?> clz = Class.forName(className);
                    // A class of another type's base is skipped without a log. A code listed twice
                    // builds a new instance that replaces the first, keeping the first position in
                    // the map.
                    if (advertType.baseClass.isAssignableFrom(clz)) {
                        typeAdapters.put(code.trim(), (AdapterAdvertBase) clz.newInstance());
                    }
                } catch (ClassNotFoundException e) {
                    // A missing class is the usual case for a type a network lacks, so it is
                    // logged only at verbose level.
                    YLog.v("Yodo1AdvertAdapterFactory, no " + advertType + " adapter for " + code);
                } catch (Exception e) {
                    // Any other failure, such as no public no-argument constructor or a throwing
                    // constructor, is logged as an error and that code is left out.
                    YLog.e("Yodo1AdvertAdapterFactory, " + className + " could not be built: " + e);
                }
            }
            YLog.i("Yodo1AdvertAdapterFactory, " + advertType + " adapters: " + typeAdapters.keySet());
        }
    }
}

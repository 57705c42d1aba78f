/*
 * Routes ad requests for interstitial, video, banner, native, splash and purchase-interstitial
 * formats to the adapters the factory holds, and passes every Application and Activity lifecycle
 * call on to each registered adapter. init creates the adapters. onCreate preloads them and then
 * builds weighted playlists from local config and online parameters through initAdvertList. Each
 * show method checks the network, the adapters, the online switches and the playlist, then calls a
 * per-code method that runs the adapter on the UI thread and maps its integer event codes to
 * AdEvent. The anonymous callbacks walk the playlist on error, and showEnd counts plays and
 * reorders playlists by target share. All of this state sits in the fields of one shared instance.
 */
package com.drateno.android.sdk.helper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.drateno.advert.AdLifecycle;
import com.drateno.advert.AdapterAdvertBase;
import com.drateno.advert.adnative.AdNativeAdapterBase;
import com.drateno.advert.adnative.Yodo1NativeCallback;
import com.drateno.advert.banner.AdBannerAdapterBase;
import com.drateno.advert.banner.Yodo1BannerCallback;
import com.drateno.advert.interstitial.AdIapInterstitialAdapterBase;
import com.drateno.advert.interstitial.AdInterstitialAdapterBase;
import com.drateno.advert.interstitial.Yodo1IapInterstitialCallback;
import com.drateno.advert.interstitial.Yodo1InterstitialCallback;
import com.drateno.advert.splash.AdSplashAdapterBase;
import com.drateno.advert.splash.Yodo1SplashCallback;
import com.drateno.advert.video.AdVideoAdapterBase;
import com.drateno.advert.video.Yodo1VideoCallback;
import com.drateno.advert.video.Yodo1VideoReloadCallback;
import com.drateno.android.sdk.callback.Yodo1AdvertCallback;
import com.drateno.android.sdk.entity.AdError;
import com.drateno.android.sdk.entity.AdEvent;
import com.drateno.android.sdk.factory.Yodo1AdvertAdapterFactory;
import com.drateno.android.sdk.open.Yodo1Analytics;
import com.drateno.android.sdk.utils.YOnlineConfigUtils;
import com.drateno.sdk.kit.YLog;
import com.drateno.sdk.kit.Yodo1PropertiesUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Single shared helper that implements AdLifecycle, so the host can drive all ad adapters through
 * one object. Its playlists and counters are shared by every show method and every callback.
 */
public class Yodo1AdvertHelper implements AdLifecycle {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static Yodo1AdvertHelper instance;

    /**播放列表*/
    private ArrayList<String> playlist_interstitial = new ArrayList<>();
    /**
     * One AdvertBean per interstitial code, in weight order. initAdvertList fills it, and showEnd
     * raises the played counts that decide how sortAdvert reorders playlist_interstitial.
     */
    private ArrayList<AdvertBean> adverts_interstitial = new ArrayList<>();
    /**
     * Interstitial closes counted since init. sortAdvert divides each bean's played count by it to
     * get the share already shown.
     */
    private int playtimes_interstitial = 0;
    /**
     * Wall-clock milliseconds of the last interstitial DISPLAY, set in
     * showInterstitialAdByChannel. While it is 0, the interval gate in showInterstitialAd passes
     * for any interval smaller than the current time.
     */
    private long showtimes_interstitial = 0;
    /**
     * Video codes in the order they are tried. Entry 0 goes first, and sortAdvertbyVideo rebuilds
     * the order after each FINISH.
     */
    private ArrayList<String> playlist_video = new ArrayList<>();
    /**
     * Video counterpart of adverts_interstitial. Its played counts rise in showEnd on FINISH.
     */
    private ArrayList<AdvertBean> adverts_video = new ArrayList<>();
    /**
     * Banner codes used for fallback in showBannerAd. showEnd adds to banner counts but does not
     * reorder this list.
     */
    private ArrayList<String> playlist_banner = new ArrayList<>();
    /**
     * Banner beans, built by initAdvertList. showEnd only raises their played counts.
     */
    private ArrayList<AdvertBean> adverts_banner = new ArrayList<>();
    /**
     * Video FINISH events counted since init. It is the denominator in sortAdvertbyVideo and is at
     * least 1 whenever that method runs, because showEnd adds to it first.
     */
    private int playtimes_video = 0;
    /**
     * Banner closes counted since init. No sort reads it.
     */
    private int playtimes_banner = 0;

    /**
     * Private, so instances come only from getInstance.
     */
    private Yodo1AdvertHelper() {

    }

    /**
     * Synchronized, so two threads making the first call cannot each build an instance and end up
     * with separate playlists.
     */
    public static synchronized Yodo1AdvertHelper getInstance() {
        if (instance == null) {
            instance = new Yodo1AdvertHelper();
        }
        return instance;
    }

    @Override
    public void onCreateApplication(Application application) {
        // Loops over every AdvertType and every code the factory maps to an adapter for that type,
        // and skips null map values. The same double loop runs in each lifecycle method below.
        for (Yodo1AdvertAdapterFactory.AdvertType advertType : Yodo1AdvertAdapterFactory.AdvertType.values()) {
            for (Map.Entry<String, AdapterAdvertBase> adapter : Yodo1AdvertAdapterFactory.getInstance().getAdapters(advertType).entrySet()) {
                if (adapter.getValue() != null) {
                    adapter.getValue().onCreateApplication(application);
                }
            }
        }
    }

    @Override
    public void onCreate(Activity activity) {
        // For each adapter it passes on onCreate, logs the SDK version it reports, and starts a
        // preload for interstitial, video and IAP interstitial adapters. The playlists are built
        // only after every adapter has had its call.
        for (Yodo1AdvertAdapterFactory.AdvertType advertType : Yodo1AdvertAdapterFactory.AdvertType.values()) {
            for (Map.Entry<String, AdapterAdvertBase> adapter : Yodo1AdvertAdapterFactory.getInstance().getAdapters(advertType).entrySet()) {
                if (adapter.getValue() != null) {
                    adapter.getValue().onCreate(activity);
                    String channelCode = adapter.getValue().getAdvertCode();
                    String sdkversion = adapter.getValue().getSDKVesion();
                    if (TextUtils.isEmpty(sdkversion)) {
                        YLog.e(channelCode + "    广告SDK暂未设置版本号");
                    } else {
                        YLog.e(channelCode + "    广告SDK版本号为： " + sdkversion);
                    }
                    // The else-if chain preloads an adapter under the first base type it matches
                    // only. Banner, native and splash adapters get no preload here.
                    if (adapter.getValue() instanceof AdInterstitialAdapterBase) {
                        // 插屏预加载
                        ((AdInterstitialAdapterBase) adapter.getValue()).reloadInterstitialAdvert(activity);
                    } else if (adapter.getValue() instanceof AdVideoAdapterBase) {
                        // 视频预加载
                        reloadVideoAdvert((AdVideoAdapterBase) adapter.getValue(), activity);
                    } else if (adapter.getValue() instanceof AdIapInterstitialAdapterBase) {
                        // IAP插屏预加载
                        ((AdIapInterstitialAdapterBase) adapter.getValue()).reloadIapInterstitialAdvert(activity);
                    }
                }
            }
        }
        // Runs after the adapter loop. A show call made before onCreate therefore meets empty
        // playlists and stops at the empty-playlist branch.
        loadAdvertPlayList(activity);
    }

    @Override
    public void onStart(Activity activity) {
        // Passes onStart to each non-null adapter, in the iteration order of the factory map for
        // each type.
        for (Yodo1AdvertAdapterFactory.AdvertType advertType : Yodo1AdvertAdapterFactory.AdvertType.values()) {
            for (Map.Entry<String, AdapterAdvertBase> adapter : Yodo1AdvertAdapterFactory.getInstance().getAdapters(advertType).entrySet()) {
                if (adapter.getValue() != null) {
                    adapter.getValue().onStart(activity);
                }
            }
        }
    }

    @Override
    public void onResume(Activity activity) {
        // Passes onResume to every registered adapter, in the same loop shape as onStart.
        for (Yodo1AdvertAdapterFactory.AdvertType advertType : Yodo1AdvertAdapterFactory.AdvertType.values()) {
            for (Map.Entry<String, AdapterAdvertBase> adapter : Yodo1AdvertAdapterFactory.getInstance().getAdapters(advertType).entrySet()) {
                if (adapter.getValue() != null) {
                    adapter.getValue().onResume(activity);
                }
            }
        }
    }

    @Override
    public void onPause(Activity activity) {
        // Passes onPause to every registered adapter. Nothing in this helper's own state changes.
        for (Yodo1AdvertAdapterFactory.AdvertType advertType : Yodo1AdvertAdapterFactory.AdvertType.values()) {
            for (Map.Entry<String, AdapterAdvertBase> adapter : Yodo1AdvertAdapterFactory.getInstance().getAdapters(advertType).entrySet()) {
                if (adapter.getValue() != null) {
                    adapter.getValue().onPause(activity);
                }
            }
        }
    }

    @Override
    public void onRestart(Activity activity) {
        // Passes onRestart to every registered adapter. The playlists are not rebuilt here; only
        // onCreate rebuilds them.
        for (Yodo1AdvertAdapterFactory.AdvertType advertType : Yodo1AdvertAdapterFactory.AdvertType.values()) {
            for (Map.Entry<String, AdapterAdvertBase> adapter : Yodo1AdvertAdapterFactory.getInstance().getAdapters(advertType).entrySet()) {
                if (adapter.getValue() != null) {
                    adapter.getValue().onRestart(activity);
                }
            }
        }
    }

    @Override
    public void onStop(Activity activity) {
        // Passes onStop to every registered adapter.
        for (Yodo1AdvertAdapterFactory.AdvertType advertType : Yodo1AdvertAdapterFactory.AdvertType.values()) {
            for (Map.Entry<String, AdapterAdvertBase> adapter : Yodo1AdvertAdapterFactory.getInstance().getAdapters(advertType).entrySet()) {
                if (adapter.getValue() != null) {
                    adapter.getValue().onStop(activity);
                }
            }
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        // Passes onDestroy to every registered adapter. The helper keeps its playlists, counters
        // and adapters, so a later onCreate works on the same instance.
        for (Yodo1AdvertAdapterFactory.AdvertType advertType : Yodo1AdvertAdapterFactory.AdvertType.values()) {
            for (Map.Entry<String, AdapterAdvertBase> adapter : Yodo1AdvertAdapterFactory.getInstance().getAdapters(advertType).entrySet()) {
                if (adapter.getValue() != null) {
                    adapter.getValue().onDestroy(activity);
                }
            }
        }
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Hands the activity result to every adapter unchanged. Each adapter decides for itself
        // whether the request code is its own.
        for (Yodo1AdvertAdapterFactory.AdvertType advertType : Yodo1AdvertAdapterFactory.AdvertType.values()) {
            for (Map.Entry<String, AdapterAdvertBase> adapter : Yodo1AdvertAdapterFactory.getInstance().getAdapters(advertType).entrySet()) {
                if (adapter.getValue() != null) {
                    adapter.getValue().onActivityResult(activity, requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        // Hands the new intent to every registered adapter unchanged.
        for (Yodo1AdvertAdapterFactory.AdvertType advertType : Yodo1AdvertAdapterFactory.AdvertType.values()) {
            for (Map.Entry<String, AdapterAdvertBase> adapter : Yodo1AdvertAdapterFactory.getInstance().getAdapters(advertType).entrySet()) {
                if (adapter.getValue() != null) {
                    adapter.getValue().onNewIntent(activity, intent);
                }
            }
        }
    }

    /**
     * 初始化广告插件
     * @param application application
     */
    public void init(Application application) {
        YLog.i("Yodo1AdvertHelper, init call ...");
        // The adapters must exist before onCreateApplication below, or its loop would find no
        // adapters to notify.
        Yodo1AdvertAdapterFactory.getInstance().initAdvertAdapters(application);
        // Resets the per-type play totals that sortAdvert and sortAdvertbyVideo divide by. The
        // bean played counts and the playlists stay as they are until onCreate rebuilds them.
        playtimes_interstitial  = 0;
        playtimes_video         = 0;
        playtimes_banner        = 0;
        onCreateApplication(application);
    }

    /**
     * 加载广告列表
     * @param context activity
     */
    public void loadAdvertPlayList(final Context context) {
        // Must run after init has created the adapters, because the default branch of
        // initAdvertList reads the factory's adapter map.
        YLog.i("Yodo1AdvertHelper, loadAdvertPlayList call ...");
        // The interstitial, video and banner playlists are built here.
        initAdvertList(Yodo1AdvertAdapterFactory.AdvertType.Interstitial);
        initAdvertList(Yodo1AdvertAdapterFactory.AdvertType.Video);
        initAdvertList(Yodo1AdvertAdapterFactory.AdvertType.Banner);
    }

    /**
     * 展示插屏广告
     * @param activity activity
     * @param callback
     * @return
     */
    public boolean showInterstitialAd(final Activity activity, final Yodo1AdvertCallback callback) {
        // Returns true once the first playlist entry has been dispatched, not once an ad shows;
        // the outcome comes later through callback. When any gate fails, the method only logs and
        // returns false, and callback is not called.
        boolean result = false;
        YLog.i("Yodo1AdvertHelper, showInterstitialAd call ...");
        if (!isNetworkConnected(activity)) {
            YLog.w("Yodo1AdvertHelper, 当前网络不可用");
        } else {
            // Treats a null map and an empty map the same way: no interstitial adapter is
            // registered.
            if (Yodo1AdvertAdapterFactory.getInstance().getAdapters(Yodo1AdvertAdapterFactory.AdvertType.Interstitial) == null
                    || Yodo1AdvertAdapterFactory.getInstance().getAdapters(Yodo1AdvertAdapterFactory.AdvertType.Interstitial).size() == 0) {
                YLog.e("Yodo1AdvertHelper, 播放异常, 插屏广告插件引入列表为空, 请检查项目引用");
            } else {
                // The global online switch is checked before the channel switch, which is keyed by
                // the CHANNEL_CODE_PUBLISH config value.
                if (!YOnlineConfigUtils.isTrunOnAdvertInterstitial()) {
                    YLog.w("Yodo1AdvertHelper, 播放中断， 检查到在线参数开关关闭或者没有获取到在线参数");
                } else {
                    String channel = Yodo1PropertiesUtils.getInstance().getBasicConfigValue("CHANNEL_CODE_PUBLISH");
                    if (!YOnlineConfigUtils.isTrunOnAdvertForChannel(Yodo1AdvertAdapterFactory.AdvertType.Interstitial, channel)) {
                        YLog.w("Yodo1AdvertHelper, 播放中断，" + channel + " 渠道检查到在线参数开关关闭");
                    } else {
                        long interval = YOnlineConfigUtils.getIntervalAdvertInterstitial();
                        // The interval is compared with elapsed milliseconds. Example: interval
                        // 30000, last display at 100000 and a call at 120000 give 20000 < 30000,
                        // so the call is blocked; at 130000 it passes.
                        if (System.currentTimeMillis() - showtimes_interstitial < interval) {
                            YLog.i("Yodo1AdvertHelper, 播放中断, 检查到两次播放的时间间隔未达到后台所设置的量");
                        } else {
                            // This call event is recorded only after every gate has passed, so it
                            // counts real show attempts.
                            Yodo1Analytics.eventAnalytics("Interstitial_Show_Call", getDMPEventMap("From_All", "call"));
                            if (playlist_interstitial != null && playlist_interstitial.size() > 0) {
                                // After sortAdvert, entry 0 is the first code still below its
                                // target share, or the first in weight order when none is below.
                                String firstCode = playlist_interstitial.get(0);
                                // This anonymous callback is the fallback chain. On error it tries
                                // the next code in playlist_interstitial, passing itself along so
                                // that its index survives between attempts. Only the error from
                                // the last entry reaches the caller.
                                showInterstitialAdByChannel(activity, firstCode, new Yodo1AdvertCallback() {
                                    // Position in playlist_interstitial of the code now being
                                    // tried. It starts at 0 to match firstCode.
                                    private int index = 0;

                                    @Override
                                    public void onEvent(AdEvent event, final String advertCode) {
                                        YLog.i("Yodo1AdvertHelper, showInterstitialAd callback, event = " + event + ", advertCode = " + advertCode);
                                        // SYSTEM_UI_FLAG_HIDE_NAVIGATION needs API 14. It re-hides
                                        // the navigation bar after every ad event.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                                                }
                                            });
                                        }
                                        // DISPLAY and CLOSE from whichever fallback entry
                                        // succeeded are recorded against From_All, so one show
                                        // call yields one overall result.
                                        if (event == AdEvent.DISPLAY) {
                                            Yodo1Analytics.eventAnalytics("Interstitial_Show_Result", getDMPEventMap("From_All", "display"));
                                        }
                                        if(event == AdEvent.CLOSE){
                                            // Counting happens on CLOSE, before the event goes to
                                            // the caller. playlist_interstitial is therefore
                                            // already reordered when the caller hears of the
                                            // close.
                                            showEnd(Yodo1AdvertAdapterFactory.AdvertType.Interstitial, advertCode);
                                        }
                                        // The inner callback has already dropped unmapped codes,
                                        // so only DISPLAY, CLOSE and CLICK arrive here.
                                        if (callback != null) {
                                            callback.onEvent(event, advertCode);
                                        }
                                    }

                                    @Override
                                    public void onAdError(AdError error, final String advertCode) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                                                }
                                            });
                                        }
                                        // Any error from showInterstitialAdByChannel lands here:
                                        // an empty code, a code with no adapter, or an adapter
                                        // error.
                                        YLog.e("index====" + index + "playlist_interstitial.size()===" + playlist_interstitial.size());
                                        // With three entries, errors at index 0 and 1 move on to
                                        // entries 1 and 2. An error at index 2 is passed to the
                                        // caller.
                                        if (index < playlist_interstitial.size() - 1) {
                                            index = index + 1;
                                            String nextCode = playlist_interstitial.get(index);
                                            YLog.v("Yodo1AdvertHelper, nextCode == " + nextCode);
                                            // For an empty code or a missing adapter,
                                            // showInterstitialAdByChannel calls back at once, so
                                            // consecutive bad entries are walked through nested
                                            // calls on the current thread.
                                            showInterstitialAdByChannel(activity, nextCode, this);
                                        } else {
                                            // Recorded once per show call, when the last entry has
                                            // failed too.
                                            Yodo1Analytics.eventAnalytics("Interstitial_Show_Result", getDMPEventMap("From_All", "failed"));
                                            YLog.w("Yodo1AdvertHelper, 插屏广告展示失败 ...");
                                            if (callback != null) {
                                                callback.onAdError(error, advertCode);
                                            }
                                        }
                                    }
                                });
                                // Set right after the first dispatch. Later failures reach the
                                // caller only through callback.onAdError.
                                result = true;
                            } else {
                                YLog.w("Yodo1AdvertHelper, 播放失败, 播放列表为空");
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Shows a native ad for a code the caller picks, with position and size passed straight to the
     * adapter. There is no playlist, fallback or interval. It returns true once the adapter call
     * is posted to the UI thread.
     */
    public boolean showNativeAd(final Activity activity,final float px,final float py,final float pw,final float ph,final String advertCode, final Yodo1AdvertCallback callback) {
        boolean result = false;
        YLog.i("Yodo1AdvertHelper, showNativeAd call ...");
        // Each gate that fails only logs, and the method returns false without calling callback.
        if (!isNetworkConnected(activity)) {
            YLog.w("Yodo1AdvertHelper, 当前网络不可用");
        } else {
            if (Yodo1AdvertAdapterFactory.getInstance().getAdapters(Yodo1AdvertAdapterFactory.AdvertType.Native) == null
                    || Yodo1AdvertAdapterFactory.getInstance().getAdapters(Yodo1AdvertAdapterFactory.AdvertType.Native).size() == 0) {
                YLog.e("Yodo1AdvertHelper, 播放异常, 原生广告插件引入列表为空, 请检查项目引用");
            } else {
                if (!YOnlineConfigUtils.isTrunOnAdvertNative()) {
                    YLog.w("Yodo1AdvertHelper, 播放中断， 检查到在线参数开关关闭或者没有获取到在线参数");
                } else {
                    String channel = Yodo1PropertiesUtils.getInstance().getBasicConfigValue("CHANNEL_CODE_PUBLISH");
                    if (!YOnlineConfigUtils.isTrunOnAdvertForChannel(Yodo1AdvertAdapterFactory.AdvertType.Native, channel)) {
                        YLog.w("Yodo1AdvertHelper, 播放中断，" + channel + " 渠道检查到在线参数开关关闭");
                    } else {
                        // Two call events are recorded, one under From_All and one under
                        // From_<code>, so totals and per-code counts can be told apart.
                        Yodo1Analytics.eventAnalytics("Native_Show_Call", getDMPEventMap("From_All", "call"));
                        // The cast assumes every Native entry in the factory map is an
                        // AdNativeAdapterBase; any other type throws ClassCastException here.
                        final AdNativeAdapterBase adapter = (AdNativeAdapterBase) Yodo1AdvertAdapterFactory.getInstance().getAdapters(Yodo1AdvertAdapterFactory.AdvertType.Native).get(advertCode);
                        if (adapter != null) {
                            Yodo1Analytics.eventAnalytics("Native_Show_Call", getDMPEventMap("From_" + advertCode, "call"));
                            // The adapter is called from the UI thread, so this method returns
                            // before the ad appears.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    adapter.showNativeAdvert(activity,px,py,pw,ph, new Yodo1NativeCallback() {
                                        @Override
                                        public void onEvent(int eventCode, String advertCode) {
                                            YLog.i("Yodo1AdvertHelper, showNativeAd callback, event = " + eventCode + ", advertCode = " + advertCode);
                                            // ERROR serves as a "not mapped" marker. Codes other
                                            // than EVENT_DISPLAY, 0 and 2 leave it in place and
                                            // are not passed on.
                                            AdEvent adEvent = AdEvent.ERROR;
                                            switch (eventCode) {
                                                case EVENT_DISPLAY:
                                                    adEvent = AdEvent.DISPLAY;
                                                    Yodo1Analytics.eventAnalytics("Native_Show_Result_Channel", getDMPEventMap("From_" + advertCode, "display"));
                                                    break;
                                                // In this native mapping the literal 0 is turned
                                                // into CLOSE.
                                                case 0:
                                                    adEvent = AdEvent.CLOSE;
                                                    break;
                                                case 2:
                                                    adEvent = AdEvent.CLICK;
                                                    Yodo1Analytics.eventAnalytics("Native_Show_Result_Channel", getDMPEventMap("From_" + advertCode, "click"));
                                                    break;
                                                default: break;
                                            }
                                            // No native CLOSE triggers a reload or showEnd, unlike
                                            // the interstitial path.
                                            if (callback != null && adEvent != AdEvent.ERROR) {
                                                callback.onEvent(adEvent, advertCode);
                                            }
                                        }
                                        @Override
                                        public void onAdError(int errorCode, String errorMsg, String advertCode) {
                                            YLog.w("Yodo1AdvertHelper, " + advertCode + "的原生广告展示失败, 错误原因可能为: " + errorMsg + ", errorCode = " + errorCode);
                                            // Every adapter error is passed on, but the per-code
                                            // failed event is recorded only for error code 2.
                                            if (callback != null) {
                                                callback.onAdError(AdError.getEntry(errorCode, errorMsg), advertCode);
                                            }
                                            if (errorCode == 2) {
                                                Yodo1Analytics.eventAnalytics("Native_Show_Result_Channel", getDMPEventMap("From_" + advertCode, "failed"));
                                            }
                                        }
                                    });
                                }
                            });
                            // true means the show was posted, not that it succeeded.
                            result = true;
                        } else {
                            YLog.e("Yodo1AdvertHelper, error, advertCode为" + advertCode + "的广告没有引入");
                            // This branch calls callback without a null check, so callers must
                            // pass a non-null callback.
                            callback.onAdError(new AdError(AdError.ErrorType.ERROR, advertCode + "广告插件没有引入"), advertCode);
                        }
                    }
                }
            }
        }
        return result;
    }

    //预加载所有广告
    private void preloadAllInterstitialAd(Activity activity) {
        // Asks for a preload of every interstitial code in current playlist order. Each code goes
        // through the network and empty-code checks in preloadInterstitialAd on its own.
        YLog.i("Yodo1AdvertHelper, preloadAllInterstitialAd call ...");
        if (playlist_interstitial != null) {
            for (int i = 0; i < playlist_interstitial.size(); i ++) {
                preloadInterstitialAd(activity, playlist_interstitial.get(i));
            }
        }
    }

    //插屏预加载
    private void preloadInterstitialAd(Activity activity, String advertCode) {
        YLog.i("Yodo1AdvertHelper, preloadInterstitialAd call ...");
        // With no active network the preload is skipped and nothing is reported back.
        if (!isNetworkConnected(activity)) {
            YLog.w("Yodo1AdvertHelper, 当前网络不可用");
        } else {
            if (TextUtils.isEmpty(advertCode)) {
                YLog.e("Yodo1AdvertHelper, preload error, 传入的advertCode为空");
            } else {
                // An unknown code gives a null adapter and is only logged. A value of another
                // adapter type would throw ClassCastException at this cast.
                AdInterstitialAdapterBase adapter = (AdInterstitialAdapterBase) Yodo1AdvertAdapterFactory.getInstance().getAdapters(Yodo1AdvertAdapterFactory.AdvertType.Interstitial).get(advertCode);
                if (adapter != null) {
                    adapter.reloadInterstitialAdvert(activity);
                } else {
                    YLog.e("Yodo1AdvertHelper, error, advertCode为" + advertCode + "的广告没有引入");
                }
            }
        }
    }

    //指定渠道展示插屏
    private void showInterstitialAdByChannel(final Activity activity, String advertCode, final Yodo1AdvertCallback callback) {
        // Shows one interstitial code and reports through callback. For an empty code or a missing
        // adapter it calls back at once, on the caller's thread. Otherwise the adapter runs on the
        // UI thread and its events arrive later. Those two immediate branches need callback to be
        // non-null.
        YLog.i("Yodo1AdvertHelper, showInterstitialAdByChannel call ...");
        if (TextUtils.isEmpty(advertCode)) {
            YLog.e("Yodo1AdvertHelper, show error, 传入的advertCode为空");
            // UNKNOWN stands in for the empty code, so the error handler still gets a non-empty
            // string.
            callback.onAdError(new AdError(AdError.ErrorType.ERROR), "UNKNOWN");
        } else {
            final AdInterstitialAdapterBase adapter = (AdInterstitialAdapterBase) Yodo1AdvertAdapterFactory.getInstance().getAdapters(Yodo1AdvertAdapterFactory.AdvertType.Interstitial).get(advertCode);
            if (adapter != null) {
                // The per-code call event is recorded before the UI-thread post, so it is logged
                // even if the adapter never reports back.
                Yodo1Analytics.eventAnalytics("Interstitial_Show_Call_Channel", getDMPEventMap("From_" + advertCode, "call"));
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.showIntersititalAdvert(activity, new Yodo1InterstitialCallback() {
                            @Override
                            public void onEvent(int eventCode, String advertCode) {
                                YLog.i("Yodo1AdvertHelper, showInterstitialAdByChannel callback, event = " + eventCode + ", advertCode = " + advertCode);
                                AdEvent adEvent = AdEvent.ERROR;
                                switch (eventCode) {
                                    case EVENT_DISPLAY:
                                        // Taking the time at DISPLAY rather than CLOSE makes the
                                        // next interval run from when the ad appeared.
                                        showtimes_interstitial = System.currentTimeMillis();
                                        adEvent = AdEvent.DISPLAY;
                                        Yodo1Analytics.eventAnalytics("Interstitial_Show_Result_Channel", getDMPEventMap("From_" + advertCode, "display"));
                                        break;
                                    case EVENT_CLOSE:
                                        adEvent = AdEvent.CLOSE;
                                        break;
                                    case 2:
                                        adEvent = AdEvent.CLICK;
                                        Yodo1Analytics.eventAnalytics("Interstitial_Show_Result_Channel", getDMPEventMap("From_" + advertCode, "click"));
                                        break;
                                    default: break;
                                }
                                // Unmapped codes stay ERROR and are dropped here, so only DISPLAY,
                                // CLOSE and CLICK reach the playlist callback.
                                if (callback != null && adEvent != AdEvent.ERROR) {
                                    callback.onEvent(adEvent, advertCode);
                                }
                                // The callback runs first, so showEnd counts and reorders before
                                // this adapter starts loading its next ad.
                                if (adEvent == AdEvent.CLOSE) {
                                    YLog.v("播放完成，预加载下一次");
                                    adapter.reloadInterstitialAdvert(activity);
                                }
                            }
                            @Override
                            public void onAdError(int errorCode, String errorMsg, String advertCode) {
                                YLog.w("Yodo1AdvertHelper, " + advertCode + "的插屏广告展示失败, 错误原因可能为: " + errorMsg + ", errorCode = " + errorCode);
                                if (callback != null) {
                                    // Forwarding may start the next playlist entry before this
                                    // adapter's reload below begins.
                                    callback.onAdError(AdError.getEntry(errorCode, errorMsg), advertCode);
                                }
                                // Only ERROR_SHOW_FAILED triggers a reload here. Other adapter
                                // errors are forwarded with no reload.
                                if (errorCode == ERROR_SHOW_FAILED) {
                                    Yodo1Analytics.eventAnalytics("Interstitial_Show_Result_Channel", getDMPEventMap("From_" + advertCode, "failed"));
                                    // 广告展示失败尝试预加载
                                    adapter.reloadInterstitialAdvert(activity);
                                }
                            }
                        });
                    }
                });
            } else {
                YLog.e("Yodo1AdvertHelper, error, advertCode为" + advertCode + "的广告没有引入");
                callback.onAdError(new AdError(AdError.ErrorType.ERROR, advertCode + "广告插件没有引入"), advertCode);
            }
        }
    }


    /**
     * 展示视频广告
     * @param activity activity
     * @param callback
     * @return
     */
    public boolean showVideoAd(final Activity activity, final Yodo1AdvertCallback callback) {
        // Unlike the interstitial path, there is no network check and no interval gate. The global
        // and per-channel switches still apply. Returns true once the first playlist entry has
        // been dispatched.
        boolean result = false;
        YLog.i("Yodo1AdvertHelper, showVideoAd call ...");
        if (Yodo1AdvertAdapterFactory.getInstance().getAdapters(Yodo1AdvertAdapterFactory.AdvertType.Video) == null
                || Yodo1AdvertAdapterFactory.getInstance().getAdapters(Yodo1AdvertAdapterFactory.AdvertType.Video).size() == 0) {
            YLog.e("Yodo1AdvertHelper, 播放异常, 视频广告插件引入列表为空, 请检查项目引用");
        } else {
            if (!YOnlineConfigUtils.isTrunOnAdvertVideo()) {
                YLog.w("Yodo1AdvertHelper, 播放中断， 检查到在线参数开关关闭或者没有获取到在线参数");
            } else {
                String channel = Yodo1PropertiesUtils.getInstance().getBasicConfigValue("CHANNEL_CODE_PUBLISH");
                if (!YOnlineConfigUtils.isTrunOnAdvertForChannel(Yodo1AdvertAdapterFactory.AdvertType.Video, channel)) {
                    YLog.w("Yodo1AdvertHelper, 播放中断，" + channel + " 渠道检查到在线参数开关关闭");
                } else {
                    // Recorded once per call that passes the adapter and switch gates, before the
                    // playlist is checked.
                    Yodo1Analytics.eventAnalytics("RewardView_Play_Call", getDMPEventMap("From_All", "call"));
                    if (playlist_video != null && playlist_video.size() > 0) {
                        // After a FINISH, sortAdvertbyVideo puts codes below their target share
                        // first, so this entry is the next one due.
                        String firstCode = playlist_video.get(0);
                        YLog.w("Yodo1AdvertHelper, playlist_video  " + playlist_video.toString() + "   " + firstCode);
                        showVideoAdByChannel(activity, firstCode, new Yodo1AdvertCallback() {
                            // Position in playlist_video of the code being tried. It advances only
                            // in onAdError.
                            private int index = 0;
                            // Set on FINISH so that the later CLOSE can be reported as FINISH. It
                            // belongs to this one show call, because each call builds a new
                            // callback.
                            private boolean isFinish = false;

                            @Override
                            public void onEvent(AdEvent event, String advertCode) {
                                YLog.i("Yodo1AdvertHelper, showVideoAd callback, event = " + event + ", advertCode = " + advertCode);
                                // Play counting for video happens on FINISH, not CLOSE, so a video
                                // closed before it finishes does not change the order.
                                if (event == AdEvent.FINISH) {
                                    Yodo1Analytics.eventAnalytics("RewardView_Play_Result", getDMPEventMap("From_All", "finish"));
                                    showEnd(Yodo1AdvertAdapterFactory.AdvertType.Video, advertCode);
                                }
                                if (callback != null) {
                                    // With a callback present, FINISH is held back and sent in
                                    // place of CLOSE. Example: DISPLAY, FINISH, CLOSE reaches the
                                    // caller as DISPLAY, then FINISH 500 ms after the close.
                                    // DISPLAY, CLOSE reaches it as DISPLAY, then CLOSE.
                                    if (event == AdEvent.FINISH) {
                                        isFinish = true;
                                    } else if (event == AdEvent.CLOSE) {
                                        // The no-argument Handler binds to the Looper of the
                                        // thread that delivers CLOSE, so that thread needs a
                                        // Looper. The 500 ms delay is taken before the close is
                                        // reported.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                // isFinish is read when the delayed task runs, not
                                                // when CLOSE arrives.
                                                if (isFinish) {
                                                    callback.onEvent(AdEvent.FINISH, advertCode);
                                                } else {
                                                    callback.onEvent(event, advertCode);
                                                }
                                            }
                                        }, 500);
                                    } else {
                                        callback.onEvent(event, advertCode);
                                    }
                                }
                            }
                            @Override
                            public void onAdError(AdError error, String advertCode) {
                                // Same fallback rule as the interstitial chain. With two entries,
                                // an error at index 0 tries entry 1, and an error at index 1 goes
                                // to the caller.
                                if (index < playlist_video.size() - 1) {
                                    index = index + 1;
                                    String nextCode = playlist_video.get(index);
                                    showVideoAdByChannel(activity, nextCode, this);
                                } else {
                                    Yodo1Analytics.eventAnalytics("RewardView_Play_Result", getDMPEventMap("From_All", "failed"));
                                    YLog.w("Yodo1AdvertHelper, 视频广告展示失败 ...");
                                    if (callback != null) {
                                        callback.onAdError(error, advertCode);
                                    }
                                }
                            }
                        });
                        result = true;
                    } else {
                        YLog.w("Yodo1AdvertHelper, 播放失败, 播放列表为空");
                        // Unlike the interstitial path, an empty playlist is reported through
                        // callback, which must be non-null here.
                        callback.onAdError(new AdError(AdError.ErrorType.ERROR, "广告插件没有引入"), "广告插件没有引入,播放列表为空");
                    }
                }
            }
        }
        return result;
    }

    //指定渠道展示视频
    private void showVideoAdByChannel(final Activity activity, String advertCode, final Yodo1AdvertCallback callback) {
        // Shows one video code. Empty codes and missing adapters are reported at once on the
        // caller's thread; adapter events arrive later from the UI-thread post. Both immediate
        // branches need a non-null callback.
        YLog.i("Yodo1AdvertHelper, showVideoAdByChannel call ...");
        if (TextUtils.isEmpty(advertCode)) {
            YLog.e("Yodo1AdvertHelper, show error, 传入的advertCode为空");
            callback.onAdError(new AdError(AdError.ErrorType.ERROR), "UNKNOWN");
        } else {
            final AdVideoAdapterBase adapter = (AdVideoAdapterBase) Yodo1AdvertAdapterFactory.getInstance().getAdapters(Yodo1AdvertAdapterFactory.AdvertType.Video).get(advertCode);
            if (adapter != null) {
                Yodo1Analytics.eventAnalytics("RewardView_Play_Call_Channel", getDMPEventMap("From_" + advertCode, "call"));
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.showVideoAdvert(activity, new Yodo1VideoCallback() {
                            @Override
                            public void onEvent(int eventCode, String advertCode) {
                                YLog.i("Yodo1AdvertHelper, showVideoAdByChannel callback, event = " + eventCode + ", advertCode = " + advertCode);
                                AdEvent adEvent = AdEvent.ERROR;
                                // Video maps EVENT_FINISH as well. Other unmapped codes stay ERROR
                                // and are not forwarded.
                                switch (eventCode) {
                                    case EVENT_DISPLAY:
                                        adEvent = AdEvent.DISPLAY;
                                        break;
                                    case EVENT_CLOSE:
                                        adEvent = AdEvent.CLOSE;
                                        break;
                                    case 2:
                                        adEvent = AdEvent.CLICK;
                                        Yodo1Analytics.eventAnalytics("RewardView_Play_Result_Channel", getDMPEventMap("From_" + advertCode, "click"));
                                        break;
                                    case EVENT_FINISH:
                                        adEvent = AdEvent.FINISH;
                                        Yodo1Analytics.eventAnalytics("RewardView_Play_Result_Channel", getDMPEventMap("From_" + advertCode, "finish"));
                                        break;
                                    default: break;
                                }
                                // The CLOSE event is forwarded before the reload below, so the
                                // playlist callback's delayed report is already scheduled when the
                                // next load starts.
                                if (callback != null && adEvent != AdEvent.ERROR) {
                                    callback.onEvent(adEvent, advertCode);
                                }
                                if (adEvent == AdEvent.CLOSE) {
                                    // 视频预加载
                                    reloadVideoAdvert(adapter, activity);
                                }
                            }
                            @Override
                            public void onAdError(int errorCode, String errorMsg, String advertCode) {
                                YLog.w("Yodo1AdvertHelper, " + advertCode + "的视频广告展示失败, 错误原因可能为: " + errorMsg + ", errorCode = " + errorCode);
                                // Unlike the interstitial path, every adapter error gets a failed
                                // event and a reload, whatever its code.
                                Yodo1Analytics.eventAnalytics("RewardView_Play_Call_Channel", getDMPEventMap("From_" + advertCode, "failed"));
                                if (callback != null) {
                                    callback.onAdError(AdError.getEntry(errorCode, errorMsg), advertCode);
                                }
                                // 视频预加载
                                reloadVideoAdvert(adapter, activity);
                            }
                        });
                    }
                });
            } else {
                YLog.e("Yodo1AdvertHelper, error, advertCode为" + advertCode + "的广告没有引入");
                callback.onAdError(new AdError(AdError.ErrorType.ERROR, advertCode + "广告插件没有引入"), advertCode);
            }
        }
    }

    /**
     * 预加载视频
     * @param
     */
    public void reloadVideoAdvert(final AdVideoAdapterBase adapterBase, final Activity activity) {
        // Starts an adapter preload on the UI thread and records analytics for the request and its
        // result. With no network nothing is started, and adapterBase must be non-null. Result
        // codes other than RESULT_SUCCESS and RESULT_FAILED are logged but not recorded.
        YLog.i("Yodo1AdvertHelper, reloadVideoAdvert call ...");
        if (!isNetworkConnected(activity)) {
            YLog.w("Yodo1AdvertHelper, 当前网络不可用");
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapterBase.reloadVideoAdvert(activity, new Yodo1VideoReloadCallback() {
                        @Override
                        public void onReload(int eventCode, String advertCode) {
                            // onReload marks the start of a request, and onResult its outcome.
                            // Each records a separate event under From_<code>.
                            YLog.i("Yodo1AdvertHelper, reloadVideoAdvert 开始预加载, callback, eventCode = " + eventCode + ", advertCode = " + advertCode);
                            Yodo1Analytics.eventAnalytics("RewardView_Request_Call_Channel", getDMPEventMap("From_" + advertCode, "call"));
                        }

                        @Override
                        public void onResult(int resultCode, String advertCode) {
                            YLog.i("Yodo1AdvertHelper, reloadVideoAdvert 预加载完毕, callback, resultCode = " + resultCode + ", advertCode = " + advertCode);
                            switch (resultCode) {
                                case RESULT_SUCCESS:
                                    Yodo1Analytics.eventAnalytics("RewardView_Request_Result_Channel", getDMPEventMap("From_" + advertCode, "success"));
                                    break;
                                case RESULT_FAILED:
                                    Yodo1Analytics.eventAnalytics("RewardView_Request_Result_Channel", getDMPEventMap("From_" + advertCode, "failed"));
                                    break;
                                default: break;
                            }
                        }
                    });
                }
            });
        }
    }

    //检测视频广告是否可以播放
    public boolean videoAdIsLoaded(final Activity activity) {
        // Checks every playlist code and returns true if at least one adapter reports a loaded
        // video. The loop never stops early, so each code not yet loaded gets a new preload.
        // Example: for [A, B] with only A loaded, it returns true and reloads B. Only the global
        // video switch is checked, not the channel switch.
        boolean result = false;
        YLog.i("Yodo1AdvertHelper, videoAdIsLoaded call ...");
        if (!isNetworkConnected(activity)) {
            YLog.w("Yodo1AdvertHelper, 当前网络不可用");
        } else if (!YOnlineConfigUtils.isTrunOnAdvertVideo()) {
            YLog.w("Yodo1AdvertHelper, 播放中断， 检查到在线参数开关关闭或者没有获取到在线参数");
        } else if (playlist_video != null && playlist_video.size() > 0){
            Yodo1Analytics.eventAnalytics("RewardView_CheckCache_Call", getDMPEventMap("From_All", "call"));
            // Reset here so that the result depends only on the loop below.
            result = false;
            for (int i = 0; i < playlist_video.size(); i++) {
                String advertCode = playlist_video.get(i);
                YLog.v("Yodo1AdvertHelper, adverts_video advertCode" + advertCode);
                AdVideoAdapterBase adapter = (AdVideoAdapterBase) Yodo1AdvertAdapterFactory.getInstance().getAdapters(Yodo1AdvertAdapterFactory.AdvertType.Video).get(advertCode);
                // Codes without an adapter are skipped and count as not loaded.
                if (adapter != null) {
                    if (adapter.videoAdvertIsLoaded(activity)) {
                        YLog.i("Yodo1AdvertHelper, 监测预加载预加载完成");
                        Yodo1Analytics.eventAnalytics("RewardView_CheckCache_Result", getDMPEventMap("From_" + advertCode, "success"));
                        result = true;
                    } else {
                        YLog.i("Yodo1AdvertHelper, 监测预加载预加载失败");
                        Yodo1Analytics.eventAnalytics("RewardView_CheckCache_Result", getDMPEventMap("From_" + advertCode, "failed"));
                        reloadVideoAdvert(adapter, activity);
                    }
                }
            }
        } else {
            YLog.e("Yodo1AdvertHelper,广告列表为空");
        }
        return result;
    }

    //预加载所有广告
    private void preloadAllVideoAd(Activity activity) {
        // Requests a preload for each video code in current playlist order, through
        // preloadVideoAd.
        YLog.i("Yodo1AdvertHelper, preloadAllVideoAd call ...");
        if (playlist_video != null) {
            for (int i = 0; i < playlist_video.size(); i ++) {
                YLog.v("Yodo1AdvertHelper, 进行预加载:" + playlist_video.get(i));
                preloadVideoAd(activity, playlist_video.get(i));
            }
        }
    }

    //视频预加载
    private void preloadVideoAd(Activity activity, String advertCode) {
        // There is no network check here; reloadVideoAdvert does it for each code.
        YLog.i("Yodo1AdvertHelper, preloadVideoAd call ...");
        if (TextUtils.isEmpty(advertCode)) {
            YLog.e("Yodo1AdvertHelper, preload error, 传入的advertCode为空");
        } else {
            AdVideoAdapterBase adapter = (AdVideoAdapterBase) Yodo1AdvertAdapterFactory.getInstance().getAdapters(Yodo1AdvertAdapterFactory.AdvertType.Video).get(advertCode);
            if (adapter != null) {
                reloadVideoAdvert(adapter, activity);
            } else {
                YLog.e("Yodo1AdvertHelper, error, advertCode为" + advertCode + "的广告没有引入");
            }
        }
    }

    /**
     * 展示Banner广告
     * @param activity activity
     * @param callback
     * @return
     */
    public boolean showBannerAd(final Activity activity, final Yodo1AdvertCallback callback) {
        // Always returns false. The outcome comes only through callback. There is no network,
        // online-switch or interval gate.
        YLog.i("Yodo1AdvertHelper, showBannerAd call ...");
        if (Yodo1AdvertAdapterFactory.getInstance().getAdapters(Yodo1AdvertAdapterFactory.AdvertType.Banner) == null
                || Yodo1AdvertAdapterFactory.getInstance().getAdapters(Yodo1AdvertAdapterFactory.AdvertType.Banner).size() == 0) {
            YLog.e("Yodo1AdvertHelper, 播放异常, banner广告插件引入列表为空, 请检查项目引用");
        } else {
            Yodo1Analytics.eventAnalytics("Banner_Show_Call", getDMPEventMap("From_All", "call"));
            // The first attempt uses the fixed code Ny. index starts at 0, so the first error
            // moves on to playlist_banner entry 1.
            showBannerAdByChannel(activity, "Ny", new Yodo1AdvertCallback() {
                private int index = 0;
                private boolean isFinish = false;
                @Override
                public void onEvent(AdEvent event, String advertCode) {
                    YLog.i("Yodo1AdvertHelper, showBannerAd callback, event = " + event + ", advertCode = " + advertCode);
                    if (event == AdEvent.DISPLAY) {
                        Yodo1Analytics.eventAnalytics("Banner_Show_Result", getDMPEventMap("From_All", "display"));
                    }
                    // A banner CLOSE raises the banner play counts through showEnd. No reordering
                    // follows for banners.
                    if (event == AdEvent.CLOSE) {
                        showEnd(Yodo1AdvertAdapterFactory.AdvertType.Banner, advertCode);
                    }
                    if (callback != null) {
                        // FINISH is held back and reported in place of the next CLOSE, as in the
                        // video chain, but here the report is not delayed.
                        if (event == AdEvent.FINISH) {
                            isFinish = true;
                        } else if (event == AdEvent.CLOSE) {
                            if (isFinish) {
                                callback.onEvent(AdEvent.FINISH, advertCode);
                            } else {
                                callback.onEvent(event, advertCode);
                            }
                        } else {
                            callback.onEvent(event, advertCode);
                        }
                    }
                }
                @Override
                public void onAdError(AdError error, String advertCode) {
                    // Same fallback rule as the other chains, applied to playlist_banner. With no
                    // later entry left, the error goes to the caller.
                    if (index < playlist_banner.size() - 1) {
                        index = index + 1;
                        String nextCode = playlist_banner.get(index);
                        YLog.v("Yodo1AdvertHelper, nextCode == " + nextCode);
                        showBannerAdByChannel(activity, nextCode, this);
                    } else {
                        Yodo1Analytics.eventAnalytics("Banner_Show_Result", getDMPEventMap("From_All", "failed"));
                        YLog.w("Yodo1AdvertHelper, banner展示失败 ...");
                        if (callback != null) {
                            callback.onAdError(error, advertCode);
                        }
                    }
                }
            });
        }
        return false;
    }

    //指定渠道展示Banner
    private void showBannerAdByChannel(final Activity activity, String advertCode, final Yodo1AdvertCallback callback) {
        // Shows one banner code. Empty codes and missing adapters are reported at once and need a
        // non-null callback. Adapter events arrive from the UI-thread post.
        YLog.i("Yodo1AdvertHelper, showBannerAdByChannel call ...");
        if (TextUtils.isEmpty(advertCode)) {
            YLog.e("Yodo1AdvertHelper, show error, 传入的advertCode为空");
            callback.onAdError(new AdError(AdError.ErrorType.ERROR), "UNKNOWN");
        } else {
            final AdBannerAdapterBase adapter = (AdBannerAdapterBase) Yodo1AdvertAdapterFactory.getInstance().getAdapters(Yodo1AdvertAdapterFactory.AdvertType.Banner).get(advertCode);
            if (adapter != null) {
                Yodo1Analytics.eventAnalytics("Banner_Show_Call_Channel", getDMPEventMap("From_" + advertCode, "call"));
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.showBannerAdvert(activity, new Yodo1BannerCallback() {
                            @Override
                            public void onEvent(int eventCode, String advertCode) {
                                YLog.i("Yodo1AdvertHelper, showBannerAdByChannel callback, eventCode = " + eventCode + ", advertCode = " + advertCode);
                                AdEvent adEvent = AdEvent.ERROR;
                                switch (eventCode) {
                                    case EVENT_DISPLAY:
                                        adEvent = AdEvent.DISPLAY;
                                        Yodo1Analytics.eventAnalytics("Banner_Show_Result_Channel", getDMPEventMap("From_" + advertCode, "display"));
                                        break;
                                    case EVENT_CLOSE:
                                        adEvent = AdEvent.CLOSE;
                                        break;
                                    case 2:
                                        adEvent = AdEvent.CLICK;
                                        Yodo1Analytics.eventAnalytics("Banner_Show_Result_Channel", getDMPEventMap("From_" + advertCode, "click"));
                                        break;
                                    default: break;
                                }
                                // Unlike the other per-code methods, this passes every event on,
                                // unmapped ones included, as AdEvent.ERROR.
                                if (callback != null) {
                                    callback.onEvent(adEvent, advertCode);
                                }
                                // A closed banner starts loading its next ad, and a show failure
                                // below does the same.
                                if (adEvent == AdEvent.CLOSE) {
                                    adapter.reloadBannerAdvert(activity);
                                }
                            }
                            @Override
                            public void onAdError(int errorCode, String errorMsg, String advertCode) {
                                YLog.w("Yodo1AdvertHelper, " + advertCode + "的Banner广告展示失败, 错误原因可能为: " + errorMsg + ", errorCode = " + errorCode);
                                Yodo1Analytics.eventAnalytics("Banner_Show_Result_Channel", getDMPEventMap("From_" + advertCode, "failed"));
                                if (callback != null) {
                                    callback.onAdError(AdError.getEntry(errorCode, errorMsg), advertCode);
                                }
                                if (errorCode == ERROR_SHOW_FAILED) {
                                    adapter.reloadBannerAdvert(activity);
                                }
                            }
                        });
                    }
                });
            } else {
                YLog.e("Yodo1AdvertHelper, error, advertCode为" + advertCode + "的广告没有引入");
                callback.onAdError(new AdError(AdError.ErrorType.ERROR, advertCode + "广告插件没有引入"), advertCode);
            }
        }
    }

    /**
     * Always returns false. Removal runs on the caller's thread, and its result is only logged and
     * recorded, not passed back. An unknown code is ignored without any log.
     */
    public boolean removeBannerAd(final Activity activity, String advertCode) {
        YLog.i("Yodo1AdvertHelper, removeBannerAd call ...");
        if (Yodo1AdvertAdapterFactory.getInstance().getAdapters(Yodo1AdvertAdapterFactory.AdvertType.Banner) == null
                || Yodo1AdvertAdapterFactory.getInstance().getAdapters(Yodo1AdvertAdapterFactory.AdvertType.Banner).size() == 0) {
            YLog.e("Yodo1AdvertHelper, 播放异常, banner广告插件引入列表为空, 请检查项目引用");
        } else {
            AdBannerAdapterBase adapter = (AdBannerAdapterBase) Yodo1AdvertAdapterFactory.getInstance().getAdapters(Yodo1AdvertAdapterFactory.AdvertType.Banner).get(advertCode);
            if (adapter!=null) {
                Yodo1Analytics.eventAnalytics("Banner_Close_Call", getDMPEventMap("From_All", "call"));
                adapter.removeBannerAdvert(activity, new Yodo1BannerCallback() {
                    @Override
                    public void onEvent(int eventCode, String advertCode) {
                        YLog.i("Yodo1AdvertHelper, removeBannerAd, event = " + eventCode + ", advertCode = " + advertCode);
                        // Only EVENT_CLOSE from the adapter counts as a finished removal. Errors
                        // are logged only.
                        if (eventCode == EVENT_CLOSE) {
                            Yodo1Analytics.eventAnalytics("Banner_Close_Result", getDMPEventMap("From_All", "finish"));
                        }
                    }
                    @Override
                    public void onAdError(int errorCode, String errorMsg, String advertCode) {
                        YLog.w("Yodo1AdvertHelper, " + advertCode + "的Banner广告移除失败, 错误原因可能为: " + errorMsg + ", errorCode = " + errorCode);
                    }
                });
            }
        }
        return false;
    }

    /**
     * Always returns false. The close result is recorded straight after removeNativeAdvert
     * returns, whatever that call did, and an unknown code is ignored.
     */
    public boolean removeNativeAd(final Activity activity, String advertCode) {
        YLog.i("Yodo1AdvertHelper, removeNativeAd call ...");
        if (Yodo1AdvertAdapterFactory.getInstance().getAdapters(Yodo1AdvertAdapterFactory.AdvertType.Native) == null
                || Yodo1AdvertAdapterFactory.getInstance().getAdapters(Yodo1AdvertAdapterFactory.AdvertType.Native).size() == 0) {
            YLog.e("Yodo1AdvertHelper, 播放异常,Native广告插件引入列表为空, 请检查项目引用");
        } else {
            AdNativeAdapterBase adapter = (AdNativeAdapterBase) Yodo1AdvertAdapterFactory.getInstance().getAdapters(Yodo1AdvertAdapterFactory.AdvertType.Native).get(advertCode);
            if (adapter!=null) {
                Yodo1Analytics.eventAnalytics("Native_Close_Call", getDMPEventMap("From_All", "call"));
                adapter.removeNativeAdvert(activity);
                Yodo1Analytics.eventAnalytics("Native_Close_Result", getDMPEventMap("From_All", "finish"));
            }
        }
        return false;
    }

    /**
     * 展示Splash广告
     * @param advertCode 渠道代码
     * @param activity activity
     * @param callback
     * @return
     */
    public boolean showSplashAd(final String advertCode, final Activity activity, final Yodo1AdvertCallback callback) {
        // Shows the splash ad for the given code. If the online splash switch or the channel
        // switch is off, it calls NyAdsInit instead and returns false. Returns true once the
        // adapter call has been posted.
        boolean result = false;
        YLog.i("Yodo1AdvertHelper, showSplashAd call ...");
        if (!isNetworkConnected(activity)) {
            YLog.w("Yodo1AdvertHelper, 当前网络不可用");
        } else {
            if (Yodo1AdvertAdapterFactory.getInstance().getAdapters(Yodo1AdvertAdapterFactory.AdvertType.Splash) == null
                    || Yodo1AdvertAdapterFactory.getInstance().getAdapters(Yodo1AdvertAdapterFactory.AdvertType.Splash).size() == 0) {
                YLog.e("Yodo1AdvertHelper, 播放异常, splash广告插件引入列表为空, 请检查项目引用");
            } else {
                if (!YOnlineConfigUtils.isTrunOnAdvertSplash()) {
                    YLog.w("Yodo1AdvertHelper, 播放中断， 检查到在线参数开关关闭或者没有获取到在线参数");
                    // The switch-off branches call NyAdsInit, which runs through reflection and
                    // does nothing more than log if that class is not present.
                    NyAdsInit(activity);
                } else {
                    String channel = Yodo1PropertiesUtils.getInstance().getBasicConfigValue("CHANNEL_CODE_PUBLISH");
                    if (!YOnlineConfigUtils.isTrunOnAdvertForChannel(Yodo1AdvertAdapterFactory.AdvertType.Splash, channel)) {
                        YLog.w("Yodo1AdvertHelper, 播放中断，" + channel + " 渠道检查到在线参数开关关闭");
                        NyAdsInit(activity);
                    } else {
                        Yodo1Analytics.eventAnalytics("Splash_Show_Call", getDMPEventMap("From_All", "call"));
                        final AdSplashAdapterBase adapter = (AdSplashAdapterBase) Yodo1AdvertAdapterFactory.getInstance().getAdapters(Yodo1AdvertAdapterFactory.AdvertType.Splash).get(advertCode);
                        if (adapter != null) {
                            Yodo1Analytics.eventAnalytics("Splash_Show_Call_Channel", getDMPEventMap("From_" + advertCode, "call"));
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    adapter.showSplashAdvert(activity, new Yodo1SplashCallback() {
                                        @Override
                                        public void onEvent(int eventCode, String advertCode) {
                                            YLog.i("Yodo1AdvertHelper, showSplashAd callback, event = " + eventCode + ", advertCode = " + advertCode);
                                            AdEvent adEvent = AdEvent.ERROR;
                                            switch (eventCode) {
                                                case EVENT_DISPLAY:
                                                    adEvent = AdEvent.DISPLAY;
                                                    Yodo1Analytics.eventAnalytics("Splash_Show_Result_Channel", getDMPEventMap("From_" + advertCode, "display"));
                                                    break;
                                                case EVENT_CLOSE:
                                                    adEvent = AdEvent.CLOSE;
                                                    break;
                                                case 2:
                                                    adEvent = AdEvent.CLICK;
                                                    Yodo1Analytics.eventAnalytics("Splash_Show_Result_Channel", getDMPEventMap("From_" + advertCode, "click"));
                                                    break;
                                                default: break;
                                            }
                                            // Unmapped codes stay ERROR and are dropped. A splash
                                            // CLOSE starts no reload.
                                            if (callback != null && adEvent != AdEvent.ERROR) {
                                                callback.onEvent(adEvent, advertCode);
                                            }
                                        }
                                        @Override
                                        public void onAdError(int errorCode, String errorMsg, String advertCode) {
                                            YLog.e("Yodo1AdvertHelper, error, advertCode为" + advertCode + "的广告没有引入");
                                            // The adapter's error code is not kept; its message is
                                            // appended to the code to form the error text. Like
                                            // the missing-adapter branch, this needs a non-null
                                            // callback.
                                            callback.onAdError(new AdError(AdError.ErrorType.ERROR, advertCode + errorMsg), advertCode);
                                        }
                                    });
                                }
                            });
                            result = true;
                        } else {
                            YLog.e("Yodo1AdvertHelper, error, advertCode为" + advertCode + "的广告没有引入");
                            callback.onAdError(new AdError(AdError.ErrorType.ERROR, advertCode + "广告插件没有引入"), advertCode);
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Always returns false. There is no channel switch or interval gate, only the network, adapter
     * and global switch checks. The missing-adapter branch calls callback without a null check.
     */
    public boolean showIapInterstitialAd(final Activity activity, final Yodo1AdvertCallback callback) {
        YLog.i("Yodo1AdvertHelper, showIapInterstitialAd call ...");
        if (!isNetworkConnected(activity)) {
            YLog.w("Yodo1AdvertHelper, 当前网络不可用");
        } else {
            if (Yodo1AdvertAdapterFactory.getInstance().getAdapters(Yodo1AdvertAdapterFactory.AdvertType.Interstitial_iap) == null
                    || Yodo1AdvertAdapterFactory.getInstance().getAdapters(Yodo1AdvertAdapterFactory.AdvertType.Interstitial_iap).size() == 0) {
                YLog.e("Yodo1AdvertHelper, 播放异常, iap插屏广告插件引入列表为空, 请检查项目引用");
            } else {
                if (!YOnlineConfigUtils.isTrunOnAdvertIapInterstitial()) {
                    YLog.w("Yodo1AdvertHelper, 播放中断， 检查到在线参数开关关闭或者没有获取到在线参数");
                } else {
                    // The adapter is looked up under this fixed code rather than through a
                    // playlist, so only that registration can be shown and there is no fallback.
                    final String advertCode = "AdMob";
                    Yodo1Analytics.eventAnalytics("Iap_Interstitial_Show_Call", getDMPEventMap("From_All", "call"));
                    final AdIapInterstitialAdapterBase adapter = (AdIapInterstitialAdapterBase) Yodo1AdvertAdapterFactory.getInstance().getAdapters(Yodo1AdvertAdapterFactory.AdvertType.Interstitial_iap).get(advertCode);
                    if (adapter != null) {
                        Yodo1Analytics.eventAnalytics("Iap_Interstitial_Show_Call_Channel", getDMPEventMap("From_" + advertCode, "call"));
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adapter.showIapIntersititalAdvert(activity, new Yodo1IapInterstitialCallback() {
                                    @Override
                                    public void onEvent(int eventCode, String advertCode) {
                                        YLog.i("Yodo1AdvertHelper, showIapInterstitialAd callback, event = " + eventCode + ", advertCode = " + advertCode);
                                        AdEvent adEvent = AdEvent.ERROR;
                                        switch (eventCode) {
                                            case EVENT_CLOSE:
                                                adEvent = AdEvent.CLOSE;
                                                break;
                                            case EVENT_DISPLAY:
                                                adEvent = AdEvent.DISPLAY;
                                                Yodo1Analytics.eventAnalytics("Iap_Interstitial_Show_Result_Channel", getDMPEventMap("From_" + advertCode, "display"));
                                                break;
                                            case 2:
                                                adEvent = AdEvent.CLICK;
                                                Yodo1Analytics.eventAnalytics("Iap_Interstitial_Show_Result_Channel", getDMPEventMap("From_" + advertCode, "click"));
                                                break;
                                            // A successful purchase becomes AdEvent.PURCHASE and
                                            // is passed on like the other mapped events.
                                            case EVENT_PURCHASE_SUCCESS:
                                                adEvent = AdEvent.PURCHASE;
                                                Yodo1Analytics.eventAnalytics("Iap_Interstitial_Buy_Result_Channel", getDMPEventMap("From_" + advertCode, "success"));
                                                break;
                                            // A failed purchase is only logged. It stays out of
                                            // the callback, as the other unmapped codes do.
                                            case EVENT_PURCHASE_FAILED:
                                                Yodo1Analytics.eventAnalytics("Iap_Interstitial_Buy_Result_Channel", getDMPEventMap("From_" + advertCode, "failed"));
                                                break;
                                            default: break;
                                        }
                                        if (callback != null && adEvent != AdEvent.ERROR) {
                                            callback.onEvent(adEvent, advertCode);
                                        }
                                        // The close reload runs after the callback. A show-failed
                                        // error below also triggers a reload.
                                        if (adEvent == AdEvent.CLOSE) {
                                            adapter.reloadIapInterstitialAdvert(activity);
                                        }
                                    }
                                    @Override
                                    public void onAdError(int errorCode, String errorMsg, String advertCode) {
                                        YLog.w("Yodo1AdvertHelper, " + advertCode + "的插屏广告展示失败, 错误原因可能为: " + errorMsg);
                                        Yodo1Analytics.eventAnalytics("Iap_Interstitial_Show_Result_Channel", getDMPEventMap("From_" + advertCode, "failed"));
                                        if (callback != null) {
                                            callback.onAdError(AdError.getEntry(errorCode, errorMsg), advertCode);
                                        }
                                        if (errorCode == ERROR_SHOW_FAILED) {
                                            adapter.reloadIapInterstitialAdvert(activity);
                                        }
                                    }
                                });
                            }
                        });
                    } else {
                        YLog.e("Yodo1AdvertHelper, error, advertCode为" + advertCode + "的广告没有引入");
                        callback.onAdError(new AdError(AdError.ErrorType.ERROR, advertCode + "广告插件没有引入"), advertCode);
                    }
                }
            }
        }
        return false;
    }

    /**
     * Raises the total play count and the played count of every bean whose code matches, then
     * reorders the interstitial or video playlist. An empty code changes nothing. Duplicate codes
     * in a list each gain one.
     */
    private void showEnd(Yodo1AdvertAdapterFactory.AdvertType advertType, String advertCode) {
        YLog.i("Yodo1AdvertHelper, showEnd call ...");
        if (!TextUtils.isEmpty(advertCode)) {
            if (advertType == Yodo1AdvertAdapterFactory.AdvertType.Interstitial) {
                playtimes_interstitial = playtimes_interstitial + 1;
                YLog.v("Yodo1AdvertHelper, 总共播放了" + playtimes_interstitial + "次");
                for (int i = 0; i < adverts_interstitial.size(); i++) {
                    if (!TextUtils.isEmpty(adverts_interstitial.get(i).advertCode)) {
                        if (adverts_interstitial.get(i).advertCode.equals(advertCode)) {
                            adverts_interstitial.get(i).played = adverts_interstitial.get(i).played + 1;
                            YLog.v("Yodo1AdvertHelper, 当前" + advertCode + "播放了" + adverts_interstitial.get(i).played + "次");
                        }
                    }
                }
                // Runs after the counts are raised, so playtimes_interstitial is at least 1 and
                // the division in sortAdvert is defined.
                sortAdvert(adverts_interstitial, playlist_interstitial);
            } else if (advertType == Yodo1AdvertAdapterFactory.AdvertType.Video) {
                playtimes_video = playtimes_video + 1;
                YLog.v("Yodo1AdvertHelper, 总共播放了" + playtimes_video + "次");
                for (int i = 0; i < adverts_video.size(); i++) {
                    if (!TextUtils.isEmpty(adverts_video.get(i).advertCode)) {
                        if (adverts_video.get(i).advertCode.equals(advertCode)) {
                            adverts_video.get(i).played++;
                            YLog.v("Yodo1AdvertHelper, 当前" + advertCode + "播放了" + adverts_video.get(i).played + "次");
                        }
                    }
                }
                sortAdvertbyVideo(adverts_video, playlist_video);
            } else if (advertType == Yodo1AdvertAdapterFactory.AdvertType.Banner) {
                playtimes_banner = playtimes_banner + 1;
                YLog.v("Yodo1AdvertHelper, 总共播放了" + playtimes_banner + "次");
                for (int i = 0; i < adverts_banner.size(); i++) {
                    // Banner beans are counted, but no sort follows.
                    if (adverts_banner.get(i).advertCode.equals(advertCode)) {
                        adverts_banner.get(i).played++;
                        YLog.v("Yodo1AdvertHelper, 当前" + advertCode + "播放了" + adverts_banner.get(i).played + "次");
                    }
                }
            }
        }
    }

    /**
     * Refills playList in advertsLst order in two groups: codes whose played share is still below
     * their target share, then all others. Example: targets A 0.5, B 0.3, C 0.2, total 4, played A
     * 3, B 1, C 0. A is at 0.75, B at 0.25 and C at 0, giving [B, C, A]. A target of 0 or NaN
     * never passes the test, so such codes keep their weight order at the end.
     */
    private void sortAdvert(ArrayList<AdvertBean> advertsLst, ArrayList<String> playList) {
        YLog.i("Yodo1AdvertHelper, sortAdvert call ...");
        if (playList != null) {
            // The list passed in is cleared and refilled, so the field that the show methods read
            // changes directly.
            playList.clear();
        } else {
            playList = new ArrayList<>();
        }
        List<String> overAdvert = new ArrayList<>();
        for (int i = 0; i < advertsLst.size(); i++) {
            AdvertBean bean = advertsLst.get(i);
            // Float division. A count of 0 over a total of 1 gives 0.0, which is below any
            // positive target.
            float percentage_played = (float) bean.played / playtimes_interstitial;
            YLog.v("Yodo1AdvertHelper, " + bean.advertCode + " percentage_played : " + percentage_played);
            YLog.v("Yodo1AdvertHelper, " + bean.advertCode + " bean.percentage : " + bean.percentage);
            if (percentage_played < bean.percentage) {
                playList.add(bean.advertCode);
            } else {
                overAdvert.add(bean.advertCode);
            }
        }
        if (overAdvert.size() > 0) {
            playList.addAll(overAdvert);
        }
        YLog.v("Yodo1AdvertHelper, 插屏  排序后 playList : " + playList.toString());
    }

    /**
     * Same two-group rebuild as sortAdvert, with playtimes_video as the denominator. Example:
     * targets X 0.6, Y 0.4, total 2, played X 2, Y 0. X is at 1.0 and Y at 0, giving [Y, X].
     */
    private void sortAdvertbyVideo(ArrayList<AdvertBean> advertsLst, ArrayList<String> playList) {
        YLog.i("Yodo1AdvertHelper, sortAdvertbyVideo call ...");
        if (playList != null) {
            playList.clear();
        } else {
            playList = new ArrayList<>();
        }
        List<String> overAdvert = new ArrayList<>();
        for (int i = 0; i < advertsLst.size(); i++) {
            AdvertBean bean = advertsLst.get(i);
            float percentage_played = (float) bean.played / playtimes_video;
            YLog.v("Yodo1AdvertHelper, sortAdvertbyVideo " + bean.advertCode + "  bean.played : " + bean.played + "  playtimes_video : " + playtimes_video + "    bean.percentage : " + bean.percentage);
            if (percentage_played < bean.percentage) {
                playList.add(bean.advertCode);
            } else {
                overAdvert.add(bean.advertCode);
            }
        }
        if (overAdvert.size() > 0) {
            playList.addAll(overAdvert);
        }
        YLog.i("Yodo1AdvertHelper, 视屏  排序后 playList : " + playList.toString());
    }

    /**
     * Builds the bean list and playlist for one type from the channel's online weights and shares,
     * keeping only codes listed in the advert_code config. With no usable online data, it falls
     * back to every registered adapter. The result starts in weight order.
     */
    private void initAdvertList(Yodo1AdvertAdapterFactory.AdvertType advertType) {
        YLog.i("Yodo1AdvertHelper, initAdvertList call ...");
        String channel = Yodo1PropertiesUtils.getInstance().getBasicConfigValue("CHANNEL_CODE_PUBLISH");
        String advert_channel = Yodo1PropertiesUtils.getInstance().getBasicConfigValue("advert_code_channel");
        // advert_code is lowercased at once, so getBasicConfigValue must return non-null for it or
        // this line throws.
        String import_ads = Yodo1PropertiesUtils.getInstance().getBasicConfigValue("advert_code").toLowerCase(Locale.getDefault());
        YLog.e("import_ads==" + import_ads);
        String[] weight_channel = YOnlineConfigUtils.getWeightAdvertForChannel(advertType, channel);
        float[] percentage_channel = YOnlineConfigUtils.getPercentageAdvertForChannel(advertType, channel);

        // With no channel-specific weights, both the default weights and the default shares are
        // taken, so the two arrays come from the same source.
        if (weight_channel == null || weight_channel.length <= 0) {
            YLog.w("Yodo1AdvertHelper, " + channel + "渠道  " + advertType + "  无当前渠道在线参数未获取到");
            percentage_channel = YOnlineConfigUtils.getPercentageAdvertForDefault(advertType);
            weight_channel = YOnlineConfigUtils.getWeightAdvertForDefault(advertType);
        }
        YLog.e("weight_channel.length==" + weight_channel.length);
        for (int i = 0; i < weight_channel.length; i++) {
            // An entry equal to channel in any case is replaced by the advert_code_channel config
            // value, which then takes part in the import filter below.
            if ("channel".equals(weight_channel[i].toLowerCase(Locale.getDefault()))) {
                weight_channel[i] = advert_channel;
                YLog.e("weight_channel[i]==" + weight_channel[i] + "   " + i);
            }
        }
        String[] weight;
        float[] percentage;

        // 只保留已引入的广告的权重
        List<String> list_weight = new ArrayList<>();
        String[] weight_import = import_ads.split(",");
        // Keeps weight entries whose code, ignoring case, appears in the comma-separated import
        // list, preserving weight order and the original spelling. Example: weights [A, B, C] and
        // import a,c give [A, C]. A code listed twice in the import list is kept twice.
        for (int i = 0; i < weight_channel.length; i++) {
            for (int j = 0; j < weight_import.length; j++) {
                if (weight_import[j].toLowerCase(Locale.getDefault()).equals(weight_channel[i].toLowerCase(Locale.getDefault()))) {
                    list_weight.add(weight_channel[i]);
                    YLog.e("list_weight[i]==" + i);
                }
            }
        }
        int size = list_weight.size();
        weight = list_weight.toArray(new String[size]);
        YLog.e("size==" + size);

        // Shares are realigned only when the weight and share arrays start out the same length.
        // Otherwise the raw shares are used, and positions may not line up with the filtered
        // codes.
        if (weight_channel.length == percentage_channel.length) {
            if (weight_channel.length == weight.length) {
                percentage = percentage_channel;
            } else {
                //重新得到percentage 数组
                List<Float> list_percentage = new ArrayList<>();
                // Repeats the same match as the weight filter, so shares stay in step with codes.
                // Example: weights [A, B, C] with shares [30, 50, 20] and import a,c give [A, C]
                // and [30, 20].
                for (int i = 0; i < weight_channel.length; i++) {
                    for (int j = 0; j < weight_import.length; j++) {
                        if (weight_import[j].toLowerCase(Locale.getDefault()).equals(weight_channel[i].toLowerCase(Locale.getDefault()))) {
                            list_percentage.add(percentage_channel[i]);
                        }
                    }
                }
                int size_percentage = list_percentage.size();
                percentage = new float[size_percentage];
                for (int n = 0; n < size_percentage; n++) {
                    percentage[n] = list_percentage.get(n);
                }
            }
        } else {
            percentage = percentage_channel;
        }

        // The default path is taken only when both the filtered and the unfiltered weights are
        // empty. Codes then come in the iteration order of the factory map, each with share 0.
        if ((weight == null || weight.length <= 0) && (weight_channel == null || weight_channel.length == 0)) {
            YLog.w("Yodo1AdvertHelper, 警告 >>>>> 没有获取到有效的在线参数，将按照默认顺序、默认比例初始化" + advertType + "广告播放列表！请核对在线参数配置是否正确, 如果正确请忽略该警告。");
            if (Yodo1AdvertAdapterFactory.getInstance().getAdapters(advertType) == null || Yodo1AdvertAdapterFactory.getInstance().getAdapters(advertType).size() <= 0) {
                YLog.w("Yodo1AdvertHelper, 初始化广告播放列表失败，没有引入任何广告插件。");
                // With no adapters for the type, the existing lists are left untouched, since the
                // clear below is never reached.
                return;
            }
            weight = new String[Yodo1AdvertAdapterFactory.getInstance().getAdapters(advertType).size()];
            percentage = new float[Yodo1AdvertAdapterFactory.getInstance().getAdapters(advertType).size()];
            String defaultListStr = "";
            int i = 0;
            for (Map.Entry<String, AdapterAdvertBase> adapter : Yodo1AdvertAdapterFactory.getInstance().getAdapters(advertType).entrySet()) {
                weight[i] = adapter.getKey();
                percentage[i] = 0.0f;
                defaultListStr = defaultListStr + weight[i] + "(" + percentage[i] + ")" + "\t";
                i++;
            }
            YLog.v("Yodo1AdvertHelper, 默认顺序(占比)为 : " + defaultListStr);
        }

        /**选择对应类型的广告列表和播放列表*/
        ArrayList<AdvertBean> advertsLst;
        ArrayList<String> playList;
        // Only Interstitial, Video and Banner have lists. Any other type is logged, and nothing is
        // built.
        switch (advertType) {
            case Interstitial:
                advertsLst = adverts_interstitial;
                playList = playlist_interstitial;
                break;
            case Video:
                advertsLst = adverts_video;
                playList = playlist_video;
                break;
            case Banner:
                advertsLst = adverts_banner;
                playList = playlist_banner;
                break;
            default :
                YLog.e("Yodo1AdvertHelper, 初始化播放列表异常， 传入的AdvertType不正确, advertType=" + advertType);
                return;
        }
        // Each onCreate builds the lists anew.
        advertsLst.clear();
        playList.clear();
        float total = 0;
        // Sum of all shares. It is the denominator for each bean's normalized share below.
        for (int i = 0; i < percentage.length; i++) {
            total = total + percentage[i];
        }
        for (int i = 0; i < weight.length; i++) {
            AdvertBean bean = new AdvertBean();
            bean.advertCode = weight[i];
            // One-based position in the filtered weight order.
            bean.weight = i + 1;
            // Codes beyond the end of the share array get share 0. Example: three codes and two
            // shares leave the third code at 0, so sorting puts it last.
            if (i > (percentage.length - 1)) {
                YLog.e("Yodo1AdvertHelper,  发现异常, 权重和播放百分比数组长度不一致！可能后台填写错误或在线参数不同步所致！会导致该家不播放广告，出错的advertCode=" + weight[i]);
                bean.percentage = 0;
            } else {
                // Each share is this entry's percentage divided by the sum of all percentages. For
                // example, {30, 50, 20} gives a total of 100 and shares 0.3, 0.5 and 0.2, and
                // {0.7, 0.3} a total of 1. When every percentage is 0, as in the default path,
                // the float division 0/0 yields NaN.
                bean.percentage = percentage[i] / total;
            }
            advertsLst.add(bean);
        }

        /**广告列表排成播放列表*/
        for (int i = 0; i < advertsLst.size(); i++) {
            playList.add(advertsLst.get(i).advertCode);
            YLog.v("Yodo1AdvertHelper, 初始化" + advertType + "的播放列表, 序列" + (i + 1) + ":" + playList.get(i));
        }
        YLog.e("Yodo1AdvertHelper, 初始化播放列表：" + playList.toString());
    }

    /**
     * Builds the one-entry map sent with each analytics event. The key names the source, From_All
     * or From_<code>, and the value names the stage, such as call, display, click, finish, success
     * or failed.
     */
    private Map<String, Object> getDMPEventMap(String name, String value) {
        YLog.i("Yodo1AdvertHelper, getDMPEventMap call ...");
        Map<String, Object> map = new HashMap<>();
        map.put(name, value);
        return map;
    }

    /**
     * Returns false for a null context or no active network; otherwise it returns whether the
     * active network is available. Reading the active network needs the ACCESS_NETWORK_STATE
     * permission.
     */
    public boolean isNetworkConnected(Context context) {
        YLog.i("Yodo1AdvertHelper, isNetworkConnected call ...");
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * Loads the class through getChannelClass, creates an instance with its no-argument
     * constructor and calls its declared NyInit(Activity) method. Every reflection or invocation
     * failure is printed and swallowed, so the caller goes on either way.
     */
    public void NyAdsInit(final Activity activity) {
        YLog.i("Yodo1AdvertHelper, NyAdsInit call ...");
        Class clz = getChannelClass();
        if(clz != null) {
            try {
                // getDeclaredMethod also finds a private NyInit, but invoke then throws
                // IllegalAccessException, which the catch below absorbs.
                Method method=clz.getDeclaredMethod("NyInit", Activity.class);
                method.invoke(clz.newInstance(), activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            YLog.e("Yodo1AdvertHelper, NYADS INIT error >>>> 调用onResume失败, 接口未找到!");
        }
    }

    /**
     * Looks the class up by its fixed name and returns null when it is not on the classpath, which
     * makes NyAdsInit log and return.
     */
    private Class getChannelClass() {
        Class clz = null;
        String className = "com.drateno.advert.interstitial.channel.AdvertAdapterNy";
        try {
            clz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return clz;
    }

    /**
     * One playlist entry with its target share and played count. It is an inner, non-static class,
     * so each bean holds a reference to the helper.
     */
    public class AdvertBean {
        public String advertCode;
        /**
         * One-based position of the code in the filtered weight order, set in initAdvertList.
         */
        public int weight;
        /**
         * Normalized target share: the code's share divided by the sum of all shares, or 0 when
         * there are more codes than shares.
         */
        public float percentage;

        /**
         * Times this code's ad ended, raised by showEnd and compared against the type's total by
         * the sort methods.
         */
        public int played = 0;
    }
}

/*
 * Drives the SDK end to end as a Robolectric test. Robolectric builds GameApplication from @Config
 * first. It marks the device online and initialises the ad helper, then the channel's basic
 * adapter. GameActivity forwards every lifecycle step to those same two objects. play() brings the
 * activity to resumed, shows each ad type with a printing callback, runs one pay through the
 * channel's pay adapter, tears the activity down and prints the recorded analytics events. Every
 * channel lookup goes through channel(), so CHANNEL_CODE_PUBLISH must name a channel whose adapter
 * class exists and binds both a basic and a pay adapter class.
 */
package com.drateno.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;

import com.drateno.android.sdk.callback.Yodo1AdvertCallback;
import com.drateno.android.sdk.entity.AdError;
import com.drateno.android.sdk.entity.AdEvent;
import com.drateno.android.sdk.helper.Yodo1AdvertHelper;
import com.drateno.sdk.adapter.ChannelAdapterBase;
import com.drateno.sdk.adapter.ChannelAdapterFactory;
import com.drateno.sdk.adapter.callback.ChannelSDKCallback;
import com.drateno.sdk.adapter.entity.ChannelPayInfo;
import com.drateno.sdk.adapter.entity.User;
import com.drateno.sdk.adapter.function.PayAdapterBase;
import com.drateno.sdk.kit.Yodo1PropertiesUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import dmp.DmpAnalytics;

/**
 * An example game using the SDK, run under Robolectric (the Android host here) with
 * mvn -B -q test -Dtest=GameExample -Dchannel=CT (or BDOFF, CMCC, CU, Drateno).
 * It takes the channel code from the settings, forwards its Application and Activity lifecycle to
 * Yodo1AdvertHelper and the channel's basic adapter, shows each ad type once, pays once through the
 * channel, and prints each callback's result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GameExample.GameApplication.class)
public class GameExample {

    /**
     * The code is read on every call, but ChannelAdapterFactory caches one adapter per code, and
     * that adapter builds its basic adapter only once. So the application and every activity hook
     * reach the same basic adapter instance; an unknown code gives null.
     */
    static ChannelAdapterBase channel() {
        String code = Yodo1PropertiesUtils.getInstance().getBasicConfigValue("CHANNEL_CODE_PUBLISH");
        return ChannelAdapterFactory.getInstance().getChannelAdapter(code);
    }

    public static class GameApplication extends Application {
        @Override
        public void onCreate() {
            super.onCreate();
            // The device is online, as the ads and the CMCC pay need.
            NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
            // The shadow reports wifi as the active network: detailed state CONNECTED, subtype 0,
            // available, state CONNECTED.
            shadowOf((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
            Yodo1AdvertHelper.getInstance().init(this);
            channel().getBasicAdapter().onCreateApplication(this);
        }
    }

    /**
     * The create, start and resume hooks call super first and then the SDK, while pause, stop and
     * destroy call the SDK first and super last, so teardown mirrors setup.
     */
    public static class GameActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Yodo1AdvertHelper.getInstance().onCreate(this);
            channel().getBasicAdapter().onCreate(this);
        }

        @Override
        protected void onStart() {
            super.onStart();
            Yodo1AdvertHelper.getInstance().onStart(this);
            channel().getBasicAdapter().onStart(this);
        }

        @Override
        protected void onResume() {
            super.onResume();
            Yodo1AdvertHelper.getInstance().onResume(this);
            channel().getBasicAdapter().onResume(this);
        }

        @Override
        protected void onPause() {
            Yodo1AdvertHelper.getInstance().onPause(this);
            channel().getBasicAdapter().onPause(this);
            super.onPause();
        }

        @Override
        protected void onStop() {
            Yodo1AdvertHelper.getInstance().onStop(this);
            channel().getBasicAdapter().onStop(this);
            super.onStop();
        }

        @Override
        protected void onDestroy() {
            Yodo1AdvertHelper.getInstance().onDestroy(this);
            channel().getBasicAdapter().onDestroy(this);
            super.onDestroy();
        }
    }

    /**
     * Each callback prints one line labelled with the ad type; the output is for reading, and no
     * callback asserts anything.
     */
    static Yodo1AdvertCallback printer(final String ad) {
        return new Yodo1AdvertCallback() {
            @Override
            public void onEvent(AdEvent event, String advertCode) {
                System.out.println(ad + ": " + event + " from " + advertCode);
            }

            @Override
            public void onAdError(AdError error, String advertCode) {
                System.out.println(ad + ": error " + error + " from " + advertCode);
            }
        };
    }

    @Test
    public void play() {
        ChannelAdapterBase channel = channel();
        // This line needs getBasicAdapter and getPayAdapter to be non-null, which holds only when
        // the channel binds both classes and they can be built.
        System.out.println("channel " + channel.getChannelCode() + ", SDK " + channel.getSDKVersion()
                + ", basic adapter " + channel.getBasicAdapter().getClass().getSimpleName()
                + ", pay adapter " + channel.getPayAdapter().getClass().getSimpleName());
        // setup() runs create, start, postCreate, resume and visible, so every forwarding hook up
        // to onResume has run before any ad is shown.
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        GameActivity activity = controller.get();

        Yodo1AdvertHelper ads = Yodo1AdvertHelper.getInstance();
        System.out.println("video loaded: " + ads.videoAdIsLoaded(activity));
        ads.showInterstitialAd(activity, printer("interstitial"));
        ads.showVideoAd(activity, printer("video"));
        // The helper gives the video's closing event 500 ms after the close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ads.showBannerAd(activity, printer("banner"));
        // The banner is removed right after it is shown; the native and splash calls below pass
        // the same string Ny.
        ads.removeBannerAd(activity, "Ny");
        // Places the native ad at (0, 0), 320 wide and 100 high.
        ads.showNativeAd(activity, 0, 0, 320, 100, "Ny", printer("native"));
        ads.removeNativeAd(activity, "Ny");
        ads.showSplashAd("Ny", activity, printer("splash"));
        ads.showIapInterstitialAd(activity, printer("iap interstitial"));

        PayAdapterBase payAdapter = channel.getPayAdapter();
        ChannelPayInfo payInfo = new ChannelPayInfo();
        payInfo.setChannelFid("coins_100");
        payInfo.setProductName("100 coins");
        payInfo.setProductPrice(6);
        // With the default createOrderId this is a random UUID with its four hyphens removed,
        // which gives 32 hex characters.
        payInfo.setOrderId(payAdapter.createOrderId(activity));
        System.out.println("pay " + payInfo.getOrderId() + ", order queried: " + payAdapter.needQueryOrder(activity));
        // The XML element and params are null; none of the pay adapters here reads them.
        payAdapter.pay(activity, payInfo, null, null, new User(), new ChannelSDKCallback() {
            @Override
            public void onResult(int result, int code, String orderId) {
                System.out.println("pay: result " + result + " (1 paid, 0 failed, 2 cancelled), order " + orderId);
            }
        });

        // The pause, stop and destroy hooks run in that order before the analytics dump, so any
        // events they record are listed too.
        controller.pause().stop().destroy();
        System.out.println("analytics events:");
        for (String event : DmpAnalytics.getEvents()) {
            System.out.println("  " + event);
        }
    }
}

/*
 * Robolectric tests that drive the shared Yodo1AdvertHelper through each ad type and check, as
 * strings, the events its callbacks pass to the game. Every test starts from setUp, which zeroes
 * the interstitial interval, builds an activity, puts the device online and runs init then
 * onCreate on the helper. Tests that change playlist parameters call onCreate again before
 * showing. Online parameters go through param, which remembers each key's first value so
 * restoreParams can put it back after the test. Callbacks land in heard, and heardNow hands over
 * and clears what was gathered, so each assertion sees only the events since the previous one.
 */
package com.drateno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drateno.advert.AdapterAdvertBase;
import com.drateno.advert.banner.AdBannerAdapterBase;
import com.drateno.advert.banner.Yodo1BannerCallback;
import com.drateno.advert.interstitial.AdInterstitialAdapterBase;
import com.drateno.advert.interstitial.Yodo1IapInterstitialCallback;
import com.drateno.advert.interstitial.channel.AdvertAdapterAdMob;
import com.drateno.advert.interstitial.channel.AdvertAdapterNy;
import com.drateno.android.sdk.callback.Yodo1AdvertCallback;
import com.drateno.android.sdk.entity.AdError;
import com.drateno.android.sdk.entity.AdEvent;
import com.drateno.android.sdk.factory.Yodo1AdvertAdapterFactory;
import com.drateno.android.sdk.factory.Yodo1AdvertAdapterFactory.AdvertType;
import com.drateno.android.sdk.helper.Yodo1AdvertHelper;
import com.drateno.sdk.kit.Yodo1PropertiesUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dmp.DmpAnalytics;
import onlineconfig.OnlineConfigAgent;

@RunWith(RobolectricTestRunner.class)
public class AdvertHelperTest {

    /**
     * getInstance hands back one helper that all tests share; setUp re-runs init and onCreate on
     * it before each test.
     */
    private final Yodo1AdvertHelper helper = Yodo1AdvertHelper.getInstance();
    /**
     * Channel code from the basic config, appended to parameter names such as
     * advert_switch_interstitial_ to reach the channel-specific value.
     */
    private final String channel = Yodo1PropertiesUtils.getInstance().getBasicConfigValue("CHANNEL_CODE_PUBLISH");
    private final Map<String, String> changedParams = new HashMap<>();
    /**
     * Every callback is kept as "EVENT code" or "error N code", in arrival order; the event part
     * is the AdEvent's string form, for example DISPLAY.
     */
    private final List<String> heard = new ArrayList<>();
    private final Yodo1AdvertCallback game = new Yodo1AdvertCallback() {
        @Override
        public void onEvent(AdEvent event, String advertCode) {
            heard.add(event + " " + advertCode);
        }

        @Override
        public void onAdError(AdError error, String advertCode) {
            heard.add("error " + error.getCode() + " " + advertCode);
        }
    };
    private Activity activity;

    @Before
    public void setUp() {
        // A zero interval lets back-to-back interstitials play; the interval test shows that a
        // value of 60000 makes showInterstitialAd return false.
        param("advert_interval_interstitial", "0");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The network is connected before init and onCreate run, so the adapters can load; some
        // tests switch it off to make those loads fail.
        Device.online(activity, true);
        helper.init(RuntimeEnvironment.getApplication());
        helper.onCreate(activity);
    }

    @After
    public void restoreParams() {
        // Writes back the value each changed key held before the test, null included, so later
        // tests see the old configuration.
        for (Map.Entry<String, String> entry : changedParams.entrySet()) {
            OnlineConfigAgent.setConfigParam(entry.getKey(), entry.getValue());
        }
    }

    /** Changes an online parameter for this test. */
    private void param(String key, String value) {
        // Only the first change of a key records its old value. advert_interval_interstitial is
        // set in setUp, then to 60000 and back to 0, yet it is restored to what it held before
        // setUp.
        if (!changedParams.containsKey(key)) {
            changedParams.put(key, OnlineConfigAgent.getConfigParam(key));
        }
        OnlineConfigAgent.setConfigParam(key, value);
    }

    private static Map<String, AdapterAdvertBase> adapters(AdvertType type) {
        return Yodo1AdvertAdapterFactory.getInstance().getAdapters(type);
    }

    /**
     * Copies before clearing, so the returned list is not emptied under the caller.
     */
    private List<String> heardNow() {
        List<String> now = new ArrayList<>(heard);
        heard.clear();
        return now;
    }

    @Test
    public void initBuildsTheNamedAdaptersAndEachHearsTheLifecycle() {
        // The string form follows the map's iteration order, so these checks also pin the order
        // the factory keeps: Ny before Gdt.
        assertEquals("[Ny, Gdt]", adapters(AdvertType.Interstitial).keySet().toString());
        assertEquals("[Ny, Gdt]", adapters(AdvertType.Video).keySet().toString());
        assertEquals("[Ny]", adapters(AdvertType.Banner).keySet().toString());
        assertEquals("[Ny]", adapters(AdvertType.Native).keySet().toString());
        assertEquals("[Ny]", adapters(AdvertType.Splash).keySet().toString());
        assertEquals("[AdMob]", adapters(AdvertType.Interstitial_iap).keySet().toString());

        final List<String> hooks = new ArrayList<>();
        // Puts a recorder into the map the factory returns; the hooks it then records show that
        // the helper's lifecycle calls walk this same map.
        adapters(AdvertType.Banner).put("Recorder", new AdapterAdvertBase() {
            @Override
            public String getAdvertCode() {
                return "Recorder";
            }

            @Override
            public void onCreateApplication(Application application) {
                hooks.add("createApplication");
            }

            @Override
            public void onResume(Activity activity) {
                hooks.add("resume");
            }

            @Override
            public void onDestroy(Activity activity) {
                hooks.add("destroy");
            }
        });
        helper.onCreateApplication(RuntimeEnvironment.getApplication());
        helper.onResume(activity);
        helper.onDestroy(activity);
        // One entry per call, in call order, shows that each lifecycle method reaches an adapter
        // added after init.
        assertEquals("[createApplication, resume, destroy]", hooks.toString());
    }

    @Test
    public void interstitialPlaysWithinTheRulesAndReweighsOnClose() {
        // With the default playlist, Ny plays first, and both display and close arrive before
        // showInterstitialAd returns.
        assertTrue(helper.showInterstitialAd(activity, game));
        assertEquals("[DISPLAY Ny, CLOSE Ny]", heardNow().toString());
        assertTrue(DmpAnalytics.getEvents().contains("Interstitial_Show_Result {From_All=display}"));
        // Ny has had all plays against its 70%, so the channel's network comes first.
        helper.showInterstitialAd(activity, game);
        assertEquals("[DISPLAY Gdt, CLOSE Gdt]", heardNow().toString());

        // Each of the four guards below makes the show return false: a long interval, the channel
        // switch set to off, the default switch cleared, and no network. The final check confirms
        // that none of them sent an event to the game.
        param("advert_interval_interstitial", "60000");
        assertFalse(helper.showInterstitialAd(activity, game));
        param("advert_interval_interstitial", "0");
        param("advert_switch_interstitial_" + channel, "off");
        assertFalse(helper.showInterstitialAd(activity, game));
        param("advert_switch_interstitial", null);
        assertFalse(helper.showInterstitialAd(activity, game));
        Device.online(activity, false);
        assertFalse(helper.showInterstitialAd(activity, game));
        assertTrue(heard.isEmpty());
    }

    @Test
    public void fractionalPercentagesShareThePlays() {
        // Percentages given as the fractions 0.7 and 0.3 split the plays as the default shares do,
        // so two shows give Ny and then Gdt. onCreate follows the param calls to rebuild the
        // playlist from them.
        param("advert_weight_interstitial", "Ny,Gdt");
        param("advert_percentage_interstitial", "0.7,0.3");
        helper.onCreate(activity);
        helper.showInterstitialAd(activity, game);
        helper.showInterstitialAd(activity, game);
        assertEquals("[DISPLAY Ny, CLOSE Ny, DISPLAY Gdt, CLOSE Gdt]", heardNow().toString());
    }

    @Test
    public void interstitialFallsBackToTheNextEntry() {
        // Running onCreate while offline leaves both interstitials unloaded. Only Gdt is then
        // reloaded online, so the show skips Ny and plays Gdt.
        Device.online(activity, false);
        helper.onCreate(activity);
        Device.online(activity, true);
        ((AdInterstitialAdapterBase) adapters(AdvertType.Interstitial).get("Gdt")).reloadInterstitialAdvert(activity);
        helper.showInterstitialAd(activity, game);
        assertEquals("[DISPLAY Gdt, CLOSE Gdt]", heardNow().toString());

        // This time nothing is reloaded, so no entry can play and the game gets one error, code 2,
        // named with Gdt.
        Device.online(activity, false);
        helper.onCreate(activity);
        Device.online(activity, true);
        helper.showInterstitialAd(activity, game);
        assertEquals("[error 2 Gdt]", heardNow().toString());
    }

    @Test
    public void playlistsFollowChannelThenDefaultThenFactoryOrder() {
        // The channel's video playlist names Ny and the unknown Xx at 100 and 0, and clearing the
        // default interstitial weight leaves interstitials to the factory order. Both ads play Ny.
        // The video gives only DISPLAY here, because its finish waits on the main looper.
        param("advert_weight_video_" + channel, "Ny,Xx");
        param("advert_percentage_video_" + channel, "100,0");
        param("advert_weight_interstitial", null);
        helper.onCreate(activity);
        helper.showVideoAd(activity, game);
        helper.showInterstitialAd(activity, game);
        assertEquals("[DISPLAY Ny, DISPLAY Ny, CLOSE Ny]", heardNow().toString());

        // With only Xx listed, the playlist is empty: the show returns false, and the error, code
        // 0, carries a message in place of an advert code.
        param("advert_weight_video_" + channel, "Xx");
        helper.onCreate(activity);
        assertFalse(helper.showVideoAd(activity, game));
        assertEquals("[error 0 广告插件没有引入,播放列表为空]", heardNow().toString());
    }

    @Test
    public void videoGivesOneClosingEventAfterItsFinish() {
        // A video sends DISPLAY at once and FINISH only after the main looper runs for 500 ms,
        // with no CLOSE; analytics logs the channel's request as a success.
        assertTrue(helper.videoAdIsLoaded(activity));
        assertTrue(helper.showVideoAd(activity, game));
        assertEquals("[DISPLAY Gdt]", heardNow().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("[FINISH Gdt]", heardNow().toString());
        assertTrue(DmpAnalytics.getEvents().contains("RewardView_Request_Result_Channel {From_Gdt=success}"));

        // Gdt has had its share of plays, so Ny plays next.
        helper.showVideoAd(activity, game);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("[DISPLAY Ny, FINISH Ny]", heardNow().toString());
    }

    @Test
    public void videoFallsBackToTheNextEntry() {
        // Offline, a played video is not reloaded, and the rebuilt playlist starts with it again.
        Device.online(activity, false);
        // Both shows display at once, Gdt then Ny. Both finishes wait for the looper and then
        // arrive in the same order, and afterwards no video is loaded.
        helper.showVideoAd(activity, game);
        helper.onCreate(activity);
        helper.showVideoAd(activity, game);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("[DISPLAY Gdt, DISPLAY Ny, FINISH Gdt, FINISH Ny]", heardNow().toString());
        assertFalse(helper.videoAdIsLoaded(activity));
    }

    @Test
    public void bannerAndNativeShowAndAreRemoved() {
        // Native takes a position, a size and an advert code. The unknown code Xx gets error 0
        // with that code and adds no view, so two ads are shown until both are removed.
        helper.showBannerAd(activity, game);
        helper.showNativeAd(activity, 0, 0, 320, 100, "Ny", game);
        helper.showNativeAd(activity, 0, 0, 320, 100, "Xx", game);
        assertEquals("[DISPLAY Ny, DISPLAY Ny, error 0 Xx]", heardNow().toString());
        assertEquals(2, shownAds());
        helper.removeBannerAd(activity, "Ny");
        helper.removeNativeAd(activity, "Ny");
        assertEquals(0, shownAds());
        assertTrue(DmpAnalytics.getEvents().contains("Banner_Close_Result {From_All=finish}"));
    }

    @Test
    public void bannerFallsBackAlongItsPlaylist() {
        // This Gdt banner displays on every show, whatever the network, so with Ny listed first
        // and the device offline, the show falls through to Gdt.
        adapters(AdvertType.Banner).put("Gdt", new AdBannerAdapterBase() {
            @Override
            public String getAdvertCode() {
                return "Gdt";
            }

            @Override
            public void showBannerAdvert(Activity activity, Yodo1BannerCallback callback) {
                callback.onEvent(Yodo1BannerCallback.EVENT_DISPLAY, getAdvertCode());
            }

            @Override
            public void reloadBannerAdvert(Activity activity) {
            }

            @Override
            public void removeBannerAdvert(Activity activity, Yodo1BannerCallback callback) {
            }
        });
        param("advert_weight_banner", "Ny,Gdt");
        helper.onCreate(activity);
        Device.online(activity, false);
        helper.showBannerAd(activity, game);
        assertEquals("[DISPLAY Gdt]", heardNow().toString());
    }

    /**
     * Counts the TextView children of the activity's content view, which these tests take to be
     * the shown banner and native ads.
     */
    private int shownAds() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        int shown = 0;
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof TextView) {
                shown++;
            }
        }
        return shown;
    }

    @Test
    public void splashShowsOrStartsNyWhenSwitchedOff() {
        // When splash is switched on, it plays Ny with display and close. When switched off, it
        // returns false and sends nothing, yet the Ny SDK is still started.
        assertTrue(helper.showSplashAd("Ny", activity, game));
        assertEquals("[DISPLAY Ny, CLOSE Ny]", heardNow().toString());
        param("advert_switch_splash", "off");
        assertFalse(helper.showSplashAd("Ny", activity, game));
        assertTrue(AdvertAdapterNy.isSdkStarted());
        assertTrue(heard.isEmpty());
    }

    @Test
    public void iapInterstitialReportsPurchases() {
        // With no purchase event set, the iap interstitial gives display and close. With one set,
        // PURCHASE comes between them on success and nothing extra on failure, and analytics logs
        // the outcome either way.
        helper.showIapInterstitialAd(activity, game);
        assertEquals("[DISPLAY AdMob, CLOSE AdMob]", heardNow().toString());
        showIapWithPurchase(Yodo1IapInterstitialCallback.EVENT_PURCHASE_SUCCESS);
        assertEquals("[DISPLAY AdMob, PURCHASE AdMob, CLOSE AdMob]", heardNow().toString());
        assertTrue(DmpAnalytics.getEvents().contains("Iap_Interstitial_Buy_Result_Channel {From_AdMob=success}"));

        showIapWithPurchase(Yodo1IapInterstitialCallback.EVENT_PURCHASE_FAILED);
        assertEquals("[DISPLAY AdMob, CLOSE AdMob]", heardNow().toString());
        assertTrue(DmpAnalytics.getEvents().contains("Iap_Interstitial_Buy_Result_Channel {From_AdMob=failed}"));
    }

    /**
     * Sets the purchase answer for one show and clears it in finally, so later shows see none even
     * if this one throws.
     */
    private void showIapWithPurchase(int purchaseEvent) {
        AdvertAdapterAdMob.setPurchaseEvent(purchaseEvent);
        try {
            helper.showIapInterstitialAd(activity, game);
        } finally {
            AdvertAdapterAdMob.setPurchaseEvent(null);
        }
    }
}

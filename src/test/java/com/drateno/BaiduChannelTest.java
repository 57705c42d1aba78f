/*
 * Robolectric tests of the BDOFF channel adapter from ChannelAdapterFactory: its basic adapter's
 * lifecycle, its pay adapter's mapping of DKPlatform status codes, and its order-id builder.
 * BasicAdapterBaidu.isInitSuccess is static and is cleared in setUp, so each test starts
 * uninitialised unless it runs onCreate or sets the flag. pay sets the status code DKPlatform will
 * answer, pays a fixed gem item and records each result in results.
 */
package com.drateno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.drateno.sdk.adapter.ChannelAdapterBase;
import com.drateno.sdk.adapter.ChannelAdapterFactory;
import com.drateno.sdk.adapter.callback.ChannelSDKCallback;
import com.drateno.sdk.adapter.entity.ChannelPayInfo;
import com.drateno.sdk.adapter.entity.User;
import com.drateno.sdk.basic.BasicAdapterBaidu;
import com.drateno.sdk.basic.SdkConfigBaidu;
import com.drateno.sdk.pay.PayAdapterBaidu;
import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.item.GamePropsInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaiduChannelTest {

    /**
     * Fetched per test instance; the factory test shows that a second lookup of a code returns the
     * same adapter.
     */
    private final ChannelAdapterBase channel = ChannelAdapterFactory.getInstance().getChannelAdapter("BDOFF");
    private final List<Integer> results = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        BasicAdapterBaidu.isInitSuccess = false;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void pay(int statusCode) {
        // The status code must be set before pay, because the pay adapter turns DKPlatform's
        // answer into the result reported to the callback.
        DKPlatform.getInstance().setPayStatusCode(statusCode);
        ChannelPayInfo payInfo = new ChannelPayInfo();
        payInfo.setChannelFid("gem_10");
        payInfo.setProductName("10 gems");
        payInfo.setProductPrice(6);
        payInfo.setOrderId("AB12345678");
        channel.getPayAdapter().pay(activity, payInfo, null, null, new User(), new ChannelSDKCallback() {
            @Override
            public void onResult(int result, int code, String orderId) {
                results.add(result);
            }
        });
    }

    @Test
    public void lifecycleInitialisesThePlatformAndPays() {
        // Lifecycle in order: the application hook sets networking to online, onCreate initialises
        // the platform in landscape, and resume and pause toggle its statistics.
        channel.getBasicAdapter().onCreateApplication(RuntimeEnvironment.getApplication());
        assertEquals("online", SdkConfigBaidu.NETWORKING);
        channel.getBasicAdapter().onCreate(activity);
        assertTrue(BasicAdapterBaidu.isInitSuccess);
        assertTrue(DKPlatform.getInstance().isLandscape());
        channel.getBasicAdapter().onResume(activity);
        assertTrue(DKPlatform.getInstance().isStatisticResumed());
        channel.getBasicAdapter().onPause(activity);
        assertFalse(DKPlatform.getInstance().isStatisticResumed());

        pay(3010);
        // The props DKPlatform last received carry the fid, the price as a decimal string (6
        // becomes "6.0"), the name and the order id.
        GamePropsInfo props = DKPlatform.getInstance().getLastProps();
        assertEquals("gem_10", props.propsId);
        assertEquals("6.0", props.price);
        assertEquals("10 gems", props.title);
        assertEquals("AB12345678", props.userData);
        assertEquals("qpfangshua", props.thirdPay);
        assertEquals(1, (int) results.get(0));
        assertTrue(channel.getPayAdapter().needQueryOrder(activity));
    }

    @Test
    public void statusCodesMapToPaidFailedOrCancelled() {
        BasicAdapterBaidu.isInitSuccess = true;
        // Worked mapping: 3010 gives 1; 3012 and 3014 give 2; 3011, 3013, 3015 and the unlisted
        // 9999 give 0.
        int[] codes = {3010, 3011, 3012, 3013, 3014, 3015, 9999};
        for (int code : codes) {
            pay(code);
        }
        assertEquals("[1, 0, 2, 0, 2, 0, 0]", results.toString());
    }

    @Test
    public void payBeforeInitFails() {
        // Without init, the pay fails at once and never reaches DKPlatform, so its last props stay
        // the same object.
        GamePropsInfo before = DKPlatform.getInstance().getLastProps();
        pay(3010);
        assertEquals("[0]", results.toString());
        assertSame(before, DKPlatform.getInstance().getLastProps());
    }

    @Test
    public void orderIdsCompressTheTime() {
        // An order id is 11 characters: two capital letters, six further characters, then three
        // digits.
        String orderId = channel.getPayAdapter().createOrderId(activity);
        assertEquals(11, orderId.length());
        assertTrue(orderId.substring(0, 2).matches("[A-Z]{2}"));
        assertTrue(orderId.substring(8).matches("[0-9]{3}"));
        // compressTime maps each tested two-digit value up to 60 to one character. 61, a
        // three-digit string and null come back unchanged.
        assertEquals("5", PayAdapterBaidu.compressTime("05"));
        assertEquals("z", PayAdapterBaidu.compressTime("12"));
        assertEquals("N", PayAdapterBaidu.compressTime("59"));
        assertEquals("J", PayAdapterBaidu.compressTime("60"));
        assertEquals("61", PayAdapterBaidu.compressTime("61"));
        assertEquals("123", PayAdapterBaidu.compressTime("123"));
        assertNull(PayAdapterBaidu.compressTime(null));
    }
}

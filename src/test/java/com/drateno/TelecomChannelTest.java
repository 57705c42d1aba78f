/*
 * Robolectric tests of the CT channel adapter against EgamePay. setUp runs the basic adapter's
 * application and activity hooks before every test, which fills SdkConfigTelecom3C and initialises
 * EgamePay, so pay meets an initialised SDK. pay sets EgamePay's answer, pays a fixed item priced
 * 6.9 with order order-1, and records "result orderId". It returns the parameter map EgamePay last
 * received, so tests can check both what was sent and what came back.
 */
package com.drateno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.sdk.log.EgameAgent;

import com.drateno.sdk.adapter.ChannelAdapterBase;
import com.drateno.sdk.adapter.ChannelAdapterFactory;
import com.drateno.sdk.adapter.callback.ChannelSDKCallback;
import com.drateno.sdk.adapter.entity.ChannelPayInfo;
import com.drateno.sdk.adapter.entity.User;
import com.drateno.sdk.basic.SdkConfigTelecom3C;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TelecomChannelTest {

    private final ChannelAdapterBase channel = ChannelAdapterFactory.getInstance().getChannelAdapter("CT");
    private final List<String> results = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        channel.getBasicAdapter().onCreateApplication(RuntimeEnvironment.getApplication());
        channel.getBasicAdapter().onCreate(activity);
    }

    private Map<String, String> pay(int answer) {
        EgamePay.setAnswer(answer);
        ChannelPayInfo payInfo = new ChannelPayInfo();
        payInfo.setChannelFid("TOOL1");
        // In online mode 6.9 is sent as toolsPrice "6", so the fractional part is dropped before
        // sending.
        payInfo.setProductPrice(6.9);
        payInfo.setOrderId("order-1");
        channel.getPayAdapter().pay(activity, payInfo, null, null, new User(), new ChannelSDKCallback() {
            @Override
            public void onResult(int result, int code, String orderId) {
                results.add(result + " " + orderId);
            }
        });
        return EgamePay.getLastParams();
    }

    @Test
    public void lifecycleInitialisesTheChannelsOwnPayAdapter() {
        // The application hook sets networking to online along with the app key and channel id;
        // resume and pause then toggle EgameAgent.
        assertEquals("online", SdkConfigTelecom3C.NETWORKING);
        assertEquals("0", SdkConfigTelecom3C.APPKEY);
        assertEquals(80010001, SdkConfigTelecom3C.CHANNELID);
        assertTrue(EgamePay.isInitialised());
        channel.getBasicAdapter().onResume(activity);
        assertTrue(EgameAgent.isResumed());
        channel.getBasicAdapter().onPause(activity);
        assertFalse(EgameAgent.isResumed());
    }

    @Test
    public void onlinePaySendsPriceAndOrderAndMapsTheAnswer() {
        // Online, the price, the order id and sms priority are sent without an alias. Success,
        // failure and cancel map to 1, 0 and 2, and an order query is needed.
        Map<String, String> params = pay(EgamePay.PAY_SUCCESS);
        assertEquals("6", params.get("toolsPrice"));
        assertEquals("order-1", params.get("cpParams"));
        assertEquals("sms", params.get("priority"));
        assertNull(params.get("toolsAlias"));
        pay(EgamePay.PAY_FAILED);
        pay(EgamePay.PAY_CANCEL);
        assertEquals("[1 order-1, 0 order-1, 2 order-1]", results.toString());
        assertTrue(channel.getPayAdapter().needQueryOrder(activity));
    }

    @Test
    public void offlinePaySendsTheChargeAlias() {
        // Offline mode is set on the static config. Only the charge alias TOOL1 is sent, failure
        // still maps to 0, and no order query is needed.
        SdkConfigTelecom3C.NETWORKING = "offline";
        Map<String, String> params = pay(EgamePay.PAY_FAILED);
        assertEquals("TOOL1", params.get("toolsAlias"));
        assertNull(params.get("toolsPrice"));
        assertNull(params.get("cpParams"));
        assertEquals("[0 order-1]", results.toString());
        assertFalse(channel.getPayAdapter().needQueryOrder(activity));
    }
}

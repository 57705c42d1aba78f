/*
 * Robolectric tests of the CMCC, Unicom (CU) and Drateno pay adapters, each taken from
 * ChannelAdapterFactory and paid through CarrierBilling. setUp builds an activity, puts the device
 * online and resets the billing answer to unpaid, because that answer is static and would
 * otherwise carry over from a test that set it. pay asks the adapter for an order id and records
 * each callback as "result orderId".
 */
package com.drateno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import carrier.billing.CarrierBilling;

import com.drateno.sdk.adapter.ChannelAdapterFactory;
import com.drateno.sdk.adapter.callback.ChannelSDKCallback;
import com.drateno.sdk.adapter.entity.ChannelPayInfo;
import com.drateno.sdk.adapter.entity.User;
import com.drateno.sdk.adapter.function.PayAdapterBase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CarrierChannelsTest {

    private final List<String> results = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Device.online(activity, true);
        CarrierBilling.setAnswer(CarrierBilling.UNPAID);
    }

    private void pay(String code, String chargePoint) {
        PayAdapterBase payAdapter = ChannelAdapterFactory.getInstance().getChannelAdapter(code).getPayAdapter();
        ChannelPayInfo payInfo = new ChannelPayInfo();
        payInfo.setChannelFid(chargePoint);
        // The adapter makes its own order id, so the tests check its format and uniqueness rather
        // than a fixed value.
        payInfo.setOrderId(payAdapter.createOrderId(activity));
        payAdapter.pay(activity, payInfo, null, null, new User(), new ChannelSDKCallback() {
            @Override
            public void onResult(int result, int code, String orderId) {
                results.add(result + " " + orderId);
            }
        });
    }

    @Test
    public void cmccPaysTheChargePointWithA16CharacterOrder() {
        // CMCC passes the charge point and a 16-character id (one capital letter, then 15 digits).
        // The callback reports 1 with that same id, and no order query is needed.
        CarrierBilling.setAnswer(CarrierBilling.PAID);
        pay("CMCC", "001");
        assertEquals("001", CarrierBilling.getLastChargePoint());
        String orderId = CarrierBilling.getLastOrderId();
        assertTrue(orderId.matches("[A-Z][0-9]{15}"));
        assertEquals("[1 " + orderId + "]", results.toString());
        assertFalse(ChannelAdapterFactory.getInstance().getChannelAdapter("CMCC").getPayAdapter().needQueryOrder(activity));
    }

    @Test
    public void cmccWithoutNetworkFailsAtOnce() {
        // Offline, CMCC fails before billing: the result is 0 with an empty order id, the charge
        // point never reaches CarrierBilling, and a toast asks for a network.
        Device.online(activity, false);
        pay("CMCC", "002");
        assertEquals("[0 ]", results.toString());
        assertNotEquals("002", CarrierBilling.getLastChargePoint());
        assertEquals("为保护您的支付安全，请确保您的网络连接!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unicomAndDratenoPayThroughTheirBilling() {
        // CU under the default unpaid answer gives 0, and Drateno under the cancelled answer gives
        // 2. Both pass their charge points, and the two order ids differ.
        pay("CU", "101");
        assertEquals("101", CarrierBilling.getLastChargePoint());
        CarrierBilling.setAnswer(CarrierBilling.CANCELLED);
        pay("Drateno", "201");
        assertEquals("201", CarrierBilling.getLastChargePoint());
        assertEquals(0, results.get(0).indexOf("0 "));
        assertEquals(0, results.get(1).indexOf("2 "));
        assertNotEquals(results.get(0).substring(2), results.get(1).substring(2));
    }
}

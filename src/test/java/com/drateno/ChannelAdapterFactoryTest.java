/*
 * Robolectric tests of ChannelAdapterFactory's lookup by channel code. assertChannel checks, for
 * one code, the adapter's code and SDK version, that a second lookup returns the same instance,
 * the classes of its basic and pay adapters, and that getPayAdapter returns one object on each
 * call. The other tests cover codes with no account or UI adapter class, an unknown code, and the
 * basic adapter's music default.
 */
package com.drateno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.drateno.android.sdk.adapter.function.BasicAdapterDrateno;
import com.drateno.android.sdk.adapter.function.PayAdapterDrateno;
import com.drateno.sdk.adapter.ChannelAdapterBase;
import com.drateno.sdk.adapter.ChannelAdapterFactory;
import com.drateno.sdk.basic.BasicAdapterBaidu;
import com.drateno.sdk.basic.BasicAdapterCMCC;
import com.drateno.sdk.basic.BasicAdapterTelecom3C;
import com.drateno.sdk.basic.BasicAdapterUnicom3C;
import com.drateno.sdk.pay.PayAdapterBaidu;
import com.drateno.sdk.pay.PayAdapterCMCC;
import com.drateno.sdk.pay.PayAdapterTelecom3C;
import com.drateno.sdk.pay.PayAdapterUnicom3C;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelAdapterFactoryTest {

    private static void assertChannel(String code, String version, Class<?> basic, Class<?> pay) {
        ChannelAdapterBase adapter = ChannelAdapterFactory.getInstance().getChannelAdapter(code);
        assertEquals(code, adapter.getChannelCode());
        assertEquals(version, adapter.getSDKVersion());
        assertSame(adapter, ChannelAdapterFactory.getInstance().getChannelAdapter(code));
        assertEquals(basic, adapter.getBasicAdapter().getClass());
        assertEquals(pay, adapter.getPayAdapter().getClass());
        assertSame(adapter.getPayAdapter(), adapter.getPayAdapter());
    }

    @Test
    public void eachCodeGivesItsOneAdapterAndItsBoundAdapters() {
        assertChannel("BDOFF", "2.1.1", BasicAdapterBaidu.class, PayAdapterBaidu.class);
        assertChannel("CMCC", "26008", BasicAdapterCMCC.class, PayAdapterCMCC.class);
        assertChannel("CT", "4.2.8", BasicAdapterTelecom3C.class, PayAdapterTelecom3C.class);
        assertChannel("CU", "4.6.0L2111B1010", BasicAdapterUnicom3C.class, PayAdapterUnicom3C.class);
        assertChannel("Drateno", "1.10.7", BasicAdapterDrateno.class, PayAdapterDrateno.class);
    }

    @Test
    public void unboundClassesAndUnknownCodesGiveNone() {
        // Unbound adapter classes come back null, and so does the whole adapter for the unknown
        // code XX.
        assertNull(ChannelAdapterFactory.getInstance().getChannelAdapter("CMCC").getAccountAdapterClass());
        assertNull(ChannelAdapterFactory.getInstance().getChannelAdapter("CU").getUIAdapterClass());
        assertNull(ChannelAdapterFactory.getInstance().getChannelAdapter("XX"));
    }

    @Test
    public void basicAdapterDefaultsHaveMusicOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // isMusicEnabled takes an activity, so one is built; CU's basic adapter reports music on.
        assertTrue(ChannelAdapterFactory.getInstance().getChannelAdapter("CU").getBasicAdapter().isMusicEnabled(activity));
    }
}

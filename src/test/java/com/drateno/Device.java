/*
 * Gives tests one call that turns the network on or off through the ConnectivityManager shadow.
 */
package com.drateno;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.shadows.ShadowNetworkInfo;

/** Sets the device's network, as Robolectric's shadows let a device have one. */
public class Device {

    public static void online(Context context, boolean online) {
        // Online means a connected Wi-Fi NetworkInfo; offline sets none, so getActiveNetworkInfo
        // returns null.
        NetworkInfo wifi = online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null;
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
    }
}

/*
 * Stand-in for the ad networks' servers, which are not rebuilt here: an ad loads when the device
 * has a network. The stand-in adapters in com.drateno.advert.*.channel load through it.
 */
package adnetwork;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AdNetwork {

    public static boolean canLoad(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

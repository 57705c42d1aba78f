/*
 * Stand-in adapter for the Ny ad network's native ads (no network SDK is rebuilt): a show puts a
 * plain view of the given place and size on the activity and reports its display; a removal takes
 * it away.
 */
package com.drateno.advert.adnative.channel;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drateno.advert.adnative.AdNativeAdapterBase;
import com.drateno.advert.adnative.Yodo1NativeCallback;

public class AdvertAdapterNy extends AdNativeAdapterBase {

    private View nativeView;

    @Override
    public String getAdvertCode() {
        return "Ny";
    }

    @Override
    public void showNativeAdvert(Activity activity, float px, float py, float pw, float ph, Yodo1NativeCallback callback) {
        removeNativeAdvert(activity);
        TextView view = new TextView(activity);
        view.setText("Ny native ad");
        view.setX(px);
        view.setY(py);
        activity.addContentView(view, new ViewGroup.LayoutParams((int) pw, (int) ph));
        nativeView = view;
        callback.onEvent(Yodo1NativeCallback.EVENT_DISPLAY, getAdvertCode());
    }

    @Override
    public void removeNativeAdvert(Activity activity) {
        if (nativeView != null) {
            ((ViewGroup) nativeView.getParent()).removeView(nativeView);
            nativeView = null;
        }
    }
}

/*
 * Stand-in for the Baidu single-player game platform (billing and sign-in), which is not rebuilt
 * here: it answers the calls that the BDOFF adapters make. Init succeeds with code 5001; the pay
 * centre answers unpaid (status 3015) unless a test's own call sets another status.
 */
package com.duoku.platform.single;

import android.app.Activity;
import android.app.Application;

import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.GamePropsInfo;

public class DKPlatform {

    private static final DKPlatform INSTANCE = new DKPlatform();

    private Boolean landscape;
    private boolean statisticResumed;
    private GamePropsInfo lastProps;
    private int payStatusCode = 3015;

    public static DKPlatform getInstance() {
        return INSTANCE;
    }

    /** The platform's application init: the stand-in has nothing to set up. */
    public void invokeBDInitApplication(Application application) {
    }

    public void init(Activity activity, boolean landscape, DKPlatformSettings.SdkMode mode,
                     Object arg1, Object arg2, Object arg3, IDKSDKCallBack callback) {
        this.landscape = landscape;
        callback.onResponse("{\"function_code\":5001}");
    }

    public void bdgameInit(Activity activity, IDKSDKCallBack callback) {
        callback.onResponse("{\"function_code\":5001}");
    }

    public void resumeBaiduMobileStatistic(Activity activity) {
        statisticResumed = true;
    }

    public void pauseBaiduMobileStatistic(Activity activity) {
        statisticResumed = false;
    }

    public void invokePayCenterActivity(Activity activity, GamePropsInfo props, Object arg1, Object arg2,
                                        Object arg3, Object arg4, Object arg5, IDKSDKCallBack callback) {
        lastProps = props;
        callback.onResponse("{\"function_status_code\":" + payStatusCode + "}");
    }

    /** The orientation the last init asked for: true landscape, false portrait, null before init. */
    public Boolean isLandscape() {
        return landscape;
    }

    public boolean isStatisticResumed() {
        return statisticResumed;
    }

    public GamePropsInfo getLastProps() {
        return lastProps;
    }

    /** For a test's own call: the status the pay centre answers next. */
    public void setPayStatusCode(int payStatusCode) {
        this.payStatusCode = payStatusCode;
    }
}

/*
 * Runs a purchase through the DKPlatform pay center and builds order ids. pay goes ahead only once
 * BasicAdapterBaidu has set its init flag. It wraps the product in a GamePropsInfo, opens the pay
 * center, and turns the asynchronous status code into the 1, 0 or 2 result the shared callback
 * takes. createOrderId builds a short id from the current time, with each two-digit field shrunk
 * by compressTime and two random letters in front.
 */
package com.drateno.sdk.pay;

import android.app.Activity;

import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.GamePropsInfo;
import com.drateno.sdk.adapter.callback.ChannelSDKCallback;
import com.drateno.sdk.adapter.entity.ChannelPayInfo;
import com.drateno.sdk.adapter.entity.User;
import com.drateno.sdk.adapter.function.PayAdapterBase;
import com.drateno.sdk.basic.BasicAdapterBaidu;
import com.drateno.sdk.kit.YLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import org.json.JSONObject;
import org.w3c.dom.Element;

public class PayAdapterBaidu extends PayAdapterBase {

    @Override
    public void pay(Activity activity, ChannelPayInfo payInfo, Element payElement, String params, User user, final ChannelSDKCallback callback) {
        final String marketId = payInfo.getChannelFid();
        final String orderId = payInfo.getOrderId();
        // Pay runs only after BasicAdapterBaidu's init callback has set the flag. Before that the
        // callback hears failure (0).
        if (BasicAdapterBaidu.isInitSuccess) {
            YLog.i("baidu fid = " + marketId);
            // The price is passed as String.valueOf of getProductPrice, so its text form follows
            // that type. The fid, product name and order id go in unchanged.
            final GamePropsInfo propsInfo = new GamePropsInfo(marketId, String.valueOf(payInfo.getProductPrice()), payInfo.getProductName(), orderId);
            propsInfo.setThirdPay("qpfangshua");
            IDKSDKCallBack rechargeCallback = new IDKSDKCallBack() {
                @Override
                public void onResponse(String paramString) {
                    YLog.e("baidu   paramString " + paramString);
                    try {
                        // A response that is not JSON, or that lacks function_status_code, throws
                        // here and is only printed, so the callback is not called for it.
                        JSONObject json = new JSONObject(paramString);
                        int mStatusCode = json.getInt("function_status_code");
                        // 3010 maps to 1, the value PayAdapterTelecom3C sends on success. 3014 and
                        // 3012 map to 2, its cancel value. 3011, 3013, 3015 and any other code map
                        // to 0.
                        if (mStatusCode == 3010) {
                            if (callback != null) {
                                callback.onResult(1, 0, "");
                            }
                        } else if (mStatusCode == 3015) {
                            if (callback != null) {
                                callback.onResult(0, 0, "");
                            }
                        } else if (mStatusCode == 3014) {
                            if (callback != null) {
                                callback.onResult(2, 0, "");
                            }
                        } else if (mStatusCode == 3011) {
                            if (callback != null) {
                                callback.onResult(0, 0, "");
                            }
                        } else if (mStatusCode == 3013) {
                            if (callback != null) {
                                callback.onResult(0, 0, "");
                            }
                        } else if (mStatusCode == 3012) {
                            if (callback != null) {
                                callback.onResult(2, 0, "");
                            }
                        } else {
                            //其他错误
                            if (callback != null) {
                                callback.onResult(0, 0, "");
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            // The outcome is reported through rechargeCallback, not by this call.
            DKPlatform.getInstance().invokePayCenterActivity(activity, propsInfo, null, null, null
                    , null, null, rechargeCallback);
        } else if (callback != null) {
            callback.onResult(0, 0, "");
        }
    }

    @Override
    public boolean needQueryOrder(Activity activity) {


        return true;
    }

    @Override
    public String createOrderId(Activity activity) {

        // Ids come from the clock plus random letters, so two calls in the same millisecond differ
        // only by those letters.
        return getTimestamp();
    }

    //时间戳
    public static String getTimestamp() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        Random rd = new Random();// 获取随机因子 Random 对象
        String _compress;
        // The 15-digit stamp is split at fixed offsets: pairs for year through second, then the
        // last three digits for milliseconds, which are kept as they are.
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmssSSS");
        Date date = new Date();
        String timestamp = sdf.format(date);
        String _year = compressTime(timestamp.substring(0, 2));
        String _month = compressTime(timestamp.substring(2, 4));
        String _day = compressTime(timestamp.substring(4, 6));
        String _hour = compressTime(timestamp.substring(6, 8));
        String _min = compressTime(timestamp.substring(8, 10));
        String _second = compressTime(timestamp.substring(10, 12));
        String _millisecond = timestamp.substring(12, 15);
        _compress = _year + _month + _day + _hour + _min + _second + _millisecond;
        // Each pass prepends one of 26 uppercase letters. When every field is 60 or less, the id
        // is 2 letters + 6 single characters + 3 millisecond digits = 11 characters.
        for (int i = 0; i < 2; i++) {
            char letter = chars.charAt(rd.nextInt(26));
            _compress = letter + _compress;
        }
        return _compress;
    }

    //10进制压缩为61进制
    public static String compressTime(String timeString) {
        // Input that is null, not two characters long, or outside 0 to 60 comes back unchanged, so
        // a year above 60 would stay two digits. A non-numeric pair makes parseInt throw.
        if (timeString != null && timeString.length() == 2) {
            int timeNum = Integer.parseInt(timeString);
            if (timeNum >= 0 && timeNum <= 60) {
                // Indexed by the number itself. Entries 0 to 9 are the digits, so 05 becomes 5,
                // and the 61 entries cover 0 to 60.
                String[] dict = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9",
                        "q", "a", "z", "w", "s", "x", "e", "d", "U", "c", "r", "f", "v", "t",
                        "g", "b", "n", "h", "y", "u", "j", "m", "i", "o", "p", "l", "k",
                        "L", "K", "M", "O", "P", "Q", "A", "Z", "X", "S", "W", "E", "C", "D", "F", "R", "V", "B", "G", "T", "Y", "H", "N", "J"
                };
                timeString = dict[timeNum];
            }

        }
        return timeString;
    }

}

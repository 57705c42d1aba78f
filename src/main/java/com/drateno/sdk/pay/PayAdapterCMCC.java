/*
 * Pays through CmccIniter after a network check and builds 16-character order ids. With no usable
 * network, pay reports 0 and shows a toast instead of paying. needQueryOrder always returns false.
 */
package com.drateno.sdk.pay;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.drateno.sdk.adapter.callback.ChannelSDKCallback;
import com.drateno.sdk.adapter.entity.ChannelPayInfo;
import com.drateno.sdk.adapter.entity.User;
import com.drateno.sdk.adapter.function.PayAdapterBase;
import com.drateno.sdk.basic.CmccIniter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import org.w3c.dom.Element;

public class PayAdapterCMCC extends PayAdapterBase {

	@Override
	public void pay(Activity activity, ChannelPayInfo payInfo, Element payElement, String params, User user, ChannelSDKCallback callback) {
		if (!isNetworkConnected(activity)) {
			// Offline path: the callback hears 0 before the toast appears, and CmccIniter is not
			// reached.
			callback.onResult(0,0,"");
			Toast.makeText(activity,"为保护您的支付安全，请确保您的网络连接!",Toast.LENGTH_SHORT).show();
		}else{
			CmccIniter.pay(activity, payInfo, payElement, params, user, callback);
		}  
	}

	@Override
	public String createOrderId(Activity activity) {
		return getTimestamp16();
	}

	/**
	 * One random uppercase letter plus the 15-digit yyMMddHHmmssSSS stamp gives 16 characters.
	 * Unlike the Baidu ids, the fields are not compressed.
	 */
	public static String getTimestamp16(){
		String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
		Random rd = new Random();// 获取随机因子 Random 对象

		char letter = chars.charAt(rd.nextInt(26));
		SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmssSSS");
		//获取当前时间
		Date date = new Date();
		String timestamp = sdf.format(date);
		timestamp = letter + timestamp  ;
		return timestamp;
	}

	@Override
	public boolean needQueryOrder(Activity activity) {
		return false;
	}

	/**
	 * Returns false for a null context or when there is no active network. Otherwise the active
	 * network's isAvailable decides.
	 */
	public boolean isNetworkConnected(Context context) {
		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
			if (mNetworkInfo != null) {
				return mNetworkInfo.isAvailable();
			}
		}
		return false;
	}
}

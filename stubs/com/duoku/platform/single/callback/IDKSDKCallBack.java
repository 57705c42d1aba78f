/* Stand-in for the Baidu platform's callback: see DKPlatform. It answers JSON text. */
package com.duoku.platform.single.callback;

public interface IDKSDKCallBack {

    void onResponse(String paramString);
}

/* Stand-in for the Baidu platform's settings: see DKPlatform. */
package com.duoku.platform.single;

public class DKPlatformSettings {

    public enum SdkMode {
        SDK_PAY
    }
}

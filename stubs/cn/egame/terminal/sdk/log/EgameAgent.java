/* Stand-in for the Telecom game SDK's statistics agent: it keeps whether a session is running. */
package cn.egame.terminal.sdk.log;

import android.content.Context;

public class EgameAgent {

    private static boolean resumed;

    public static void onResume(Context context) {
        resumed = true;
    }

    public static void onPause(Context context) {
        resumed = false;
    }

    public static boolean isResumed() {
        return resumed;
    }
}

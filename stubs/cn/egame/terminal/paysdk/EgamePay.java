/*
 * Stand-in for the Telecom game pay SDK (billing), which is not rebuilt here: it keeps the
 * parameters of the last pay and answers unpaid (payFailed) unless a test's own call sets another
 * answer.
 */
package cn.egame.terminal.paysdk;

import android.app.Activity;

import java.util.Map;

public class EgamePay {

    public static final int PAY_SUCCESS = 1;
    public static final int PAY_FAILED = 0;
    public static final int PAY_CANCEL = 2;

    private static boolean initialised;
    private static int answer = PAY_FAILED;
    private static Map<String, String> lastParams;

    public static void init(Activity activity) {
        initialised = true;
    }

    public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
        lastParams = params;
        if (!initialised) {
            listener.payFailed(params, -1);
        } else if (answer == PAY_SUCCESS) {
            listener.paySuccess(params);
        } else if (answer == PAY_CANCEL) {
            listener.payCancel(params);
        } else {
            listener.payFailed(params, -2);
        }
    }

    public static boolean isInitialised() {
        return initialised;
    }

    public static Map<String, String> getLastParams() {
        return lastParams;
    }

    /** For a test's own call: PAY_SUCCESS, PAY_FAILED or PAY_CANCEL for the next pays. */
    public static void setAnswer(int payAnswer) {
        answer = payAnswer;
    }
}

/*
 * Stand-in for the carriers' and the publisher's billing services (CMCC, Unicom, Drateno), which
 * are not rebuilt here. It keeps the charge point and order of the last pay and answers unpaid
 * unless a test's own call sets another answer.
 */
package carrier.billing;

import android.app.Activity;

public class CarrierBilling {

    public static final int PAID = 1;
    public static final int UNPAID = 0;
    public static final int CANCELLED = 2;

    public interface Listener {
        /** PAID, UNPAID or CANCELLED. */
        void onResult(int result);
    }

    private static int answer = UNPAID;
    private static String lastChargePoint;
    private static String lastOrderId;

    public static void pay(Activity activity, String chargePoint, String orderId, Listener listener) {
        lastChargePoint = chargePoint;
        lastOrderId = orderId;
        listener.onResult(answer);
    }

    public static String getLastChargePoint() {
        return lastChargePoint;
    }

    public static String getLastOrderId() {
        return lastOrderId;
    }

    /** For a test's own call: the answer for the next pays. */
    public static void setAnswer(int payAnswer) {
        answer = payAnswer;
    }
}

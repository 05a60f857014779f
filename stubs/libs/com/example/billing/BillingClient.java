// Stand-in for a payment SDK (none is named by the app): no money moves here, and every payment
// answers "unpaid". It records the orders it was asked to pay.
package com.example.billing;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    public static final int UNPAID = 0;
    public static final int PAID = 1;
    public static final List<String> requests = new ArrayList<String>();

    public interface PayCallback {
        void onResult(int result);
    }

    public static void pay(Activity activity, String orderID, String amount, PayCallback callback) {
        requests.add(orderID);
        callback.onResult(UNPAID);
    }
}

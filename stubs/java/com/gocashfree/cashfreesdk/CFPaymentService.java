// Stand-in for the Cashfree payment SDK (com.gocashfree.cashfreesdk), which no reachable registry serves: billing is not rebuilt here.
// No payment is ever made: doPayment answers onFailure with txStatus CANCELLED. Only a test may make the next one
// paid, by calling payNext(result); that payment then answers onSuccess with result plus the order's orderId and
// orderAmount.
package com.gocashfree.cashfreesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class CFPaymentService {

    private static Map<String, String> nextPaid;

    public static CFPaymentService getCFPaymentServiceInstance() {
        return new CFPaymentService();
    }

    public static void payNext(Map<String, String> result) {
        nextPaid = result;
    }

    public void doPayment(Context context, Map<String, String> params, String token,
                          final CFClientInterface callback, String stage) {
        final boolean paid = nextPaid != null;
        final Map<String, String> response = paid ? new HashMap<>(nextPaid) : new HashMap<String, String>();
        nextPaid = null;
        response.put("orderId", params.get("orderId"));
        response.put("orderAmount", params.get("orderAmount"));
        if (!paid) {
            response.put("txStatus", "CANCELLED");
            response.put("txMsg", "Payment cancelled");
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    callback.onSuccess(response);
                } else {
                    callback.onFailure(response);
                }
            }
        });
    }
}

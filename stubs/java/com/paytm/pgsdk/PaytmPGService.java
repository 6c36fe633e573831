// Stand-in for the Paytm payment SDK (com.paytm.pgsdk), which no reachable registry serves: billing is not rebuilt here.
// No payment is ever made: a transaction answers onTransactionCancel. Only a test may make the next one paid,
// by calling payNext(result); that transaction then answers onTransactionResponse with result plus the order's
// ORDERID and TXNAMOUNT.
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class PaytmPGService {

    private static Bundle nextPaid;
    private PaytmOrder order;

    public static PaytmPGService getStagingService() {
        return new PaytmPGService();
    }

    public static PaytmPGService getProductionService() {
        return new PaytmPGService();
    }

    public static void payNext(Bundle result) {
        nextPaid = result;
    }

    public void initialize(PaytmOrder order, Object certificate) {
        this.order = order;
    }

    public void startPaymentTransaction(Context context, boolean hideHeader, boolean sendAllChecksumResponseParams,
                                        final PaytmPaymentTransactionCallback callback) {
        final Bundle response = nextPaid != null ? new Bundle(nextPaid) : new Bundle();
        final boolean paid = nextPaid != null;
        nextPaid = null;
        response.putString("ORDERID", order.params.get("ORDER_ID"));
        response.putString("TXNAMOUNT", order.params.get("TXN_AMOUNT"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    callback.onTransactionResponse(response);
                } else {
                    callback.onTransactionCancel("Transaction cancelled", response);
                }
            }
        });
    }
}

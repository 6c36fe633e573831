// Stand-in for the Paytm payment SDK (com.paytm.pgsdk), which no reachable registry serves: billing is not rebuilt here.
package com.paytm.pgsdk;

import java.util.HashMap;

public class PaytmOrder {

    final HashMap<String, String> params;

    public PaytmOrder(HashMap<String, String> params) {
        this.params = params;
    }
}

// Stand-in for the Cashfree payment SDK (com.gocashfree.cashfreesdk), which no reachable registry serves: billing is not rebuilt here.
package com.gocashfree.cashfreesdk;

import java.util.Map;

public interface CFClientInterface {

    void onSuccess(Map<String, String> map);

    void onFailure(Map<String, String> map);

    void onNavigateBack();
}

/*
 * Reuses HowToPlayActivity's page screen and supplies only the terms-and-conditions page under
 * DepositApi.BASE_URL as its getPageUrl result.
 */
package com.pelnetec.mbhitech.bullrummy.TermsAndCondition;

import com.pelnetec.mbhitech.bullrummy.APIInterface.DepositApi;
import com.pelnetec.mbhitech.bullrummy.HowToPlayActivity;

public class Terms_Condition extends HowToPlayActivity {

    @Override
    protected String getPageUrl() {
        return DepositApi.BASE_URL + "public/terms-and-conditions-mobile.php";
    }
}

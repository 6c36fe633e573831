/*
 * Reuses HowToPlayActivity's screen for any page: getPageUrl returns the launch intent's jumpUrl
 * extra, or null if none was passed.
 */
package com.pelnetec.mbhitech.bullrummy.myweb;

import com.pelnetec.mbhitech.bullrummy.HowToPlayActivity;

public class WebActivity extends HowToPlayActivity {

    @Override
    protected String getPageUrl() {
        return getIntent().getStringExtra("jumpUrl");
    }
}

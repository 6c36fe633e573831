package com.pelnetec.mbhitech.bullrummy.Fragments;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnetec.mbhitech.bullrummy.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CouponCodesFragmentTest {

    @Test
    public void listsTheCouponCodes() {
        TestApp.api();
        AppCompatActivity activity = TestApp.host(new CouponCodesFragment());
        TestApp.waitForText(activity, "OLD50");
        assertEquals("Ten percent | WELCOME10 | 10 % | 100 | 31 December 2030 | Old offer | OLD50 | 50 Fixed | 50 | 31 December 2020",
                TestApp.screen(activity));
    }
}

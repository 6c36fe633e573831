/*
 * An Application class that stores itself as a static singleton when created and builds a single
 * Volley request queue on first use, shared by every caller of addToRequestQueue.
 */
package com.pelnetec.mbhitech.bullrummy.Utility;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class MyApplication extends Application {

    private static MyApplication mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run.
        mInstance = this;
    }

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // The queue is created on first use with the application context, so it does not keep a
        // reference to an activity.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        // The tag lets queued requests be found again later, for example through
        // RequestQueue.cancelAll(tag).
        req.setTag(tag);
        mRequestQueue.add(req);
    }
}

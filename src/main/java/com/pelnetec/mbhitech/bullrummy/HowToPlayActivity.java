/*
 * Shows the web page returned by getPageUrl() in a WebView with JavaScript and DOM storage turned
 * on. The WebView is hidden while the first page loads. Once that page finishes, the WebView is
 * shown and the progress bar is removed, and later page loads keep it visible.
 */
package com.pelnetec.mbhitech.bullrummy;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

public class HowToPlayActivity extends AppCompatActivity {

    private WebView webview;
    private ProgressBar spinner;
    /**
     * Reads "show" until the first page finishes, then "hide". Only while it reads "show" does the
     * start of a page hide the WebView.
     */
    String ShowOrHideWebViewInitialUse = "show";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms__condition);

        webview = (WebView) findViewById(R.id.webView);
        spinner = (ProgressBar) findViewById(R.id.progressBar1);

        webview.setWebViewClient(new CustomWebViewClient());

        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webview.loadUrl(getPageUrl());

    }

    /** The page to show: the extra "web_url" (Terms_Condition and WebActivity show theirs). */
    protected String getPageUrl() {
        return getIntent().getStringExtra("web_url");
    }

    private class CustomWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (ShowOrHideWebViewInitialUse.equals("show")) {
                view.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            // Set before the view is shown, so links followed later do not blank the page again.
            ShowOrHideWebViewInitialUse = "hide";
            spinner.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
            super.onPageFinished(view, url);

        }

    }
}

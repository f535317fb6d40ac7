package com.seldenor.common;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import RetrofitBase.ResponseListener;

/**
 * The web-apps pages' WebViewClient: pages load in the page's own WebView; the host screen and its
 * listener are kept for the screens that extend it.
 */
public class WebAppClient extends WebViewClient {
    protected final Activity activity;
    protected final WebView webView;
    protected final ResponseListener listener;

    public WebAppClient(Activity activity, WebView webView, ResponseListener listener) {
        this.activity = activity;
        this.webView = webView;
        this.listener = listener;
    }
}

package com.seldenor.view.webapps;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.seldenor.common.Constants;

import renlenor.renlenor.GetAwsSessionIdQuery;

/**
 * A web-apps page: shows the page whose URL the host passes (Constants.KEY_WEBAPPS_WEBVIEW_URL). Back
 * goes back in the page's history, then closes the host. The pages' own features come with the
 * web-apps part of the app.
 */
public class WebAppsFragment extends Fragment {

    /** What the host does for the page. */
    public interface WebAppsFragmentCallback {
        void finishActivity();

        void permissonnDenied();

        void changeBottomView();
    }

    private WebAppsFragmentCallback callback;
    private WebView webView;
    GetAwsSessionIdQuery.Data awsSessionIdData;

    public static WebAppsFragment getInstance(Activity host) {
        WebAppsFragment fragment = new WebAppsFragment();
        fragment.callback = (WebAppsFragmentCallback) host;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        String url = getArguments() == null ? null : getArguments().getString(Constants.KEY_WEBAPPS_WEBVIEW_URL);
        if (url != null && !url.isEmpty()) webView.loadUrl(url);
        return webView;
    }

    public void onKeyDown(int keyCode, KeyEvent event) {
        if (webView != null && webView.canGoBack()) webView.goBack();
        else if (callback != null) callback.finishActivity();
    }

    /** A permission the page asked for was refused: the page closes. */
    public void permissonclose() {
        if (callback != null) callback.finishActivity();
    }

    public static void onAwsSessionIdData(WebAppsFragment target, GetAwsSessionIdQuery.Data data) {
        target.awsSessionIdData = data;
    }
}

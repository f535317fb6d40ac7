package com.seldenor;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.seldenor.common.Constants;

import java.net.URI;
import java.nio.charset.StandardCharsets;

/**
 * A web page in the app: the page "HoroUrlData" (horoscope, astro match, doorstep payment …),
 * posted with "PAY_POST_DATA" when the caller gives a form body. Its host goes through the app's
 * host setting (Constants.host), as every other request does.
 */
public class WebViewActivity extends AppCompatActivity {
    /** The payment tab to focus when the payment screen comes back (read and reset by PaymentCardMain). */
    public static int sTabFocus = 0;

    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = pageUrl(getIntent().getStringExtra("HoroUrlData"));
        String postData = getIntent().getStringExtra("PAY_POST_DATA");
        if (url == null) {
            finish();
        } else if (postData != null) {
            webView.postUrl(url, postData.getBytes(StandardCharsets.UTF_8));
        } else {
            webView.loadUrl(url);
        }
    }

    /** The page's address on the host the app is pointed at (path and query kept). */
    static String pageUrl(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        URI uri = URI.create(url);
        String base = Constants.host(uri.getScheme() + "://" + uri.getRawAuthority() + "/");
        String path = uri.getRawPath() == null ? "" : uri.getRawPath().replaceFirst("^/", "");
        return base + path + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
    }

    /** Sets or clears one window flag (e.g. translucent status bar) of the activity's window. */
    public static void setWindowFlag(Activity activity, int bits, boolean on) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if (on) {
            params.flags |= bits;
        } else {
            params.flags &= ~bits;
        }
        window.setAttributes(params);
    }
}

/*
 * Opens a full-screen WebView with JavaScript on and loads the address held in the string resource
 * online_customer_service_url. start is the entry point from any Context.
 */
package com.jbase.base.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zallerix.bus.R;

/**
 * Online customer service: a WebView showing the service page.
 */
public class OnlineCustomerServiceWebViewActivity extends Activity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, OnlineCustomerServiceWebViewActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links clicked in the page load inside this WebView rather than
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getString(R.string.online_customer_service_url));
    }
}

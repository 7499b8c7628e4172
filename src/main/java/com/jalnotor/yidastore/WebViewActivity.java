/*
 * Shows the page named by the "webUrl" extra inside the activity's own WebView and keeps the
 * window title in line with the page title.
 */
package com.jalnotor.yidastore;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalnotor.yidastore.lll.base.BaseActivity;

/**
 * Web page of a home banner: loads the "webUrl" extra and shows the page's title.
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void init() {
        WebView webView = findViewById(R.id.web_view);
        // With a WebViewClient set, links the page follows load in this view and not in an outside
        // browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Called again on each new page, so the title follows navigation.
                setTitle(title);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("webUrl"));
    }
}

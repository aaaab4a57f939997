/*
 * Loads a URL taken from the launching intent's bundle into a WebView with JavaScript enabled.
 * Every link the page follows also loads in that same view.
 */
package com.tallezo.videochat;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.myprincessdollchatgame.R;

public class WebView extends AppCompatActivity {

    android.webkit.WebView webView;
    String url, title;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        webView = findViewById(R.id.webView);
        // The launching intent must carry a Bundle under "passing url" with the page address under
        // "urlToVisit".
        Bundle bundle = getIntent().getBundleExtra("passing url");
        url = bundle.getString("urlToVisit");
        title = bundle.getString("titleToShow");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(false);

        webView.setWebViewClient(new UrlLoadingClient());
        webView.loadUrl(url);

    }

    class UrlLoadingClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}

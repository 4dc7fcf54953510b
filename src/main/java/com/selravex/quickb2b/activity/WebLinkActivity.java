/*
 * Makes a WebView in code, with no layout file, as the screen's whole content and loads into it
 * the string extra of the intent that started the screen.
 */
package com.selravex.quickb2b.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.selravex.quickb2b.requestResponce.Const;

/**
 * Shows the link it gets under Const.KEY_LINK, and the pages it leads to, in a WebView.
 */
public class WebLinkActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // Without a client set, a tapped link would be handed to another app; with this one it
        // loads in this view.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(Const.KEY_LINK));
    }
}

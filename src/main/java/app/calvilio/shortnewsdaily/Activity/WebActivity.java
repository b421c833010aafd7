/*
 * Loads one web page full screen: onCreate inflates activity_web, finds its WebView and loads the
 * static RvNewsAdapter.more, so that field must already hold the article's link when this activity
 * is created.
 */
package app.calvilio.shortnewsdaily.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.calvilio.shortnewsdaily.Adapter.RvNewsAdapter;
import app.calvilio.shortnewsdaily.R;

/**
 * Started with no extras by a row's "read more": shows RvNewsAdapter.more in a WebView.
 */
public class WebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        WebView webView = findViewById(R.id.webView);
        // Keeps the pages that the article links to inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        // The field is read only here, so a later change to it does not reload a page that is
        // already open.
        webView.loadUrl(RvNewsAdapter.more);
    }
}

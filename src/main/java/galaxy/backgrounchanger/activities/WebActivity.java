/*
 * Shows a page in a WebView, taking its address from the URL extra that callers put on the intent.
 * A WebLinkClient is installed before loadUrl, so it already applies to the first page.
 */
package galaxy.backgrounchanger.activities;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import galaxy.backgrounchanger.R;

/**
 * Shows the link it was opened with.
 */
public class WebActivity extends Activity {
    public static final String URL = "url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        WebView webView = (WebView) findViewById(R.id.web_view);
        webView.setWebViewClient(new WebLinkClient(this));
        webView.loadUrl(getIntent().getStringExtra(URL));
    }
}

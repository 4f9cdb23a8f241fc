/*
 * WebViewClient for WebActivity that shows load errors as toasts and hands links to other apps.
 * Only http and https pages stay inside the WebView.
 */
package galaxy.backgrounchanger.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class WebLinkClient extends WebViewClient {

    final WebActivity activity;

    WebLinkClient(final WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedError(final WebView v, final int errorCode, final String desc, final String failUrl) {
        Toast.makeText(activity, desc, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView v, final String url) {
        boolean override = false;

        // Any other scheme, such as mailto: or tel:, goes out as an ACTION_VIEW intent. Returning
        // true stops the WebView from loading the link even when no app can open it.
        if (!url.startsWith("http:") && !url.startsWith("https:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, "No app can open this link", Toast.LENGTH_SHORT).show();
            }
            override = true;
        }

        // Returning false lets the WebView load http and https URLs itself.
        return override;
    }

}

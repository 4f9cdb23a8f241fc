/*
 * Opens the link for a clicked item by sending the URI at the item's position in AppState.appLinks
 * as an ACTION_VIEW intent. When no installed app can handle it, a long toast is shown instead.
 */
package galaxy.backgrounchanger.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import galaxy.backgrounchanger.common.AppState;

class StoreLinkClickListener implements android.widget.AdapterView.OnItemClickListener {

    final MainActivity activity;

    StoreLinkClickListener(MainActivity mainactivity) {
        this.activity = mainactivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // appLinks holds application_link values in response order, so position i must match
        // that order.
        Uri uri = Uri.parse((String) AppState.appLinks.get(i));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // startActivity throws ActivityNotFoundException when nothing handles the intent, so only
        // that call is inside the try.
        try {
            activity.startActivity(intent);

        } catch (ActivityNotFoundException activitynotfoundexception) {
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}

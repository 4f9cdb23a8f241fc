/*
 * Opens the store link for a tapped app in the exit screen's grid with an ACTION_VIEW intent. When
 * no installed app can handle the link, startActivity throws ActivityNotFoundException. A toast
 * then appears and the exit screen stays open.
 */
package galaxy.backgrounchanger.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import galaxy.backgrounchanger.common.AppState;

class ExitAppClickListener implements AdapterView.OnItemClickListener {
    final ExitActivity activityActivity;

    ExitAppClickListener(ExitActivity activity) {
        activityActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes AppState.exitAppLinks directly, so the grid must follow that list's
        // order. An index past its end throws.
        Uri uri = Uri.parse((String) AppState.exitAppLinks.get(i));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activityActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activityActivity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}

/*
 * Click handler that closes the exit screen by finishing its activity.
 */
package galaxy.backgrounchanger.activities;

import android.view.View;

class ExitCloseListener implements View.OnClickListener {
    final ExitActivity activityActivity;

    ExitCloseListener(ExitActivity activity) {
        activityActivity = activity;
    }

    @Override
    public void onClick(View v) {
        activityActivity.finish();
    }
}

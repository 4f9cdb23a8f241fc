/*
 * Click handler that dismisses the dialog passed to its constructor.
 */
package galaxy.backgrounchanger.activities;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final ImageEditingActivity activityActivity;
    final Dialog dialog;

    DialogDismissListener(ImageEditingActivity activity, Dialog d) {
        activityActivity = activity;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

/*
 * Dialog button handler that only cancels the dialog, so choosing it leaves the image and the edit
 * state unchanged.
 */
package galaxy.backgrounchanger.activities;

import android.content.DialogInterface;

class EraseCutCancelDialogListener implements DialogInterface.OnClickListener {

    final EraseCutActivity activity;

    EraseCutCancelDialogListener(final EraseCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int id) {
        dialog.cancel();
    }

}

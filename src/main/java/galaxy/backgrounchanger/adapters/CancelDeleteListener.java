/*
 * Handles the cancel button of the delete prompt by closing the dialog, leaving the photo and the
 * list unchanged.
 */
package galaxy.backgrounchanger.adapters;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
    final DeleteClickListener listener;

    CancelDeleteListener(DeleteClickListener listener) {
        this.listener = listener;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }


}

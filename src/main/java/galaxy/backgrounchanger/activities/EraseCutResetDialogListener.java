/*
 * Confirm handler for a reset. It clears edits, draws the original bitmap onto the canvas and
 * replaces the edited bitmap with a fresh mutable copy of the original.
 */
package galaxy.backgrounchanger.activities;

import android.content.DialogInterface;

class EraseCutResetDialogListener implements DialogInterface.OnClickListener {

    final EraseCutActivity activity;

    EraseCutResetDialogListener(final EraseCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int id) {
        activity.resetEdits();
        activity.canvas.drawBitmap(activity.originalBitmap, 0, 0, null);
        if (activity.editedBitmap != null) {
            // Recycling before the reference is dropped frees the old copy's pixel memory right
            // away, without waiting for garbage collection.
            activity.editedBitmap.recycle();
            activity.editedBitmap = null;
        }
        activity.editedBitmap = activity.originalBitmap.copy(activity.originalBitmap.getConfig(), true);
        activity.imageView.invalidate();
        // After a reset there is nothing to undo or redo, and erasing mode is cleared.
        activity.undoButton.setEnabled(false);
        activity.redoButton.setEnabled(false);
        activity.erasing = false;

    }

}

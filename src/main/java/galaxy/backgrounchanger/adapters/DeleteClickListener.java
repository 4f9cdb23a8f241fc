/*
 * Opens a delete confirmation for one gallery photo; the confirm listener deletes it, and the
 * cancel listener only dismisses the prompt.
 */
package galaxy.backgrounchanger.adapters;

import android.app.AlertDialog;
import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final GalleryAdapter adapter;
    /**
     * Captured when the row is bound; the confirm listener reads it to find the path to delete.
     */
    final int position;

    DeleteClickListener(GalleryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
        builder.setMessage("Do you want to delete this photo?");
        builder.setPositiveButton("DELETE", new ConfirmDeleteListener(this));
        builder.setNegativeButton("CANCEL", new CancelDeleteListener(this));
        builder.create().show();
    }
}

/*
 * Carries out a confirmed photo delete: it removes the file, drops its path from the gallery list,
 * refreshes the list and tells the user when nothing is left.
 */
package galaxy.backgrounchanger.adapters;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final DeleteClickListener listener;

    ConfirmDeleteListener(DeleteClickListener listener) {
        this.listener = listener;
    }

    public void onClick(DialogInterface dialog, int which) {

        // The File is built before the path is removed, because the removal shifts later entries
        // down and the index would then point at another photo.
        File file = new File((String) listener.adapter.imagePaths.get(listener.position));
        if (file.exists()) {
            file.delete();
        }
        listener.adapter. imagePaths.remove(listener.position);
        // Asks the media scanner to rescan the path, so the media store learns that the file is
        // gone.
        listener.adapter.activity.sendBroadcast(new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                .fromFile(file)));
        listener.adapter. notifyDataSetChanged();
        // An empty list after the removal means the last photo was deleted.
        if (listener.adapter. imagePaths.size() == 0) {
            Toast.makeText(listener.adapter.activity, "No Image Found..", Toast.LENGTH_LONG).show();
        }
    }
}

/*
 * Shares one gallery photo through the system chooser, attaching the file and a caption.
 */
package galaxy.backgrounchanger.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import galaxy.backgrounchanger.View.AppInfo;

import java.io.File;

class ShareClickListener implements View.OnClickListener {
    final GalleryAdapter adapter;
    final int position;

    ShareClickListener(GalleryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The wildcard image type lets any app that accepts images appear in the chooser.
        intent.setType("image/*");
        // The caption joins AppInfo.appName and AppInfo.creatorName.
        intent.putExtra(Intent.EXTRA_TEXT,
                AppInfo.appName
                        + " Created By : " + AppInfo.creatorName);
        // Sends the photo as a file URI built from the path at the captured position.
        intent.putExtra(Intent.EXTRA_STREAM,
                Uri.fromFile(new File((String) adapter.imagePaths.get(position))));
        adapter.activity.startActivity(Intent.createChooser(intent, "Share Image using"));
    }
}

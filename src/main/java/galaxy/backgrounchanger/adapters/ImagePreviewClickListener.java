/*
 * Opens the tapped gallery photo in a full-screen translucent dialog that closes on a touch
 * outside it.
 */
package galaxy.backgrounchanger.adapters;

import android.app.Dialog;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import galaxy.backgrounchanger.R;
import galaxy.backgrounchanger.View.AppInfo;

class ImagePreviewClickListener implements View.OnClickListener {
    final GalleryAdapter adapter;
    final int position;

    ImagePreviewClickListener(GalleryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        Dialog dialog = new Dialog(adapter.activity,
                android.R.style.Theme_Translucent);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        adapter .activity.getWindowManager().getDefaultDisplay()
                .getMetrics(displaymetrics);
        // Used below to size the dialog window to the full display.
        int screenHeight = displaymetrics.heightPixels;
        int screenWidth = displaymetrics.widthPixels;
        // Must come before setContentView, since Android rejects window features requested after
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.layout_fullscreen_image);

        dialog.getWindow().setLayout(screenWidth, screenHeight);
        dialog.setCanceledOnTouchOutside(true);

        ImageView imgDisplay = (ImageView) dialog
                .findViewById(R.id.imgDisplay);
        imgDisplay.setClipToOutline(true);
        // The image comes from AppInfo.imageUris, not the adapter's imagePaths, so that list needs
        // an entry at this same position.
        imgDisplay.setImageURI(Uri.parse((String) AppInfo.imageUris
                .get(position)));
        dialog.show();
    }
}

/*
 * A click refills the grid with clipart. stickerItems is cleared, addClipartStickers adds to it,
 * and the new StickerAdapter is kept in activity.stickerAdapter and set on the GridView.
 */
package galaxy.backgrounchanger.activities;

import android.view.View;
import android.widget.GridView;

import galaxy.backgrounchanger.adapters.StickerAdapter;

class ShuffleGalleryClickListener implements android.view.View.OnClickListener {

    final ImageEditingActivity activity;

    final GridView gridView;

    ShuffleGalleryClickListener(ImageEditingActivity imageeditingactivity, GridView gridview) {
        this.activity = imageeditingactivity;
        gridView = gridview;
    }

    @Override
    public void onClick(View view) {
        // The list is shared with StickerPickListener, which reads it by position, so it must be
        // rebuilt before the adapter is.
        this.activity.stickerItems.clear();
        this.activity.addClipartStickers();
        this.activity.stickerAdapter = new StickerAdapter(this.activity.getApplicationContext(), this.activity.stickerItems);
        gridView.setAdapter(this.activity.stickerAdapter);
    }
}

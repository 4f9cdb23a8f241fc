/*
 * A click rebuilds the sticker grid from loadMonsterStickers. stickerItems is cleared and
 * refilled, then wrapped in a new StickerAdapter that is stored on the activity and set on the
 * grid.
 */
package galaxy.backgrounchanger.activities;

import android.view.View;
import android.widget.GridView;

import galaxy.backgrounchanger.adapters.StickerAdapter;

class ReloadGalleryClickListener implements View.OnClickListener {

    final ImageEditingActivity activity;

    final GridView gridView;

    ReloadGalleryClickListener(ImageEditingActivity imageeditingactivity, GridView gridview) {
        this.activity = imageeditingactivity;
        gridView = gridview;
    }

    @Override
    public void onClick(View view) {
        // Clearing first means the shared list holds only what the next call adds.
        this.activity.stickerItems.clear();
        this.activity.loadMonsterStickers();
        this.activity.stickerAdapter = new StickerAdapter(this.activity.getApplicationContext(), this.activity.stickerItems);
        gridView.setAdapter(this.activity.stickerAdapter);
    }
}

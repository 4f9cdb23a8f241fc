/*
 * On a pick from the sticker dialog's grid, makes a new EditableTextView showing the chosen
 * drawable and wires a StickerActionListener to it. It adds the view to editFrame and textStickers
 * and makes it the current sticker, then clears stickerItems and dismisses the dialog.
 */
package galaxy.backgrounchanger.activities;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import galaxy.backgrounchanger.widget.EditableTextView;

class StickerPickListener implements AdapterView.OnItemClickListener {

    final ImageEditingActivity activity;

    final Dialog dialog;

    StickerPickListener(ImageEditingActivity imageeditingactivity, Dialog dialog) {
        this.activity = imageeditingactivity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        final EditableTextView tmpStickerView = new EditableTextView(this.activity);
        // stickerItems holds Integer resource ids and position i indexes it, so it must be read
        // before the list is cleared below.
        this.activity.stickerResId = (Integer) this.activity.stickerItems.get(i);
        tmpStickerView.setImageResource(this.activity.stickerResId);
        // The listener gets this object and the new view, so later callbacks reach the activity
        // and know which sticker they belong to.
        tmpStickerView.setOperationListener(new StickerActionListener(this, tmpStickerView));

        FrameLayout.LayoutParams newStickerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        FrameLayout.LayoutParams paramsStickerView = new FrameLayout.LayoutParams(200, 200, Gravity.CENTER);
        tmpStickerView.setLayoutParams(paramsStickerView);
        this.activity.editFrame.addView(tmpStickerView, newStickerParams);

        this.activity.textStickers.add(tmpStickerView);
        this.activity.setCurrentSticker(tmpStickerView);
        // After this the list is empty, and the gallery click listeners refill it before building
        // the next grid.
        this.activity.stickerItems.clear();
        dialog.dismiss();
    }
}

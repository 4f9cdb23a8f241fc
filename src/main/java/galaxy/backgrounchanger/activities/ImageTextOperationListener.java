/*
 * Sticker callbacks for a text sticker created by the add-text handler. They keep the activity's
 * textStickers list, editFrame and selection fields consistent with the sticker's removal,
 * activation and raising.
 */
package galaxy.backgrounchanger.activities;

import galaxy.backgrounchanger.sticker.StickerListener;
import galaxy.backgrounchanger.sticker.StickerView;

class ImageTextOperationListener implements StickerListener {
    final ImageAddTextClickListener owner;
    final StickerView view;

    ImageTextOperationListener(ImageAddTextClickListener owner, StickerView v) {
        this.owner = owner;
        view = v;
    }

    @Override
    public void onRemoved() {
        owner.activityActivity.textStickers.remove(view);
        owner.activityActivity.editFrame.removeView(view);
    }

    @Override
    public void onActivated(StickerView selectedStickerView) {
        // Assumes a sticker is already selected; a null selectedStickerView throws here.
        owner.activityActivity.selectedStickerView.setInEdit(false);
        owner.activityActivity.selectedStickerView = selectedStickerView;
        owner.activityActivity.selectedStickerView.setInEdit(true);

        if (owner.activityActivity.selectedTextView != null)
            owner.activityActivity.selectedTextView.setInEdit(false);
    }

    @Override
    public void onRaised(StickerView selectedStickerView) {
        // A sticker missing from a non-empty list gives pos -1, and remove(-1) then throws.
        int pos = owner.activityActivity.textStickers.indexOf(selectedStickerView);

        if (pos == owner.activityActivity.textStickers.size() - 1)
            return;

        // Moves the sticker to the end of textStickers.
        StickerView removed = (StickerView) owner.activityActivity.textStickers.remove(pos);
        owner.activityActivity.textStickers.add(owner.activityActivity.textStickers.size(), removed);
    }
}

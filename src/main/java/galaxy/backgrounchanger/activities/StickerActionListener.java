/*
 * Handles callbacks from one EditableTextView sticker and keeps ImageEditingActivity's state in
 * step, reaching it through pickListener.activity. It updates the textStickers list, the editFrame
 * children and which sticker is in edit mode.
 */
package galaxy.backgrounchanger.activities;

import galaxy.backgrounchanger.widget.EditableTextView;
import galaxy.backgrounchanger.widget.StickerListener2;

class StickerActionListener implements StickerListener2 {

    final StickerPickListener pickListener;

    final EditableTextView stickerView;

    StickerActionListener(StickerPickListener stickerpicklistener, EditableTextView stickerView) {
        pickListener = stickerpicklistener;
        this.stickerView = stickerView;
    }

    @Override
    public void onStickerRemoved() {
        // Removing from both textStickers and editFrame keeps the list and the shown views in
        // step.
        pickListener.activity.textStickers.remove(stickerView);
        pickListener.activity.editFrame.removeView(stickerView);
    }

    @Override
    public void onStickerSelected(EditableTextView editabletextview) {
        // selectedTextView must be non-null here. The old sticker leaves edit mode before the new
        // one enters it, and any selectedStickerView is also taken out of edit mode.
        pickListener.activity.selectedTextView.setInEdit(false);
        pickListener.activity.selectedTextView = editabletextview;
        pickListener.activity.selectedTextView.setInEdit(true);
        if (pickListener.activity.selectedStickerView != null) {
            pickListener.activity.selectedStickerView.setInEdit(false);
        }
    }

    @Override
    public void onStickerRaised(EditableTextView editabletextview) {
        // The sticker must be in textStickers. For a list [a, b, c], raising a gives [b, c, a],
        // and raising c changes nothing.
        int i = pickListener.activity.textStickers.indexOf(editabletextview);
        // Moves the sticker to the end of the list so it is drawn on top
        if (i != pickListener.activity.textStickers.size() - 1) {
            editabletextview = (EditableTextView) pickListener.activity.textStickers.remove(i);
            pickListener.activity.textStickers.add(pickListener.activity.textStickers.size(), editabletextview);
        }
    }
}

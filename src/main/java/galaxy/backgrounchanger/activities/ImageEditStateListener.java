/*
 * On reset, it takes the currently selected text view and sticker on ImageEditingActivity out of
 * edit mode; a null selection is skipped.
 */
package galaxy.backgrounchanger.activities;

import galaxy.backgrounchanger.listener.ResetListener;

class ImageEditStateListener implements ResetListener {
    final ImageEditingActivity activityActivity;

    ImageEditStateListener(ImageEditingActivity activity) {
        activityActivity = activity;
    }

    @Override
    public void onReset() {
        if (activityActivity.selectedTextView != null)
            activityActivity.selectedTextView.setInEdit(false);

        if (activityActivity.selectedStickerView != null)
            activityActivity.selectedStickerView.setInEdit(false);
    }
}

/*
 * Click handler for the add-text dialog's confirm button. It styles the preview TextView from the
 * activity's current font, colour and alignment. It then renders that preview into a cropped
 * bitmap held in AppConfig.textBitmap. Finally it places the bitmap on the editing frame as a new,
 * selected StickerView. Empty input only shows a toast and leaves the dialog open.
 */
package galaxy.backgrounchanger.activities;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import galaxy.backgrounchanger.config.AppConfig;
import galaxy.backgrounchanger.sticker.StickerView;

class ImageAddTextClickListener implements View.OnClickListener {
    final ImageEditingActivity activityActivity;
    final Dialog dialog;
    final TextView textView;

    ImageAddTextClickListener(ImageEditingActivity activity, TextView view, Dialog d) {
        activityActivity = activity;
        textView = view;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        // matches("") is true only for an empty string; whitespace-only text passes and becomes a
        // sticker.
        if (activityActivity.textInput.getText().toString().matches("")) {
            Toast.makeText(activityActivity, "Please enter text First", Toast.LENGTH_SHORT).show();
        } else {
            activityActivity.inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            String text = activityActivity.textInput.getText().toString();
            if (!text.isEmpty()) {
                textView.setText(text);
                textView.setTypeface(activityActivity.fontTypeface);
                textView.setTextColor(activityActivity.textColor);
                textView.setGravity(activityActivity.textInput.getGravity());
                ImageView image = new ImageView(activityActivity);
                textView.buildDrawingCache();
                image.setImageBitmap(textView.getDrawingCache());
                AppConfig.textBitmap = ImageEditingActivity.captureView(image);
                // Cropping replaces the captured bitmap; the sticker below uses this cropped
                // version.
                AppConfig.textBitmap = activityActivity.cropToContent(AppConfig.textBitmap);
                textView.setDrawingCacheEnabled(false);
                ((InputMethodManager) activityActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activityActivity.textInput.getWindowToken(), 0);
            } else {
                Toast.makeText(activityActivity, "text empty", Toast.LENGTH_SHORT).show();
            }
            // The sticker fills the frame and is centred. Adding it to textStickers and making it
            // current ties it into the activity's selection state.
            StickerView stickerView = new StickerView(activityActivity);
            stickerView.setBitmap(AppConfig.textBitmap);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            activityActivity.editFrame.addView(stickerView, params);
            activityActivity.textStickers.add(stickerView);
            activityActivity.setCurrentSticker(stickerView);
            // The operation listener keeps textStickers and editFrame in step when this sticker is
            // removed, selected or raised.
            stickerView.setOperationListener(new ImageTextOperationListener(this, stickerView));
            dialog.dismiss();
        }
    }
}

/*
 * Applies the tapped font to both the text input and the preview. The font is kept in
 * fontTypeface, which the add-text handler reads later.
 */
package galaxy.backgrounchanger.activities;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ImageFontItemClickListener implements AdapterView.OnItemClickListener {
    final ImageEditingActivity activityActivity;
    final TextView textView;

    ImageFontItemClickListener(ImageEditingActivity activity, TextView view) {
        activityActivity = activity;
        textView = view;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes fontNames as an asset path; a path with no matching asset makes
        // createFromAsset throw.
        activityActivity.fontTypeface = Typeface.createFromAsset(activityActivity.getAssets(), activityActivity.fontNames[i]);
        activityActivity.textInput.setTypeface(activityActivity.fontTypeface);
        textView.setTypeface(activityActivity.fontTypeface);
    }
}

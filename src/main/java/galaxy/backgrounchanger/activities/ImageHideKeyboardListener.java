/*
 * Click handler that hides the soft keyboard and shows the font list in place of the colour list.
 * It forms a set with the keyboard-toggle and show-keyboard handlers, and each of the three leaves
 * one panel showing.
 */
package galaxy.backgrounchanger.activities;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ImageHideKeyboardListener implements View.OnClickListener {
    final ImageEditingActivity activityActivity;

    ImageHideKeyboardListener(ImageEditingActivity activity) {
        activityActivity = activity;
    }

    @Override
    public void onClick(View v) {
        activityActivity.fontList.setVisibility(View.VISIBLE);
        activityActivity.colorList.setVisibility(View.GONE);
        ((InputMethodManager) activityActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activityActivity.textInput.getWindowToken(), 0);
    }
}

/*
 * Click handler that hides the soft keyboard and shows the colour list in place of the font list.
 * It is the counterpart of the hide-keyboard handler, which shows fonts instead.
 */
package galaxy.backgrounchanger.activities;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ImageKeyboardToggleListener implements View.OnClickListener {
    final ImageEditingActivity activityActivity;

    ImageKeyboardToggleListener(ImageEditingActivity activity) {
        activityActivity = activity;
    }

    @Override
    public void onClick(View v) {
        ((InputMethodManager) activityActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activityActivity.textInput.getWindowToken(), 0);
        activityActivity.colorList.setVisibility(View.VISIBLE);
        activityActivity.fontList.setVisibility(View.GONE);
    }
}

/*
 * Click handler that opens the keyboard for the text input field. SHOW_FORCED keeps the keyboard
 * up until it is hidden explicitly, as the two list-showing handlers do.
 */
package galaxy.backgrounchanger.activities;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ImageShowKeyboardListener implements View.OnClickListener {
    final ImageEditingActivity activityActivity;

    ImageShowKeyboardListener(ImageEditingActivity activity) {
        activityActivity = activity;
    }

    /**
     * The keyboard opens and both the font and colour lists are hidden.
     */
    @Override
    public void onClick(View v) {
        ((InputMethodManager) activityActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(activityActivity.textInput, InputMethodManager.SHOW_FORCED);
        activityActivity.fontList.setVisibility(View.GONE);
        activityActivity.colorList.setVisibility(View.GONE);
    }
}

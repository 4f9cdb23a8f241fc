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
     * Flag 2 is SHOW_FORCED. The keyboard opens and both the font and colour lists are hidden.
     */
    @Override
    public void onClick(View v) {
        ((InputMethodManager) activityActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(activityActivity.textInput, 2);
        activityActivity.fontListLayout.setVisibility(View.GONE);
        activityActivity.colorListLayout.setVisibility(View.GONE);
    }
}

/*
 * A click ends the MyCreationActivity passed to the constructor by calling finish() on it, and the
 * clicked view itself is not used.
 */
package galaxy.backgrounchanger.activities;

import android.view.View;

class CloseActivityClickListener implements android.view.View.OnClickListener {

    final MyCreationActivity activity;

    CloseActivityClickListener(MyCreationActivity mycreationactivity) {
        this.activity = mycreationactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

/*
 * Resets the activity's pattern view background to the default pattern drawable on click,
 * replacing a black or white choice made through the other listeners.
 */
package galaxy.backgrounchanger.activities;

import android.view.View;

import galaxy.backgrounchanger.R;

class EraseCutDefaultPatternListener implements View.OnClickListener {

    final EraseCutActivity activity;

    EraseCutDefaultPatternListener(final EraseCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.patternView.setBackgroundResource(R.drawable.pattern);
    }

}

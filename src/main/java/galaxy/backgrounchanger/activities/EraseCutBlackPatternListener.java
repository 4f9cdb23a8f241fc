/*
 * Sets the activity's pattern view background to the black pattern drawable on each click. It
 * holds nothing but the activity reference.
 */
package galaxy.backgrounchanger.activities;

import android.view.View;

import galaxy.backgrounchanger.R;

class EraseCutBlackPatternListener implements View.OnClickListener {

    final EraseCutActivity activity;

    EraseCutBlackPatternListener(final EraseCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.patternView.setBackgroundResource(R.drawable.black_pattern);
    }

}

package galaxy.backgrounchanger.activities;

import android.view.View;

import galaxy.backgrounchanger.R;

class EraseCutWhitePatternListener implements View.OnClickListener {

    final EraseCutActivity activity;

    EraseCutWhitePatternListener(final EraseCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Only the background of the pattern view changes. No bitmap is touched here.
        activity.patternView.setBackgroundResource(R.drawable.white_pattern);
    }

}

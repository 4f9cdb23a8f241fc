package galaxy.backgrounchanger.activities;

import android.view.View;

class EraseCutSixthActionListener implements View.OnClickListener {

    final EraseCutActivity activity;

    EraseCutSixthActionListener(final EraseCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Passes the click straight to selectColorErase. All of its behaviour lives in the activity.
        activity.selectColorErase();
    }

}

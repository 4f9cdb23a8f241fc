package galaxy.backgrounchanger.activities;

import android.view.View;

class EraseCutFourthActionListener implements View.OnClickListener {

    final EraseCutActivity activity;

    EraseCutFourthActionListener(final EraseCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Passes the click straight to selectRestoreBrush. All of its behaviour lives in the
        // activity.
        activity.selectRestoreBrush();
    }

}

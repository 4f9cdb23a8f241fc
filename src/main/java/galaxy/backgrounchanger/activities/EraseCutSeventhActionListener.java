package galaxy.backgrounchanger.activities;

import android.view.View;

class EraseCutSeventhActionListener implements View.OnClickListener {

    final EraseCutActivity activity;

    EraseCutSeventhActionListener(final EraseCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Passes the click straight to selectLassoCut. All of its behaviour lives in the
        // activity.
        activity.selectLassoCut();
    }

}

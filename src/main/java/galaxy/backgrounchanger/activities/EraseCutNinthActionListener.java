package galaxy.backgrounchanger.activities;

import android.view.View;

class EraseCutNinthActionListener implements View.OnClickListener {

    final EraseCutActivity activity;

    EraseCutNinthActionListener(final EraseCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Passes the click straight to confirmReset. All of its behaviour lives in the activity.
        activity.confirmReset();
    }

}

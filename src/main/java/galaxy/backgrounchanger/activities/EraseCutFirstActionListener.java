package galaxy.backgrounchanger.activities;

import android.view.View;

class EraseCutFirstActionListener implements View.OnClickListener {

    final EraseCutActivity activity;

    EraseCutFirstActionListener(final EraseCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Passes the click straight to undo. All of its behaviour lives in the activity.
        activity.undo();
    }

}

package galaxy.backgrounchanger.activities;

import android.view.View;

class EraseCutSecondActionListener implements View.OnClickListener {

    final EraseCutActivity activity;

    EraseCutSecondActionListener(final EraseCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Passes the click straight to redo. All of its behaviour lives in the
        // activity.
        activity.redo();
    }

}

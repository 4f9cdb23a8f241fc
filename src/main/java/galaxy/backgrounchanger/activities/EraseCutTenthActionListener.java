package galaxy.backgrounchanger.activities;

import android.view.View;

class EraseCutTenthActionListener implements View.OnClickListener {

    final EraseCutActivity activity;

    EraseCutTenthActionListener(final EraseCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Passes the click straight to openEditor. All of its behaviour lives in the activity.
        activity.openEditor();
    }

}

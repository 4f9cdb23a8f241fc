package galaxy.backgrounchanger.activities;

import android.view.View;

class EraseCutFifthActionListener implements View.OnClickListener {

    final EraseCutActivity activity;

    EraseCutFifthActionListener(final EraseCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Passes the click straight to selectAutoErase. All of its behaviour lives in the activity.
        activity.selectAutoErase();
    }

}

package galaxy.backgrounchanger.activities;

import android.view.View;

class EraseCutThirdActionListener implements View.OnClickListener {

    final EraseCutActivity activity;

    EraseCutThirdActionListener(final EraseCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Passes the click straight to selectEraseBrush. All of its behaviour lives in the activity.
        activity.selectEraseBrush();
    }

}

package galaxy.backgrounchanger.activities;

import android.view.View;

class EraseCutEighthActionListener implements View.OnClickListener {

    final EraseCutActivity activity;

    EraseCutEighthActionListener(final EraseCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Passes the click straight to toggleZoom. All of its behaviour lives in the
        // activity.
        activity.toggleZoom();
    }

}

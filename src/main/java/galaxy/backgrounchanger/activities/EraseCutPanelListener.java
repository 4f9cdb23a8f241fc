/*
 * On click, shows the primary panel and hides both the action bar and the secondary panel, which
 * returns the editor to its primary controls.
 */
package galaxy.backgrounchanger.activities;

import android.view.View;

class EraseCutPanelListener implements View.OnClickListener {

    final EraseCutActivity activity;

    EraseCutPanelListener(final EraseCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.primaryPanel.setVisibility(View.VISIBLE);
        activity.actionBar.setVisibility(View.GONE);
        activity.secondaryPanel.setVisibility(View.GONE);
    }

}

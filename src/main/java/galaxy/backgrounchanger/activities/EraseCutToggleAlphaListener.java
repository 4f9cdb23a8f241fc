/*
 * Flips the activity's alphaOn flag on each click and dims the toggle view to 0.55 alpha when off,
 * or shows it fully when on. It then invalidates the image view so it redraws.
 */
package galaxy.backgrounchanger.activities;

import android.view.View;

class EraseCutToggleAlphaListener implements View.OnClickListener {

    final EraseCutActivity activity;

    EraseCutToggleAlphaListener(final EraseCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        if (activity.alphaOn) {
            activity.alphaOn = false;
            activity.alphaToggleView.setAlpha(0.55f);

        } else {
            activity.alphaOn = true;
            activity.alphaToggleView.setAlpha(1.0f);
        }
        activity.imageView.invalidate();
    }

}

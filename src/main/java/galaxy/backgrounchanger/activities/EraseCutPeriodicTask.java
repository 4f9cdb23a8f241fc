/*
 * Finishes a pending cut and then fills from the last touch point. While erasing, it also saves
 * history, refreshes the view and enables undo while disabling redo. Finally it schedules
 * EraseCutUiResetTask to restore the UI 100 ms later.
 */
package galaxy.backgrounchanger.activities;

import android.graphics.Point;
import android.os.Handler;

class EraseCutPeriodicTask implements Runnable {

    final EraseCutActivity activity;

    EraseCutPeriodicTask(final EraseCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.cutPending) {
            activity.finishCut();
        }

        activity.fillFromPoint(
                activity.sourceBitmap,
                new Point(activity.touchX, activity.touchY),
                activity.sourceBitmap.getPixel(activity.touchX, activity.touchY),
                0);

        if (activity.erasing) {
            activity.saveHistory();
            activity.refreshView();
            activity.undoButton.setEnabled(true);
            activity.redoButton.setEnabled(false);
        }

        // A new Handler binds to the calling thread's looper and delays the UI reset by 100 ms,
        // which runs it after this pass's bitmap work.
        Handler handler = new Handler();
        handler.postDelayed(new EraseCutUiResetTask(this), 100);
    }

}

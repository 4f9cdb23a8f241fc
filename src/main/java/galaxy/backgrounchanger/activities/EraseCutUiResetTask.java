/*
 * Runs after the delay set by EraseCutPeriodicTask. It hides the loading view, re-enables the
 * action button and lets the window accept touches again.
 */
package galaxy.backgrounchanger.activities;

import android.view.View;
import android.view.WindowManager;

class EraseCutUiResetTask implements Runnable {

    final EraseCutPeriodicTask periodicTask;

    EraseCutUiResetTask(final EraseCutPeriodicTask periodicTask) {
        this.periodicTask = periodicTask;
    }

    @Override
    public void run() {
        periodicTask.activity.loadingView.setVisibility(View.GONE);

        // The action bar reappears only in tool mode 4.
        if (periodicTask.activity.toolMode == 4) {
            periodicTask.activity.actionBar.setVisibility(View.VISIBLE);
        }

        periodicTask.activity.actionButton.setEnabled(true);
        // Until FLAG_NOT_TOUCHABLE is cleared, the whole window ignores touch input.
        periodicTask.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

}

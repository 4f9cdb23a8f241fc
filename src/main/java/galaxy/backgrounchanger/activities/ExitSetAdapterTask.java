/*
 * Runnable that installs the given adapter on the exit screen's app grid; it has to run on the
 * thread that owns the grid's views.
 */
package galaxy.backgrounchanger.activities;

import galaxy.backgrounchanger.adapters.AppGridAdapter;

class ExitSetAdapterTask implements Runnable {
    final ExitActivity activityActivity;
    final AppGridAdapter appGridAdapter;

    ExitSetAdapterTask(ExitActivity activity, AppGridAdapter adapter) {
        activityActivity = activity;
        appGridAdapter = adapter;
    }

    @Override
    public void run() {
        activityActivity.appGrid.setAdapter(appGridAdapter);
    }
}

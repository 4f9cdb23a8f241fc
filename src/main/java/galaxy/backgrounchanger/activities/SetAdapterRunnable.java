/*
 * When run, puts the given AppStoreAdapter on MainActivity.appStoreView. Android views may only be
 * changed on the main thread, so it must run there.
 */
package galaxy.backgrounchanger.activities;

import galaxy.backgrounchanger.adapters.AppStoreAdapter;

class SetAdapterRunnable implements Runnable {

    final MainActivity activity;

    final AppStoreAdapter adapter;

    SetAdapterRunnable(MainActivity mainactivity, AppStoreAdapter appstoreadapter) {
        this.activity = mainactivity;
        adapter = appstoreadapter;
    }

    @Override
    public void run() {
        activity.appStoreView.setAdapter(adapter);
    }
}

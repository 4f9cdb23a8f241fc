/*
 * Runnable that requests the exit app list through ApiClient, with AppListResponseHandler parsing
 * the reply.
 */
package galaxy.backgrounchanger.activities;

import galaxy.backgrounchanger.common.ApiClient;

class ExitLoadAppsTask implements Runnable {
    final ExitActivity activityActivity;

    ExitLoadAppsTask(ExitActivity activity) {
        activityActivity = activity;
    }

    @Override
    public void run() {
        ApiClient.request("", "galaxy_infotech_exit_1/63", false, new AppListResponseHandler(this));
    }
}

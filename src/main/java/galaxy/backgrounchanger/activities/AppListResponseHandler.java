package galaxy.backgrounchanger.activities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import galaxy.backgrounchanger.common.ApiClient;
import galaxy.backgrounchanger.common.AppState;
import galaxy.backgrounchanger.common.ItemCallback;

class AppListResponseHandler implements ItemCallback {
    final ExitLoadAppsTask taskExitLoadAppsTask;

    AppListResponseHandler(ExitLoadAppsTask task) {
        taskExitLoadAppsTask = task;
    }

    /**
     * Appends one entry per item to three parallel AppState lists, so index i in each list refers
     * to the same app.
     */
    @Override
    public void onItemSelected(int code, String response) {
        System.out.println("Response-" + response);
        System.out.println("Code-" + code);
        try {
            // A missing "data" key or item field throws JSONException and skips showApps. Entries
            // added before the failure stay in the lists.
            JSONArray arr = new JSONObject(response).getJSONArray("data");
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.getJSONObject(i);
                String photo_url = obj.getString("application_name");
                String app_url = obj.getString("application_link");
                // The icon name is appended to the app-list server's address to form the full image link.
                String app_icon = ApiClient.baseUrl + "diversity2/images/" + obj.getString("icon");
                System.out.println("photo_url -" + photo_url);
                System.out.println("photo_url -" + app_url);
                System.out.println("photo_url -" + app_icon);
                AppState.exitAppIconUrls.add(app_icon);
                AppState.exitAppNames.add(photo_url);
                AppState.exitAppLinks.add(app_url);
            }
            taskExitLoadAppsTask.activityActivity.showApps();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Failures change nothing, and showApps is not called from here.
     */
    @Override
    public void onItemRemoved(int code, String response) {
    }
}

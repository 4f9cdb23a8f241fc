/*
 * Parses the app-list response into three parallel lists on AppState: names, store links and icon
 * URLs. Each array element appends to all three lists together, so index i in each list refers to
 * the same app. After the loop, it asks the exit screen to show them. A JSONException skips
 * showApps. Any entries appended before the bad element stay in the lists.
 */
package galaxy.backgrounchanger.activities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import galaxy.backgrounchanger.common.ApiClient;
import galaxy.backgrounchanger.common.AppState;
import galaxy.backgrounchanger.common.ItemCallback;

class AppListResponseHandler implements ItemCallback {
    final ExitLoadAppsTask loadAppsTask;

    AppListResponseHandler(ExitLoadAppsTask task) {
        loadAppsTask = task;
    }

    @Override
    public void onSuccess(int code, String response) {
        System.out.println("Response-" + response);
        System.out.println("Code-" + code);
        try {
            // Expects a body of the form {"data":[{...},...]}; a missing "data" key or a
            // non-object body throws JSONException.
            JSONArray arr = new JSONObject(response).getJSONArray("data");
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.getJSONObject(i);
                String appName = obj.getString("application_name");
                String appLink = obj.getString("application_link");
                // The icon name is appended to the app-list server's address to form the full image link.
                String iconUrl = ApiClient.baseUrl + "diversity2/images/" + obj.getString("icon");
                System.out.println("photo_url -" + appName);
                System.out.println("photo_url -" + appLink);
                System.out.println("photo_url -" + iconUrl);
                AppState.exitAppIconUrls.add(iconUrl);
                AppState.exitAppNames.add(appName);
                AppState.exitAppLinks.add(appLink);
            }
            // Reached only after every element parsed, so the exit screen never shows a
            // half-filled list from this response.
            loadAppsTask.activityActivity.showApps();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int code, String response) {
    }
}

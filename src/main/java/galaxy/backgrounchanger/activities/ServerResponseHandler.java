/*
 * Parses the server's JSON reply. ac_link and privacy_link go into static AppInfo fields, and each
 * entry of the data array adds an icon URL, a name and a link to the static AppState lists.
 * MainActivity.onAppListLoaded is then called through fetchRunnable. A JSONException, such as a
 * missing key or a reply that is not an object, is only printed, and onAppListLoaded is not called
 * then. The status code is only printed, and onFailure does nothing.
 */
package galaxy.backgrounchanger.activities;

import galaxy.backgrounchanger.View.AppInfo;
import galaxy.backgrounchanger.common.ApiClient;
import galaxy.backgrounchanger.common.AppState;
import galaxy.backgrounchanger.common.ItemCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ServerResponseHandler implements ItemCallback {

    final ServerFetchRunnable fetchRunnable;

    ServerResponseHandler(ServerFetchRunnable serverfetchrunnable) {
        this.fetchRunnable = serverfetchrunnable;
    }

    @Override
    public void onSuccess(int code, String response) {
        System.out.println("Response-" + response);
        System.out.println("Code-" + code);
        try {
            JSONObject jsonobject = new JSONObject(response);
            AppInfo.accountLink = jsonobject.getString("ac_link");
            AppInfo.privacyLink = jsonobject.getString("privacy_link");
            JSONArray jsonarray = jsonobject.getJSONArray("data");
            // appIconUrls, appNames and appLinks grow in lockstep, so one index names one
            // app. This method only appends to them, and a failing item leaves earlier items
            // added.
            for (int index = 0; index < jsonarray.length(); index++) {
                JSONObject item = jsonarray.getJSONObject(index);
                String appName = item.getString("application_name");
                String appLink = item.getString("application_link");
                // The icon file name is joined to ApiClient.baseUrl and a fixed folder, so icon
                // "a.png" gives baseUrl + "diversity2/images/a.png".
                String iconUrl = ApiClient.baseUrl + "diversity2/images/" + item.getString("icon");
                System.out.println("photo_url -" + appName);
                System.out.println("photo_url -" + appLink);
                System.out.println("photo_url -" + iconUrl);
                AppState.appIconUrls.add(iconUrl);
                AppState.appNames.add(appName);
                AppState.appLinks.add(appLink);
            }

            // Reached only after every item parsed, so the three lists hold the whole data array
            // when it is called.
            fetchRunnable.activity.onAppListLoaded();
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
    }

    @Override
    public void onFailure(int code, String response) {
    }
}

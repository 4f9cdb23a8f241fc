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
    public void onItemSelected(int i, String s) {
        System.out.println((new StringBuilder()).append("Response-").append(s).toString());
        System.out.println((new StringBuilder()).append("Code-").append(i).toString());
        try {
            // ac_link, privacy_link and data are required. A missing key throws JSONException,
            // which skips onAppListLoaded and is only logged.
            JSONObject jsonobject = new JSONObject(s);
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
                String iconUrl = (new StringBuilder()).append(ApiClient.baseUrl).append("diversity2/images/").append(item.getString("icon")).toString();
                System.out.println((new StringBuilder()).append("photo_url -").append(appName).toString());
                System.out.println((new StringBuilder()).append("photo_url -").append(appLink).toString());
                System.out.println((new StringBuilder()).append("photo_url -").append(iconUrl).toString());
                AppState.appIconUrls.add(iconUrl);
                AppState.appNames.add(appName);
                AppState.appLinks.add(appLink);
            }

            fetchRunnable.activity.onAppListLoaded();
            return;
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
    }

    @Override
    public void onItemRemoved(int i, String s) {
    }
}

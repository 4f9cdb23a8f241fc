/*
 * When run, sends one request through ApiClient.request and passes it a ServerResponseHandler
 * built around this runnable, which lets the handler reach MainActivity.
 */
package galaxy.backgrounchanger.activities;

import galaxy.backgrounchanger.common.ApiClient;

class ServerFetchRunnable implements Runnable {

    final MainActivity activity;

    ServerFetchRunnable(MainActivity mainactivity) {
        this.activity = mainactivity;
    }

    @Override
    public void run() {
        ApiClient.request("", "galaxy_inofotech_spalsh_1/63", false, new ServerResponseHandler(this));
    }
}

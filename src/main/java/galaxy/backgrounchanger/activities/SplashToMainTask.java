/*
 * Posted from the splash screen. It starts MainActivity and then finishes the splash activity, so
 * Back does not return to it.
 */
package galaxy.backgrounchanger.activities;

import android.content.Intent;

class SplashToMainTask implements Runnable {

    final SplashActivity activity;

    SplashToMainTask(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

}

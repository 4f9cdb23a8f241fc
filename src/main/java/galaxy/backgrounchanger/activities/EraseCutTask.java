package galaxy.backgrounchanger.activities;

import android.os.AsyncTask;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

/**
 * Runs processImage on the source image off the UI thread, with touches blocked for the whole run.
 */
class EraseCutTask extends AsyncTask{
    final EraseCutActivity activity;

    EraseCutTask(EraseCutActivity activityActivity) {
        activity = activityActivity;
    }

    /**
     * Any exception from processImage is caught and turned into false, so it never reaches the
     * executor thread.
     */
    protected Boolean runEraseCut(String... paths) {
        Boolean done = true;
        try {
            activity.processImage(EraseCutActivity.sourceImage, 1);
        } catch (Exception ex) {
            done = false;
        }

        return done;
    }

    /**
     * Runs on the UI thread. When processing failed, a toast says so and the screen closes;
     * otherwise the image shows, processCount advances and touches are re-enabled.
     */
    protected void onTaskFinished(Boolean aBoolean) {

        activity.loadingLayout.setVisibility(View.GONE);
        if (!aBoolean) {
            Toast.makeText(activity, "Could not open the photo", Toast.LENGTH_LONG).show();
            activity.finish();
            return;
        }
        activity.refreshView();
        activity.processCount++;
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return runEraseCut((String[]) params);
    }

    @Override
    protected void onPostExecute(Object o) {
        onTaskFinished((Boolean) o);
    }

    @Override
    protected void onPreExecute() {
        // Block touches while the image is processed
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}

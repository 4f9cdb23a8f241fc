/*
 * Click handler that returns from the exit screen to MainActivity with custom enter and exit
 * animations. CLEAR_TOP removes any activities above an existing MainActivity. The exit screen
 * then finishes.
 */
package galaxy.backgrounchanger.activities;

import android.annotation.TargetApi;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import galaxy.backgrounchanger.R;

class ExitToMainListener implements View.OnClickListener {
    final ExitActivity activityActivity;

    ExitToMainListener(ExitActivity activity) {
        activityActivity = activity;
    }

    @Override
    @TargetApi(16)
    public void onClick(View v) {
        Intent mIntent = new Intent(activityActivity.getApplicationContext(), MainActivity.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bndlAnimation = ActivityOptions.makeCustomAnimation(activityActivity.getApplicationContext(), R.anim.animation1, R.anim.animation2).toBundle();
        activityActivity.startActivity(mIntent, bndlAnimation);
        activityActivity.finish();
    }
}

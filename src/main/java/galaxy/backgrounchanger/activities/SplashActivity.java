package galaxy.backgrounchanger.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import galaxy.backgrounchanger.R;

/**
 * The app's start: shows its name, then opens the main screen.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Handler().postDelayed(new SplashToMainTask(this), 2000);
    }
}

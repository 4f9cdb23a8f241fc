/*
 * Shows the leave prompt with its yes and no buttons, clears the three shared app lists and starts
 * the load task that fills them. showApps then builds the grid adapter from those lists.
 */
package galaxy.backgrounchanger.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import galaxy.backgrounchanger.R;
import galaxy.backgrounchanger.adapters.AppGridAdapter;
import galaxy.backgrounchanger.common.ApiClient;
import galaxy.backgrounchanger.common.AppState;

/**
 * Asks whether to leave, with a grid of apps from the server.
 */
public class ExitActivity extends Activity {
    GridView appGrid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        appGrid = (GridView) findViewById(R.id.app_grid);
        appGrid.setOnItemClickListener(new ExitAppClickListener(this));
        findViewById(R.id.btn_yes).setOnClickListener(new ExitCloseListener(this));
        findViewById(R.id.btn_no).setOnClickListener(new ExitToMainListener(this));
        // Stored in ApiClient before the load task runs.
        ApiClient.baseUrl = getString(R.string.api_base_url);
        // The lists are static, so they are emptied first to keep apps from an earlier visit out
        // of the grid.
        AppState.exitAppIconUrls.clear();
        AppState.exitAppNames.clear();
        AppState.exitAppLinks.clear();
        new ExitLoadAppsTask(this).run();
    }

    void showApps() {
        // runOnUiThread lets this be called from any thread while the adapter is set on the UI
        // thread.
        runOnUiThread(new ExitSetAdapterTask(this, new AppGridAdapter(this, AppState.exitAppIconUrls, AppState.exitAppIconUrls, AppState.exitAppNames)));
    }
}

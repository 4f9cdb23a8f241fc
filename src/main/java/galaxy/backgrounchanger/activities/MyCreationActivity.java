package galaxy.backgrounchanger.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.GridView;

import galaxy.backgrounchanger.R;
import galaxy.backgrounchanger.View.AppInfo;
import galaxy.backgrounchanger.adapters.GalleryAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * My creations: the pictures saved in the app's creations folder, newest first.
 */
public class MyCreationActivity extends Activity {

    // The folder the editor saves into and this screen lists.
    public static File creationsFolder(Context context) {
        File folder = new File(context.getExternalFilesDir(null), "MyCreation");
        folder.mkdirs();
        return folder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        // Sharing hands the file's own URI to the chooser.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        // Files are named by the time they were saved, so a reverse name order is newest first.
        File folder = creationsFolder(this);
        String[] names = folder.list();
        Arrays.sort(names, Collections.reverseOrder());
        ArrayList paths = new ArrayList<>();
        for (String name : names) {
            paths.add(new File(folder, name).getPath());
        }
        AppInfo.imageUris = paths;
        ((GridView) findViewById(R.id.gallery_grid)).setAdapter(new GalleryAdapter(this, paths));
        findViewById(R.id.btn_back).setOnClickListener(new CloseActivityClickListener(this));
    }
}

/*
 * Selection listener whose two callbacks ignore every event; attaching it changes no state.
 */
package galaxy.backgrounchanger.activities;

import android.view.View;
import android.widget.AdapterView;

class ImageEmptyItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final ImageEditingActivity activityActivity;

    ImageEmptyItemSelectedListener(ImageEditingActivity activity) {
        activityActivity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Empty
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // Empty
    }
}

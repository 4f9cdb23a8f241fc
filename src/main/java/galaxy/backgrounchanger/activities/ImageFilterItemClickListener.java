/*
 * Handles taps on the background picker. Position 0 clears the background image. Position 1 resets
 * the blur to 10 and opens the gallery picker. Any other position decodes that item's drawable
 * into AppConfig.backgroundBitmap and shows it blurred at radius 10. Each tap also marks the
 * position as selected in the adapter.
 */
package galaxy.backgrounchanger.activities;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import galaxy.backgrounchanger.config.AppConfig;
import galaxy.backgrounchanger.model.BackgroundItem;

class ImageFilterItemClickListener implements AdapterView.OnItemClickListener {
    final ImageEditingActivity activityActivity;

    ImageFilterItemClickListener(ImageEditingActivity activity) {
        activityActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        activityActivity.currentIndex = i;
        // Read for every position, 0 and 1 included, so backgroundItems needs an entry at each
        // index the picker shows.
        activityActivity.backgroundResId = ((BackgroundItem) activityActivity.backgroundItems.get(i)).getResourceId();
        activityActivity.backgroundAdapter.setSelectedPosition(i);
        activityActivity.backgroundAdapter.notifyDataSetChanged();
        if (i == 0) {
            activityActivity.backgroundImage.setImageBitmap(null);
        } else if (i == 1) {
            activityActivity.blurRadius = 10;
            activityActivity.blurSeekBar.setProgress(activityActivity.blurRadius);
            activityActivity.pickImageFromGallery();
        } else {
            activityActivity.blurSeekBar.setProgress(10);
            activityActivity.backgroundImage.setImageResource(0);
            activityActivity.blurRadius = 10;
            // backgroundBitmap keeps the unblurred source, so later seek bar changes can re-blur from
            // it instead of from a blurred copy.
            AppConfig.backgroundBitmap = BitmapFactory.decodeResource(activityActivity.getResources(), activityActivity.backgroundResId);
            activityActivity.backgroundImage.setImageBitmap(BitmapEffects.blur(activityActivity.getApplicationContext(), AppConfig.backgroundBitmap, activityActivity.blurRadius));
        }
        activityActivity.backgroundAdapter.notifyDataSetChanged();
    }
}

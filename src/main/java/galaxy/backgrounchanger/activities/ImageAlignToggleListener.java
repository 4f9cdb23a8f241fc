package galaxy.backgrounchanger.activities;

import android.view.View;
import android.widget.TextView;

import galaxy.backgrounchanger.R;

class ImageAlignToggleListener implements View.OnClickListener {
    final ImageEditingActivity activityActivity;
    final TextView textView;

    ImageAlignToggleListener(ImageEditingActivity activity, TextView view) {
        activityActivity = activity;
        textView = view;
    }

    @Override
    public void onClick(View v) {
        // Cycles centre to right (5), right to left (3), then left back to centre (17). Any other
        // state does nothing, and the input and preview always get the same gravity.
        if (activityActivity.alignment == 0) {
            activityActivity.alignment = 1;
            activityActivity.gravityButton.setImageDrawable(activityActivity.getResources().getDrawable(R.drawable.ic_align_right));
            activityActivity.textInput.setGravity(5);
            textView.setGravity(5);
        } else if (activityActivity.alignment == 1) {
            activityActivity.gravityButton.setImageDrawable(activityActivity.getResources().getDrawable(R.drawable.ic_align_left));
            activityActivity.textInput.setGravity(3);
            textView.setGravity(3);
            activityActivity.alignment = 2;
        } else if (activityActivity.alignment == 2) {
            activityActivity.alignment = 0;
            activityActivity.gravityButton.setImageDrawable(activityActivity.getResources().getDrawable(R.drawable.ic_aligncenter));
            activityActivity.textInput.setGravity(17);
            textView.setGravity(17);
        }
    }
}

/*
 * Click handler for the text dialog's alignment button. It steps the three-state alignment field
 * on ImageEditingActivity. It also applies the matching gravity to the input field and the preview
 * text, and swaps the button's icon.
 */
package galaxy.backgrounchanger.activities;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import galaxy.backgrounchanger.R;

class ImageAlignToggleListener implements View.OnClickListener {
    final ImageEditingActivity activityActivity;
    /**
     * Preview TextView whose gravity must stay in step with textInput's.
     */
    final TextView textView;

    ImageAlignToggleListener(ImageEditingActivity activity, TextView view) {
        activityActivity = activity;
        textView = view;
    }

    @Override
    public void onClick(View v) {
        // Cycles centre to right, right to left, then left back to centre. Any other state does
        // nothing, and the input and preview always get the same gravity.
        if (activityActivity.alignment == 0) {
            activityActivity.alignment = 1;
            // Each branch sets the icon for the alignment it applies, so the button shows the
            // current state, not the next one.
            activityActivity.gravityButton.setImageDrawable(activityActivity.getResources().getDrawable(R.drawable.ic_align_right));
            activityActivity.textInput.setGravity(Gravity.RIGHT);
            textView.setGravity(Gravity.RIGHT);
        } else if (activityActivity.alignment == 1) {
            activityActivity.gravityButton.setImageDrawable(activityActivity.getResources().getDrawable(R.drawable.ic_align_left));
            activityActivity.textInput.setGravity(Gravity.LEFT);
            textView.setGravity(Gravity.LEFT);
            activityActivity.alignment = 2;
        } else if (activityActivity.alignment == 2) {
            activityActivity.alignment = 0;
            activityActivity.gravityButton.setImageDrawable(activityActivity.getResources().getDrawable(R.drawable.ic_aligncenter));
            activityActivity.textInput.setGravity(Gravity.CENTER);
            textView.setGravity(Gravity.CENTER);
        }
    }
}

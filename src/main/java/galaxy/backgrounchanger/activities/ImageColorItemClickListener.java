package galaxy.backgrounchanger.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ImageColorItemClickListener implements AdapterView.OnItemClickListener {
    final ImageEditingActivity activityActivity;
    final TextView textView;

    ImageColorItemClickListener(ImageEditingActivity activity, TextView view) {
        activityActivity = activity;
        textView = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        // The clicked item is the colour int itself. It is stored in textColor, which
        // later colours the added text.
        activityActivity.textColor = (Integer) parent.getItemAtPosition(index);
        activityActivity.textInput.setTextColor(activityActivity.textColor);
        textView.setTextColor(activityActivity.textColor);
    }
}

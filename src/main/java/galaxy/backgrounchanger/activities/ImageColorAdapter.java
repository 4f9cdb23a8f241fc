/*
 * Adapter for the text colour picker that shows each colour as a blank square swatch of swatchSize
 * pixels. The list items come from the base ArrayAdapter, and colors supplies the fill for the
 * same position.
 */
package galaxy.backgrounchanger.activities;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

class ImageColorAdapter extends ArrayAdapter {
    final ArrayList colors;
    final ImageEditingActivity activityActivity;

    ImageColorAdapter(ImageEditingActivity activity, Context context, int i, List list, ArrayList arrayList) {
        super(context, i, list);
        activityActivity = activity;
        colors = arrayList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds only if layout resource i is a TextView.
        TextView row = (TextView) super.getView(position, convertView, parent);
        // colors needs an entry at every position the adapter holds; a shorter list throws here.
        row.setBackgroundColor((Integer) colors.get(position));
        row.setText("");
        // Fresh AbsListView params go on first, so the cast on the next line succeeds even for a
        // recycled row.
        row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        AbsListView.LayoutParams params = (AbsListView.LayoutParams) row.getLayoutParams();
        // Width and height both use swatchSize, giving a square swatch.
        params.width = ImageEditingActivity.swatchSize;
        params.height = ImageEditingActivity.swatchSize;
        row.setLayoutParams(params);
        row.requestLayout();
        return row;
    }
}

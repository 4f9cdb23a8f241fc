/*
 * Binds a grid of app cells, each showing a name and an icon loaded by URL through Glide. The
 * constructor takes three parallel lists: data sets the cell count, while names and icons are read
 * at the same position, so both must hold at least as many entries as data. New cells are inflated
 * once and then recycled through a holder stored in the view's tag.
 */
package galaxy.backgrounchanger.adapters;

import android.app.Activity;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import galaxy.backgrounchanger.R;

import java.util.ArrayList;

public class AppGridAdapter extends BaseAdapter {
    SparseBooleanArray checkedStates;
    ArrayList items = new ArrayList();
    ArrayList names = new ArrayList();
    ArrayList iconUrls = new ArrayList();
    MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
    int screenWidth;
    private Activity activity;
    private static LayoutInflater inflater = null;


    public AppGridAdapter(Activity activity, ArrayList data, ArrayList icons, ArrayList names) {
        this.activity = activity;
        this.items = data;
        this.names = names;
        this.iconUrls = icons;
        inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        checkedStates = new SparseBooleanArray(items.size());

    }

    public int getCount() {
        return items.size();
    }

    /**
     * Returns the position itself rather than the list entry, so callers must index the lists on
     * their own; getItemId does the same.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        AppGridViewHolder holder;
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        // Refreshed from the current display metrics on every bind.
        screenWidth = displayMetrics.widthPixels;

        View view = convertView;
        // Only a new cell is inflated and has its children looked up; a recycled cell reuses the
        // holder in its tag, which saves repeated findViewById calls.
        if (view == null) {

            view = LayoutInflater.from(activity).inflate(R.layout.list_apps3, parent, false);
            holder = new AppGridViewHolder();
            holder.logo = (ImageView) view.findViewById(R.id.imglogo);
            holder.name = (TextView) view.findViewById(R.id.txtname);

            view.setTag(holder);
        } else {
            holder = (AppGridViewHolder) view.getTag();
        }

        holder.name.setText((CharSequence) names.get(position));
        // Glide decodes the URL as a bitmap, shows the launcher icon until the load finishes and
        // crops it to fill the logo view.
        Glide.with(activity).load((String) iconUrls.get(position)).asBitmap().placeholder(R.mipmap.ic_launcher).centerCrop().into(holder.logo);

        System.gc();
        return view;
    }

}

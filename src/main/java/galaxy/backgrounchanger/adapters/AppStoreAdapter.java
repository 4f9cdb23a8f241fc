/*
 * Binds a list of app store entries, each row showing a name and an icon loaded by URL through
 * Glide. The constructor takes three parallel lists: data sets the row count, and names and icons
 * are read at the same index, so both must be at least as long as data. Rows are recycled through
 * a holder kept in the view tag. Unlike the grid adapter, no placeholder is shown while an icon
 * loads.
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

public class AppStoreAdapter extends BaseAdapter {
    SparseBooleanArray checkedStates;
    ArrayList items = new ArrayList();
    ArrayList names = new ArrayList();
    ArrayList iconUrls = new ArrayList();
    MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
    int screenWidth;
    private Activity activity;
    private static LayoutInflater inflater = null;


    public AppStoreAdapter(Activity activity, ArrayList data, ArrayList icons, ArrayList names) {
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
     * Returns the position, not the entry, as getItemId does.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
         screenWidth = displayMetrics.widthPixels;

        AppViewHolder holder;
        View view = convertView;
        // A new row is inflated and its children are looked up once; a recycled row gets its
        // cached holder back from the tag.
        if (view == null) {

            view = LayoutInflater.from(activity).inflate(R.layout.list_appstore, parent, false);
            holder = new AppViewHolder();
            holder.logo = (ImageView) view.findViewById(R.id.imglogo);
            holder.name = (TextView) view.findViewById(R.id.txtname);

            view.setTag(holder);
        } else {
            holder = (AppViewHolder) view.getTag();
        }

        holder.name.setText((CharSequence) names.get(position));
        // Loads the icon at this index as a bitmap, center-cropped, with nothing shown until it
        // arrives.
        Glide.with(activity).load((String) iconUrls.get(position)).asBitmap().centerCrop().into(holder.logo);

        System.gc();
        return view;
    }

}

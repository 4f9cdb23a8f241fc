/*
 * Shows the saved photos as a list of rows, each with a thumbnail and preview, share,
 * set-as-wallpaper and delete buttons. Every bind attaches fresh listeners carrying this adapter
 * and the row's position; those listeners read imagePaths and activity directly. Deletes remove
 * entries from imagePaths and call notifyDataSetChanged, so that list must be the one the view
 * reads from.
 */
package galaxy.backgrounchanger.adapters;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import galaxy.backgrounchanger.R;

import java.io.IOException;
import java.util.ArrayList;

public class GalleryAdapter extends BaseAdapter {
    /**
     * File paths of the photos, one per row; the delete listener removes entries from it in place.
     */
    ArrayList imagePaths = new ArrayList();

    Activity activity;


    public GalleryAdapter(Activity activity, ArrayList imagePaths) {
        this.activity = activity;
        this.imagePaths = imagePaths;


    }

    /**
     * Decodes the file at full size and makes it the system wallpaper, then shows a confirmation
     * toast. An IOException from the wallpaper manager is logged, and no toast appears.
     */
    final void setWallpaper(String albumName, String imagePath) {
        WallpaperManager manager = WallpaperManager
                .getInstance(activity);
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay()
                .getMetrics(metrics);
        int h = metrics.heightPixels;
        int w = metrics.widthPixels;
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            // Asks the decoder for 4 bytes per pixel with alpha, not a smaller format.
            o.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap backupBitmap = BitmapFactory
                    .decodeFile(imagePath, o);
            manager.setBitmap(backupBitmap);
            // Requests half the screen size; on a 1080×1920 display that is 540×960.
            manager.suggestDesiredDimensions(w / 2, h / 2);

            Toast.makeText(activity, "Wallpaper Set", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public int getCount() {
        return imagePaths.size();
    }

    public Object getItem(int position) {
        // Returns the position, not the path.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        GalleryViewHolder holder;
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;

        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.list_gallary, parent, false);
            holder = new GalleryViewHolder();
            // Each new row spans the full screen width, found from display metrics, with 8-pixel
            // padding on every side.
            AbsListView.LayoutParams param = new AbsListView.LayoutParams(width, AbsListView.LayoutParams.WRAP_CONTENT);
            view.setPadding(8, 8, 8, 8);
            view.setLayoutParams(param);
            holder.thumbnail = (ImageView) view.findViewById(R.id.imgIcon);
            // Clips the thumbnail to its background outline, so rounded corners crop the image.
            holder.thumbnail.setClipToOutline(true);
            holder.deleteButton = (ImageView) view.findViewById(R.id.imgDelete);
            holder.shareButton = (ImageView) view.findViewById(R.id.imgShare);

            holder.setAsButton = (ImageView) view.findViewById(R.id.imgSetAs);
            view.setTag(holder);
        } else {
            holder = (GalleryViewHolder) view.getTag();
        }

        // Listeners are replaced on every bind, so a recycled row acts on its current position and
        // not on the row it last showed.
        holder.thumbnail.setOnClickListener(new ImagePreviewClickListener(this, position));
        holder.shareButton.setOnClickListener(new ShareClickListener(this, position));
        holder.setAsButton.setOnClickListener(new SetWallpaperClickListener(this, position));
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));


        // Glide loads the file path as a center-cropped bitmap into the thumbnail.
        Glide.with(activity).load((String) imagePaths.get(position)).asBitmap().centerCrop().into(holder.thumbnail);

        System.gc();
        return view;
    }

}

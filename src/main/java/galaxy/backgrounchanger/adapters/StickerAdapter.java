/*
 * Shows a grid of sticker thumbnails. Each list entry is an Integer drawable resource id, which
 * Glide loads into the row's image view, and the view is clipped to its outline where the platform
 * supports it.
 */
package galaxy.backgrounchanger.adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import galaxy.backgrounchanger.R;

import java.util.ArrayList;

public class StickerAdapter extends BaseAdapter {
    ArrayList stickers;
    /**
     * Holds the image view of the row bound most recently; every getView call overwrites it.
     */
    ImageView editingImage;
    Context context;
    private LayoutInflater inflater;

    public StickerAdapter(Context context, ArrayList stickers) {
        this.context = context;
        this.stickers = stickers;
        inflater  = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return stickers.size();
    }

    @Override
    public Object getItem(int position) {
        return stickers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View itemView = convertView;

        if (itemView == null) {
            itemView = inflater.inflate(R.layout.sticker_item, null);
        }

        editingImage = (ImageView) itemView.findViewById(R.id.img_editing);
        // Unboxing fails if an entry is not an Integer.
        int resId = (Integer) stickers.get(position);
        // setClipToOutline exists only from API 21, so older devices show unclipped images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            editingImage.setClipToOutline(true);
        }


        Glide.with(context).load(Integer.valueOf(resId)).into(editingImage);
        System.gc();

        return itemView;
    }
}

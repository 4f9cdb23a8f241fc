/*
 * Shows the list of frame thumbnails, one BackgroundItem resource per row, and marks the chosen
 * frame. The caller stores the chosen index through setSelectedPosition; each bind compares its
 * position to that index to pick one of two border drawables. The thumbnail bitmap is then decoded
 * from the item's resource id.
 */
package galaxy.backgrounchanger.adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import galaxy.backgrounchanger.R;
import galaxy.backgrounchanger.model.BackgroundItem;

import java.util.ArrayList;

public class FrameAdapter extends BaseAdapter {


    ArrayList frames;
    Context context;
    private LayoutInflater inflater;
    private int selectedPosition = 0;

    public FrameAdapter(Context context, ArrayList frames) {
        this.context = context;
        this.frames = frames;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Only stores the index; rows bound after this call show the new highlight.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;

    }

    @Override
    public int getCount() {

        return frames.size();
    }

    @Override
    public Object getItem(int position) {

        return frames.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View itemView = convertView;

        if (itemView == null) {
            itemView = inflater.inflate(R.layout.frame_item, null);
        }

        ImageView img = (ImageView) itemView.findViewById(R.id.img_frm);

        // The selected frame gets a highlighted border background.
        if (position == selectedPosition) {
            // The selected row gets the sqaure background and every other row gets sqaure1.
            // Setting a background in both branches makes sure a recycled view doesn't keep an old
            // highlight.
            img.setBackground(context.getResources().getDrawable(R.drawable.sqaure));

        } else {
            img.setBackground(context.getResources().getDrawable(R.drawable.sqaure1));

        }

        if (img != null) {
            BitmapDrawable drawable = (BitmapDrawable) img.getDrawable();
            drawable.getBitmap();
        }

        // Entries must be BackgroundItem objects, or this cast fails.
        int resId = ((BackgroundItem) frames.get(position)).getResourceId();

        // Decoded from resources on every bind, so a recycled view shows the frame for its new
        // position.
        img.setImageBitmap(BitmapFactory.decodeResource(this.context.getResources(), resId));


        return itemView;
    }


}

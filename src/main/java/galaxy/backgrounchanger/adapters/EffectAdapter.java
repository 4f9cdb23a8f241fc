/*
 * Shows the list of photo effects, one thumbnail and name per EffectItem. For each row, getView
 * calls the ImageFilters helper tied to that row's index with the thumbnail view. It then sets the
 * item's drawable resource as the bitmap and its name as the label. Which filter a row gets
 * depends only on its position, so the order of the effects list must match the index chain in
 * getView.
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
import android.widget.TextView;

import galaxy.backgrounchanger.R;
import galaxy.backgrounchanger.activities.ImageFilters;
import galaxy.backgrounchanger.model.EffectItem;

import java.util.ArrayList;

public class EffectAdapter extends BaseAdapter {

    ArrayList effects;
    Context context;
    private LayoutInflater inflater;
    private int selectedPosition = 0;

    /**
     * The inflater is fetched once here and reused for every new row.
     */
    public EffectAdapter(Context context, ArrayList effects) {
        this.context = context;
        this.effects = effects;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {

        return effects.size();
    }

    /**
     * Unlike the gallery adapters, returns the EffectItem itself.
     */
    @Override
    public Object getItem(int position) {

        return effects.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View itemView = convertView;

        if (itemView == null) {
            // Inflated without a parent, so the row's root layout parameters are not taken from
            // the list.
            itemView = inflater.inflate(R.layout.effect_item, null);
        }

        ImageView img = (ImageView) itemView.findViewById(R.id.effect_img);
        TextView name = (TextView) itemView.findViewById(R.id.effect_name);

        if (img != null) {
            BitmapDrawable drawable = (BitmapDrawable) img.getDrawable();
            drawable.getBitmap();
        }


        // Resource id and label both come from the same EffectItem; an entry of any other type
        // makes these casts fail.
        int resId = ((EffectItem) effects.get(position)).getResId();
        String effectname = ((EffectItem) effects.get(position)).getName();
        // Each position gets its own preview filter on the thumbnail.
        if (position == 0) {
            // Positions 0 to 18 each match exactly one helper below; a row at index 19 or higher
            // gets no filter call.
            ImageFilters.applyOriginal(img);
        }
        if (position == 1) {

            ImageFilters.applyGrayscale(img);
        }
        if (position == 2) {

            ImageFilters.applyWarmGrayscale(img);
        }
        if (position == 3) {

            ImageFilters.applyBrightContrast(img);
        }
        if (position == 4) {

            ImageFilters.applyMildContrast(img);
        }
        if (position == 5) {

            ImageFilters.applyOverexposure(img);
        }
        if (position == 6) {

            ImageFilters.applyHighlightDarken(img);
        }
        if (position == 7) {

            ImageFilters.applyWarmTint(img);
        }
        if (position == 8) {

            ImageFilters.applyTintedGrayscale(img);
        }
        if (position == 9) {

            ImageFilters.applyCoolTint(img);
        }
        if (position == 10) {

            ImageFilters.applyFadeFilter(img);
        }
        if (position == 11) {

            ImageFilters.applyWarmFade(img);
        }
        if (position == 12) {

            ImageFilters.applyCoolFade(img);
        }
        if (position == 13) {

            ImageFilters.applyGoldenGlow(img);
        }
        if (position == 14) {

            ImageFilters.applyMintFade(img);
        }
        if (position == 15) {

            ImageFilters.applyHighContrast(img);
        }
        if (position == 16) {

            ImageFilters.applyInvertedTone(img);
        }
        if (position == 17) {

            ImageFilters.applyDarkGrayscale(img);
        }
        if (position == 18) {

            ImageFilters.applyAlphaMask(img);
        }


        // Decodes the full resource on every bind, including for recycled rows, so the image
        // always matches the current position.
        img.setImageBitmap(BitmapFactory.decodeResource(this.context.getResources(), resId));
        name.setText(effectname);

        return itemView;
    }


}

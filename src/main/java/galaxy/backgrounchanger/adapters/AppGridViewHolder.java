/*
 * Caches the logo and name views of one app grid cell.
 */
package galaxy.backgrounchanger.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class AppGridViewHolder {
    ImageView logo;
    TextView name;

}

/*
 * Caches the logo and name views of one app store row.
 */
package galaxy.backgrounchanger.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class AppViewHolder {
    ImageView logo;
    TextView name;

}

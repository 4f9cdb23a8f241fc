/*
 * Caches the thumbnail and the three action buttons of one gallery row.
 */
package galaxy.backgrounchanger.adapters;

import android.widget.ImageView;

class GalleryViewHolder {
    ImageView thumbnail;
    ImageView deleteButton;
    ImageView shareButton;
    ImageView setAsButton;

}

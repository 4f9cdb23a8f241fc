/*
 * Sets the photo at the bound position as the device wallpaper through the adapter.
 */
package galaxy.backgrounchanger.adapters;

import android.view.View;

class SetWallpaperClickListener implements View.OnClickListener {
    final GalleryAdapter adapter;
    final int position;

    SetWallpaperClickListener(GalleryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        // Passes a fixed album label and the path at the captured position.
        adapter. setWallpaper("Photo Funia", (String) adapter.imagePaths.get(position));
    }
}

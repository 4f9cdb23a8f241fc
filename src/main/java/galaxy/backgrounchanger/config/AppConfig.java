/*
 * Holds static bitmaps, gallery paths and app labels that screens share. It also resolves a media
 * content URI to a file system path.
 */
package galaxy.backgrounchanger.config;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;

public class AppConfig {

   public static Bitmap cutOutBitmap = null;
   public static Bitmap textBitmap;
   public static Bitmap backgroundBitmap = null;
   public static ArrayList galleryPaths = new ArrayList<>();
   public static String appName = "Background Remover";
   public static String appTitle = "Background Remover";
   public static String appStoreUrl = "https://play.google.com/store/apps/details?id=galaxy.backgrounchanger";

    // Resolves a content URI to a file path through the "_data" column, or to null when the query
    // finds no row or no such column.
    public static   String getImagePath(Context context, Uri uri) {
        // Asks the content resolver for just the MediaStore data column.
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
        if (cursor == null) {
            return null;
        }
        String path = null;
        try {
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            if (cursor.moveToFirst() && columnIndex >= 0) {
                path = cursor.getString(columnIndex);
            }
        } finally {
            cursor.close();
        }
        return path;
    }

}

package galaxy.backgrounchanger.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.net.BindException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;

import catalog.CatalogServer;
import galaxy.backgrounchanger.R;

/** The phone's part in the tests: the catalog server, the looper, the gallery and the media store. */
class Host {
    private static boolean catalogStarted;

    static void startCatalog() throws Exception {
        try {
            if (!catalogStarted) {
                CatalogServer.start(CatalogServer.PORT, new File("stubs/catalog/catalog.json"));
            }
        } catch (BindException alreadyServing) {
            // Another sandbox of this test run started it.
        }
        catalogStarted = true;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void advance(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    // Idles the main looper until the condition holds, for work done on other threads.
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        idle();
    }

    // The colour in the middle of a row's icon, once the image loader has shown the expected one.
    static int iconColour(View row, int expected) throws InterruptedException {
        ImageView icon = (ImageView) row.findViewById(R.id.imglogo);
        IntSupplier middle = () -> {
            Bitmap shown = icon.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) icon.getDrawable()).getBitmap() : null;
            return shown == null ? 0 : shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        };
        waitFor(() -> middle.getAsInt() == expected);
        return middle.getAsInt();
    }

    // The gallery's answer to a pick: the photo is saved as a file the media store knows by a URI.
    static void answerPick(Activity activity, Bitmap photo) throws Exception {
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri uri = Uri.parse("content://gallery.host/photos/" + file.getName());
        shadowOf(activity.getContentResolver()).setCursor(uri, new BaseCursor() {
            public boolean moveToFirst() {
                return true;
            }

            public int getColumnIndex(String column) {
                return column.equals(MediaStore.Images.Media.DATA) ? 0 : -1;
            }

            public String getString(int column) {
                return file.getPath();
            }

            public void close() {
            }
        });
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
    }

    // A photo with a white background and a red square in the middle.
    static Bitmap photo() {
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFFFFFFFF);
        for (int x = 10; x < 30; x++) {
            for (int y = 10; y < 30; y++) {
                photo.setPixel(x, y, 0xFFFF0000);
            }
        }
        return photo;
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to open, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}

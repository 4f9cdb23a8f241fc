/*
 * Drives the main, exit, web and creations screens under Robolectric against the catalog server
 * that Host starts before each test, and checks which intents they start, which toasts they show
 * and what they display. Each test builds its own activity. Where a screen fills a list from the
 * catalog, the test first waits through Host.waitFor for the adapter. Started activities come off
 * the activity shadow's queue in order, so each read consumes the next intent. Static state such
 * as AppState.deviceToken and AppInfo.imageUris, the creations folder and the wallpaper shadow is
 * checked straight after the UI action that should change it.
 */
package galaxy.backgrounchanger.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import galaxy.backgrounchanger.R;
import galaxy.backgrounchanger.View.AppInfo;
import galaxy.backgrounchanger.common.AppState;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Runs before every test so that each Robolectric sandbox finds the catalog on
     * CatalogServer.PORT. Host swallows the BindException when an earlier sandbox in the same run
     * already holds the port.
     */
    @Before
    public void setUp() throws Exception {
        Host.startCatalog();
    }

    /**
     * Takes MainActivity through its whole start-up. It then waits until the catalog reply has set
     * appStoreView's adapter, which is filled off the main thread. Host.waitFor stops after about
     * 300 rounds of 10 ms, so a stalled catalog shows up later as a failed assertion rather than a
     * hang.
     */
    private MainActivity openMain() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.waitFor(() -> main.appStoreView.getAdapter() != null);
        return main;
    }

    @Test
    public void tappingAnAppOpensItsLinkOrShowsTheToast() throws Exception {
        MainActivity main = openMain();
        // Position 1 is the second catalog app ("Sketch Maker" in StartTest's order). Its link
        // comes back as an ACTION_VIEW intent for that app's URI.
        main.appStoreView.performItemClick(null, 1, 1);
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://apps.example/sketch-maker"), view.getData());

        // With checkActivities(true), starting an intent that no activity resolves throws. The
        // click on position 0 therefore takes the screen's fallback and shows the toast instead of
        // starting anything.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.appStoreView.performItemClick(null, 0, 0);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nativeAdFillsItsContainers() throws Exception {
        MainActivity main = openMain();
        LinearLayout container = (LinearLayout) main.findViewById(R.id.native_ad_container);
        // One child means the ad view was added to the container once. Its title and
        // call-to-action text are then read from inside that view, and the ad-choices container
        // must also hold exactly one view.
        assertEquals(1, container.getChildCount());
        assertEquals("Stand-in ad", ((TextView) container.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("Open", ((TextView) container.findViewById(R.id.native_ad_call_to_action)).getText().toString());
        assertEquals(1, ((LinearLayout) main.findViewById(R.id.ad_choices_container)).getChildCount());
    }

    @Test
    public void myCreationsOpensAfterTheInterstitial() throws Exception {
        MainActivity main = openMain();
        // Host.next throws unless the very next started activity is MyCreationActivity. Any other
        // screen started first would fail the test.
        main.findViewById(R.id.btn_my_creations).performClick();
        Host.next(main, MyCreationActivity.class);
    }

    @Test
    public void tokenBroadcastKeepsTheTokenOrShowsTheError() throws Exception {
        MainActivity main = openMain();
        // The default preferences hold no "sentTokenToServer" flag yet, so the receiver reports
        // "error". Host.idle is needed because the broadcast is delivered through the main looper.
        main.sendBroadcast(new Intent(MainActivity.TOKEN_READY));
        Host.idle();
        assertEquals("error", ShadowToast.getTextOfLatestToast());

        // commit() writes synchronously, so the flag and token are in place before the second
        // broadcast reads them and copies the token into AppState.deviceToken.
        PreferenceManager.getDefaultSharedPreferences(main).edit()
                .putBoolean("sentTokenToServer", true).putString("device_token", "token-42").commit();
        main.sendBroadcast(new Intent(MainActivity.TOKEN_READY));
        Host.idle();
        assertEquals("token-42", AppState.deviceToken);
    }

    @Test
    public void backTwiceOpensTheExitScreen() throws Exception {
        MainActivity main = openMain();
        // The first press sets actionPending and shows the hint. Advancing the looper clock 2000
        // ms runs the delayed reset, and nothing is started. Two presses inside the window then
        // finish the main screen and open ExitActivity.
        main.onBackPressed();
        assertTrue(main.actionPending);
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        Host.advance(2000);
        assertFalse(main.actionPending);
        assertNull(shadowOf(main).getNextStartedActivity());

        main.onBackPressed();
        main.onBackPressed();
        assertTrue(main.isFinishing());
        Host.next(main, ExitActivity.class);
    }

    @Test
    public void startPicksAPhotoAndOpensTheEraseScreen() throws Exception {
        MainActivity main = openMain();
        // btn_start asks for a gallery pick. Host.answerPick saves the 40×40 photo, registers a
        // cursor whose DATA column gives the file path, and returns the URI. sourceImage is then
        // the decoded photo, and pixel (20, 20) lies inside the red square drawn over 10 to 29 on
        // both axes.
        main.findViewById(R.id.btn_start).performClick();
        Host.answerPick(main, Host.photo());
        Host.next(main, EraseCutActivity.class);
        assertEquals(0xFFFF0000, EraseCutActivity.sourceImage.getPixel(20, 20));

        // A pick that the media store no longer knows opens a screen that says so and closes.
        main.findViewById(R.id.btn_start).performClick();
        // The pick is answered by hand with a URI that answerPick never saved a file for. The
        // erase screen still opens, and waitFor idles the looper until it finishes itself.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery.host/photos/gone")));
        EraseCutActivity erase = Host.next(main, EraseCutActivity.class);
        Host.waitFor(erase::isFinishing);
        assertTrue(erase.isFinishing());
        assertEquals("Could not open the photo", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyAndMoreAppsOpenTheCatalogLinks() throws Exception {
        MainActivity main = openMain();
        // Privacy opens the in-app WebActivity with the catalog's privacy link in the URL extra.
        // More-apps sends the developer link out as a view intent's data instead.
        main.findViewById(R.id.btn_privacy).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://apps.example/privacy", web.getStringExtra(WebActivity.URL));
        main.findViewById(R.id.btn_more_apps).performClick();
        assertEquals(Uri.parse("https://apps.example/developer"), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void exitScreenListsAppsAndOpensTheirLinks() throws Exception {
        // ExitActivity loads its own copy of the catalog list. Its three cells follow catalog
        // order, so position 2 is "Collage Studio". Host.iconColour waits for the loader, then
        // returns the icon's centre pixel, or 0 with no bitmap, so a wrong or missing icon fails
        // the assertEquals.
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        Host.waitFor(() -> exit.appGrid.getAdapter() != null);
        assertEquals(3, exit.appGrid.getAdapter().getCount());
        View cell = exit.appGrid.getAdapter().getView(2, null, exit.appGrid);
        assertEquals("Collage Studio", ((TextView) cell.findViewById(R.id.txtname)).getText().toString());
        assertEquals(0xFF43A047, Host.iconColour(cell, 0xFF43A047));
        exit.appGrid.performItemClick(cell, 2, 2);
        assertEquals(Uri.parse("https://apps.example/collage-studio"), shadowOf(exit).getNextStartedActivity().getData());
    }

    @Test
    public void exitScreenYesClosesAndNoReturnsToMain() {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // "No" finishes the exit screen and starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP. The
        // flag is checked by masking, so other flags may also be set. "Yes" on a fresh screen only
        // finishes and starts nothing.
        exit.findViewById(R.id.btn_no).performClick();
        assertTrue(exit.isFinishing());
        Intent main = shadowOf(exit).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        ExitActivity again = Robolectric.buildActivity(ExitActivity.class).setup().get();
        again.findViewById(R.id.btn_yes).performClick();
        assertTrue(again.isFinishing());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void webScreenKeepsWebLinksAndHandsOnOthers() {
        // WebActivity loads its URL extra. Its WebLinkClient returns false for the web link, so
        // the WebView keeps it, and true for the mail link, which it passes to another activity as
        // a view intent.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra(WebActivity.URL, "https://apps.example/privacy");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, open).setup().get();
        WebView view = (WebView) web.findViewById(R.id.web_view);
        assertEquals("https://apps.example/privacy", shadowOf(view).getLastLoadedUrl());
        WebLinkClient client = (WebLinkClient) shadowOf(view).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(view, "https://apps.example/other"));
        assertTrue(client.shouldOverrideUrlLoading(view, "mailto:help@apps.example"));
        assertEquals(Uri.parse("mailto:help@apps.example"), shadowOf(web).getNextStartedActivity().getData());
        // With checkActivities on, a link that no activity resolves ends in a toast.
        // onReceivedError shows the description it is given as the toast text.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(view, "market://details?id=none"));
        assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast());
        client.onReceivedError(view, -2, "net::ERR_NAME_NOT_RESOLVED", "https://apps.example/privacy");
        assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Writes a single-colour 8×8 PNG into the folder MyCreationActivity reads. Any pixel, such as
     * previewColor's (4, 4), then gives that colour back.
     */
    private static File saveCreation(String name, int color) throws Exception {
        File file = new File(MyCreationActivity.creationsFolder(RuntimeEnvironment.getApplication()), name);
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Clicking a cell's icon opens the preview dialog. The helper reads the bitmap it shows and
     * returns the centre pixel of the 8×8 picture, and dismisses the dialog so it does not stay
     * open into the next step.
     */
    private static int previewColor(GridView grid, int position) {
        grid.getAdapter().getView(position, null, grid).findViewById(R.id.imgIcon).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        ImageView shown = (ImageView) preview.findViewById(R.id.imgDisplay);
        preview.dismiss();
        return ((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(4, 4);
    }

    /**
     * Clicks one button of the newest alert dialog, then idles so that any work the click posts
     * has run before the caller checks files and counts.
     */
    static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        Host.idle();
    }

    @Test
    public void myCreationsShowsSharesSetsAndDeletesTheSavedPictures() throws Exception {
        // With 1000.png and 2000.png saved, the grid lists two pictures and puts the newer, blue
        // one at position 0.
        File older = saveCreation("1000.png", 0xFFFF0000);
        File newer = saveCreation("2000.png", 0xFF0000FF);
        MyCreationActivity screen = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        GridView grid = (GridView) screen.findViewById(R.id.gallery_grid);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(0xFF0000FF, previewColor(grid, 0));

        // Share wraps its intent in a chooser. The inner intent carries the newer file as a file
        // URI in EXTRA_STREAM.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.imgShare).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(newer), share.getParcelableExtra(Intent.EXTRA_STREAM));

        // "Set as" on position 1, the older red picture, hands a bitmap to the system wallpaper
        // slot of the wallpaper shadow and shows the toast.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.imgSetAs).performClick();
        assertNotNull(shadowOf(WallpaperManager.getInstance(screen)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals("Wallpaper Set", ShadowToast.getTextOfLatestToast());

        // The negative button keeps the file. The positive one deletes it and drops the adapter to
        // one entry, so the older red picture moves to position 0.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.imgDelete).performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(newer.exists());
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.imgDelete).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(newer.exists());
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(0xFFFF0000, previewColor(grid, 0));

        // Deleting the last picture removes its file and shows the "No Image Found.." toast.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.imgDelete).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(older.exists());
        assertEquals("No Image Found..", ShadowToast.getTextOfLatestToast());

        // Back finishes the screen. The adapter's count still equals AppInfo.imageUris.size()
        // after the deletes.
        screen.findViewById(R.id.btn_back).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(AppInfo.imageUris.size(), grid.getAdapter().getCount());
    }
}

/*
 * Covers start-up and the pieces under it: the hand-off from splash to main screen with the
 * catalog apps, ApiClient against the catalog and against a port with no server, the reply handler
 * given a body without an app list, and the preference helpers. The network tests rely on setUp
 * starting the catalog.
 */
package galaxy.backgrounchanger.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import galaxy.backgrounchanger.R;
import galaxy.backgrounchanger.common.ApiClient;
import galaxy.backgrounchanger.common.ItemCallback;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        Host.startCatalog();
    }

    @Test
    public void startOpensTheMainScreenWithTheCatalogApps() throws Exception {
        // The splash delay runs on the looper clock, so advancing 2000 ms finishes the splash, and
        // Host.next builds the MainActivity it started.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Host.advance(2000);
        assertTrue(splash.isFinishing());
        MainActivity main = Host.next(splash, MainActivity.class);
        // Rows are built straight from the adapter so that all three names are read. The first
        // visible row's icon must turn into the first app's colour.
        Host.waitFor(() -> main.appStoreView.getAdapter() != null);
        ListAdapter adapter = main.appStoreView.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((TextView) adapter.getView(i, null, main.appStoreView).findViewById(R.id.txtname)).getText().toString());
        }
        System.out.println("The main screen shows the apps: " + String.join(", ", names));
        assertEquals(List.of("Photo Frames", "Sketch Maker", "Collage Studio"), names);
        assertEquals(0xFFE53935, Host.iconColour(main.appStoreView.getChildAt(0), 0xFFE53935));
    }

    /**
     * Keeps the body of whichever callback fires, onSuccess in selected and onFailure in removed.
     * It counts the latch down once so that request can block until one of them arrives.
     */
    private static class Reply implements ItemCallback {
        final CountDownLatch done = new CountDownLatch(1);
        String selected;
        String removed;

        public void onSuccess(int code, String body) {
            selected = body;
            done.countDown();
        }

        public void onFailure(int code, String body) {
            removed = body;
            done.countDown();
        }
    }

    /**
     * ApiClient.baseUrl is static, so each call sets it first, and later requests in the same
     * sandbox use the last base set. The assertTrue fails if neither callback comes within 10
     * seconds.
     */
    private static Reply request(String base, String path) throws InterruptedException {
        ApiClient.baseUrl = base;
        Reply reply = new Reply();
        ApiClient.request("", path, false, reply);
        assertTrue(reply.done.await(10, TimeUnit.SECONDS));
        return reply;
    }

    @Test
    public void apiClientHandsTheBodyOnOrReportsTheFailure() throws Exception {
        String base = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
        // The exit list path returns a body naming "Sketch Maker", and onFailure stays silent. An
        // unknown path leaves selected null. Port 1 on the loopback address has no server, so only
        // onFailure fires, with a non-null body.
        Reply served = request(base, "galaxy_infotech_exit_1/63");
        assertTrue(served.selected.contains("\"Sketch Maker\""));
        assertNull(served.removed);
        assertNull(request(base, "no_such_list").selected);
        Reply noServer = request("http://127.0.0.1:1/", "galaxy_infotech_exit_1/63");
        assertNull(noServer.selected);
        assertTrue(noServer.removed != null);
    }

    @Test
    public void replyWithoutDataLoadsNoList() {
        // The activity is built but never set up, so appStoreView starts out null. A body carrying
        // links but no app list must leave it null even after the handler's posted work has run.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        ServerResponseHandler handler = new ServerResponseHandler(new ServerFetchRunnable(main));
        handler.onSuccess(200, "{\"ac_link\": \"a\", \"privacy_link\": \"p\"}");
        Host.idle();
        assertNull(main.appStoreView);
    }

    @Test
    public void preferencesReadBackWhatWasStored() {
        Context context = RuntimeEnvironment.getApplication();
        // Stored values read back through the same context. For a missing key, each getter returns
        // the default it was given, for example 3 for "missing".
        PreferenceUtils.setIntPreference(context, "count", 7);
        PreferenceUtils.setBooleanPreference(context, "seen", true);
        assertEquals(7, (int) PreferenceUtils.getIntPreference(context, "count", 0));
        assertTrue(PreferenceUtils.getBooleanPreference(context, "seen", false));
        assertEquals(3, (int) PreferenceUtils.getIntPreference(context, "missing", 3));
        assertFalse(PreferenceUtils.getBooleanPreference(context, "missing", false));
    }
}

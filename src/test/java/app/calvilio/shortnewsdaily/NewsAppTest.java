/*
 * Base for the Robolectric tests: before each test a local news server starts on an articles file
 * and every UrlConfig URL is rewritten to point at it, and after each test the server stops.
 * Helpers launch MainActivity, run the main looper until a load's progress dialog is gone, step
 * the drawer animation, and read the toolbar, dialogs and list rows.
 */
package app.calvilio.shortnewsdaily;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.calvilio.shortnewsdaily.Activity.MainActivity;
import app.calvilio.shortnewsdaily.Utiles.UrlConfig;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import newsapi.NewsApiServer;
import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout;
import nl.psdcompany.duonavigationdrawer.views.DuoMenuView;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Runs the app as its host does, against the stub news server in stubs/. */
@RunWith(RobolectricTestRunner.class)
public abstract class NewsAppTest {
    /**
     * Replaced by each serve call; tests compare its requested list with the sources they expect,
     * in order.
     */
    protected NewsApiServer server;
    protected MainActivity activity;

    /** Starts the stub news server on the articles of -Darticles=FILE or the shipped ones. */
    @Before
    public void serve() throws Exception {
        serve(new File(System.getProperty("articles", "stubs/articles.json")));
    }

    /** Starts the stub news server on the articles file, in place of the last one, and points every UrlConfig URL at it. */
    protected void serve(File articles) throws Exception {
        // Stops the previous server first, so a second serve within one test still leaves only one
        // running.
        stopServer();
        server = new NewsApiServer(articles);
        pointUrlConfigAt(server.url());
    }

    protected static void pointUrlConfigAt(String base) throws IllegalAccessException {
        for (Field field : UrlConfig.class.getFields()) {
            field.set(null, ((String) field.get(null)).replaceFirst("^\\w+://[^/]+", base));
        }
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    protected void launch() {
        // Drives the activity through create, start and resume before returning.
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    /** Runs the main looper, where Volley delivers its answers, until the load has ended: its progress dialog is gone. */
    protected static void waitForLoad() throws Exception {
        // A wall-clock limit, since Volley's network threads run in real time.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs the main-thread tasks that are due, including responses Volley has handed over,
            // without moving the looper clock.
            shadowOf(getMainLooper()).idle();
            Dialog latest = ShadowDialog.getLatestDialog();
            // Any other latest dialog also ends the wait, so a failure alert counts as the end of
            // a load.
            if (!(latest instanceof ProgressDialog && latest.isShowing())) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Gives the network threads real time before the next pass.
            Thread.sleep(10);
        }
    }

    /** The message of the load failure dialog on screen, or null. */
    protected static String serviceAlert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when no dialog is showing or when the dialog lacks the message view.
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.txt_servicealert);
        return message == null ? null : message.getText().toString();
    }

    protected DuoDrawerLayout drawer() {
        return activity.findViewById(R.id.drawer);
    }

    protected DuoMenuView menu() {
        return (DuoMenuView) drawer().getMenuView();
    }

    protected Fragment fragment() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Runs the main looper for 1.6 s, with the drawer's animation: nothing draws under Robolectric to run it. */
    protected void settleDrawer() {
        for (int i = 0; i < 100; i++) {
            // Each pass computes one drawer scroll frame, then advances the clock 16 ms.
            drawer().computeScroll();
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    protected String toolbarTitle() {
        return text(activity.findViewById(R.id.toolbar), R.id.txt_toolbar_title);
    }

    /** The list's rows, each bound and laid out. */
    protected List<View> rows() {
        RecyclerView list = activity.findViewById(R.id.rvNews);
        // Exact measure and layout at 480 by 8000 pixels, so the list creates a child for every
        // row that fits in that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}

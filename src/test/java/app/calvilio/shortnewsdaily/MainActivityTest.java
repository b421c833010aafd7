/*
 * Checks MainActivity with Robolectric: the first category and the full menu on launch, the single
 * first load, the drawer opening one second after start, the share menu item, and the exit
 * confirmation from both back and the home button.
 */
package app.calvilio.shortnewsdaily;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.GravityCompat;
import android.widget.TextView;

import app.calvilio.shortnewsdaily.Fragment.GoogleNewsFragment;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends NewsAppTest {

    @Test
    public void startShowsGoogleNewsAndOpensTheDrawerOneSecondLater() throws Exception {
        // Taken before launch so that the drawer's delay is measured from the start.
        long started = SystemClock.uptimeMillis();
        launch();
        assertTrue(fragment() instanceof GoogleNewsFragment);
        assertEquals("Google News", toolbarTitle());
        String[] titles = new String[menu().getCount()];
        for (int i = 0; i < titles.length; i++) {
            // Each title is read by building that row's view from the menu adapter.
            titles[i] = ((TextView) menu().getAdapter().getView(i, null, menu())).getText().toString();
        }
        assertEquals(Arrays.asList("Google News", "India", "Business", "Science", "Technology", "Sport", "Entertainment", "MTV",
                "National Geography", "Daily News", "Megazine", "Times of India", "Gaming News", "News24"), Arrays.asList(titles));
        waitForLoad();
        // Exactly one load on start, for the first category's source.
        assertEquals(Arrays.asList("google-news"), server.requested);

        // Advances to 999 ms after start; if the clock has already moved 200 ms, this idles 799
        // ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(started + 999 - SystemClock.uptimeMillis()));
        // One scroll step, so a drawer that had begun opening would already count as visible.
        drawer().computeScroll();
        assertFalse(drawer().isDrawerVisible(GravityCompat.START));
        // This last millisecond reaches the one-second mark.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        settleDrawer();
        assertTrue(drawer().isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void shareItemSendsTheStoreLink() {
        launch();
        shadowOf(activity).clickMenuItem(R.id.menu_share);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        // Only the end of the shared text is fixed: a blank line, then the app's store page.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n\nhttps://play.google.com/store/apps/details?id=app.calvilio.shortnewsdaily"));
    }

    @Test
    public void backAndHomeAskBeforeExit() {
        launch();
        // Back raises a confirmation dialog instead of finishing.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // No closes the dialog and keeps the activity running.
        dialog.findViewById(R.id.btnNo).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // The toolbar's home item asks the same question, and Yes finishes the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnYes).performClick();
        assertTrue(activity.isFinishing());
    }
}

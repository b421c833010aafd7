/*
 * Exercises NewsFragment through the running app: each menu entry's fragment, title, requested
 * source and banner; which articles the list keeps; the delayed pull-to-refresh; the failure
 * dialog's Retry and Exit; and a row's share and read-more actions. Custom article files are
 * written to a temporary folder under the google-news key and served through the base class's
 * server.
 */
package app.calvilio.shortnewsdaily;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import app.calvilio.shortnewsdaily.Activity.WebActivity;
import app.calvilio.shortnewsdaily.Fragment.*;

import com.google.android.gms.ads.AdView;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class NewsFragmentTest extends NewsAppTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Builds one article's JSON text: url and urlToImage are derived from the title, and
     * publishedAt is inserted raw, so callers pass either a quoted string or null.
     */
    private static String article(String title, String description, String publishedAt) {
        return "{\"title\":\"" + title + "\",\"description\":\"" + description + "\",\"url\":\"http://127.0.0.1/" + title
                + "\",\"urlToImage\":\"http://127.0.0.1/" + title + ".jpg\",\"publishedAt\":" + publishedAt + "}";
    }

    /**
     * Overwrites the file with a single google-news entry.
     */
    private File write(File file, String googleNews) throws Exception {
        Files.write(file.toPath(), ("{\"google-news\":[" + googleNews + "]}").getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** What a pull on the list does: the spinner starts, then the listener runs. */
    private void pullToRefresh() throws Exception {
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeRefresh);
        // The private listener is read by reflection and called directly, since no touch gesture
        // is simulated.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner goes on first, because the listener's delayed task loads only while it is
        // on.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    @Test
    public void drawerTitleListsThatCategory() throws Exception {
        launch();
        waitForLoad();
        settleDrawer();
        assertTrue(drawer().isDrawerOpen(GravityCompat.START));
        // Position 11 is the twelfth menu title.
        menu().performItemClick(null, 11, 11);
        waitForLoad();
        settleDrawer();
        // Choosing an entry leaves the drawer closed.
        assertFalse(drawer().isDrawerOpen(GravityCompat.START));
        assertTrue(fragment() instanceof TimesOfIndiaNewsFragment);
        assertEquals("Times of India", toolbarTitle());
        // Two loads in order: the start category, then the chosen one.
        assertEquals(Arrays.asList("google-news", "the-times-of-india"), server.requested);
        List<View> rows = rows();
        // The default articles file gives this source exactly one listed article.
        assertEquals(1, rows.size());
        View row = rows.get(0);
        assertEquals("Monsoon research station opens in Kerala", text(row, R.id.txtTitle));
        assertEquals("The station will share rainfall data with farmers every hour.", text(row, R.id.txtDiscription));
        assertEquals("2026-12-13T05:00:00Z", text(row, R.id.txtpublished_date));
        // Compared by the resource the drawable was created from, read through its shadow.
        assertEquals(R.drawable.loading, shadowOf(((ImageView) row.findViewById(R.id.imgNews)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void eachDrawerTitleOpensItsFragmentUrlAndBanner() throws Exception {
        // One row per menu position: the fragment class, the toolbar title and the source the
        // server must see.
        Object[][] categories = {{GoogleNewsFragment.class, "Google News", "google-news"},
                {IndiaNewsFragment.class, "India", "google-news-in"}, {BusinessNewsFragment.class, "Business", "business-insider"},
                {ScienceNewsFragment.class, "Science", "new-scientist"}, {TechnologyNewsFragment.class, "Technology", "the-next-web"},
                {SportNewsFragment.class, "Sport", "bbc-sport"}, {EntertainmentNewsFragment.class, "Entertainment", "entertainment-weekly"},
                {MtvNewsFragment.class, "MTV", "mtv-news"}, {NGNewsFragment.class, "National Geography", "national-geographic"},
                {DailyNewsFragment.class, "Daily News", "daily-mail"}, {MagazineNewsFragment.class, "Megazine", "new-york-magazine"},
                {TimesOfIndiaNewsFragment.class, "Times of India", "the-times-of-india"}, {GamingNewsFragment.class, "Gaming News", "polygon"},
                {News24Fragment.class, "News24", "news24"}};
        launch();
        for (int i = 0; i < categories.length; i++) {
            menu().performItemClick(null, i, i);
            waitForLoad();
            assertEquals(categories[i][0], fragment().getClass());
            assertEquals(categories[i][1], toolbarTitle());
            // Offset by one, because index 0 of requested is the load made on start.
            assertEquals(categories[i][2], server.requested.get(i + 1));
            View banner = fragment().getView().findViewById(R.id.adViewFooter);
            assertTrue(banner instanceof AdView && banner.isShown());
        }
    }

    @Test
    public void listSkipsEmptyDescriptionsBlanksMissingDatesAndNeedsStatusOk() throws Exception {
        // Four articles: one dated, one with an empty description, one with a null date, and one
        // with an empty date.
        String articles = article("dated", "d", "\"2026-01-02\"") + "," + article("undescribed", "", "\"2026-01-02\"") + ","
                + article("nulldate", "d", "null") + "," + article("emptydate", "d", "\"\"");
        serve(write(tmp.newFile(), articles));
        launch();
        waitForLoad();
        List<View> rows = rows();
        // The empty-description article is dropped, leaving three in file order.
        assertEquals(3, rows.size());
        assertEquals("dated", text(rows.get(0), R.id.txtTitle));
        assertEquals("2026-01-02", text(rows.get(0), R.id.txtpublished_date));
        assertEquals("nulldate", text(rows.get(1), R.id.txtTitle));
        // A JSON null date shows as an empty string.
        assertEquals("", text(rows.get(1), R.id.txtpublished_date));
        assertEquals("emptydate", text(rows.get(2), R.id.txtTitle));
        assertEquals("", text(rows.get(2), R.id.txtpublished_date));

        // A second server on a port the system picks, which answers every request with 200, status
        // error and the same articles.
        HttpServer notOk = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] body = ("{\"status\":\"error\",\"articles\":[" + articles + "]}").getBytes(StandardCharsets.UTF_8);
        notOk.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        notOk.start();
        // Repoints every UrlConfig URL, so the refresh, which calls url() again, reaches this
        // server.
        pointUrlConfigAt("http://127.0.0.1:" + notOk.getAddress().getPort());
        pullToRefresh();
        // Three seconds cover the refresh delay, so the reload gets queued.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitForLoad();
        notOk.stop(0);
        // The list was cleared before the status check, so no rows remain.
        assertEquals(0, rows().size());
    }

    @Test
    public void pullToRefreshReloadsAfterThreeSeconds() throws Exception {
        File file = write(tmp.newFile(), article("first", "d", "null"));
        serve(file);
        launch();
        waitForLoad();
        // The same file is rewritten before the refresh, and the reload is expected to show the
        // new title.
        write(file, article("second", "d", "null"));
        pullToRefresh();
        // At 2999 ms no second request has been made yet.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertEquals(1, server.requested.size());
        // The last millisecond reaches 3000 ms, and the reload runs.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        waitForLoad();
        assertEquals(2, server.requested.size());
        assertEquals("second", text(rows().get(0), R.id.txtTitle));
        // The spinner was cleared right after the reload was queued.
        assertFalse(((SwipeRefreshLayout) activity.findViewById(R.id.swipeRefresh)).isRefreshing());
    }

    @Test
    public void loadFailureOffersRetryAndExit() throws Exception {
        // Binds a free port and then closes it, leaving an address where nothing listens, so the
        // connection is refused.
        ServerSocket socket = new ServerSocket(0);
        pointUrlConfigAt("http://127.0.0.1:" + socket.getLocalPort());
        socket.close();
        launch();
        waitForLoad();
        // A refused connection arrives as a NetworkError, hence this message.
        assertEquals("No Internet Connection....Please make sure that your device connect with Internet or WiFi..!", serviceAlert());

        // A file with no sources, served in place of the closed port before Retry is pressed.
        File noSources = tmp.newFile();
        Files.write(noSources.toPath(), "{}".getBytes(StandardCharsets.UTF_8));
        serve(noSources);
        // Retry dismisses the alert and loads again.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnRetry).performClick();
        waitForLoad();
        // The new server saw exactly one request, the retry.
        assertEquals(Arrays.asList("google-news"), server.requested);
        // This time the load fails with a server, auth or parse error, the three cases that share
        // this message.
        assertEquals("Something went wrong..Please Try again!!!", serviceAlert());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnExit).performClick();
        // After Exit, no dialog is showing.
        assertNull(serviceAlert());
    }

    @Test
    public void shareIconSendsTitleBlankLineAndUrl() throws Exception {
        launch();
        waitForLoad();
        // The second row of the default file supplies the expected title and url.
        rows().get(1).findViewById(R.id.imgShare).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        // The shared text is the title, a blank line, then the url.
        assertEquals("Night trains return to the northern line\n\nhttp://127.0.0.1/news/night-trains", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void readMoreShowsTheClickedRowInWebActivity() throws Exception {
        launch();
        waitForLoad();
        rows().get(0).findViewById(R.id.txtReadMore).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        // Starts WebActivity with the captured intent, as the system would.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, started).setup().get();
        // The WebView loaded the first row's url.
        assertEquals("http://127.0.0.1/news/floating-solar-farm", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}

/*
 * Entertainment category: hands NewsFragment its toolbar title and UrlConfig.URL_ENTERTAINMENT as
 * the URL that every load fetches.
 */
package app.calvilio.shortnewsdaily.Fragment;

import app.calvilio.shortnewsdaily.Utiles.UrlConfig;

public class EntertainmentNewsFragment extends NewsFragment {

    public EntertainmentNewsFragment() {
        super("Entertainment");
    }

    @Override
    protected String url() {
        return UrlConfig.URL_ENTERTAINMENT;
    }
}

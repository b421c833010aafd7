/*
 * Gaming category: gives NewsFragment its toolbar title and UrlConfig.URL_GAMING as the URL each
 * load fetches.
 */
package app.calvilio.shortnewsdaily.Fragment;

import app.calvilio.shortnewsdaily.Utiles.UrlConfig;

public class GamingNewsFragment extends NewsFragment {

    public GamingNewsFragment() {
        super("Gaming News");
    }

    @Override
    protected String url() {
        return UrlConfig.URL_GAMING;
    }
}

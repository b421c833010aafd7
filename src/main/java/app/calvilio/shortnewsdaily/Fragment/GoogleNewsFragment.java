/*
 * Google News category: gives NewsFragment its toolbar title and UrlConfig.URL_GOOGLE as the URL
 * each load fetches.
 */
package app.calvilio.shortnewsdaily.Fragment;

import app.calvilio.shortnewsdaily.Utiles.UrlConfig;

public class GoogleNewsFragment extends NewsFragment {

    public GoogleNewsFragment() {
        super("Google News");
    }

    @Override
    protected String url() {
        return UrlConfig.URL_GOOGLE;
    }
}

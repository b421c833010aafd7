/*
 * India category: gives NewsFragment its toolbar title and UrlConfig.URL_INDIA as the URL each
 * load fetches.
 */
package app.calvilio.shortnewsdaily.Fragment;

import app.calvilio.shortnewsdaily.Utiles.UrlConfig;

public class IndiaNewsFragment extends NewsFragment {

    public IndiaNewsFragment() {
        super("India");
    }

    @Override
    protected String url() {
        return UrlConfig.URL_INDIA;
    }
}

/*
 * MTV category: gives NewsFragment its toolbar title and UrlConfig.URL_MTV as the URL each load
 * fetches.
 */
package app.calvilio.shortnewsdaily.Fragment;

import app.calvilio.shortnewsdaily.Utiles.UrlConfig;

public class MtvNewsFragment extends NewsFragment {

    public MtvNewsFragment() {
        super("MTV");
    }

    @Override
    protected String url() {
        return UrlConfig.URL_MTV;
    }
}

/*
 * Supplies the title "National Geography" to NewsFragment and UrlConfig.URL_NG as the URL each
 * load fetches.
 */
package app.calvilio.shortnewsdaily.Fragment;

import app.calvilio.shortnewsdaily.Utiles.UrlConfig;

public class NGNewsFragment extends NewsFragment {

    public NGNewsFragment() {
        super("National Geography");
    }

    @Override
    protected String url() {
        return UrlConfig.URL_NG;
    }
}

/*
 * Daily News category: gives NewsFragment its toolbar title and UrlConfig.URL_DIALYMAIL as the URL
 * each load fetches.
 */
package app.calvilio.shortnewsdaily.Fragment;

import app.calvilio.shortnewsdaily.Utiles.UrlConfig;

public class DailyNewsFragment extends NewsFragment {

    public DailyNewsFragment() {
        super("Daily News");
    }

    @Override
    protected String url() {
        return UrlConfig.URL_DIALYMAIL;
    }
}

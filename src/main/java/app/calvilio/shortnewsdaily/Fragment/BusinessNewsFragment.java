/*
 * Business category: gives NewsFragment its toolbar title and UrlConfig.URL_BUSINESS as the URL
 * each load fetches.
 */
package app.calvilio.shortnewsdaily.Fragment;

import app.calvilio.shortnewsdaily.Utiles.UrlConfig;

public class BusinessNewsFragment extends NewsFragment {

    public BusinessNewsFragment() {
        super("Business");
    }

    @Override
    protected String url() {
        return UrlConfig.URL_BUSINESS;
    }
}

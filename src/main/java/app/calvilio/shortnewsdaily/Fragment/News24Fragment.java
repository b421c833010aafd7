/*
 * News24 category: gives NewsFragment its toolbar title and UrlConfig.URL_NEWS24 as the URL each
 * load fetches.
 */
package app.calvilio.shortnewsdaily.Fragment;

import app.calvilio.shortnewsdaily.Utiles.UrlConfig;

public class News24Fragment extends NewsFragment {

    public News24Fragment() {
        super("News24");
    }

    @Override
    protected String url() {
        return UrlConfig.URL_NEWS24;
    }
}

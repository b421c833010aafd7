/*
 * Binds NewsFragment to the Times of India feed by passing its label to the superclass constructor
 * and returning the matching UrlConfig URL from url().
 */
package app.calvilio.shortnewsdaily.Fragment;

import app.calvilio.shortnewsdaily.Utiles.UrlConfig;

public class TimesOfIndiaNewsFragment extends NewsFragment {

    public TimesOfIndiaNewsFragment() {
        super("Times of India");
    }

    @Override
    protected String url() {
        return UrlConfig.URL_TIMES_OF_INDIA;
    }
}

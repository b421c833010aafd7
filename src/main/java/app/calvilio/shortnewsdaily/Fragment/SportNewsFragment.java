/*
 * Specializes NewsFragment for sport by passing "Sport" to its constructor and returning
 * UrlConfig's sport address from url().
 */
package app.calvilio.shortnewsdaily.Fragment;

import app.calvilio.shortnewsdaily.Utiles.UrlConfig;

public class SportNewsFragment extends NewsFragment {

    public SportNewsFragment() {
        super("Sport");
    }

    @Override
    protected String url() {
        return UrlConfig.URL_SPORT;
    }
}

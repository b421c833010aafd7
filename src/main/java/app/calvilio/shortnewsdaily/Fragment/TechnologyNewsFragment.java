/*
 * Specializes NewsFragment for technology by passing "Technology" to its constructor and returning
 * UrlConfig's tech address from url().
 */
package app.calvilio.shortnewsdaily.Fragment;

import app.calvilio.shortnewsdaily.Utiles.UrlConfig;

public class TechnologyNewsFragment extends NewsFragment {

    public TechnologyNewsFragment() {
        super("Technology");
    }

    @Override
    protected String url() {
        return UrlConfig.URL_TECH;
    }
}

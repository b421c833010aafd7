/*
 * Specializes NewsFragment for science by passing "Science" to its constructor and returning
 * UrlConfig's science address from url().
 */
package app.calvilio.shortnewsdaily.Fragment;

import app.calvilio.shortnewsdaily.Utiles.UrlConfig;

public class ScienceNewsFragment extends NewsFragment {

    public ScienceNewsFragment() {
        super("Science");
    }

    @Override
    protected String url() {
        return UrlConfig.URL_SCIENCE;
    }
}

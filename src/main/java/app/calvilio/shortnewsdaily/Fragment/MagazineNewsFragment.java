/*
 * Supplies the title "Megazine" to NewsFragment and UrlConfig.URL_MAGAZINE as the URL each load
 * fetches.
 */
package app.calvilio.shortnewsdaily.Fragment;

import app.calvilio.shortnewsdaily.Utiles.UrlConfig;

public class MagazineNewsFragment extends NewsFragment {

    public MagazineNewsFragment() {
        super("Megazine");
    }

    @Override
    protected String url() {
        return UrlConfig.URL_MAGAZINE;
    }
}

/*
 * Holds one menu title, set in the constructor and never changed afterwards, which MyMenuAdapter
 * reads for each row.
 */
package app.calvilio.shortnewsdaily.Model;

/**
 * One title of the drawer menu.
 */
public class NavigationTitleModel {
    private String title;

    public NavigationTitleModel(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}

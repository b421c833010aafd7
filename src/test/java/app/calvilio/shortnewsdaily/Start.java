/*
 * Runs the app once and prints what it shows: start() calls launch, then show, and for a given
 * -Dcategory clicks that drawer row and calls show again; show() calls waitForLoad before it reads
 * the toolbar, drawer, rows and alert.
 */
package app.calvilio.shortnewsdaily;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;

/**
 * Starts the app as its host does, with mvn test -Dtest=Start: the stub news server on the articles
 * of -Darticles=FILE (stubs/articles.json by default), then MainActivity. Prints what the screen
 * shows, then again after a click on drawer position -Dcategory=N, if given.
 */
public class Start extends NewsAppTest {

    @Test
    public void start() throws Exception {
        launch();
        show();
        String category = System.getProperty("category");
        if (category != null) {
            // A value that is not a number throws NumberFormatException and fails the test.
            int position = Integer.parseInt(category);
            // The position doubles as the row id, and no row view is passed.
            menu().performItemClick(null, position, position);
            show();
        }
    }

    private void show() throws Exception {
        waitForLoad();
        System.out.println("Toolbar title: " + toolbarTitle());
        System.out.print("Drawer:");
        for (int i = 0; i < menu().getCount(); i++) {
            // With no convertView the adapter builds a fresh row on each call, and the cast
            // assumes every row is a TextView.
            System.out.print(" | " + ((TextView) menu().getAdapter().getView(i, null, menu())).getText());
        }
        System.out.println();
        for (View row : rows()) {
            System.out.println("* " + text(row, R.id.txtTitle) + "\n  " + text(row, R.id.txtDiscription) + "\n  " + text(row, R.id.txtpublished_date));
        }
        if (serviceAlert() != null) {
            System.out.println("Dialog: " + serviceAlert());
        }
    }
}

/*
 * Hosts one fragment container beside a side drawer menu whose fourteen entries each swap in a
 * different news fragment. onCreate inflates the layout, runs initView to set up the toolbar and
 * find the drawer and title view, shows the first news fragment, posts the drawer to open one
 * second later, then builds the menu. prepareMenu's title order has to match the cases in
 * onOptionClicked, because a click is mapped to a fragment by row position alone. The back key and
 * the toolbar home button both go through showalert, a confirmation dialog whose Yes button
 * finishes the activity.
 */
package app.calvilio.shortnewsdaily.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import app.calvilio.shortnewsdaily.Adapter.MyMenuAdapter;
import app.calvilio.shortnewsdaily.Fragment.BusinessNewsFragment;
import app.calvilio.shortnewsdaily.Fragment.DailyNewsFragment;
import app.calvilio.shortnewsdaily.Fragment.EntertainmentNewsFragment;
import app.calvilio.shortnewsdaily.Fragment.GamingNewsFragment;
import app.calvilio.shortnewsdaily.Fragment.GoogleNewsFragment;
import app.calvilio.shortnewsdaily.Fragment.IndiaNewsFragment;
import app.calvilio.shortnewsdaily.Fragment.MagazineNewsFragment;
import app.calvilio.shortnewsdaily.Fragment.MtvNewsFragment;
import app.calvilio.shortnewsdaily.Fragment.NGNewsFragment;
import app.calvilio.shortnewsdaily.Fragment.News24Fragment;
import app.calvilio.shortnewsdaily.Fragment.ScienceNewsFragment;
import app.calvilio.shortnewsdaily.Fragment.SportNewsFragment;
import app.calvilio.shortnewsdaily.Fragment.TechnologyNewsFragment;
import app.calvilio.shortnewsdaily.Fragment.TimesOfIndiaNewsFragment;
import app.calvilio.shortnewsdaily.Model.NavigationTitleModel;
import app.calvilio.shortnewsdaily.R;
import app.calvilio.shortnewsdaily.Utiles.ConnectionCheck;

import java.util.ArrayList;
import java.util.Timer;

import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout;
import nl.psdcompany.duonavigationdrawer.views.DuoMenuView;
import nl.psdcompany.duonavigationdrawer.widgets.DuoDrawerToggle;

/**
 * Implements the drawer menu's click listener so that header, footer and option clicks from the
 * menu view come back to this activity.
 */
public class MainActivity extends AppCompatActivity implements DuoMenuView.OnMenuClickListener {
    private Context mContext = this;
    private Toolbar toolbar;
    /**
     * Delay in milliseconds passed to postDelayed, so the drawer opens one second after onCreate.
     */
    static final int DRAWER_DELAY = 1000;
    private DuoDrawerLayout duoDrawerLayout;
    private DuoMenuView duoMenuView;
    private ArrayList<NavigationTitleModel> titleModels;
    private MyMenuAdapter mMenuAdapter;
    private ConnectionCheck connectionCheck;
    private String USER_ID;
    private int launch_count;
    public static boolean IS_EDIT_FLAG = false;
    private String POLL_ID;
    private Dialog alertdialog;
    private boolean isopen = false;
    private TextView txt_toolbar_title, txt_username;
    private Handler handler;
    private Timer timer = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();
        // The first screen is the same fragment that menu position 0 shows, so the initial content
        // matches the first drawer entry.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new GoogleNewsFragment()).commit();
        // The runnable is posted rather than run inline, so by the time it opens the drawer,
        // prepareMenu below has already attached the toggle and the menu adapter.
        new Handler().postDelayed(openDrawerRunnable(), DRAWER_DELAY);
        // Needs the toolbar and duoDrawerLayout that initView looked up, so it has to run after
        // initView.
        prepareMenu();
    }

    private Runnable openDrawerRunnable() {
        return new Runnable() {
            @Override
            public void run() {
                duoDrawerLayout.openDrawer(Gravity.LEFT);
            }
        };
    }

    private void prepareMenu() {
        // The index of each title is the contract with onOptionClicked: "Science" sits at index 3,
        // and case 3 shows ScienceNewsFragment. A title added without a matching case gives a row
        // that does nothing when clicked.
        titleModels = new ArrayList<>();
        titleModels.add(new NavigationTitleModel("Google News"));
        titleModels.add(new NavigationTitleModel("India"));
        titleModels.add(new NavigationTitleModel("Business"));
        titleModels.add(new NavigationTitleModel("Science"));
        titleModels.add(new NavigationTitleModel("Technology"));
        titleModels.add(new NavigationTitleModel("Sport"));
        titleModels.add(new NavigationTitleModel("Entertainment"));
        titleModels.add(new NavigationTitleModel("MTV"));
        titleModels.add(new NavigationTitleModel("National Geography"));
        titleModels.add(new NavigationTitleModel("Daily News"));
        titleModels.add(new NavigationTitleModel("Megazine"));
        titleModels.add(new NavigationTitleModel("Times of India"));
        titleModels.add(new NavigationTitleModel("Gaming News"));
        titleModels.add(new NavigationTitleModel("News24"));

        // Ties the drawer to the toolbar's navigation button. The two string resources are the
        // open and close descriptions the toggle uses.
        DuoDrawerToggle drawerToggle = new DuoDrawerToggle(this,
                duoDrawerLayout,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close) {

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Hides the soft keyboard whenever the drawer opens. It only does so when some
                // view holds focus, because the window token comes from that focused view.
                InputMethodManager inputManager = (InputMethodManager)
                        getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                View currentFocus = getCurrentFocus();
                if (currentFocus != null) {
                    inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
            }
        };

        duoDrawerLayout.setDrawerListener(drawerToggle);
        // Brings the toggle's icon in line with the drawer's current open or closed state after
        // the listener is registered.
        drawerToggle.syncState();
        mMenuAdapter = new MyMenuAdapter(titleModels);
        // The menu view belongs to the drawer layout. Setting this activity as its listener is
        // what routes row clicks, with their position, into onOptionClicked.
        duoMenuView = (DuoMenuView) duoDrawerLayout.getMenuView();
        duoMenuView.setOnMenuClickListener(this);
        duoMenuView.setAdapter(mMenuAdapter);
    }


    /**
     * setupToolbar has to run first, because it installs the toolbar as the support action bar.
     * The title TextView is then looked up inside the toolbar rather than across the whole layout.
     */
    private void initView() {
        connectionCheck = new ConnectionCheck();

        setupToolbar();

        toolbar = findViewById(R.id.toolbar);
        duoDrawerLayout = findViewById(R.id.drawer);
        txt_toolbar_title = toolbar.findViewById(R.id.txt_toolbar_title);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for the home and share items. Any other item id returns false, so that item
        // counts as not handled here.
        boolean handled = true;

        // The toolbar's home button does not navigate; it asks the user whether to exit, the same
        // as the back key.
        if (item.getItemId() == android.R.id.home) {

            showalert();
        } else if (item.getItemId() == R.id.menu_share) {


            // ACTION_SEND with the text/plain type lets the user pick any app that accepts shared
            // text. The message ends with a store listing address built from this app's package
            // name.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out Daily short news in your mobile. Download this app and get short news with it's discription:" + "\n\n" + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Back never closes the activity directly: it always shows the exit dialog, and only that
     * dialog's Yes button finishes the activity.
     */
    @Override
    public void onBackPressed() {
        showalert();
    }


    /**
     * The built-in title is set empty so that only the custom title TextView inside the toolbar
     * shows text.
     */
    private void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setTitle("");

    }

    @Override
    public void onFooterClicked() {
    }

    @Override
    public void onHeaderClicked() {
    }

    /**
     * position is the row index in titleModels. Each case replaces the container's fragment with a
     * new instance and then closes the drawer. A position outside 0–13 changes nothing and leaves
     * the drawer open.
     */
    @Override
    public void onOptionClicked(int position, Object o) {
        switch (position) {
            case 0:
                getSupportFragmentManager().beginTransaction().replace(R.id.container, new GoogleNewsFragment()).commit();
                duoDrawerLayout.closeDrawer();
                break;
            case 1:
                getSupportFragmentManager().beginTransaction().replace(R.id.container, new IndiaNewsFragment()).commit();
                duoDrawerLayout.closeDrawer();
                break;
            case 2:
                getSupportFragmentManager().beginTransaction().replace(R.id.container, new BusinessNewsFragment()).commit();
                duoDrawerLayout.closeDrawer();
                break;
            case 3:
                getSupportFragmentManager().beginTransaction().replace(R.id.container, new ScienceNewsFragment()).commit();
                duoDrawerLayout.closeDrawer();
                break;
            case 4:
                getSupportFragmentManager().beginTransaction().replace(R.id.container, new TechnologyNewsFragment()).commit();
                duoDrawerLayout.closeDrawer();
                break;
            case 5:
                getSupportFragmentManager().beginTransaction().replace(R.id.container, new SportNewsFragment()).commit();
                duoDrawerLayout.closeDrawer();
                break;
            case 6:
                getSupportFragmentManager().beginTransaction().replace(R.id.container, new EntertainmentNewsFragment()).commit();
                duoDrawerLayout.closeDrawer();
                break;
            case 7:
                getSupportFragmentManager().beginTransaction().replace(R.id.container, new MtvNewsFragment()).commit();
                duoDrawerLayout.closeDrawer();
                break;
            case 8:
                getSupportFragmentManager().beginTransaction().replace(R.id.container, new NGNewsFragment()).commit();
                duoDrawerLayout.closeDrawer();
                break;
            case 9:
                getSupportFragmentManager().beginTransaction().replace(R.id.container, new DailyNewsFragment()).commit();
                duoDrawerLayout.closeDrawer();
                break;
            case 10:
                getSupportFragmentManager().beginTransaction().replace(R.id.container, new MagazineNewsFragment()).commit();
                duoDrawerLayout.closeDrawer();
                break;
            case 11:
                getSupportFragmentManager().beginTransaction().replace(R.id.container, new TimesOfIndiaNewsFragment()).commit();
                duoDrawerLayout.closeDrawer();
                break;
            case 12:
                getSupportFragmentManager().beginTransaction().replace(R.id.container, new GamingNewsFragment()).commit();
                duoDrawerLayout.closeDrawer();
                break;
            case 13:
                getSupportFragmentManager().beginTransaction().replace(R.id.container, new News24Fragment()).commit();
                duoDrawerLayout.closeDrawer();
                break;

        }
    }


    /**
     * Inflates main_menu, which supplies the menu_share item that onOptionsItemSelected handles.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }


    /**
     * Builds a new Dialog on every call. Because setCancelable(false) stops back presses from
     * dismissing it, only its two buttons close it.
     */
    private void showalert() {
        alertdialog = new Dialog(mContext);
        // requestWindowFeature has to be called before setContentView, or the dialog window cannot
        // drop its title.
        alertdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        alertdialog.setCancelable(false);
        alertdialog.setContentView(R.layout.dialog_customalert);
        alertdialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Copies the window's current attributes, then widens the dialog to full width with height
        // wrapping its content. Together with the transparent background, this lets the custom
        // layout define the dialog's visible shape.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(alertdialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        alertdialog.getWindow().setAttributes(lp);

        Button btnYes = alertdialog.findViewById(R.id.btnYes);
        Button btnNo = alertdialog.findViewById(R.id.btnNo);

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertdialog.dismiss();
                // Dismisses the dialog first, then finishes the activity, so the dialog is not
                // left showing when its activity ends.
                finish();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertdialog.dismiss();
            }
        });
        alertdialog.show();

    }

    /**
     * Writes text into the toolbar's custom title view found in initView. It must only be called
     * after onCreate has run initView.
     */
    public void setToolbarTitle(String str) {
        txt_toolbar_title.setText(str);
    }


}

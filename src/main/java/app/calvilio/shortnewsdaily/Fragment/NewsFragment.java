/*
 * Fetches a category's articles and lists them. onCreateView sets up the views, puts the category
 * title on the host's toolbar, starts a banner and an interstitial ad, and calls serviceCall,
 * which sends a Volley GET to url(). The success listener rebuilds the one article list that the
 * RecyclerView adapter shows, and the error listener turns Volley error types into a dialog whose
 * Retry calls serviceCall again. A pull on the list triggers the same load after a delay. Every
 * field used by a load is assigned in initView, so that method must run before any load.
 */
package app.calvilio.shortnewsdaily.Fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.calvilio.shortnewsdaily.Activity.MainActivity;
import app.calvilio.shortnewsdaily.Adapter.RvNewsAdapter;
import app.calvilio.shortnewsdaily.Model.NewsPojoItem;
import app.calvilio.shortnewsdaily.R;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One news category: its toolbar title and its UrlConfig URL, which is read again on every load.
 * Each category's fragment names only those two.
 */
public abstract class NewsFragment extends Fragment {
    /**
     * Fixed by the subclass and sent to MainActivity each time the view is created.
     */
    private final String toolbarTitle;
    /**
     * Shown at the start of every load and dismissed first thing in both Volley listeners; it is
     * non-cancelable, so back does not hide it while a load runs.
     */
    private ProgressDialog prd;
    private RecyclerView rvNews;
    private AdRequest adRequest;
    private AdView adView;
    /**
     * Created again with each new view and shown by its own load callback.
     */
    private InterstitialAd interstitialAd;
    private RvNewsAdapter adapter;
    /**
     * Its refreshing state decides whether the delayed reload runs.
     */
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Subclasses call this from their public no-argument constructors, which the framework needs
     * in order to recreate a fragment.
     */
    protected NewsFragment(String toolbarTitle) {
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * Address of the category's JSON feed; the answer must be an object holding status and
     * articles.
     */
    protected abstract String url();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView must run first: the ad view, progress dialog, swipe layout and adapter fields
        // stay null until it assigns them, and the calls below use all of them.
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        initView(view);
        ((MainActivity) getActivity()).setToolbarTitle(toolbarTitle);
        // One request object is shared by the banner and the interstitial.
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        interstitialAd = new InterstitialAd(getContext());
        // The unit id comes from the inter4 string resource.
        interstitialAd.setAdUnitId(getResources().getString(R.string.inter4));
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Shows the interstitial 3000 ms after it finishes loading, not right away.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        interstitialAd.show();
                    }
                }, 3000);
            }
        });
        // The first load starts as soon as the view exists, so each new view of a category fetches
        // its feed again.
        serviceCall();
        // The listener is attached after the first load is queued, so a pull during that load
        // schedules a second one, 3000 ms after the pull.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
              @Override
                  public void onRefresh() {
                  // After 3000 ms the load runs only if the spinner is still active. The spinner
                  // is cleared as soon as the request is queued, not when the response arrives.
                  swipeRefreshLayout.postDelayed(new Runnable() {
                      @Override
                      public void run() {
                          if (swipeRefreshLayout.isRefreshing()) {
                              serviceCall();
                              swipeRefreshLayout.setRefreshing(false);
                          }
                      }
                  }, 3000);
              }
          });
        // The spinner cycles through these four platform colors.
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_orange_light, android.R.color.holo_green_light, android.R.color.holo_red_light);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // adView is null until initView runs, which is why all three lifecycle methods check it.
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }


    /**
     * initView passes this same instance to the adapter, so responses clear and refill it in place
     * rather than assigning a new list.
     */
    private ArrayList<NewsPojoItem> arrayList = new ArrayList<>();

    /**
     * Each call builds a new RequestQueue. The progress dialog is shown before its window
     * background and layout are replaced.
     */
    private void serviceCall() {
        prd.show();
        prd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        prd.setContentView(R.layout.progress);
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());

        // url() is read at this point for each request; a null body makes this a plain GET, and a
        // reply that is not a JSON object reaches the error listener as a ParseError.
        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.GET, url(), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Dismissed before parsing, so the dialog closes even when the JSON code below
                // throws.
                prd.dismiss();
                try {
                    // The list is cleared before the status check, so a response whose status is
                    // not "ok" leaves it empty.
                    arrayList.clear();
                    // A missing "status" or "articles" key throws JSONException, which is caught
                    // below, and nothing is added.
                    if (response.getString("status").equalsIgnoreCase("ok")) {
                        // With status ok, a missing or non-array articles value throws here too,
                        // and the cleared list stays empty.
                        JSONArray jsonArray = response.getJSONArray("articles");

                        // Articles are added in response order, so rows follow the feed's order.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            NewsPojoItem pojo = new NewsPojoItem();
                            JSONObject innerobject = jsonArray.getJSONObject(i);
                            // Articles with an empty description are skipped. A missing key in any
                            // article throws and ends the loop, and articles added before it stay
                            // in the list.
                            if (!innerobject.getString("description").equals("") && innerobject.getString("description") != null) {
                                // Keys are read in this order before the add, so a missing later
                                // key throws while the item is still unadded.
                                String title = innerobject.getString("title");
                                pojo.setTitle(title);
                                pojo.setDescription(innerobject.getString("description"));
                                pojo.setUrlToImage(innerobject.getString("urlToImage"));
                                String published = innerobject.getString("publishedAt");
                                pojo.setUrl(innerobject.getString("url"));
                                // org.json returns the text "null" for a JSON null, so that value
                                // and the empty string are both stored as "".
                                if (!published.equals("") && !published.equals(null) && !published.equals("null")) {
                                    pojo.setPublishedAt(published);
                                } else {
                                    pojo.setPublishedAt("");
                                }
                                arrayList.add(pojo);
                                // Notifies once per added article, not once after the loop.
                                adapter.notifyDataSetChanged();
                                Log.e("TITLE", title);
                                Log.e("ARRAYLIST", "" + arrayList.size());
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A JSON failure raises no dialog; the list keeps whatever was added, and the
                    // adapter was already notified for each of those items.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                prd.dismiss();
                // The progress dialog is already dismissed. Error types not matched below show no
                // dialog.
                if (error instanceof NetworkError) {
                    // Volley reports a refused connection as a NoConnectionError, a subclass of
                    // NetworkError, so it takes this branch.
                    showDialog("No Internet Connection....Please make sure that your device connect with Internet or WiFi..!");
                } else if (error instanceof ServerError) {
                    showDialog("Something went wrong..Please Try again!!!");
                } else if (error instanceof AuthFailureError) {
                    showDialog("Something went wrong..Please Try again!!!");
                } else if (error instanceof ParseError) {
                    showDialog("Something went wrong..Please Try again!!!");
                } else if (error instanceof TimeoutError) {
                    showDialog("Time Out..Please Try again!!!");
                }
            }
        });
        // Volley runs the request off the main thread and calls either listener back on the main
        // thread.
        requestQueue.add(objectRequest);

    }

    /**
     * Builds a non-cancelable dialog that only Retry or Exit can close. Retry calls serviceCall
     * again, which can raise another dialog if it fails too.
     */
    private void showDialog(String msg) {
        final Dialog alertdialog = new Dialog(getActivity());
        alertdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertdialog.setCancelable(false);
        alertdialog.setContentView(R.layout.dialog_servicealert);
        // A transparent window background, so only the inflated layout is drawn.
        alertdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copies the current window attributes so that only the width and height change.
        lp.copyFrom(alertdialog.getWindow().getAttributes());
        // Full screen width, while the height follows the content.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        alertdialog.getWindow().setAttributes(lp);
        Button btnRetry = alertdialog.findViewById(R.id.btnRetry);
        Button btnExit = alertdialog.findViewById(R.id.btnExit);
        // Each error branch passes its own text for this view.
        TextView txt_servicealert = alertdialog.findViewById(R.id.txt_servicealert);
        txt_servicealert.setText(msg);
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The alert is dismissed before the reload, so it is gone by the time the new
                // progress dialog, or a new alert, appears.
                alertdialog.dismiss();
                serviceCall();
            }
        });
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exit only closes the dialog: the list keeps its last contents and no reload is
                // scheduled.
                alertdialog.dismiss();
            }
        });
        alertdialog.show();
    }

    private void initView(View view) {
        // The title and message are blank because serviceCall replaces the dialog's layout after
        // showing it.
        prd = new ProgressDialog(getActivity());
        prd.setTitle("");
        prd.setMessage("");
        prd.setCancelable(false);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefresh);
        adView = view.findViewById(R.id.adViewFooter);
        rvNews = view.findViewById(R.id.rvNews);
        rvNews.setHasFixedSize(false);
        // Rows stack vertically, the LinearLayoutManager default.
        rvNews.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RvNewsAdapter(getActivity(), arrayList);
        rvNews.setAdapter(adapter);
    }
}

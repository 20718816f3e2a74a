/*
 * Shows the signed-in user's movie requests in a one-column list inside the fragment_movies
 * layout. initComponent wires the views and the pull-to-refresh handler, then starts the first
 * load. getData fetches the report and appends the results to list, which the adapter reads by
 * reference. Refresh resets pageCount to 1 and clears list before reloading. The callbacks use
 * pageCount to decide whether the empty or error panel replaces the content.
 */
package com.telderia.app.activity.requestMovieFromUser;

import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telderia.app.R;
import com.telderia.app.network.RetrofitClient;
import com.telderia.app.network.apis.ReportsApi;
import com.telderia.app.utils.MyAppClass;
import com.telderia.app.utils.NetworkInst;
import com.telderia.app.utils.PrefManager;
import com.telderia.app.utils.RtlUtils;
import com.telderia.app.utils.SpacingItemDecoration;
import com.telderia.app.utils.ToastMsg;
import com.telderia.app.utils.Tools;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestReportsActivity extends AppCompatActivity {
    public RequestReportsAdapter mAdapter;
    public ProgressBar progressBar;
    public SwipeRefreshLayout swipeRefreshLayout;
    public TextView tvNoItem;
    public RecyclerView recyclerView;
    public RelativeLayout shimmerFrameLayout;
    public RelativeLayout coordinatorLayout;
    private static final int HIDE_THRESHOLD = 20;
    private final int checkPass = 0;
    private final boolean controlsVisible = true;
    /**
     * Reset to false in every response and failure path.
     */
    public boolean isLoading = false;
    /**
     * Shared with the adapter. getData appends to it and refresh clears it, and each change is
     * followed by notifyDataSetChanged.
     */
    public List<Request> list = new ArrayList<>();
    /**
     * Only ever set to 1 in this class. The callbacks check pageCount == 1 to decide whether to
     * show the panel.
     */
    public int pageCount = 1;
    private final int scrolledDistance = 0;
    /**
     * Read from preferences in initComponent. On the initial load, a null value shows the login
     * prompt instead of calling the server.
     */
    public String userId = "";

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the same slide animation as the toolbar home button.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Direction and theme are applied before setContentView so the inflated views pick them
        // up.
        RtlUtils.setScreenDirection(this);
        setTheme(R.style.AppThemeDark);
        setContentView(R.layout.fragment_movies);
        initComponent();
        // The shared layout's clear button has no use on this screen and is hidden.
        findViewById(R.id.continue_watching_clear_btn).setVisibility(View.GONE);

    }

    private void initComponent() {
        swipeRefreshLayout = findViewById(R.id.swipe_layout);
        coordinatorLayout = findViewById(R.id.coordinator_lyt);
        progressBar = findViewById(R.id.item_progress_bar);
        shimmerFrameLayout = findViewById(R.id.shimmer_view_container);
        tvNoItem = findViewById(R.id.tv_noitem);
        RelativeLayout adView = findViewById(R.id.adView);
        Toolbar toolbar = findViewById(R.id.appBar);
        toolbar.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("لیست درخواست های شما");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setBackgroundColor(getResources().getColor(R.color.black_window_light));
        PrefManager pref = new PrefManager(getApplicationContext());
        userId = pref.getString("USER_COLUMN_USER_ID");
        recyclerView = findViewById(R.id.recyclerView);
        // A grid with one span lays the rows out as a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.addItemDecoration(new SpacingItemDecoration(1, Tools.dpToPx(this, 0), true));
        recyclerView.setNestedScrollingEnabled(false);
        // Keeps up to 100 offscreen rows bound instead of recycling them.
        recyclerView.setItemViewCacheSize(100);
        mAdapter = new RequestReportsAdapter(this, list);
        recyclerView.setAdapter(mAdapter);
        // Pull-to-refresh empties the list and notifies the adapter before reloading. Without a
        // connection it stops the spinner and shows the no-internet panel instead.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            recyclerView.removeAllViews();
            pageCount = 1;
            list.clear();
            mAdapter.notifyDataSetChanged();
            if (new NetworkInst(this).isNetworkAvailable()) {
                getData(userId, pageCount);
            } else {
                tvNoItem.setText(getString(R.string.no_internet));
                shimmerFrameLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                coordinatorLayout.setVisibility(View.VISIBLE);
            }
        });
        // Initial load: no connection or a null user id shows the panel with a message instead of
        // calling the server. The shimmer is hidden in every branch.
        if (new NetworkInst(this).isNetworkAvailable()) {
            if (userId == null) {
                tvNoItem.setText(getString(R.string.please_login_first_to_see_favorite_list));
                shimmerFrameLayout.setVisibility(View.GONE);
                coordinatorLayout.setVisibility(View.VISIBLE);
            } else {
                getData(userId, pageCount);
            }
        } else {
            tvNoItem.setText(getString(R.string.no_internet));
            shimmerFrameLayout.setVisibility(View.GONE);
            coordinatorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button finishes the screen with the same slide animation as back.
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
        return super.onOptionsItemSelected(item);
    }

    public void getData(String userID, int pageNum) {
        ReportsApi apiService = RetrofitClient.getRetrofitInstance().create(ReportsApi.class);
        // The request carries the user id and the device's ANDROID_ID from secure settings.
        Call<List<Request>> call = apiService.getUserRequestReport("YOUR_API_KEY", userID, Settings.Secure.getString(MyAppClass.getContext().getContentResolver(), Settings.Secure.ANDROID_ID));
        call.enqueue(new Callback<List<Request>>() {
            @Override
            public void onResponse(Call<List<Request>> call, Response<List<Request>> response) {
                // Only 200 counts as success. Any other code shows the response message and ends
                // the loading state as a failure does.
                if (response.code() == 200) {
                    isLoading = false;
                    swipeRefreshLayout.setRefreshing(false);
                    progressBar.setVisibility(View.GONE);
                    shimmerFrameLayout.setVisibility(View.GONE);
                    // An empty body on the first page shows the not-found panel. Otherwise the
                    // panel is hidden and the results are appended. For example, 3 items on page 1
                    // grow list from 0 to 3.
                    if (response.body().size() == 0 && pageCount == 1) {
                        coordinatorLayout.setVisibility(View.VISIBLE);
                        tvNoItem.setText(" چیزی پیدا نشد");
                        pageCount = 1;
                    } else {
                        coordinatorLayout.setVisibility(View.GONE);
                        list.addAll(response.body());
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    isLoading = false;
                    swipeRefreshLayout.setRefreshing(false);
                    progressBar.setVisibility(View.GONE);
                    shimmerFrameLayout.setVisibility(View.GONE);
                    // The toast shows the HTTP reason phrase of the response.
                    new ToastMsg(RequestReportsActivity.this).toastIconError(response.message());
                    if (pageCount == 1) {
                        coordinatorLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<Request>> call, Throwable thr) {
                isLoading = false;
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                shimmerFrameLayout.setVisibility(View.GONE);
                new ToastMsg(RequestReportsActivity.this).toastIconError(thr.getMessage());
                // Only the first page swaps the content for the panel; later pages keep what is
                // already shown.
                if (pageCount == 1) {
                    coordinatorLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}

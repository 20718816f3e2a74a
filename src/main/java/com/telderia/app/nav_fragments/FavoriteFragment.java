/*
 * Loads the signed-in user's favorites from the server page by page and shows them in a grid.
 * initComponent wires the toolbar, the grid with its scroll listener and pull to refresh, reads
 * the stored user id and requests page 1 when the network is reachable. pageCount, isLoading and
 * list are shared by the scroll listener, the refresh handler and the two response handlers: the
 * listener advances pageCount and sets isLoading, while the handlers clear isLoading, append rows
 * or step pageCount back. Refresh resets pageCount to 1 and empties the list before asking again.
 */
package com.telderia.app.nav_fragments;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telderia.app.R;
import com.telderia.app.adapters.CommonGridAdapter;
import com.telderia.app.models.CommonModels;
import com.telderia.app.models.Movie;
import com.telderia.app.network.RetrofitClient;
import com.telderia.app.network.apis.FavouriteApi;
import com.telderia.app.utils.NetworkInst;
import com.telderia.app.utils.PrefManager;
import com.telderia.app.utils.RtlUtils;
import com.telderia.app.utils.ToastMsg;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavoriteFragment extends AppCompatActivity {

    private ProgressBar progressBar;
    private RelativeLayout coordinatorLayout;
    private TextView tvNoItem;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RelativeLayout shimmerFrameLayout;
    private RecyclerView recyclerView;
    /**
     * Read from preferences in initComponent; a null value there selects the login prompt at start
     * and the login toast in handleFailure.
     */
    private String userId = "";
    /**
     * Holds the page last requested: the scroll listener raises it, handleResponse and
     * handleFailure step it back after a failed later page, and refresh sets it to 1.
     */
    private int pageCount = 1; // Starting page count
    /**
     * Set only by the scroll listener and cleared by both handlers, so it blocks a second
     * bottom-scroll request while one is in flight; the first request and refresh requests do not
     * set it.
     */
    private boolean isLoading = false; // Flag to track loading state

    private final List<CommonModels> list = new ArrayList<>();
    private CommonGridAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RtlUtils.setScreenDirection(this);
        setTheme(R.style.AppThemeDark);
        setContentView(R.layout.fragment_movies);
        initComponent();
        // The shared fragment_movies layout holds a clear button that Activitywhatch uses; this
        // screen removes it from the layout.
        hideContinueWatchingButton();
    }


    private void initComponent() {
        swipeRefreshLayout = findViewById(R.id.swipe_layout);
        coordinatorLayout = findViewById(R.id.coordinator_lyt);
        progressBar = findViewById(R.id.item_progress_bar);
        shimmerFrameLayout = findViewById(R.id.shimmer_view_container);
        tvNoItem = findViewById(R.id.tv_noitem);


        RelativeLayout adView=findViewById(R.id.adView);
        setupToolbar();
        setupRecyclerView();
        setupSwipeRefresh();

        userId = new PrefManager(getApplicationContext()).getString("USER_COLUMN_USER_ID");

        // The network check comes first: with no network the offline message shows even when no
        // user id is stored.
        if (new NetworkInst(this).isNetworkAvailable()) {
            if (userId == null) {
                showLoginPrompt();
            } else {
                getData(userId, pageCount);
            }
        } else {
            showNoInternetMessage();
        }
    }

    private void setupToolbar() {
        Toolbar toolBar = findViewById(R.id.appBar);
        setSupportActionBar(toolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("مورد علاقه ها");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolBar.setBackgroundColor(getResources().getColor(R.color.black_window_light));
    }

    private void setupRecyclerView() {
        recyclerView = findViewById(R.id.recyclerView);
        // Landscape gets 6 columns and portrait 3; no spacing decoration is added here.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 6));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        }
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new CommonGridAdapter(this, list);
        recyclerView.setAdapter(mAdapter);


        // Set up scroll listener to detect when user scrolls to bottom
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // This callback fires on each drag, settle and idle change. canScrollVertically(1)
                // is false at the end of the list and also when all rows fit on screen, so in that
                // case any scroll gesture asks for the next page.
                super.onScrollStateChanged(recyclerView, newState);
                // Check if we have reached the bottom of the list
                if (!recyclerView.canScrollVertically(1) && !isLoading) {
                    // We have reached the last visible item, load more data
                    // Increment page count
                    pageCount=pageCount+1;
                    // Get next page data
                    isLoading=true;
                    // Example: with page 1 loaded and the grid at its end, pageCount becomes 2,
                    // isLoading becomes true and the progress bar shows until handleResponse or
                    // handleFailure hides it.
                    progressBar.setVisibility(View.VISIBLE);
                    getData(userId,pageCount);
                }
            }
        });
    }

    private void setupSwipeRefresh() {
        swipeRefreshLayout.setOnRefreshListener(() -> {

            // Back to page 1 with an empty list, so the next response fills the grid from scratch.
            // isLoading is not touched here, so a bottom-scroll request still in flight keeps
            // blocking new ones until it returns.
            recyclerView.removeAllViews();
            pageCount=1;
            list.clear();
            mAdapter.notifyDataSetChanged();

            if (new NetworkInst(this).isNetworkAvailable()) {
                getData(userId, pageCount);
            } else {
                showNoInternetMessage();
                // showNoInternetMessage does not stop the spinner, so it is stopped here.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void hideContinueWatchingButton() {
        Button button =findViewById(R.id.continue_watching_clear_btn);
        button.setVisibility(View.GONE);
    }

    private void showLoginPrompt() {
        tvNoItem.setText(getString(R.string.please_login_first_to_see_favorite_list));
        shimmerFrameLayout.setVisibility(View.GONE);
        coordinatorLayout.setVisibility(View.VISIBLE);
    }

    private void showNoInternetMessage() {
        tvNoItem.setText(getString(R.string.no_internet));
        shimmerFrameLayout.setVisibility(View.GONE);
        coordinatorLayout.setVisibility(View.VISIBLE);
    }

    private void getData(String userID,int pageNum) {
        // The device's ANDROID_ID is sent with the user id and the page number on every request.
        @SuppressLint("HardwareIds") String androidId = android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        FavouriteApi apiInterface = RetrofitClient.getRetrofitInstance().create(FavouriteApi.class);
        apiInterface.getFavoriteList("YOUR_API_KEY", userID,pageNum, androidId)
                .enqueue(new Callback<List<Movie>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<Movie>> call, @NonNull Response<List<Movie>> response) {
                        handleResponse(response);
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<Movie>> call, @NonNull Throwable t) {
                        handleFailure();
                    }
                });
    }

    private void handleResponse(Response<List<Movie>> response) {
        // Clears the loading state before any branching, so every response, good or bad, re-arms
        // the bottom-scroll trigger.
        isLoading = false;
        swipeRefreshLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        shimmerFrameLayout.setVisibility(View.GONE);
        if (response.code() == 200 && response.body() != null) {
            // An empty page 1 shows the empty message. An empty later page appends nothing and
            // keeps the existing rows. A non-200 or null body on page 1 shows the empty message;
            // on a later page it keeps the rows, and the next bottom scroll asks for that page again.
            if (response.body().isEmpty() && pageCount == 1) {
                showNoResultsMessage();
            } else {
                // Example: an empty page 2 reaches this branch because pageCount is not 1;
                // updateList appends nothing and pageCount stays 2, so the next bottom scroll asks
                // for page 3.
                coordinatorLayout.setVisibility(View.GONE);
                updateList(response.body());
            }
        } else if (pageCount == 1) {
            showNoResultsMessage();
        } else {
            pageCount--;
        }
    }

    private void handleFailure() {
        isLoading = false;
        progressBar.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        shimmerFrameLayout.setVisibility(View.GONE);
        // The toast text depends only on whether a user id is stored; a null id can still reach
        // getData through pull to refresh.
        if (userId == null) {
            new ToastMsg(this).toastIconError(getString(R.string.please_login_first_to_see_favorite_list));
        } else {
            new ToastMsg(this).toastIconError(getString(R.string.fetch_error));
        }
        // The empty container is shown only when page 1 fails. After a later page fails, the rows
        // already loaded stay visible and the next bottom scroll asks for that page again.
        if (pageCount == 1) {
            coordinatorLayout.setVisibility(View.VISIBLE);
        } else {
            pageCount--;
        }
    }

    private void showNoResultsMessage() {
        coordinatorLayout.setVisibility(View.VISIBLE);
        tvNoItem.setText(" چیزی پیدا نشد");
        pageCount = 1; // Reset pagination
    }

    /**
     * Appends rather than replaces, so rows from earlier pages stay and the new page follows them.
     * An isTvseries value of "0" gives video type movie, and any other value gives tvseries.
     */
    private void updateList(List<Movie> movies) {
        for (Movie movie : movies) {
            CommonModels commonModels = new CommonModels();
            commonModels.setImageUrl(movie.getThumbnailUrl());
            commonModels.setTitle(movie.getTitle());
            commonModels.setQuality(movie.getVideoQuality());
            commonModels.setimdb(movie.getimdbrating());
            commonModels.setReleaseDate(movie.getRelease());
            commonModels.setVideoType(movie.getIsTvseries().equals("0") ? "movie" : "tvseries");
            commonModels.setId(movie.getVideosId());
            commonModels.setisPersian(movie.getisPersian());
            list.add(commonModels);
        }
        // A single full notify after the whole page has been added, so the adapter redraws once
        // per page.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        // Returning true consumes the home press so super does not handle it as well.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }


}

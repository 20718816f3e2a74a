/*
 * Fetches every country from the server with Retrofit and shows them in a grid whose column count
 * follows the screen orientation. onCreate builds the views, the toolbar and one adapter over the
 * list field, then starts a fetch when the network is reachable or shows the offline message
 * otherwise. The response callbacks either append mapped rows to that shared list or show an
 * error, and pull to refresh clears the list and repeats the same check and fetch. Only refresh
 * clears the list, so each fetch must start from an empty list or rows would repeat.
 */
package com.telderia.app.nav_fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telderia.app.R;
import com.telderia.app.adapters.CountryAdapter;
import com.telderia.app.models.CommonModels;
import com.telderia.app.models.home_content.AllCountry;
import com.telderia.app.network.RetrofitClient;
import com.telderia.app.network.apis.CountryApi;
import com.telderia.app.utils.NetworkInst;
import com.telderia.app.utils.SpacingItemDecoration;
import com.telderia.app.utils.ToastMsg;
import com.telderia.app.utils.Tools;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows all countries fetched from the server in a grid, with pull to refresh.
 */

public class CountryFragment extends AppCompatActivity {

    private final boolean controlsVisible = true;
    private final boolean isSearchBarHide = false;
     private static final int HIDE_THRESHOLD = 20;
    private RelativeLayout coordinatorLayout;
    private TextView tvNoItem;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RelativeLayout shimmerFrameLayout;
    private RecyclerView recyclerView;
    /**
     * Backs the adapter directly: handleCountryResponse appends into it and refreshCountryList
     * clears it, each followed by notifyDataSetChanged.
     */
    private final List<CommonModels> list = new ArrayList<>();
    private CountryAdapter mAdapter;
    private final int scrolledDistance = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppThemeDark);
        setContentView(R.layout.layout_country);
        initViews();
        setupToolbar();
        // The grid stays hidden until a response with code 200 and a body arrives; a failed or
        // offline first load leaves it gone and shows only the empty container.
        recyclerView.setVisibility(View.GONE);
        setupRecyclerView();

        if (new NetworkInst(this).isNetworkAvailable()) {
            getAllCountry();
        } else {
            handleNoInternetConnection();
        }

        swipeRefreshLayout.setOnRefreshListener(this::refreshCountryList);
    }


    private void initViews() {
        RelativeLayout adView=findViewById(R.id.adView);
        coordinatorLayout = findViewById(R.id.coordinator_lyt);
        swipeRefreshLayout = findViewById(R.id.swipe_layout);
        shimmerFrameLayout = findViewById(R.id.shimmer_view_container);
        tvNoItem = findViewById(R.id.tv_noitem);
        LinearLayout searchRootLayout=findViewById(R.id.search_root_layout);

        recyclerView = findViewById(R.id.recyclerView);
    }

    private void setupToolbar() {
        Toolbar toolBar = findViewById(R.id.appBar);
        toolBar.setVisibility(View.VISIBLE);
        setSupportActionBar(toolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("کشور ها");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolBar.setBackgroundColor(getResources().getColor(R.color.black_window_light));
    }

    private void setupRecyclerView() {
        // Landscape gets 3 columns and portrait 2, each with 2 dp spacing; the decoration's span
        // count must match the layout manager's or the spacing is computed for the wrong column
        // count.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerView.addItemDecoration(new SpacingItemDecoration(3, Tools.dpToPx(this, 2), true));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            recyclerView.addItemDecoration(new SpacingItemDecoration(2, Tools.dpToPx(this, 2), true));
        }
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter is created once over the shared list; later changes only mutate the list and
        // notify.
        mAdapter = new CountryAdapter(this, list, "");
        recyclerView.setAdapter(mAdapter);


    }

    private void refreshCountryList() {


        // Hides the empty container and empties both the list and the adapter before refetching,
        // so a new response replaces the rows instead of extending them. The shimmer is not shown
        // again, so the refresh spinner is the only sign of loading.
        coordinatorLayout.setVisibility(View.GONE);
        recyclerView.removeAllViews();
        list.clear();
        mAdapter.notifyDataSetChanged();

        if (new NetworkInst(this).isNetworkAvailable()) {
            getAllCountry();
        } else {
            handleNoInternetConnection();
        }
    }

    private void handleNoInternetConnection() {
        tvNoItem.setText(getString(R.string.no_internet));
        // Also stops the refresh spinner, since this path is reached from pull to refresh as well
        // as from onCreate.
        swipeRefreshLayout.setRefreshing(false);
        shimmerFrameLayout.setVisibility(View.GONE);
        coordinatorLayout.setVisibility(View.VISIBLE);
    }

    private void getAllCountry() {
        CountryApi countryApi = RetrofitClient.getRetrofitInstance().create(CountryApi.class);
        countryApi.getAllCountry("YOUR_API_KEY").enqueue(new Callback<List<AllCountry>>() {
            @Override
            public void onResponse(Call<List<AllCountry>> call, Response<List<AllCountry>> response) {
                // Only code 200 with a non-null body counts as success; any other code, including
                // other 2xx codes, goes to handleFetchError just like a call failure.
                if (response.code() == 200 && response.body() != null) {

                    handleCountryResponse(response.body());
                } else {
                    handleFetchError();
                }
            }

            @Override
            public void onFailure(Call<List<AllCountry>> call, Throwable t) {
                handleFetchError();
            }
        });
    }

    /**
     * An empty array makes the grid visible but blank and shows the empty container with whatever
     * text tvNoItem already holds, since this method sets no text. Otherwise each country becomes
     * one CommonModels carrying id, name and image url; for example, 5 countries after a refresh
     * leave exactly 5 rows.
     */
    private void handleCountryResponse(List<AllCountry> countries) {
        shimmerFrameLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);

        if (countries.isEmpty()) {
            coordinatorLayout.setVisibility(View.VISIBLE);
        } else {
            coordinatorLayout.setVisibility(View.GONE);
            for (AllCountry country : countries) {
                CommonModels commonModel = new CommonModels();
                commonModel.setId(country.getCountryId());
                commonModel.setTitle(country.getName());
                commonModel.setImageUrl(country.getImageUrl());

                list.add(commonModel);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows an error toast and the empty container but leaves the grid visibility and the list
     * unchanged; after a failed refresh the list is already empty.
     */
    private void handleFetchError() {
        swipeRefreshLayout.setRefreshing(false);
        shimmerFrameLayout.setVisibility(View.GONE);
        new ToastMsg(this).toastIconError(getString(R.string.fetch_error));
        coordinatorLayout.setVisibility(View.VISIBLE);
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

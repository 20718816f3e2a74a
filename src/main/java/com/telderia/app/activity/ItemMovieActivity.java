/*
 * Pages through a list of titles from one of the content endpoints and appends each page to a
 * grid. onCreate asks for page 1, and the scroll listener asks for the next page whenever the grid
 * can scroll no further down. pageCall picks the endpoint from the type extra, getData runs the
 * request, and updateList appends the result. pageCount, isLoading and isLastPage are shared by
 * the listener and the callbacks, so a request starts only when none is running and no empty page
 * has come back.
 */
package com.telderia.app.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telderia.app.R;
import com.telderia.app.adapters.CommonGridAdapter;
import com.telderia.app.models.CommonModels;
import com.telderia.app.models.Movie;
import com.telderia.app.network.RetrofitClient;
import com.telderia.app.network.apis.CountryApi;
import com.telderia.app.network.apis.GenreApi;
import com.telderia.app.network.apis.HomeContentApi;
import com.telderia.app.utils.DetailsDialogs;
import com.telderia.app.utils.NetworkInst;
import com.telderia.app.utils.RtlUtils;
import com.telderia.app.utils.SpacingItemDecoration;
import com.telderia.app.utils.ToastMsg;
import com.telderia.app.utils.Tools;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The titles of one genre or country (extra "ID"), or the newest films or series, by the extra
 * "type" ("genre", "country", "movie", "series", in any letter case), in a grid. The next page is
 * asked for when the grid is scrolled to its end; an empty page ends the list.
 */
public class ItemMovieActivity extends AppCompatActivity {

    /**
     * Backing list handed to the adapter. Pages are only ever appended, so it grows in the order
     * the pages arrive.
     */
    private final List<CommonModels> list = new ArrayList<>();
    private CommonGridAdapter mAdapter;
    private ProgressBar progressBar;
    private String id, type;
    /**
     * Number of the last page asked for, starting at 1; a failed request steps it back by one.
     */
    private int pageCount = 1;
    /**
     * Set while a request runs, so the repeated scroll events at the bottom start at most one
     * request.
     */
    private boolean isLoading = false;
    /**
     * Set once a page comes back empty and never cleared, which stops all further requests.
     */
    private boolean isLastPage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RtlUtils.setScreenDirection(this);
        // Set before setContentView so the inflated layout takes this theme.
        setTheme(R.style.AppThemeDark);
        setContentView(R.layout.activity_item_movie);

        id = getIntent().getStringExtra("ID");
        type = getIntent().getStringExtra("type");
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        progressBar = findViewById(R.id.progress_bar);
        setupRecyclerView();

        // Without a network no request is made and the list stays empty. The scroll listener needs
        // a non-empty list, so nothing is fetched later either.
        if (new NetworkInst(this).isNetworkAvailable()) {
            getData(pageCount);
        } else {
            new ToastMsg(this).toastIconError(getString(R.string.no_internet));
        }
    }

    private void setupRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Landscape shows six columns and portrait three.
        int spanCount = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 6 : 3;
        recyclerView.setLayoutManager(new GridLayoutManager(this, spanCount));
        recyclerView.addItemDecoration(new SpacingItemDecoration(spanCount, Tools.dpToPx(this, 2), true));
        mAdapter = new CommonGridAdapter(this, list);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) is false at the bottom of the grid. onScrolled also runs
                // after a layout with dx and dy of 0, so a page too short to fill the grid can
                // pull in the next one without a scroll. Example: with pageCount 1 and the bottom
                // reached, page 2 is asked for.
                if (!recyclerView.canScrollVertically(1) && !isLoading && !isLastPage && !list.isEmpty()) {
                    pageCount = pageCount + 1;
                    getData(pageCount);
                }
            }
        });
    }

    private Call<List<Movie>> pageCall(int page) {
        // A null type becomes the empty string. Like "genre" or any unknown value, it falls to the
        // genre endpoint with the id extra; "tvseries" is taken as well as "series".
        String t = type == null ? "" : type.toLowerCase(Locale.ROOT);
        switch (t) {
            case "movie":
                return RetrofitClient.getRetrofitInstance().create(HomeContentApi.class).getLatestMovies("YOUR_API_KEY", page);
            case "series":
            case "tvseries":
                return RetrofitClient.getRetrofitInstance().create(HomeContentApi.class).getLatestTvSeries("YOUR_API_KEY", page);
            case "country":
                return RetrofitClient.getRetrofitInstance().create(CountryApi.class).getContentByCountry("YOUR_API_KEY", id, page);
            default:
                return RetrofitClient.getRetrofitInstance().create(GenreApi.class).getContentByGenre("YOUR_API_KEY", id, page);
        }
    }

    private void getData(int page) {
        isLoading = true;
        progressBar.setVisibility(View.VISIBLE);
        pageCall(page).enqueue(new Callback<List<Movie>>() {
            @Override
            public void onResponse(@NonNull Call<List<Movie>> call, @NonNull Response<List<Movie>> response) {
                isLoading = false;
                progressBar.setVisibility(View.GONE);
                if (response.code() == 200 && response.body() != null) {
                    // An empty first page shows an error toast, while an empty later page just
                    // ends the list quietly.
                    if (response.body().isEmpty()) {
                        isLastPage = true;
                        if (page == 1) {
                            new ToastMsg(ItemMovieActivity.this).toastIconError(" چیزی پیدا نشد");
                        }
                    } else {
                        updateList(response.body());
                    }
                } else {
                    // The same page is asked for again on the next scroll to the end.
                    pageCount = page - 1;
                    new ToastMsg(ItemMovieActivity.this).toastIconError(getString(R.string.fetch_error));
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Movie>> call, @NonNull Throwable t) {
                isLoading = false;
                progressBar.setVisibility(View.GONE);
                // As in onResponse, a failed page 3 leaves pageCount at 2, and the next scroll to
                // the end asks for page 3 again.
                pageCount = page - 1;
                new ToastMsg(ItemMovieActivity.this).toastIconError(getString(R.string.fetch_error));
            }
        });
    }

    private void updateList(List<Movie> movies) {
        // Converts the page to the grid's model type and appends it. notifyDataSetChanged redraws
        // the whole grid rather than only the new rows.
        list.addAll(DetailsDialogs.toCommonModels(movies));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed so the slide animation applies as this screen closes.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}

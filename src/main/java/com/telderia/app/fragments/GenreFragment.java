/*
 * Shows genres from the server in a grid that has two columns in portrait and three in landscape.
 * The first fetch starts either when the fragment is reported visible or when its view is created,
 * and the shared isLoaded flag lets only the first of the two paths start it. A swipe refresh
 * empties the list, shows the shimmer placeholder and fetches again. A successful response is
 * turned into CommonModels and appended to genreList, the same list the adapter reads. An empty,
 * failed or unsuccessful response shows the coordinatorLayout panel instead. Scroll deltas are
 * tracked to flip the controlsVisible flag.
 */
package com.telderia.app.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telderia.app.R;
import com.telderia.app.activity.MainActivity;
import com.telderia.app.adapters.GenreAdapter;
import com.telderia.app.models.CommonModels;
import com.telderia.app.models.home_content.AllGenre;
import com.telderia.app.network.RetrofitClient;
import com.telderia.app.network.apis.GenreApi;
import com.telderia.app.utils.NetworkInst;
import com.telderia.app.utils.SpacingItemDecoration;
import com.telderia.app.utils.Tools;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GenreFragment extends Fragment {
    /**
     * Scroll distance in pixels that must build up in one direction before controlsVisible flips.
     */
    private static final int HIDE_THRESHOLD = 20;
    /**
     * The constructor sets this to true. handleScroll flips it and uses it to decide which scroll
     * direction to count.
     */
    private boolean controlsVisible;
    private TextView tvNoItem;
    private GenreAdapter genreAdapter;
    private RelativeLayout coordinatorLayout, shimmerLayout;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * This list instance is handed to GenreAdapter, so clearing or appending here changes what the
     * grid shows once the adapter is notified.
     */
    private final List<CommonModels> genreList = new ArrayList<>();
    private RecyclerView recyclerView;
    private MainActivity activity;

    /**
     * Set by whichever of setUserVisibleHint and onViewCreated starts the first fetch, so the
     * other path does not fetch again.
     */
    private boolean isLoaded = false;

    public GenreFragment() {
        this.controlsVisible = true;
    }

    /**
     * The first load is triggered the first time the fragment is reported visible, unless the view
     * already loaded. isLoaded is set before the network check, so later visibility changes never
     * start a duplicate request. That holds even when the network was unavailable; only a swipe
     * refresh retries then. Reported before the view exists, the no-internet message is left to
     * onViewCreated.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!isLoaded) {
                isLoaded = true;
                NetworkInst networkInst = new NetworkInst(getContext());
                if (networkInst.isNetworkAvailable())
                    fetchAllGenres();
                else if (getView() != null)
                    displayNoInternetMessage();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be a MainActivity or this cast throws. The reference is kept for
        // GenreAdapter.
        activity = (MainActivity) getActivity();
        return inflater.inflate(R.layout.genre_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // The title comes from a stored Hawk string, with "Genre" as the default.
        requireActivity().setTitle(Hawk.get("genre", "Genre"));
        initViews(view);
        setupRecyclerView();
        setupSwipeRefresh();
        // When offline, the message is shown even if isLoaded is already true. When online and
        // already loaded, nothing happens here.
        boolean online = new NetworkInst(getContext()).isNetworkAvailable();
        if (!isLoaded && online) {
            isLoaded = true;
            fetchAllGenres();
        } else if (!online)
            displayNoInternetMessage();

    }

    private void initViews(View view) {
        coordinatorLayout = view.findViewById(R.id.coordinator_lyt);
        shimmerLayout = view.findViewById(R.id.shimmer_view_container);
        swipeRefreshLayout = view.findViewById(R.id.swipe_layout);
        recyclerView = view.findViewById(R.id.recyclerView);
        tvNoItem = view.findViewById(R.id.tv_noitem);
        // This default text stays until displayNoInternetMessage overwrites it.
        tvNoItem.setText(Hawk.get("no_item_found", "No items found"));
    }

    private int scrolledDistance = 0;

    private void setupRecyclerView() {
        int orientation = getResources().getConfiguration().orientation;
        // In landscape the grid uses 3 columns with 10dp spacing, and otherwise 2 columns with 8dp
        // spacing.
        int spanCount = orientation == Configuration.ORIENTATION_LANDSCAPE ? 3 : 2;

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        recyclerView.addItemDecoration(new SpacingItemDecoration(spanCount, Tools.dpToPx(requireContext(), spanCount == 3 ? 10 : 8), true));
        recyclerView.setNestedScrollingEnabled(false);

        // The adapter keeps a reference to genreList instead of a snapshot.
        genreAdapter = new GenreAdapter(activity, genreList, "genre", "genre");
        recyclerView.setAdapter(genreAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                handleScroll(dy);
            }
        });
    }

    private void setupSwipeRefresh() {
        // resetView runs first so the refetch appends to an empty list. Otherwise updateGenreList
        // would add the same genres a second time.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            resetView();
            NetworkInst networkInst = new NetworkInst(getContext());
            if (networkInst.isNetworkAvailable()) {
                fetchAllGenres();
            } else {
                displayNoInternetMessage();
            }
        });
    }

    /**
     * Hides both the content and the error panel and shows the shimmer while a fetch is pending.
     */
    private void resetView() {
        coordinatorLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        shimmerLayout.setVisibility(View.VISIBLE);
        genreList.clear();
        genreAdapter.notifyDataSetChanged();
    }

    /**
     * The threshold check runs before this call's dy is added, so the flip happens on the call
     * after the total passes the threshold. For example, with controlsVisible true, dy 15 then 10
     * gives a total of 25, and the next call flips the flag to false and resets the total to 0.
     * After that, only upward scrolls with negative dy are counted, until the total drops below
     * -20.
     */
    private void handleScroll(int dy) {
        if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
            controlsVisible = false;
            scrolledDistance = 0;
        } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
            controlsVisible = true;
            scrolledDistance = 0;
        }

        if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
            scrolledDistance += dy;
        }
    }

    /**
     * Stops the refresh spinner and swaps the shimmer for the panel with the no-internet text.
     */
    private void displayNoInternetMessage() {
        tvNoItem.setText(Hawk.get("no_internet", "No internet connection"));
        swipeRefreshLayout.setRefreshing(false);
        shimmerLayout.setVisibility(View.GONE);
        coordinatorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The request runs asynchronously, and Retrofit on Android delivers these callbacks on the
     * main thread, so they can touch the views directly.
     */
    private void fetchAllGenres() {
        GenreApi api = RetrofitClient.getRetrofitInstance().create(GenreApi.class);
        Call<List<AllGenre>> call = api.getGenre("YOUR_API_KEY");

        call.enqueue(new Callback<List<AllGenre>>() {
            @Override
            public void onResponse(@NonNull Call<List<AllGenre>> call, @NonNull Response<List<AllGenre>> response) {
                shimmerLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);

                // A non-2xx response and a null body both end at the error panel.
                if (response.isSuccessful() && response.body() != null) {
                    updateGenreList(response.body());
                } else {
                    coordinatorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<AllGenre>> call, @NonNull Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                shimmerLayout.setVisibility(View.GONE);
                coordinatorLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Appends to genreList and does not replace it, so callers clear the list first. An empty
     * result leaves the RecyclerView hidden and shows the panel.
     */
    private void updateGenreList(List<AllGenre> genres) {
        if (genres.isEmpty()) {
            coordinatorLayout.setVisibility(View.VISIBLE);
        } else {
            coordinatorLayout.setVisibility(View.GONE);
            for (AllGenre genre : genres) {
                CommonModels genreModel = new CommonModels();
                genreModel.setId(genre.getGenreId());
                genreModel.setTitle(genre.getName());
                genreModel.setImageUrl(genre.getImageUrl());
                genreList.add(genreModel);
            }
            genreAdapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.VISIBLE);
            // Replays the RecyclerView's layout animation for the items just added.
            recyclerView.startLayoutAnimation();
        }
    }


}

/*
 * Lets the user type a movie title, checks it, sends it to a Retrofit search endpoint and shows
 * the matches in a dialog list whose rows open a details screen. A click on the search button
 * checks the text and calls search(), which hides the keyboard, shows the spinner and queues the
 * request. The callback hides the spinner, then either shows the error panel or passes the list to
 * showMovieListDialog. The screen also opens a movie-request bottom sheet and a reports screen.
 */
package com.telderia.app.activity.requestMovieFromUser;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telderia.app.R;
import com.telderia.app.dialog.MovieRequestBottomSheet;
import com.telderia.app.utils.ToastMsg;
import com.telderia.app.utils.Utils;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchMovieActivity extends AppCompatActivity {

    /**
     * These views are bound in onCreate; search() and its callback read them, so they must not run
     * before onCreate.
     */
    AppCompatEditText searchField;
    TextView searchBtn;
    TextView requestMovieOutOfOmdbTv,reportsTv;
    LinearLayout closeBtn;
    ProgressBar progressBar;
    LinearLayoutCompat tvError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_movie);
        searchField = findViewById(R.id.edit_text_home_activity_search_movies);
        searchBtn = findViewById(R.id.text_view_btn_search_movies);
        progressBar = findViewById(R.id.progress_bar_movies);
        tvError = findViewById(R.id.errorLl);
        closeBtn = findViewById(R.id.close_ll);
        requestMovieOutOfOmdbTv = findViewById(R.id.requestMovieOutOfOmdbTv);
        reportsTv = findViewById(R.id.reportsTv);

        // The checks run in order: empty text gets one error toast, and fewer than 3 characters
        // gets another. For example "ab" (length 2) is rejected, while "abc" or "a b" (length 3,
        // since spaces count) reaches search().
        searchBtn.setOnClickListener(view -> {
            // requireNonNull throws if the field returns no Editable instead of treating it as
            // empty.
            if (Objects.requireNonNull(
                    searchField.getText()).toString().equals("")) {
                new ToastMsg(this).toastIconError("لطفا یک نام وارد نمایید");
            } else {
                if (
                        searchField.getText().toString().length() < 3) {
                    new ToastMsg(this).toastIconError("لطفا یک نام با معنی وارد نمایید");
                } else {
                    search();
                }
            }
        });

        closeBtn.setOnClickListener(view -> onBackPressed());

        // The tag names the sheet in the fragment manager so it can be found again.
        requestMovieOutOfOmdbTv.setOnClickListener(view -> new MovieRequestBottomSheet()
                .show(getSupportFragmentManager()
                , "MovieRequestBottomSheet"));

        reportsTv.setOnClickListener(view -> {
            startActivity(new Intent(this, RequestReportsActivity.class));
            // overridePendingTransition must directly follow startActivity to apply to this
            // transition.
            overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
        });

    }

    public void search() {

        Utils.hideSoftKeyboard(this);
        String title = Objects.requireNonNull(searchField.getText()).toString();
        // Every space becomes '+', so "the matrix" is sent as "the+matrix".
        title = title.replace(" ", "+");

        // Reset UI
        tvError.setVisibility(View.GONE);
        // The previous error is hidden and the spinner shown before queuing, so a repeated search
        // starts from a neutral state.
        progressBar.setVisibility(View.VISIBLE);

        // API call
        MovieApi movieApi = ApiClient.getClient().create(MovieApi.class);
        // A new Call is built for each search; enqueue runs it asynchronously, so search() returns
        // before any result.
        Call<MovieListResponse> call = movieApi.searchMovies("YOUR_OMDB_API_KEY", title);

        call.enqueue(new Callback<MovieListResponse>() {

            @Override
            public void onResponse(
                    @NonNull Call<MovieListResponse> call,
                    @NonNull Response<MovieListResponse> response) {

                progressBar.setVisibility(View.GONE);
                tvError.setVisibility(View.GONE);

                // A non-2xx status or a missing body shows the error panel and no dialog.
                if (response.isSuccessful() && response.body() != null) {

                    List<MovieListResponse.MovieItem> movies = response.body().getSearch();

                    // Only a missing list counts as no results; an empty non-null list still opens
                    // the dialog, with no rows.
                    if (movies != null) {
                        showMovieListDialog(movies);
                    } else {
                        tvError.setVisibility(View.VISIBLE);
                    }

                } else {
                    System.out.println("No movies found.");
                    tvError.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(
                    @NonNull Call<MovieListResponse> call,
                    @NonNull Throwable t) {

                // Network or parsing failures end the same way as an empty result: spinner hidden,
                // error panel shown.
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
                tvError.setVisibility(View.VISIBLE);
            }
        });
    }


    private void showMovieListDialog(List<MovieListResponse.MovieItem> movies) {
        // Results that arrive after the user left the screen have no window to show in.
        if (isFinishing() || isDestroyed()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

// Inflate custom layout
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_movie_list, null);
        builder.setView(dialogView);

        // The dialog is created before the adapter so the row-click lambda can capture it and
        // dismiss it after launching the details screen.
        AlertDialog dialog = builder.create();

// Setup RecyclerView
        RecyclerView recyclerView = dialogView.findViewById(R.id.dialog_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        MovieAdapter adapter = new MovieAdapter(movies, movie -> {
// Open the details of the chosen movie
            Intent intent = new Intent(SearchMovieActivity.this, MovieDetailsActivity.class);
            // Only the title travels to the details screen, under the "movie_title" key.
            intent.putExtra("movie_title", movie.getTitle());
            startActivity(intent);
            overridePendingTransition(R.anim.abc_popup_enter, R.anim.abc_popup_exit);
            dialog.dismiss();
        });
        recyclerView.setAdapter(adapter);

// Close button
        ImageView closeBtn = dialogView.findViewById(R.id.close_button);
        closeBtn.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }
}

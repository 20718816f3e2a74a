/*
 * Loads one movie's details by the title passed in the launching intent, shows them, and lets a
 * logged-in user send a request for that movie. onCreate wires the views and starts
 * fetchMovieDetails. That method stores the response in the movie field and makes the request
 * button visible only on success. submit reads movie's IMDb id and formatted details, so it
 * depends on a finished, successful fetch. Both network calls are asynchronous and update the
 * views from their callbacks.
 */
package com.telderia.app.activity.requestMovieFromUser;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.telderia.app.R;
import com.telderia.app.activity.LoginActivity;
import com.telderia.app.network.RetrofitClient;
import com.telderia.app.network.apis.MovieRequestApi;
import com.telderia.app.utils.PrefManager;
import com.telderia.app.utils.ToastMsg;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MovieDetailsActivity extends AppCompatActivity {
    private ImageView poster;
    private TextView title, year, rate, director, plot, addRequestTv;
    /**
     * Set only by a successful details response. submit reads its IMDb id and formatted details
     * from here.
     */
    MovieDetails movie;
    private PrefManager prf;
    /**
     * Created anew on each submit, and dismissed in both the response and the failure callback.
     */
    private ProgressDialog register_progress;
    private LinearLayout closeBtn;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_details);

        title = findViewById(R.id.movie_details_title);
        year = findViewById(R.id.movie_details_year);
        director = findViewById(R.id.movie_details_director);
        rate = findViewById(R.id.movie_details_imdb_rate);
        plot = findViewById(R.id.movie_details_plot);
        poster = findViewById(R.id.movie_details_poster);
        closeBtn = findViewById(R.id.close_ll);
        addRequestTv = findViewById(R.id.addRequestTv);
        progressBar = findViewById(R.id.progress_bar);
        prf = new PrefManager(this);

        // getStringExtra returns null when the extra is absent, and the value is passed to the
        // query unchanged.
        String movieTitle = getIntent().getStringExtra("movie_title");
        fetchMovieDetails(movieTitle);

        closeBtn.setOnClickListener(view -> onBackPressed());

        addRequestTv.setOnClickListener(view -> submit());
    }

    private void fetchMovieDetails(String movieTitle) {
        // The spinner is shown before the call and hidden at the start of both callbacks.
        progressBar.setVisibility(View.VISIBLE);
        MovieApi movieApi = ApiClient.getClient().create(MovieApi.class);
        Call<MovieDetails> call = movieApi.getMovieDetails("YOUR_OMDB_API_KEY", movieTitle);
        call.enqueue(new Callback<MovieDetails>() {
            @Override
            public void onResponse(Call<MovieDetails> call, Response<MovieDetails> response) {
                progressBar.setVisibility(View.GONE);
                // A non-2xx code or an empty body only hides the spinner: no error is shown and
                // the request button is not made visible.
                if (response.isSuccessful() && response.body() != null) {
                    movie = response.body();
                    title.setText(movie.getTitle());
                    // Each field gets a fixed label prefix before the value from the response.
                    year.setText("سال ساخت : " + movie.getYear());
                    rate.setText("امتیاز کلی : " + movie.getImdbRating());
                    director.setText("کارگردان: " + movie.getDirector());
                    plot.setText(movie.getPlot());
                    addRequestTv.setVisibility(View.VISIBLE);
                    // Glide shows the placeholder drawable until the poster URL loads.
                    Glide.with(MovieDetailsActivity.this).load(movie.getPoster()).placeholder(R.drawable.outline_movie_24).into(poster);
                }
            }

            @Override
            public void onFailure(Call<MovieDetails> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                t.printStackTrace();
                new ToastMsg(MovieDetailsActivity.this).toastIconError(getString(R.string.something_went_text));
            }
        });
    }

    public void submit() {
        // Users without the LOGGED flag are sent to the login screen and nothing is submitted.
        if (!prf.getBoolean("LOGGED")) {
            startActivity(new Intent(this, LoginActivity.class));
            new ToastMsg(this).toastIconError(getString(R.string.login_first));
            return;
        }
        // The dialog is non-cancelable, so it blocks the screen until a callback dismisses it.
        register_progress = new ProgressDialog(this);
        register_progress.setMessage("لطفا صبر کنید");
        register_progress.setCancelable(false);
        register_progress.show();
        MovieRequestApi apiService = RetrofitClient.getRetrofitInstance().create(MovieRequestApi.class);
        // Sends the user id and email from preferences, the movie's IMDb id, the title as
        // currently displayed and the formatted details.
        Call<ResponseBody> call = apiService.submitRequest("YOUR_API_KEY", prf.getString("USER_COLUMN_USER_ID"), movie.getImdbID(), prf.getString("USER_COLUMN_EMAIL"), title.getText().toString(), movie.getFormattedDetails());

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only 200 counts as success. Any other code shows the generic error. Either way
                // the dialog closes and the screen is left.
                if (response.code() == 200) {
                    new ToastMsg(MovieDetailsActivity.this).toastIconSuccess("درخواست ارسال شد.");
                } else {
                    new ToastMsg(MovieDetailsActivity.this).toastIconError(getString(R.string.something_went_text));
                }
                register_progress.dismiss();
                onBackPressed();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                new ToastMsg(MovieDetailsActivity.this).toastIconError(getString(R.string.something_went_text));
                // A transport failure ends the same way as an error code: the dialog is dismissed
                // and the screen is closed.
                register_progress.dismiss();
                onBackPressed();
            }
        });
    }
}

/*
 * Builds a full-width dialog for one cast member and shows it at once with a spinner and an empty
 * horizontal list. The content_by_star call then runs in the background. Its callback converts the
 * Movie answer with toCommonModels, appends the result to the list the adapter was built with, and
 * notifies the adapter. The conversion is public and static, so other screens can reuse it.
 */
package com.telderia.app.utils;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telderia.app.R;
import com.telderia.app.activity.AppConfig;
import com.telderia.app.activity.DetailsActivity;
import com.telderia.app.adapters.HomePageAdapter;
import com.telderia.app.models.CommonModels;
import com.telderia.app.models.Movie;
import com.telderia.app.network.RetrofitClient;
import com.telderia.app.network.apis.SingleDetailsApi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Dialogs of the details screen: a cast member's card (dialog_actor) with the titles the server
 * lists for that person.
 */
public class DetailsDialogs {

    public static void showActorDialog(String id, String name, String imageUrl, DetailsActivity activity) {
        Dialog dialog = new Dialog(activity, R.style.PauseDialogdark);
        // requestWindowFeature must come before setContentView, or Android throws; here it removes
        // the title bar.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_actor);
        Window window = dialog.getWindow();
        if (window != null) {
            // When a window is present, it is stretched to the full screen width and sized in
            // height by its content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ((TextView) dialog.findViewById(R.id.name)).setText(name);
        Glide.with(activity).load(imageUrl)
                .placeholder(R.drawable.ic_account_circle_black)
                .into((ImageView) dialog.findViewById(R.id.image));
        dialog.findViewById(R.id.close).setOnClickListener(v -> dialog.dismiss());

        ProgressBar progress = dialog.findViewById(R.id.actor_progress);
        List<CommonModels> titles = new ArrayList<>();
        // Built on the still-empty titles so the dialog can show before the answer arrives; the
        // callback later adds to titles and notifies this adapter.
        HomePageAdapter adapter = new HomePageAdapter(activity, titles, "main");
        RecyclerView recyclerView = dialog.findViewById(R.id.rv_related);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        // Shown before the request starts, so the spinner stays visible while the call is running.
        dialog.show();

        SingleDetailsApi api = RetrofitClient.getRetrofitInstance().create(SingleDetailsApi.class);
        // enqueue runs the call off the main thread, and on Android Retrofit delivers the callback
        // on the main thread, so it can touch views directly.
        api.getContentByStar(AppConfig.API_KEY, id).enqueue(new Callback<List<Movie>>() {
            @Override
            public void onResponse(@NonNull Call<List<Movie>> call, @NonNull Response<List<Movie>> response) {
                // Hidden first in both outcomes, so the spinner is gone once any answer arrives.
                progress.setVisibility(View.GONE);
                // Only HTTP 200 with a body counts: for example, a 204 with no body, or a 404,
                // shows the error toast instead.
                if (response.code() == 200 && response.body() != null) {
                    titles.addAll(toCommonModels(response.body()));
                    adapter.notifyDataSetChanged();
                } else {
                    new ToastMsg(activity).toastIconError(activity.getString(R.string.fetch_error));
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Movie>> call, @NonNull Throwable t) {
                // A network or parsing failure also hides the spinner and shows the same fetch
                // error, leaving the list empty.
                progress.setVisibility(View.GONE);
                new ToastMsg(activity).toastIconError(activity.getString(R.string.fetch_error));
            }
        });
    }

    /** The server's title summaries as the cards of HomePageAdapter show them. */
    public static List<CommonModels> toCommonModels(List<Movie> movies) {
        // Builds a new list in input order; an empty input gives an empty list, while a null input
        // throws NullPointerException in the loop.
        List<CommonModels> list = new ArrayList<>();
        for (Movie movie : movies) {
            CommonModels m = new CommonModels();
            m.setId(movie.getVideosId());
            m.setTitle(movie.getTitle());
            m.setImageUrl(movie.getThumbnailUrl());
            m.setPosterUrl(movie.getPosterUrl());
            // Anything except exactly "0", including null, becomes "tvseries": "0" gives "movie",
            // and "1" gives "tvseries".
            m.setVideoType("0".equals(movie.getIsTvseries()) ? "movie" : "tvseries");
            m.setReleaseDate(movie.getRelease());
            // A null rating is replaced by "", so the card gets an empty text rather than null;
            // the other fields are copied as they are, nulls included.
            m.setimdb(movie.getimdbrating() == null ? "" : movie.getimdbrating());
            m.setisPersian(movie.getisPersian());
            m.setdescription(movie.getDescription());
            m.setslug(movie.getSlug());
            m.setruntime(movie.getRuntime());
            m.settotal_view(movie.gettotal_view());
            m.setQuality(movie.getVideoQuality());
            list.add(m);
        }
        return list;
    }
}

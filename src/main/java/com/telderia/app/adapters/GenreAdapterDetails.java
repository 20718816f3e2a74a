/*
 * Shows a details screen's genres as tappable labels. A tap opens ItemMovieActivity for that
 * genre, passing its id and name with type "genre".
 */
package com.telderia.app.adapters;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telderia.app.R;
import com.telderia.app.activity.ItemMovieActivity;
import com.telderia.app.models.single_details.Genre;
import com.telderia.app.utils.MyAppClass;

import java.util.List;

public class GenreAdapterDetails extends RecyclerView.Adapter<GenreAdapterDetails.GenreHolder> {
    private final List<Genre> genreList;
    public GenreAdapterDetails(List<Genre> genres) {
        genreList = genres;
    }
    public static class GenreHolder extends RecyclerView.ViewHolder {
        private final TextView text_view_item_genre_title;
        public GenreHolder(View itemView) {
            super(itemView);
            text_view_item_genre_title = itemView.findViewById(R.id.text_view_item_genre_title);
        }
    }
    @Override
    public GenreHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_genre, parent, false);

        return new GenreHolder(v);
    }
    @Override
    public void onBindViewHolder(final GenreHolder holder, final int position) {
        final Genre g = genreList.get(position);
        // The label shows the genre name, and the same object supplies the id put into the intent.
        holder.text_view_item_genre_title.setText(g.getName());
        holder.text_view_item_genre_title.setOnClickListener(view -> {
            // The intent is built and started from MyAppClass.getContext() rather than from the
            // view's own context.
            Intent intent = new Intent(MyAppClass.getContext(), ItemMovieActivity.class);
            intent.putExtra("ID", g.getGenreId());
            intent.putExtra("title", g.getName());
            intent.putExtra("type", "genre");
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an activity, so this flag keeps the start from failing if
            // MyAppClass.getContext() is not one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyAppClass.getContext().startActivity(intent, ActivityOptions.makeCustomAnimation(MyAppClass.getContext(), R.anim.slide_in_left, R.anim.slide_out_right).toBundle());
        });
    }
    @Override
    public int getItemCount() {
        return genreList.size();
    }
}

/*
 * Feeds a RecyclerView from a list of MovieListResponse.MovieItem. onCreateViewHolder inflates
 * movie_item, and the holder caches its poster, title and year views. onBindViewHolder fills those
 * views for a position and loads the poster with Glide. A tap on the row passes that item to the
 * listener given at construction. The list is kept by reference, so whoever changes it must call
 * the adapter's notify methods.
 */
package com.telderia.app.activity.requestMovieFromUser;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telderia.app.R;

import java.util.List;

/**
 * Rows of the film-lookup search results (movie_item). Tapping a row hands its item to the
 * listener.
 */
public class MovieAdapter extends RecyclerView.Adapter<MovieAdapter.ViewHolder> {

    /**
     * Implemented by the screen that owns the results, which receives the tapped item itself
     * rather than its position.
     */
    public interface OnMovieClickListener {
        void onMovieClick(MovieListResponse.MovieItem movie);
    }

    private final List<MovieListResponse.MovieItem> movies;
    private final OnMovieClickListener listener;

    public MovieAdapter(List<MovieListResponse.MovieItem> movies, OnMovieClickListener listener) {
        this.movies = movies;
        this.listener = listener;
    }

    /**
     * Looks up the three child views once per inflated row, so binding never searches the view
     * tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView poster;
        final TextView title, year;

        ViewHolder(View v) {
            super(v);
            poster = v.findViewById(R.id.movie_poster);
            title = v.findViewById(R.id.movie_title);
            year = v.findViewById(R.id.movie_year);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MovieListResponse.MovieItem movie = movies.get(position);
        holder.title.setText(movie.getTitle());
        holder.year.setText(movie.getYear());
        // Glide shows the placeholder while loading and ties the request to the view, so a
        // recycled row drops its previous poster load.
        Glide.with(holder.itemView.getContext()).load(movie.getPoster()).placeholder(R.drawable.outline_movie_24).into(holder.poster);
        // The listener is set again on every bind, so a recycled row reports the item it shows now
        // rather than the one it first showed.
        holder.itemView.setOnClickListener(v -> listener.onMovieClick(movie));
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }
}

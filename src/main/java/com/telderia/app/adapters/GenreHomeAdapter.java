/*
 * Builds the home screen's genre rows. Each row shows a genre name, a horizontal list of its items
 * through a HomePageAdapter, a "more" button, and an image that fades out once the list is
 * scrolled to its end. On each bind the row's old scroll listener and fade are cleared before new
 * ones are attached. Tapping "more" opens ItemMovieActivity with extras chosen from the model's
 * description.
 */
package com.telderia.app.adapters;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telderia.app.R;
import com.telderia.app.activity.ItemMovieActivity;
import com.telderia.app.models.GenreModel;

import java.util.List;

public class GenreHomeAdapter extends RecyclerView.Adapter<GenreHomeAdapter.OriginalViewHolder>{
    private final Context context;
    private final List<GenreModel> items;
    public GenreHomeAdapter(Context context, List<GenreModel> item) {
        this.context = context;
        this.items = item;
    }
    public static class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        RecyclerView recyclerView;
        private final Button btnMore;
        private final LinearLayout backgenre;
        private final ImageView image;

        public OriginalViewHolder(View v) {
            super(v);
            name = v.findViewById(R.id.tv_name);
            recyclerView = v.findViewById(R.id.recyclerView);
            btnMore = v.findViewById(R.id.btn_more);
            backgenre = v.findViewById(R.id.backgenre);
            image = v.findViewById(R.id.image);
        }
    }

    @NonNull
    @Override
    public OriginalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_genre_home, parent, false);
        return new OriginalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final OriginalViewHolder holder, int position) {
        final GenreModel obj = items.get(position);
        holder.name.setText(obj.getName());
        // A fresh inner adapter and layout manager are built on every bind, so a recycled row
        // shows this genre's items. The scroll listeners of the earlier bind go with its adapter,
        // and the arrow is shown again for the new list.
        holder.recyclerView.clearOnScrollListeners();
        // The listener is dropped before the cancel so that an earlier fade's end callback can't
        // hide the image after this bind has reset it to visible at alpha 0.6.
        holder.image.animate().setListener(null).cancel();
        holder.image.setAlpha(0.6f);
        holder.image.setVisibility(View.VISIBLE);
        HomePageAdapter homeAdapter = new HomePageAdapter(this.context, obj.getList(),"main");
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        holder.recyclerView.setAdapter(homeAdapter);

        // Keeps up to 50 off-screen item views of the inner list cached instead of rebinding them.
        holder.recyclerView.setItemViewCacheSize(50);

        // Fade out and hide the image once the list can't scroll any further toward its end
        holder.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // The end check runs on any scroll-state change, not only when scrolling stops.
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The list is horizontal, and its end lies to the left when it is laid out right
                // to left.
                if (!recyclerView.canScrollHorizontally(recyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? -1 : 1)) {
                    // Animate the visibility change to GONE
                    holder.image.animate()
                            .alpha(0f)
                            .setDuration(500) // Set animation duration in milliseconds
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // GONE is set only after alpha reaches 0, so the fade finishes
                                    // before the image stops taking up space.
                                    holder.image.setVisibility(View.GONE);
                                }
                            });
                }
            }
        });

        // A description of "nomore" hides the button. getdescription must not be null, here or in
        // the click handler.
        holder.btnMore.setVisibility(obj.getdescription().equals("nomore") ? View.GONE : View.VISIBLE);
        holder.btnMore.setOnClickListener(v -> onMoreButtonClick(obj));
        // Colours are set on every bind, so recycled rows always get the same text and background
        // colours.
        holder.btnMore.setTextColor(context.getResources().getColor(android.R.color.holo_blue_light));
        holder.backgenre.setBackgroundColor(context.getResources().getColor(R.color.vulcan_blue));
    }
    private void onMoreButtonClick(GenreModel obj) {
        Intent intent = new Intent(this.context, ItemMovieActivity.class);
        // "movies" sends type "movie" with no ID, and "series" sends type "series" with ID "1".
        // Any other description opens the genre by its own id and name.
        if (obj.getdescription().equals("movies")) {
            intent.putExtra("title", "جدید ترین سینمایی ها");
            intent.putExtra("type", "movie");
        } else if (obj.getdescription().equals("series")) {
            intent.putExtra("title", "سریال های بروز شده");
            intent.putExtra("type", "series");
            intent.putExtra("ID", "1");
        } else {
            intent.putExtra("ID", obj.getId());
            intent.putExtra("title", obj.getName());
            intent.putExtra("type", "genre");
        }
        // The slide animation options apply to this start, and the context must be able to start
        // an activity.
        this.context.startActivity(intent, ActivityOptions.makeCustomAnimation(this.context, R.anim.slide_in_left, R.anim.slide_out_right).toBundle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


}

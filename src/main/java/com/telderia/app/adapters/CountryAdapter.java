/*
 * Shows countries from CommonModels as tiles and picks one of two layouts from the layout_2
 * string. Each tile has a title, a Glide image and a gradient background, taken in turn from six
 * drawables. Tapping a tile opens ItemMovieActivity with the item's id, its title and the type
 * "country". A scroll listener added on attach clears on_attach at the first scroll-state change.
 * setAnimation uses that flag and lastPosition to give ItemAnimation either the real position or
 * -1.
 */
package com.telderia.app.adapters;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telderia.app.R;
import com.telderia.app.activity.ItemMovieActivity;
import com.telderia.app.models.CommonModels;
import com.telderia.app.utils.ItemAnimation;
import com.telderia.app.utils.MyAppClass;

import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.ViewHolder> {

    private final Context context;
    private final List<CommonModels> commonModels;
    /**
     * Compared with "home" ignoring case when each view holder is created, so it must not be null.
     */
    private final String layout_2;
    private final int animationType = 2;
    /**
     * Shared cursor into the gradient table. It moves on with every bind, not with each position,
     * so an item's color depends on the order in which rows were bound.
     */
    private int colorIndex = 0;
    private int lastPosition = -1;
    private boolean on_attach = true;

    public CountryAdapter(Context context, List<CommonModels> commonModels, String layout_2) {
        this.context = context;
        this.commonModels = commonModels;
        this.layout_2 = layout_2;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // "home", "Home" and "HOME" all select layout_country_item; any other value selects
        // layout_country_item_2.
        int layoutResId = layout_2.equalsIgnoreCase("home") ? R.layout.layout_country_item : R.layout.layout_country_item_2;
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CommonModels countryItem = commonModels.get(position);
        // A null entry leaves the recycled tile's text, image, background and click listener
        // unchanged.
        if (countryItem != null) {
            holder.cardView.requestFocus();

            // Set country name
            holder.nameTv.setText(countryItem.getTitle());

            // Load image with Glide
            Glide.with(MyAppClass.getContext())
                    .load(countryItem.getImageUrl())
                    .placeholder(R.drawable.poster_placeholder) // Optional placeholder image
                    .into(holder.backgroundImage);

            // Set background color for each item
            holder.cardView.setBackgroundResource(getColor());

            // Handle click event
            holder.cardView.setOnClickListener(view -> openItemMovieActivity(countryItem));
        }
    }

    // Method to open ItemMovieActivity with data
    private void openItemMovieActivity(CommonModels countryItem) {
        Intent itemMovieIntent = new Intent(context, ItemMovieActivity.class);
        itemMovieIntent.putExtra("ID", countryItem.getId());
        itemMovieIntent.putExtra("title", countryItem.getTitle());
        itemMovieIntent.putExtra("type", "country");
        // No FLAG_ACTIVITY_NEW_TASK is set here, so the context given to the constructor must be
        // an Activity for this start to succeed.
        context.startActivity(itemMovieIntent, ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_left, R.anim.slide_out_right).toBundle());
    }

    @Override
    public int getItemCount() {
        return commonModels.size();
    }

    // Helper method to rotate background colors
    private int getColor() {
        int[] colors = {
                R.drawable.gradient_1,
                R.drawable.gradient_2,
                R.drawable.gradient_3,
                R.drawable.gradient_4,
                R.drawable.gradient_5,
                R.drawable.gradient_6
        };
        // Wrapping before the read keeps the index between 0 and 5 at the array access. Example:
        // after six binds colorIndex is 6, so the seventh bind resets it to 0, returns gradient_1
        // and leaves 1.
        if (colorIndex >= colors.length) {
            colorIndex = 0;
        }
        return colors[colorIndex++];
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Any scroll-state change, even the first touch, clears the flag, and nothing sets
                // it back to true.
                on_attach = false;
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        super.onAttachedToRecyclerView(recyclerView);
    }

    @SuppressLint("NotifyDataSetChanged")
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        ImageView backgroundImage;
        RelativeLayout cardView;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.genre_name_tv);
            backgroundImage = itemView.findViewById(R.id.icon);
            cardView = itemView.findViewById(R.id.card_view);
        }
    }

    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            // ItemAnimation gets the real position until the first scroll and -1 after it.
            // Example: from lastPosition -1, binding 0 passes 0 and sets lastPosition to 0. After
            // a scroll, binding 5 passes -1 and sets lastPosition to 5.
            ItemAnimation.animate(viewToAnimate, on_attach ? position : -1, animationType);
            lastPosition = position;
        }
    }
}

/*
 * Shows category tiles, each with a title, an optional brief line, a coloured background and an
 * image, and opens ItemMovieActivity for the tapped tile. The layout string picks between two item
 * layouts. "home" shows the small icon, while any other value hides it and loads the image into
 * the long cover instead. Background colours come from a seven-entry cycle that advances on every
 * bind.
 */
package com.telderia.app.adapters;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telderia.app.R;
import com.telderia.app.activity.ItemMovieActivity;
import com.telderia.app.models.CommonModels;
import com.telderia.app.utils.ItemAnimation;
import com.telderia.app.utils.MyAppClass;

import java.util.List;

public class GenreAdapter extends RecyclerView.Adapter<GenreAdapter.ViewHolder> {
    private static final int DEFAULT_ANIMATION_TYPE = 2;
    /**
     * Index into the colour cycle. It advances per bind, not per position, so colours follow the
     * order in which rows are bound.
     */
    private int colorIndex = 0;
    private int animationType = DEFAULT_ANIMATION_TYPE;
    private int lastPosition = -1;
    private boolean isAttached = true;
    private Context context;
    private List<CommonModels> commonModels;
    /**
     * type is passed on in the click intent; layout_2 selects the item layout and must not be
     * null.
     */
    private String type,layout_2;
    public GenreAdapter(Context context, List<CommonModels> commonModels,String type,String layout) {
        this.context = context;
        this.commonModels = commonModels;
        this.type = type;
        this.layout_2 = layout;
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv,nameTv2;
        CardView cardView;
        LinearLayout itemLayout;
        ImageView icon,longcover;
        RelativeLayout backcolors;
        public ViewHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.genre_name_tv);
            nameTv2 = itemView.findViewById(R.id.genre_name_tv2);
            icon = itemView.findViewById(R.id.icon);
            cardView  = itemView.findViewById(R.id.card_view);
            itemLayout = itemView.findViewById(R.id.item_layout);
            longcover = itemView.findViewById(R.id.longcover);
            backcolors = itemView.findViewById(R.id.backcolors);
        }
    }
    @NonNull
    @Override
    public GenreAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any value other than "home", including one that differs only in case, picks
        // layout_genre_item_2.
        int resourceId = layout_2.equals("home") ? R.layout.layout_genre_item : R.layout.layout_genre_item_2;
        View view = LayoutInflater.from(parent.getContext()).inflate(resourceId, parent, false);

        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull GenreAdapter.ViewHolder holder, int position) {
        CommonModels commonModel = commonModels.get(position);
        if(commonModel != null){
            // getColor runs on each bind, so a recycled or rebound row can get a different colour
            // than before.
            holder.backcolors.setBackgroundResource(getColor());
            holder.nameTv.setText(commonModel.getTitle());
            // The brief line is hidden when the brief is null or empty.
            holder.nameTv2.setVisibility(commonModel.getBrief() != null && !commonModel.getBrief().isEmpty() ? View.VISIBLE : View.GONE);
            holder.nameTv2.setText(commonModel.getBrief());
            Glide.with(MyAppClass.getContext()).load(commonModel.getImageUrl()).into(holder.icon);
            holder.backcolors.setOnClickListener(v -> {
                Intent intent = new Intent(context, ItemMovieActivity.class);
                intent.putExtra("ID", commonModel.getId());
                intent.putExtra("title", commonModel.getTitle());
                intent.putExtra("type", type);
                // The context must be an Activity, since it is cast for the custom slide
                // animation.
                this.context.startActivity(intent, ActivityOptions.makeCustomAnimation((Activity) this.context, R.anim.slide_in_left, R.anim.slide_out_right).toBundle());
            });
        }
        // Icon visibility is set on every bind, so a recycled row always matches the current
        // layout mode.
        holder.icon.setVisibility(layout_2.equals("home") ? View.VISIBLE : View.GONE);
        if(!layout_2.equals("home")){
            Glide.with(MyAppClass.getContext()).load(commonModel.getImageUrl()).into(holder.longcover);
        }
    }
    @Override
    public int getItemCount() {
        return commonModels.size();
    }
    private int getColor() {
        int[] colors = {
                R.color.colorg1,
                R.color.colorg2,
                R.color.colorg3,
                R.color.colorg4,
                R.color.colorg5,
                R.color.colorg6,
                R.color.colorg7
        };
        // After colorg7 the index wraps, so the eighth call returns colorg1 again.
        if (colorIndex >= 7) colorIndex = 0;
        return colors[colorIndex++];
    }
    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        // Any scroll-state change sets isAttached to false, and nothing shown sets it back.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                isAttached = false;
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        super.onAttachedToRecyclerView(recyclerView);
    }

    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            int animationId = isAttached ? position : -1;
            ItemAnimation.animate(viewToAnimate, animationId, animationType);
            lastPosition = position;
        }
    }

}

/*
 * Shows a list of CommonModels as poster cards in a RecyclerView, each inflated from
 * card_home_view_series. Binding fills the title, rating and release-date text, loads the poster
 * with Glide, shows two extra image layers for TV series, and marks an item as seen when its id is
 * stored under the Hawk key poster_watch. A tap on the card opens DetailsActivity with the item's
 * fields passed as separate extras. The mode string given at construction decides whether the
 * description is filled. A scroll listener added on attach clears onAttach, which setAnimation
 * reads together with lastPosition.
 */
package com.telderia.app.adapters;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telderia.app.R;
import com.telderia.app.activity.DetailsActivity;
import com.telderia.app.models.CommonModels;
import com.telderia.app.utils.ItemAnimation;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class HomePageAdapter extends RecyclerView.Adapter<HomePageAdapter.OriginalViewHolder> {

    /**
     * Held by reference as passed in, not copied, so getItemCount and binding always read the
     * caller's current list and any change to it needs the usual RecyclerView notify calls.
     */
    private final List<CommonModels> items;
    private final Context context;
    private final String mode;
    private static final int ANIMATION_TYPE = 2;
    /**
     * Stays true until the first scroll state change; after that setAnimation passes -1 to
     * ItemAnimation instead of the position.
     */
    private boolean onAttach = true;
    /**
     * Highest position animated so far; starting at -1 lets position 0 qualify on the first bind.
     */
    private int lastPosition = -1;

    public HomePageAdapter(Context mContext, List<CommonModels> itm, String mod) {
        items = itm;
        context = mContext;
        mode = mod;
    }

    public static class OriginalViewHolder extends RecyclerView.ViewHolder {
        public ImageView image, image2, image3, completedic, is_persian;

        public RelativeLayout lyt_parent;
        public TextView name, qualityTv, desc, releaseDateTv;
        public ImageView seen;

        public OriginalViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.image);
            image2 = v.findViewById(R.id.image2);
            image3 = v.findViewById(R.id.image3);
            seen = v.findViewById(R.id.seen);
            name = v.findViewById(R.id.name);
            completedic = v.findViewById(R.id.completedic);
            lyt_parent = v.findViewById(R.id.clickd);
            desc = v.findViewById(R.id.desc);
            qualityTv = v.findViewById(R.id.quality_tv);
            is_persian = v.findViewById(R.id.is_persian);
            releaseDateTv = v.findViewById(R.id.release_date_tv);
        }
    }

    @Override
    public OriginalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_home_view_series, parent, false);
        return new OriginalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomePageAdapter.OriginalViewHolder holder, final int position) {
        final CommonModels i = items.get(position);

        holder.name.setText(i.getTitle());
        // Only the "second" mode fills the description, with inter-word justification where the
        // platform supports it (API 26 and up); in other modes desc keeps whatever the layout
        // gives it.
        if ("second".equals(mode)) {
            holder.desc.setText(i.getdescription());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                holder.desc.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            }
        }
        // A plain string comparison, so null or any value other than "true" hides the badge; both
        // branches set visibility because holders are recycled between items.
        if ("true".equals(i.getisPersian()))
            holder.is_persian.setVisibility(View.VISIBLE);
        else
            holder.is_persian.setVisibility(View.GONE);

        Glide.with(context).load(i.getImageUrl())
                .placeholder(R.drawable.poster_placeholder)
                .into(holder.image);

        // Series rows load the same image URL into two more views; other types hide them so a
        // recycled holder does not keep layers from a previous series row.
        if ("tvseries".equals(i.getVideoType())) {
            holder.image2.setVisibility(View.VISIBLE);
            holder.image3.setVisibility(View.VISIBLE);
            Glide.with(context).load(i.getImageUrl()).into(holder.image2);
            Glide.with(context).load(i.getImageUrl()).into(holder.image3);
        } else {
            holder.image2.setVisibility(View.GONE);
            holder.image3.setVisibility(View.GONE);
        }

        // The rating must be non-null here because trim is called on it directly.
        holder.qualityTv.setText(i.getimdb().trim());
        holder.releaseDateTv.setText(i.getReleaseDate());
        holder.lyt_parent.setOnClickListener(view -> openDetailsActivity(i));


        // Read from storage on every bind; the empty-list default means no item is marked seen
        // when the key has never been written.
        List<String> list = Hawk.get("poster_watch", new ArrayList<>());
        if (list.contains(i.getId())) {
            holder.seen.setVisibility(View.VISIBLE);
        } else {
            holder.seen.setVisibility(View.GONE);
        }
    }

    /**
     * The context must be an Activity because it is cast for the slide animation options; NEW_TASK
     * is added as well, and only individual model fields travel as extras, not the model itself.
     */
    private void openDetailsActivity(CommonModels model) {
        Intent intent = new Intent(context, DetailsActivity.class);
        intent.putExtra("vType", model.getVideoType());
        intent.putExtra("ID", model.getId());
        intent.putExtra("anime_title", model.getTitle());
        intent.putExtra("anime_img", model.getImageUrl());
        intent.putExtra("anime_Poster", model.getPosterUrl());
        intent.putExtra("anime_Type", model.getServerType());
        intent.putExtra("anime_Date", model.getReleaseDate());
        intent.putExtra("anime_imdb", model.getimdb());
        intent.putExtra("anime_description", model.getdescription());
        intent.putExtra("anime_jp_name", model.getslug());
        intent.putExtra("anime_runtime", model.getruntime());
        intent.putExtra("anime_total_view", model.gettotal_view());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent, ActivityOptions.makeCustomAnimation((Activity) context, R.anim.slide_in_left, R.anim.slide_out_right).toBundle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Any scroll state change, including the first touch drag, clears onAttach for the rest of
        // the adapter's life.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                onAttach = false;
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Animates a view only when its position is beyond every earlier one: binding 0, 1 and 2
     * animates each with its position as argument while onAttach holds; rebinding 1 after
     * scrolling back does nothing because lastPosition is 2, and new positions after a scroll pass
     * -1.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            ItemAnimation.animate(viewToAnimate, onAttach ? position : -1, ANIMATION_TYPE);
            lastPosition = position;
        }
    }
}

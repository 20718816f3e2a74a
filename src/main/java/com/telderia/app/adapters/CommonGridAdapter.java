/*
 * Fills a grid with CommonModels posters. Each cell shows the title, the release date, the trimmed
 * imdb text, a Persian marker and the poster, which Glide loads with full disk caching. For
 * "tvseries" items the same image URL is also loaded into two extra image views. A seen mark
 * appears when the item's id is in the list that Hawk stores under "poster_watch". Tapping the
 * poster opens DetailsActivity with the item's video type and id.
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
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telderia.app.R;
import com.telderia.app.activity.DetailsActivity;
import com.telderia.app.models.CommonModels;
import com.orhanobut.hawk.Hawk;

import java.util.List;

@SuppressLint("NotifyDataSetChanged")
public class CommonGridAdapter extends RecyclerView.Adapter<CommonGridAdapter.OriginalViewHolder> {
    /**
     * The caller's list is kept as given, so the grid reflects later changes to it after a notify.
     */
    private final List<CommonModels> items;
    private final Context context;

    public CommonGridAdapter(Context context, List<CommonModels> commonModels) {
        this.context = context;
        this.items = commonModels;

    }

    @Override
    public OriginalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_grid_image_series, parent, false);
        return new OriginalViewHolder(itemView);
    }

    @SuppressLint({"CheckResult", "UseCompatLoadingForDrawables", "SetTextI18n", "RestrictedApi"})
    @Override
    public void onBindViewHolder(final OriginalViewHolder holder, int position) {
        final CommonModels item = items.get(position);
        // getimdb() must not be null, because trim() is called on its result.
        holder.qualityTv.setText(item.getimdb().trim());
        holder.releaseDateTv.setText(item.getReleaseDate());
        holder.name.setText(item.getTitle());
        // Only the exact string "true" shows the marker. Null, "True" or any other value hides it.
        holder.isPersian.setVisibility("true".equals(item.getisPersian()) ? View.VISIBLE : View.GONE);
        // The placeholder shows while the image loads and the account drawable replaces it if
        // loading fails. DiskCacheStrategy.ALL keeps both the source data and the resized result
        // on disk.
        Glide.with(context).load(item.getImageUrl()).placeholder(R.drawable.poster_placeholder).error(R.drawable.ic_account_circle_black)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.image);

        // A null or other video type takes the else branch. That branch hides the extra views, so
        // a recycled series cell does not show them for a movie.
        if ("tvseries".equals(item.getVideoType())) {
            holder.image2.setVisibility(View.VISIBLE);
            holder.image3.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.image2);
            Glide.with(context).load(item.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.image3);
        } else {
            holder.image2.setVisibility(View.GONE);
            holder.image3.setVisibility(View.GONE);
        }

        // Read from Hawk on every bind, so items marked seen elsewhere show the mark at their next
        // bind. A null result hides it. contains() uses equals, so a stored String "12" does not
        // match an id returned as Integer 12.
        List<?> seenMoviesList = Hawk.get("poster_watch");
        holder.seen.setVisibility((seenMoviesList != null && seenMoviesList.contains(item.getId())) ? View.VISIBLE : View.GONE);

        holder.image.setOnClickListener(view -> {
            Intent moviesIntent = new Intent(context, DetailsActivity.class);
            moviesIntent.putExtra("vType", item.getVideoType());
            moviesIntent.putExtra("ID", item.getId());
            // setFlags replaces every flag on the intent with NEW_TASK alone, which lets the start
            // work even when context is not an Activity.
            moviesIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(moviesIntent
                    , ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_left, R.anim.slide_out_right).toBundle());
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class OriginalViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView seen;
        final ImageView image2;
        final ImageView image3;
        final TextView name;
        final TextView qualityTv;
        final TextView releaseDateTv;
        final ImageView isPersian;
        final CardView cardView;


        public OriginalViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.image);
            seen = v.findViewById(R.id.seen);
            image2 = v.findViewById(R.id.image2);
            image3 = v.findViewById(R.id.image3);
            name = v.findViewById(R.id.name);
            qualityTv = v.findViewById(R.id.quality_tv);
            releaseDateTv = v.findViewById(R.id.release_date_tv);
            isPersian = v.findViewById(R.id.is_persian);
            cardView = v.findViewById(R.id.top_layout);

        }
    }

}

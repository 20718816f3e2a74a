/*
 * Fills card_home_view cards for search results with a title, rating text, release, poster and a
 * Persian badge. A series or movie label is shown, and series also show the same thumbnail in two
 * extra images. A watched mark comes from the "poster_watch" id list in Hawk storage, read again
 * on every bind. Taps go through each holder's own click handler to the OnItemClickListener set by
 * the caller, which receives the CommonModel at the tapped row's current position.
 */
package com.telderia.app.adapters;

import android.content.Context;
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
import com.telderia.app.network.model.CommonModel;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {

    private final List<CommonModel> commonModels;
    private final Context context;
    /**
     * Null until setOnItemClickListener is called, and taps are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public SearchAdapter(List<CommonModel> commonModels, Context context) {
        this.commonModels = commonModels;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public SearchAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.card_home_view, parent, false);
        return new SearchAdapter.ViewHolder(v);
    }

    public interface OnItemClickListener {
        void onItemClick(CommonModel commonModel);
    }

    /**
     * Declared non-static so its click handler can reach the adapter's listener field and list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView image2;
        public ImageView image3;

        public TextView quality_tv3;
        public TextView quality_tv4;
        public TextView name;
        public ImageView seen;
        public ImageView completedic;

        public RelativeLayout lyt_parent;
        public TextView qualityTv;
        public TextView releaseDateTv;
        public ImageView is_persian;

        public ViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.image);
            image2 = v.findViewById(R.id.image2);
            image3 = v.findViewById(R.id.image3);

            quality_tv3 = v.findViewById(R.id.quality_tv3);
            quality_tv4 = v.findViewById(R.id.quality_tv4);
            name = v.findViewById(R.id.name);
            seen = v.findViewById(R.id.seen);
            completedic = v.findViewById(R.id.completedic);

            lyt_parent = v.findViewById(R.id.lyt_parent);
            qualityTv = v.findViewById(R.id.quality_tv);
            releaseDateTv = v.findViewById(R.id.release_date_tv);
            is_persian = v.findViewById(R.id.is_persian);

            // The listener field and the position are read at click time. A listener set after
            // binding still gets clicks, and a recycled holder reports its current item. A row
            // with no position (the list is being changed) ignores the tap.
            lyt_parent.setOnClickListener(view -> {
                if (onItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(commonModels.get(getAdapterPosition()));
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SearchAdapter.ViewHolder holder, int position) {
        final CommonModel obj = commonModels.get(position);

        if (obj != null) {
            holder.name.setText(obj.getTitle());

            // trim is called on the rating, so a null rating throws here.
            holder.qualityTv.setText(obj.getimdb().trim());
            holder.releaseDateTv.setText(obj.getRelease());

            Glide.with(context)
                    .load(obj.getThumbnailUrl())
                    .placeholder(R.drawable.poster_placeholder)
                    .into(holder.image);

            // Both labels get their fixed text on every bind. Which one is visible is decided
            // below by the series flag.
            holder.quality_tv4.setText("سریال");
            holder.quality_tv3.setText("سینمایی");
            // The flag is compared as text, and only the exact string "true" shows the badge.
            holder.is_persian.setVisibility(obj.getisPersian().equals("true") ? View.VISIBLE : View.GONE);

            // A series flag of "1" loads the thumbnail into image2 and image3 and shows the series
            // label. Any other value hides both images and shows the movie label.
            if (obj.getIsTvseries().equals("1")) {

                Glide.with(context)
                        .load(obj.getThumbnailUrl())
                        .into(holder.image2);
                Glide.with(context)
                        .load(obj.getThumbnailUrl())
                        .into(holder.image3);

                holder.quality_tv4.setVisibility(View.VISIBLE);
                holder.quality_tv3.setVisibility(View.GONE);

                holder.image2.setVisibility(View.VISIBLE);
                holder.image3.setVisibility(View.VISIBLE);
            } else {
                holder.image2.setVisibility(View.GONE);
                holder.image3.setVisibility(View.GONE);
                holder.quality_tv4.setVisibility(View.GONE);
                holder.quality_tv3.setVisibility(View.VISIBLE);
            }

            // Hawk returns null here while nothing has been stored under the key.
            List<String> allwatched = Hawk.get("poster_watch");
            boolean watched = false;
            // completedic is hidden on every bind.
            holder.completedic.setVisibility(View.GONE);

            // Linear scan with equals over the stored ids, stopping at the first match. With ids
            // ["7","12"] and item id "12", it stops on the second entry.
            if (allwatched != null) {
                for (String id : allwatched) {
                    if (id.equals(obj.getVideosId())) {
                        watched = true;
                        break;
                    }
                }
            } else {
                // When nothing is stored yet, the adapter's empty list is saved under the key, so
                // later binds find a list rather than null.
                allwatched = episodesWatched;
                Hawk.put("poster_watch", allwatched);
            }
            // Visibility is set in both directions, so a recycled row loses the mark of its
            // previous item.
            holder.seen.setVisibility(watched ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Field initializers run at construction, so this list exists before the first bind even
     * though it is declared after onBindViewHolder.
     */
    private final List<String> episodesWatched = new ArrayList<>();

    @Override
    public int getItemCount() {
        return commonModels.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }
}

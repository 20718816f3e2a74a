/*
 * Shows a list of season cards, each with a title and a horizontal list of episodes that expands
 * and collapses with a height animation. At most one card is recorded as open, through
 * openedPosition and openedViewHolder. Binding expands the recorded open position. Taps on a card
 * go through toggleSeason to expandSeason or collapseSeason, which update that shared record.
 * startlist fills a card's episode list; for seasons over fifty episodes it also adds a row of
 * page buttons, whose clicks come back through onEpisodePageItemClick to swap in one page of
 * episodes.
 */
package com.telderia.app.adapters;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telderia.app.R;
import com.telderia.app.models.EpiModel;
import com.telderia.app.models.SesonModel;
import com.telderia.app.models.single_details.Genre;

import java.util.ArrayList;
import java.util.List;

public class SesonAdapter extends RecyclerView.Adapter<SesonAdapter.OriginalViewHolder> implements EpisodesDetails.EpisodePageItemClickListener {
    /**
     * Seasons with more episodes than this are split into pages of this size; a season with
     * exactly fifty episodes gets no page row, since the check is strictly greater.
     */
    private static final int ITEMS_PER_PAGE = 50;
    private List<SesonModel> items;
    private Context ctx;
    private static final int CLOSED_POSITION = -1;
    /**
     * Shared expand animator that is rebuilt by startlist with the target height of the card being
     * opened (155 dp, or 205 dp when the page row shows) and by every bind with 155 dp.
     */
    private ValueAnimator heightAnimator;

    /**
     * Holds CLOSED_POSITION (-1) whenever no card is recorded as open. The first season starts open.
     */
    private int openedPosition = 0;
    private OriginalViewHolder openedViewHolder;
    /**
     * Target height in pixels, written as a side effect each time the animator is rebuilt.
     */
    private float pixelHeight;

    public SesonAdapter(Context context, List<SesonModel> seasonData) {
        ctx = context;
        this.items = seasonData;
    }

    @Override
    public OriginalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_seson, parent, false);
        return new OriginalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OriginalViewHolder holder, int position) {
        final SesonModel item = items.get(position);
        holder.name.setText(item.getName());

        // The open season (at first the first one) shows expanded, with no animation, and this holder
        // is recorded as the open card; a holder reused for a closed season shows it closed.
        if (position == openedPosition) {
            startlist(holder, position);
            holder.sesonepisodes.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.sesonepisodes.setVisibility(View.VISIBLE);
            // Show collapse icon
            holder.btnMore.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.minus_box_outline));
            openedViewHolder = holder;
            openedPosition = position;
        } else {
            holder.sesonepisodes.setVisibility(View.GONE);
            holder.btnMore.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.plus_box_outline));
            if (openedViewHolder == holder) {
                openedViewHolder = null;
            }
        }

        // Initialize ValueAnimator with min/max heights
        heightAnimator = ValueAnimator.ofInt(0, (int) (pixelHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 155, ctx.getResources()
                        .getDisplayMetrics())));

        // Both listeners capture the position given at bind time, so each click toggles the season
        // this holder was last bound to.
        holder.more.setOnClickListener(view -> toggleSeason(holder, position));
        holder.btnMore.setOnClickListener(view -> toggleSeason(holder, position));
    }


    /**
     * Chooses by the episode area's visibility rather than by openedPosition.
     */
    private void toggleSeason(OriginalViewHolder holder, int position) {
        if (holder.sesonepisodes.getVisibility() == View.VISIBLE) {
            collapseSeason(holder, position);
        } else {
            expandSeason(holder, position);
        }
    }

    private void expandSeason(OriginalViewHolder holder, int position) {
        // Runs first because it fills the episode list and rebuilds heightAnimator with this
        // card's target height, which the animation below then uses.
        startlist(holder, position);
        // Show collapse icon
        holder.btnMore.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.minus_box_outline));
        // Set duration and add update listener
        heightAnimator.setDuration(400).addUpdateListener(animation -> {
            // Each frame writes a fixed pixel height, so the card ends at the animator's end value
            // rather than wrapping its content.
            holder.sesonepisodes.getLayoutParams().height = (int) animation.getAnimatedValue();
            holder.sesonepisodes.requestLayout();
        });
        // Start the animation
        heightAnimator.start();
        holder.sesonepisodes.setVisibility(View.VISIBLE);

        // Collapse opened item before opening new item (an open season scrolled out of view has no
        // holder: it shows closed when bound again)
        if (openedViewHolder != null && openedPosition != position) {
            collapseSeason(openedViewHolder, openedPosition);
        }
        // The new card is recorded only after the old one collapses, because collapseSeason resets
        // both fields to closed and would otherwise wipe this record.
        openedViewHolder = holder;
        openedPosition = position;
    }

    private void collapseSeason(OriginalViewHolder holder, int position) {
        // Show expand icon
        holder.btnMore.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.plus_box_outline));

        // Starts from the measured height, so a card bound open with wrap-content height shrinks
        // from its real size; the view is hidden only once the animation ends.
        ValueAnimator heightAnimator = ValueAnimator.ofInt(holder.sesonepisodes.getMeasuredHeight(),
                0);
        // Set duration and add update listener
        heightAnimator.setDuration(400).addUpdateListener(animation -> {
            holder.sesonepisodes.getLayoutParams().height = (Integer) animation.getAnimatedValue();
            holder.sesonepisodes.requestLayout();
        });
        // Set listener to end of animation
        heightAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                holder.sesonepisodes.setVisibility(View.GONE);
            }
        });
        // Start the animation
        heightAnimator.start();
        // The open record is cleared at once, without waiting for the animation to finish.
        openedViewHolder = null;
        openedPosition = CLOSED_POSITION;
    }

    private void startlist(OriginalViewHolder holder, int position) {
        List<EpiModel> episodeList = items.get(position).getList();

        // Example: 120 episodes give ceil(120 / 50) = 3 pages with ids "0", "1" and "2", and the
        // list first shows episodes 0 to 49.
        if (episodeList.size() > ITEMS_PER_PAGE) {
            heightAnimator = ValueAnimator.ofInt(0, (int) (pixelHeight = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 205, ctx.getResources()
                            .getDisplayMetrics())));
            holder.recyclerViewpages.setVisibility(View.VISIBLE);

            List<Genre> pages = new ArrayList<>();
            int numPages = (int) Math.ceil((double) episodeList.size() / ITEMS_PER_PAGE);

            for (int i = 0; i < numPages; i++) {
                Genre genre = new Genre();
                genre.setGenreId(String.valueOf(i));
                pages.add(genre);
            }

            // The page adapter receives this holder and season position so that its clicks reach
            // onEpisodePageItemClick with them.
            EpisodesDetails episodePageAdapter = new EpisodesDetails(pages, holder,
                    position);
            holder.recyclerViewpages.setLayoutManager(new LinearLayoutManager(ctx,
                    LinearLayoutManager.HORIZONTAL, false));
            holder.recyclerViewpages.setAdapter(episodePageAdapter);
            episodePageAdapter.setListener(this);

            List<EpiModel> firstPageItems = episodeList.subList(0, Math.min(ITEMS_PER_PAGE,
                    episodeList.size()));

            EpisodeAdapter adapterL = new EpisodeAdapter(ctx, firstPageItems);
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(ctx,
                    LinearLayoutManager.HORIZONTAL, false));
            holder.recyclerView.setAdapter(adapterL);
            // The context must implement OnTVSeriesEpisodeItemClickListener, or this cast throws
            // ClassCastException.
            adapterL.setOnEmbedItemClickListener((EpisodeAdapter.OnTVSeriesEpisodeItemClickListener) ctx);

        } else {
            heightAnimator = ValueAnimator.ofInt(0, (int) (pixelHeight = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 155, ctx.getResources()
                            .getDisplayMetrics())));
            // Hidden again because a reused holder may have shown the page row for a paged season.
            holder.recyclerViewpages.setVisibility(View.GONE);
            EpisodeAdapter adapterL = new EpisodeAdapter(ctx, episodeList);
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(ctx,
                    LinearLayoutManager.HORIZONTAL, false));
            holder.recyclerView.setAdapter(adapterL);
            adapterL.setOnEmbedItemClickListener((EpisodeAdapter.OnTVSeriesEpisodeItemClickListener) ctx);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onEpisodePageItemClick(int page, OriginalViewHolder holder, int pos) {
        // Page index times fifty gives the first episode, and the end is clamped to the list size;
        // for 120 episodes, page 2 covers episodes 100 to 119. The result is a sublist view over
        // the season's own list.
        int start = page * ITEMS_PER_PAGE;
        List<EpiModel> pageItems = items.get(pos)
                .getList()
                .subList(start, Math.min(start + ITEMS_PER_PAGE, items.get(pos).getList().size()));

        EpisodeAdapter adapter = new EpisodeAdapter(ctx, pageItems);
        // Only the episode adapter is replaced; the horizontal layout manager set in startlist
        // stays.
        holder.recyclerView.setAdapter(adapter);
        adapter.setOnEmbedItemClickListener((EpisodeAdapter.OnTVSeriesEpisodeItemClickListener) ctx);
    }

    public static class OriginalViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        RecyclerView recyclerView;
        RecyclerView recyclerViewpages;
        ImageView btnMore;
        LinearLayout more;
        RelativeLayout sesonepisodes;

        public OriginalViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_name);
            recyclerView = view.findViewById(R.id.recyclerView);
            btnMore = view.findViewById(R.id.btn_more);
            more = view.findViewById(R.id.more);
            recyclerViewpages = view.findViewById(R.id.recyclerViewpages);
            sesonepisodes = view.findViewById(R.id.sesonepisodes);
        }
    }
}

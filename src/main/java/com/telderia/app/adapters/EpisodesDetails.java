/*
 * Lists numbered page buttons, one per Genre in the list, labelled from 1. The button at index 0
 * starts with the lite background. A tap reports its index, together with the season holder and
 * position given to the constructor, to the listener, then moves the lite background to the tapped
 * button. The lit holder is kept in viewHolderArray.
 */
package com.telderia.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telderia.app.R;
import com.telderia.app.models.single_details.Genre;
import com.telderia.app.utils.MyAppClass;

import java.util.List;

public class EpisodesDetails extends RecyclerView.Adapter<EpisodesDetails.GenreHolder> {
    private final List<Genre> genreList;
    private EpisodePageItemClickListener mOnTVSeriesEpisodeItemClickListener;
    private GenreHolder[] viewHolderArray = {null};
    private final SesonAdapter.OriginalViewHolder holdermn;
    private int pos;
    /**
     * holder and i are not used here except to be passed back unchanged in every click callback.
     */
    public EpisodesDetails(List<Genre> genres,  SesonAdapter.OriginalViewHolder holder, int i) {
        genreList = genres;
        holdermn = holder;
        pos = i;
    }
    public void setListener(EpisodePageItemClickListener listener) {
        this.mOnTVSeriesEpisodeItemClickListener = listener;
    }
    public interface EpisodePageItemClickListener {
        void onEpisodePageItemClick(
                int position,
                SesonAdapter.OriginalViewHolder holder,
                int pos
        );
    }
    public static class GenreHolder extends RecyclerView.ViewHolder {
        public TextView text_view_item_genre_title;
        public GenreHolder(View itemView) {
            super(itemView);
            text_view_item_genre_title = itemView.findViewById(R.id.text_view_item_genre_title);
         }
    }
    @Override
    public GenreHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_number, parent, false);
        return new GenreHolder(v);
    }
    @Override
    public void onBindViewHolder(final EpisodesDetails.GenreHolder holder, final int position) {

        // Labels count from one, so three items read 1, 2 and 3.
        holder.text_view_item_genre_title.setText(String.valueOf(position+1));

        if (position == 0) {
            holder.text_view_item_genre_title.setBackground(
                    MyAppClass.getContext().getResources().getDrawable(R.drawable.bg_genre_lite));
            // Each bind of index 0 lights it again and makes it the stored holder, whichever page
            // was tapped before.
            viewHolderArray[0] = holder;
        }
        else{
            holder.text_view_item_genre_title.setBackground(
                    MyAppClass.getContext().getResources().getDrawable(R.drawable.bg_genre));
        }
        // The lambda captures the bound position, so a rebind installs a new listener for the
        // holder's new index.
        holder.text_view_item_genre_title.setOnClickListener(v -> onGenreItemClick(position, holder));
    }

    private void onGenreItemClick(int position, EpisodesDetails.GenreHolder holder) {
        if (mOnTVSeriesEpisodeItemClickListener != null){
            // The clicked index is passed, not the label: tapping "2" reports 1.
            mOnTVSeriesEpisodeItemClickListener.onEpisodePageItemClick(position, holdermn, pos);

            // Runs only when a listener is set. It moves the lite background from the previously
            // lit page to the clicked one.
            highlightSelectedItem(holder);
        }
    }
    @Override
    public int getItemCount() {
        return genreList.size();
    }

    private void highlightSelectedItem(EpisodesDetails.GenreHolder holder) {
        // When nothing is stored yet, only the tapped button gets lit.
        if (viewHolderArray[0] != null) {
            viewHolderArray[0].text_view_item_genre_title.setBackground(
                    MyAppClass.getContext().getResources().getDrawable(R.drawable.bg_genre));
        }
        if (holder != null) {
            holder.text_view_item_genre_title.setBackground(
                    MyAppClass.getContext().getResources().getDrawable(R.drawable.bg_genre_lite));
            viewHolderArray[0] = holder;
        }
    }
}

/*
 * Shows a season's episodes as cards and ties them to the hosting DetailsActivity. Binding fills
 * each card with its name, two images, a seen mark and a download button, and marks the card whose
 * id matches the activity's current player episode. A play tap hands the episode to the registered
 * listener; for any server type other than "embed" it also makes the activity load the stream and
 * moves the playing mark. The single holder that carries that mark is kept in viewHolderArray,
 * which binding, play taps and chanColor all share.
 */
package com.telderia.app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telderia.app.R;
import com.telderia.app.activity.DetailsActivity;
import com.telderia.app.activity.SubscriptionActivity;
import com.telderia.app.models.EpiModel;
import com.telderia.app.utils.MyAppClass;
import com.telderia.app.utils.PrefManager;
import com.telderia.app.utils.PreferenceUtils;
import com.telderia.app.utils.ToastMsg;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.OriginalViewHolder> {
    private final Context ctx;
    private final List<EpiModel> items;
    private DetailsActivity activity;
    private OnTVSeriesEpisodeItemClickListener mOnTVSeriesEpisodeItemClickListener;
    /**
     * One-slot array holding the holder that shows the playing mark now, or null before any card
     * has been marked.
     */
    private final OriginalViewHolder[] viewHolderArray = {null};
    public EpisodeAdapter(Context context, List<EpiModel> items) {
        this.ctx = context;
        // A null list is replaced with an empty one, so getItemCount returns 0 instead of failing.
        this.items = (items != null) ? items : new ArrayList<>();

    }
    public void setOnEmbedItemClickListener(final OnTVSeriesEpisodeItemClickListener ob) {
        this.mOnTVSeriesEpisodeItemClickListener = ob;
    }
    public interface OnTVSeriesEpisodeItemClickListener {
        void onEpisodeItemClickTvSeries(
                String type,
                View view,
                EpiModel obj,
                int position,
                OriginalViewHolder mHolder
        );
    }
    public static class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView playStatusTv;
        public RelativeLayout cardView;
        public ImageView episodIv;
        public ImageView play_episode;
        public ImageView image2;
        public ImageView seen;
        public Button episode_download;
        public OriginalViewHolder(View v) {
            super(v);
            name = v.findViewById(R.id.name);
            playStatusTv = v.findViewById(R.id.play_status_tv);
            cardView = v.findViewById(R.id.lyt_parent);
            episodIv = v.findViewById(R.id.image);
            play_episode = v.findViewById(R.id.play_episode);
            seen = v.findViewById(R.id.seen);
            image2 = v.findViewById(R.id.image2);
            episode_download = v.findViewById(R.id.episode_download);
        }
    }
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public OriginalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context must be a DetailsActivity or this cast throws; binding, taps and chanColor
        // all rely on activity having been set here first.
        activity = (DetailsActivity)ctx;
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_episode_item, parent, false);
        return new OriginalViewHolder(v);
    }
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(final OriginalViewHolder holder, final int position) {

        final EpiModel obj = items.get(position);
        holder.name.setText(obj.getEpi());
        Glide.with(ctx).load(obj.getImageUrl()).into(holder.episodIv);
        Glide.with(ctx)
                .load(obj.gettumbnail())
                .placeholder(R.drawable.poster_placeholder)
                .into(holder.image2);
        // The seen mark shows when Hawk holds any value under "s_" plus the episode id, e.g. key
        // "s_15" for id "15".
        holder.seen.setVisibility((Hawk.get("s_"+obj.getid()) != null ? View.VISIBLE : View.GONE));
        holder.cardView.setOnClickListener(v -> onPlayClick(holder, obj, position));
        holder.play_episode.setOnClickListener(v -> onPlayClick(holder, obj, position));
        // Any value other than "0" shows the button, and getdown must not return null here.
        holder.episode_download.setVisibility(!obj.getdown().equals("0") ? View.VISIBLE : View.GONE);
        holder.episode_download.setOnClickListener(v -> onDownloadClick(obj));

        // A result of 0 marks no card. With 42 and an episode id of "42", the earlier marked
        // holder is reset, this card turns colorPrimary with the status text, and it becomes the
        // stored holder.
        int get_player_episode_id = activity.get_player_episode_id();
        if(get_player_episode_id != 0 && obj.getid().equalsIgnoreCase(String.valueOf(get_player_episode_id))) {
            chanColor(viewHolderArray[0]);
            holder.name.setTextColor(ctx.getResources().getColor(R.color.colorPrimary));
            holder.playStatusTv.setText("درحال پخش");
            holder.playStatusTv.setVisibility(View.VISIBLE);
            viewHolderArray[0] = holder;
        } else {
            // A recycled holder may still show the marks of the episode it showed before.
            holder.name.setTextColor(ctx.getResources().getColor(R.color.white));
            holder.playStatusTv.setVisibility(View.GONE);
            holder.play_episode.setVisibility(View.VISIBLE);
        }
    }
    /**
     * The listener always gets the holder that was marked before this tap, because
     * viewHolderArray[0] is replaced only at the end of the non-embed branch. For embed episodes
     * the activity is not touched and the mark does not move.
     */
    private void onPlayClick(OriginalViewHolder holder, EpiModel obj, int position) {
        if(obj.getServerType().equals("embed")){
            if(mOnTVSeriesEpisodeItemClickListener != null)
                mOnTVSeriesEpisodeItemClickListener.onEpisodeItemClickTvSeries("embed", holder.itemView , obj, position, viewHolderArray[0]);
        }
        else {
            if(mOnTVSeriesEpisodeItemClickListener != null)
                mOnTVSeriesEpisodeItemClickListener.onEpisodeItemClickTvSeries("normal", holder.itemView , obj, position, viewHolderArray[0]);
            // Continue-watching data is updated before the episode, season and stream URL are
            // switched to the tapped one.
            activity.updateContinueWatchingData();
            activity.setepisode(obj.getEpi(), obj.getSeson());
            activity.setMediaUrlForTvSeries(obj.getStreamURL());

            activity.hideDescriptionLayout();

            chanColor(viewHolderArray[0]);
            holder.name.setTextColor(ctx.getResources().getColor(R.color.colorPrimary));
            holder.playStatusTv.setText("درحال پخش");
            holder.playStatusTv.setVisibility(View.VISIBLE);

            // Unlike a match found while binding, a tap also hides the play icon on the chosen
            // card.
            holder.play_episode.setVisibility(View.GONE);

            viewHolderArray[0] = holder;
        }
    }
    private void onDownloadClick(EpiModel obj) {
        String streamUrl = obj.getStreamURL();
        // Joins serial, episode and season with underscores, e.g. "7_3_2" for serial 7, episode 3,
        // season 2.
        String fileName =  obj.getserial()+"_"+obj.getEpi()+ "_" + obj.getSeson();
        // A null URL does nothing. Otherwise the branches are tried in order: embed episodes are
        // refused, and a free-download flag of "1" or a getghofl of "0" opens the dialog at once.
        // Next, a missing active plan sends the user to SubscriptionActivity. Only with an active
        // plan does PreferenceUtils.isValid choose between the dialog and a subscription status
        // update.
        if (streamUrl != null) {
            if (obj.getServerType().equals("embed")) {
                new ToastMsg(MyAppClass.getContext()).toastIconError("این فایل قابل دانلود نیست.");
            } else if (new PrefManager(ctx).getString("IS_DOWNLOAD_FREE").equals("1") || obj.getghofl().equals("0")) {
                activity.downloaddialog(fileName, streamUrl);
            } else if (!DetailsActivity.isActivePlan()) {
                new ToastMsg(MyAppClass.getContext()).toastIconError("برای دانلود محتوا باید اشتراک خریداری کنید.");
                Intent mainIntent = new Intent(activity, SubscriptionActivity.class);
                activity.startActivity(mainIntent);
                activity.overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
            } else if (PreferenceUtils.isValid(ctx)) {
                activity.downloaddialog(fileName, streamUrl);
            } else {
                PreferenceUtils.updateSubscriptionStatus(activity);
            }
        }
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    private void chanColor(OriginalViewHolder holder) {
        // setdesable is called even when no holder was marked before.
        activity.setdesable();
        // Resets the earlier card to white text, a hidden status and a visible play icon.
        if(holder != null) {
            holder.name.setTextColor(ctx.getResources().getColor(R.color.white));
            holder.playStatusTv.setVisibility(View.GONE);
            holder.play_episode.setVisibility(View.VISIBLE);
        }
    }
}

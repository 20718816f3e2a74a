/*
 * Lists the servers for one title in one of two layouts chosen by type. "download" rows open a
 * download dialog. "server" rows hand the tap to the listener and mark the id watched after five
 * minutes. With "tv", binding row 0 starts the player the first time. Rows share state:
 * viewHolderArray holds the last tapped server row, so its colour can be reset and its timer
 * cancelled when another row is tapped, and tvStarted keeps the player from starting twice.
 * Watched ids are kept in Hawk under "movie_watch" and drive the seen icon on each bind.
 */
package com.telderia.app.adapters;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.telderia.app.R;
import com.telderia.app.activity.DetailsActivity;
import com.telderia.app.models.CommonModels;
import com.telderia.app.utils.MyAppClass;
import com.telderia.app.utils.ToastMsg;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class ServerAdapter extends RecyclerView.Adapter<ServerAdapter.OriginalViewHolder> {

    private List<CommonModels> items = new ArrayList<>();
    /**
     * A one-element array so the click lambdas can replace the held row. It stays null until the
     * first tap.
     */
    private final OriginalViewHolder[] viewHolderArray = {null};
    private final String type;
    private DetailsActivity activity;
    private final Context ctx;
    private OnItemClickListener mOnItemClickListener;
    private final List<String> episodesWatched = new ArrayList<>();
    /**
     * Stays false until row 0 is first bound with type "tv".
     */
    private boolean tvStarted;

    public interface OnItemClickListener {
        void onItemClick(View view, CommonModels obj, int pos, OriginalViewHolder holder);

        void getFirstUrl(String url);

        void hideDescriptionLayout();
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public static class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public CardView cardView;
        public ImageView seen;
        /**
         * The timer belongs to the row, not the item. It is cancelled when the same row is tapped
         * again or when chanColor resets this row.
         */
        CountDownTimer timer;

        public OriginalViewHolder(View v) {
            super(v);
            name = v.findViewById(R.id.name);
            cardView = v.findViewById(R.id.card_view_home);
            seen = v.findViewById(R.id.seen);
        }
    }

    public ServerAdapter(DetailsActivity activity, Context context, List<CommonModels> items, String type) {
        this.items = items;
        this.ctx = context;
        this.type = type;
        this.activity = activity;
    }

    @NonNull
    @Override
    public OriginalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only "download" uses card_server_down. Every other type, including "tv" and "server",
        // uses card_server_two.
        View v = LayoutInflater.from(parent.getContext()).inflate(type.equals("download") ? R.layout.card_server_down : R.layout.card_server_two, parent, false);
        return new OriginalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final OriginalViewHolder holder,final int position) {
        final CommonModels obj = items.get(position);
        holder.name.setText(obj.getTitle());

        // ctx must be a DetailsActivity or the cast throws. This runs every time row 0 is bound,
        // including when it scrolls back into view; only the first bind starts the player.
        if (position == 0 && type.equals("tv")) {
            if (!tvStarted) {
                tvStarted = true;
                ((DetailsActivity) ctx).initMoviePlayer(obj.getStremURL(), obj.getServerType(), ctx, obj.getId());
            }
            // Row 0 is highlighted, and the server type and first URL are passed on each time this
            // row binds, not only on the first bind.
            holder.name.setTextColor(ctx.getResources().getColor(R.color.colorPrimary));
            ((DetailsActivity) ctx).initServerTypeForTv(obj.getServerType());
            if (mOnItemClickListener != null)
                mOnItemClickListener.getFirstUrl(obj.getStremURL());

        }

        if (type.equals("server")) {
            List<String> allwatched = Hawk.get("movie_watch");
            // watched is computed once per bind and captured by the lambda below. A timer that
            // finishes later changes it only after the row is bound again.
            boolean watched = allwatched != null && allwatched.contains(obj.getId());
            holder.seen.setVisibility(watched ? View.VISIBLE : View.GONE);

            holder.cardView.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, obj, position, holder);
                    // hideDescriptionLayout is skipped only for "embed" servers.
                    if (!obj.getServerType().equals("embed"))
                        mOnItemClickListener.hideDescriptionLayout();
                    // The previous row is reset to grey with its timer cancelled before this
                    // holder is stored. Tapping the same row twice therefore cancels its own timer
                    // before a new one is made below.
                    chanColor(viewHolderArray[0], position);
                    viewHolderArray[0] = holder;
                    ((DetailsActivity) ctx).setepisode(obj.getTitle(),"");
                    // Rows already watched at bind time get no timer.
                    if (!watched) {
                        if (holder.timer != null)
                            holder.timer.cancel();

                        // mark as watched after five minutes on this server
                        holder.timer = new CountDownTimer(300000, 1000) {
                            // With 300000 ms in total and a 1000 ms interval, this ticks about
                            // once a second for five minutes and checks each time whether the
                            // activity is gone.
                            public void onTick(long millisUntilFinished) {
                                // the details screen is gone before the five minutes are up
                                if (activity.isDestroyed()) {
                                    cancel();
                                }
                            }

                            // This adds the id to the stored list (this adapter's own list while none
                            // is stored yet).
                            public void onFinish() {
                                holder.seen.setVisibility(View.VISIBLE);
                                // When the key is empty, Hawk returns the adapter's own list, and
                                // the id is appended to it before it is stored.
                                List<String> watchedIds = Hawk.get("movie_watch", episodesWatched);
                                watchedIds.add(obj.getId());
                                Hawk.put("movie_watch", watchedIds);
                            }
                        };
                        // The timer is stored on the holder before it starts, so a later chanColor
                        // on this row can cancel it.
                        holder.timer.start();
                    }

                }

            });
        }
        else if(type.equals("download")){

            holder.cardView.setOnClickListener(view -> {

                // Embed servers only get an error toast and no download.
                if (obj.getServerType().equals("embed")){
                    new ToastMsg(MyAppClass.getContext()).toastIconError("این فایل قابل دانلود نیست.");

                }else {
                    String url = obj.getStremURL();
                    // Joins the parts with underscores. For example, tv name "Show", title "S1"
                    // and id "42" give "Show_S1_42".
                    String fileName = obj.getTvName()+"_"+obj.getTitle()+"_"+ obj.getId();
                    activity.downloaddialog(fileName,url);
                }


            });
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the live size of the list passed in.
        return items.size();
    }


    /**
     * Resets the previously selected row by greying its name and cancelling its timer. A null
     * holder, which is the case before any tap, does nothing, and pos is not read.
     */
    public void chanColor(OriginalViewHolder holder, int pos) {
        if (holder != null) {
            holder.name.setTextColor(ctx.getResources().getColor(R.color.grey_60));
            if (holder.timer != null) {
                holder.timer.cancel();
            }
        }
    }
}

/*
 * Binds a list of Channel items into RecyclerView cards and picks one of two card layouts from the
 * type string given at construction. Each bound card shows the channel name and a thumbnail loaded
 * by Glide. A tap on the thumbnail goes through handleChannelClick, which opens WebPlayActivity or
 * DetailsActivity from the application context that MyAppClass provides. The lastPosition field
 * carries over between binds, so the fade animation plays only when a position is bound that lies
 * beyond the furthest one shown so far.
 */
package com.telderia.app.adapters;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telderia.app.R;
import com.telderia.app.activity.DetailsActivity;
import com.telderia.app.activity.WebPlayActivity;
import com.telderia.app.network.model.Channel;
import com.telderia.app.utils.MyAppClass;

import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ViewHolder> {
    private final Context context;
    private final List<Channel> channels;
    /**
     * Compared with "page" when each view holder is created, so it must not be null.
     */
    private final String type;
    /**
     * Highest adapter position animated so far; -1 means none, so position 0 animates on its first
     * bind.
     */
    private int lastPosition = -1;

    public ChannelAdapter(Context context, List<Channel> channels, String type) {
        this.context = context;
        this.channels = channels;
        this.type = type;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        ImageView channelImage;
        RelativeLayout cardView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.name);
            channelImage = itemView.findViewById(R.id.image);
            cardView = itemView.findViewById(R.id.lyt_parent);
        }
    }

    @NonNull
    @Override
    public ChannelAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the exact string "page" selects card_live_tv; every other value, including "Page",
        // selects card_live_tv_home. attachToRoot is false because the RecyclerView adds the row
        // view itself.
        View view = type.equals("page") ?
                LayoutInflater.from(context).inflate(R.layout.card_live_tv, parent, false) :
                LayoutInflater.from(context).inflate(R.layout.card_live_tv_home, parent, false);
        return new ChannelAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelAdapter.ViewHolder holder, int position) {
        Channel channel = channels.get(position);
        // A null list entry sets nothing on the holder, and only the animation below runs for that
        // position.
        if (channel != null) {
            // Set channel name
            holder.nameTv.setText(channel.getTvName());

            // Load image with Glide
            Glide.with(context)
                    .load(channel.getThumbnailUrl())
                    .placeholder(R.drawable.poster_placeholder)
                    .into(holder.channelImage);

            // Set click listener for the channel image
            holder.channelImage.setOnClickListener(view -> {
                // Play the channel stream when clicked
                handleChannelClick(channel);
            });
        }
        // Runs for null and non-null entries alike; setAnimation decides whether this position
        // actually animates.
        setAnimation(holder.itemView, position);
    }

    private void handleChannelClick(Channel channel) {
        // Only the exact value "embed" goes to the web player. Null or any other value is passed
        // to DetailsActivity as stream_Type.
        if ("embed".equals(channel.getStreamFrom())) {
            // If streaming from a WebView
            Intent intent = new Intent(MyAppClass.getContext(), WebPlayActivity.class);
            intent.putExtra("url", channel.getStreamUrl());
            // The start uses the application context rather than an Activity, and Android requires
            // FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyAppClass.getContext().startActivity(intent, ActivityOptions.makeCustomAnimation(
                    MyAppClass.getContext(), R.anim.slide_in_left, R.anim.slide_out_right).toBundle());
        } else {
            // Otherwise, use the standard Player
            Intent intent = new Intent(MyAppClass.getContext(), DetailsActivity.class);
            // stream_Type carries getStreamFrom() unchanged, so it may be null or any value other
            // than "embed".
            intent.putExtra("stream_Type", channel.getStreamFrom());
            intent.putExtra("stream_url", channel.getStreamUrl());
            intent.putExtra("stream_title", channel.getTvName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyAppClass.getContext().startActivity(intent, ActivityOptions.makeCustomAnimation(
                    MyAppClass.getContext(), R.anim.slide_in_left, R.anim.slide_out_right).toBundle());
        }
    }


    @Override
    public int getItemCount() {
        // The constructor keeps the caller's list itself, so the count follows later changes to
        // that list once the adapter is notified.
        return channels.size();
    }


    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // The listener only forwards to the superclass, so scrolling changes no state here. Every
        // attach adds one more listener.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Example: binding 0, 1 and 2 animates each one and leaves lastPosition at 2. Scrolling back
     * and rebinding 1 does not animate. A later first bind of 3 animates and sets lastPosition to
     * 3.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            viewToAnimate.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade));
            lastPosition = position;
        }
    }
}

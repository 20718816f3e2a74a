/*
 * Shows GetCommentsModel entries in card_comment rows and styles each row from the model's string
 * flags, where "0" and "1" drive the like icon, the spoiler cover, the subscriber badge and the
 * admin mark. On every bind the signed-in user's id is read from PrefManager, and it decides which
 * border drawable frames the row, so the user's own comments look different. The reply label opens
 * a CommentReplyBottomSheetDialog over the DetailsActivity. For that reason the context passed in
 * must be a DetailsActivity: onCreateViewHolder casts it and stores it for the click handlers.
 */
package com.telderia.app.adapters;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telderia.app.R;
import com.telderia.app.activity.DetailsActivity;
import com.telderia.app.dialog.CommentReplyBottomSheetDialog;
import com.telderia.app.models.GetCommentsModel;
import com.telderia.app.utils.MyAppClass;
import com.telderia.app.utils.PrefManager;
import com.telderia.app.utils.ToastMsg;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.OriginalViewHolder> {
    /**
     * The constructor replaces this with the caller's list without copying it, so getItemCount
     * follows that list's size.
     */
    private List<GetCommentsModel> items = new ArrayList<>();
    public Context ctx;
    /**
     * Set by the cast in onCreateViewHolder. It stays null until the first holder is created, and
     * the reply click handler relies on it.
     */
    DetailsActivity activity;
    View itemView;
    OriginalViewHolder viewHolder;

    public CommentsAdapter(Context context, List<GetCommentsModel> items) {
        this.items = items;
        ctx = context;
    }

    public static class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView imageView;
        public TextView comment;
        public TextView date;
        public TextView reply;
        public ImageView verified;
        public ImageView liked_comment;
        public ImageView subscriber;
        RelativeLayout spoil;
        Button show;
        LinearLayout back;

        public OriginalViewHolder(View v) {
            super(v);
            name = v.findViewById(R.id.name);
            imageView = v.findViewById(R.id.profile_img);
            date = v.findViewById(R.id.date);
            comment = v.findViewById(R.id.comments);
            reply = v.findViewById(R.id.tv_replay);
            verified = v.findViewById(R.id.verified);
            spoil = v.findViewById(R.id.spoil);
            show = v.findViewById(R.id.show);
            liked_comment = v.findViewById(R.id.liked_comment);
            subscriber = v.findViewById(R.id.subscriber_badge);
            back = v.findViewById(R.id.back);

        }
    }

    @Override
    public OriginalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Throws ClassCastException if the adapter was built with any context other than a
        // DetailsActivity.
        activity = (DetailsActivity) ctx;
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_comment, parent, false);
        viewHolder = new OriginalViewHolder(itemView);
        return viewHolder;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(final OriginalViewHolder holder, int position) {
        GetCommentsModel item = items.get(position);
        // The number in the reply label is getReplyCount() as returned.
        holder.reply.setText(MessageFormat.format("{0} پاسخ ", item.getReplyCount()));
        holder.name.setText(item.getUserName());
        holder.comment.setText(item.getComments());

        // A null date is shown as empty text, so a recycled row does not keep the previous
        // comment's date.
        if (item.getcomment_at() != null) {
            holder.date.setText(item.getcomment_at());
        } else {
            holder.date.setText("");
        }
        // A new PrefManager is created on each bind, so a user id stored after the adapter was
        // built is still picked up.
        PrefManager pref = new PrefManager(ctx);
        String app_user_id = pref.getString("USER_COLUMN_USER_ID");

        // When the id is null or empty, no background is set, so the row keeps the background from
        // its layout or from an earlier bind.
        if (app_user_id != null) {
            if (!app_user_id.equals("")) {
                // Plain string equality: the strok3 border is used only when the stored id equals
                // getUserId() exactly. Every other comment gets the strok border.
                if (app_user_id.equals(item.getUserId())) {
                    holder.back.setBackground(ctx.getResources().getDrawable(R.drawable.dialog_radiusa_strok3));
                } else {
                    holder.back.setBackground(ctx.getResources().getDrawable(R.drawable.dialog_radiusa_strok));
                }
            }
        }

        // "0" shows a thumb down and "1" a thumb up; any other value hides the icon. getis_liked()
        // must not return null, and the same holds for the spoil, subscriber and admin flags
        // below.
        if (item.getis_liked().equals("0")) {
            holder.liked_comment.setVisibility(View.VISIBLE);
            holder.liked_comment.setImageResource(R.drawable.thumb_down);
        } else if (item.getis_liked().equals("1")) {
            holder.liked_comment.setVisibility(View.VISIBLE);
            holder.liked_comment.setImageResource(R.drawable.thumb_up);
        } else {
            holder.liked_comment.setVisibility(View.GONE);
        }
        // spoil "1" covers the comment with the spoiler overlay until Show is tapped. A recycled
        // row may hold a faded overlay, or one still fading, from an earlier Show: stop the fade
        // and make the overlay opaque again.
        holder.spoil.animate().cancel();
        if (item.getspoil().equals("1")) {
            holder.spoil.setAlpha(1.0f);
            holder.spoil.setVisibility(View.VISIBLE);
        } else {
            holder.spoil.setVisibility(View.GONE);
        }
        if (item.getis_subscriber().equals("1")) {
            holder.subscriber.setVisibility(View.VISIBLE);
        } else {
            holder.subscriber.setVisibility(View.GONE);
        }
        // Fades the overlay to transparent over 500 ms and sets it GONE when the fade ends. A
        // later bind cancels any fade still running before it resets the overlay.
        holder.show.setOnClickListener(view -> holder.spoil.animate().alpha(0.0f)
                .setDuration(500).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        holder.spoil.setVisibility(View.GONE);
                    }
                }));
        if (item.getis_admin().equals("1")) {
            holder.verified.setVisibility(View.VISIBLE);
        } else {
            holder.verified.setVisibility(View.GONE);
        }
        // Every row gets the listener, but the icon can only be tapped where is_admin is "1",
        // because only those rows show it.
        holder.verified.setOnClickListener(v -> new ToastMsg(ctx).toastIconSuccess("ادمین تایید شده."));

        // Glide is given the application context, so the avatar request is not tied to the
        // activity's lifecycle.
        Glide.with(MyAppClass.getContext()).load(item.getUserImgUrl())
                .into(holder.imageView);

        holder.reply.setOnClickListener(view -> {
            // A finishing activity gets no dialog. Otherwise the dialog is shown on the activity's
            // fragment manager with this row's video id and comment id.
            if (!activity.isFinishing()) {
                CommentReplyBottomSheetDialog dialog = new CommentReplyBottomSheetDialog(activity);
                dialog.showReplyDialog(activity.getSupportFragmentManager(),
                        item.getVideosId(), item.getCommentsId());
            }
        });
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

}

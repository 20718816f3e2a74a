/*
 * Binds each Request in the list to a card_report row. Each row shows the movie name, the date, an
 * optional message with a colored prefix, and a status label, icon and admin-reply text chosen by
 * the status string. The list is held by reference, so items the activity appends or clears show
 * up once it calls notifyDataSetChanged. Every bind sets each view's visibility explicitly,
 * because recycled rows keep the state of the item they showed before.
 */
package com.telderia.app.activity.requestMovieFromUser;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telderia.app.R;

import java.text.MessageFormat;
import java.util.List;

public class RequestReportsAdapter extends RecyclerView.Adapter<RequestReportsAdapter.OriginalViewHolder> {
    /**
     * The activity's list object itself, not a copy.
     */
    private final List<Request> items;
    private final Context ctx;

    /**
     * Looks up the row's views once per inflated row, so binding never calls findViewById.
     */
    public static class OriginalViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final TextView date;
        private final TextView message;
        private final TextView status;
        private final TextView movie_title;
        private final TextView admin_reply;
        private final ImageView verified;
        private final TextView status2;
        private final TextView status3;

        public OriginalViewHolder(View v) {
            super(v);
            name = v.findViewById(R.id.name);
            date = v.findViewById(R.id.date);
            message = v.findViewById(R.id.message);
            status = v.findViewById(R.id.status);
            movie_title = v.findViewById(R.id.namenio);
            admin_reply = v.findViewById(R.id.admin_reply);
            verified = v.findViewById(R.id.verified);
            status2 = v.findViewById(R.id.status2);
            status3 = v.findViewById(R.id.status3);
        }
    }

    public RequestReportsAdapter(Context ctx, List<Request> items) {
        this.items = items;
        this.ctx = ctx;
    }

    @NonNull
    @Override
    public OriginalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_report, parent, false);
        return new OriginalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final OriginalViewHolder holder, final int position) {
        final Request i = items.get(position);
        holder.name.setText(i.getMovie_name());
        holder.movie_title.setText("نام فیلم :");
        // MessageFormat puts the datetime into {0}; a null value is written as the text null.
        holder.date.setText(MessageFormat.format("تاریخ : {0}", i.getRequest_datetime()));
        // Forces right-to-left direction for the date line, whatever the text's own direction.
        holder.date.setTextDirection(View.TEXT_DIRECTION_RTL);
        // A null or empty message hides the view. The other branch sets it back to VISIBLE because
        // a recycled row may have been hidden before.
        if (i.getMessage() == null || i.getMessage().isEmpty()) {
            holder.message.setVisibility(View.GONE);
        } else {
            holder.message.setVisibility(View.VISIBLE);
            Spannable span = new SpannableString("متن درخواست : " + i.getMessage());
            // The label prefix is 14 characters. End index 13 colors it blue through the colon and
            // leaves the trailing space plain.
            span.setSpan(new ForegroundColorSpan(Color.BLUE), 0, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.message.setText(span, TextView.BufferType.SPANNABLE);
        }
        // Exact, case-sensitive match on the status string. Every branch sets all three status
        // views, and status2 is hidden in all of them.
        switch (i.getStatus()) {
            case "added":
                holder.status.setText("اضافه شده");
                holder.status2.setVisibility(View.GONE);
                holder.status.setVisibility(View.VISIBLE);
                holder.status3.setVisibility(View.GONE);
                holder.verified.setImageResource(R.drawable.ic_baseline_verified_green);
                holder.admin_reply.setText("مورد تأیید مدیر قرار گرفت");
                break;
            case "pending":
                holder.status.setText("در انتظار");
                holder.status.setVisibility(View.VISIBLE);
                holder.status2.setVisibility(View.GONE);
                holder.status3.setVisibility(View.GONE);
                holder.verified.setImageResource(R.drawable.ic_baseline_new_releases_24);
                holder.admin_reply.setText("در حال بررسی توسط مدیر");
                break;
            case "cancelled":
                holder.status.setText("لغوشده");
                holder.status3.setVisibility(View.GONE);
                holder.status.setVisibility(View.VISIBLE);
                holder.status2.setVisibility(View.GONE);
                holder.verified.setImageResource(R.drawable.ic_baseline_cancel_24);
                holder.admin_reply.setText("درخواست توسط مدیر لغو شد");
                break;
            case "spam":
                holder.status.setText("هرزنامه");
                holder.status3.setVisibility(View.GONE);
                holder.status.setVisibility(View.VISIBLE);
                holder.status2.setVisibility(View.GONE);
                holder.verified.setImageResource(R.drawable.ic_baseline_cancel_24);
                holder.admin_reply.setText("این درخواست به عنوان هرزنامه شناسایی شد");
                break;
            // This key must equal the server's status string exactly as spelled here, or the row
            // falls to the default branch.
            case "upcomming":
                holder.status.setText("آینده");
                holder.status.setVisibility(View.VISIBLE);
                holder.status2.setVisibility(View.GONE);
                holder.status3.setVisibility(View.GONE);
                holder.verified.setImageResource(R.drawable.ic_baseline_new_releases_24);
                holder.admin_reply.setText("این درخواست در برنامه‌های آینده است");
                break;
            // Unlike the other known statuses, invalid shows status3 and hides status.
            case "invalid":
                holder.status.setText("بی اعتبار");
                holder.status3.setVisibility(View.VISIBLE);
                holder.status.setVisibility(View.GONE);
                holder.status2.setVisibility(View.GONE);
                holder.verified.setImageResource(R.drawable.ic_baseline_cancel_24);
                holder.admin_reply.setText("این درخواست بی‌اعتبار است");
                break;
            // Unknown statuses show status3 with the cancel icon. The status text is left
            // unchanged because that view is hidden.
            default:
                holder.status3.setVisibility(View.VISIBLE);
                holder.status.setVisibility(View.GONE);
                holder.status2.setVisibility(View.GONE);
                holder.verified.setImageResource(R.drawable.ic_baseline_cancel_24);
                holder.admin_reply.setText("وضعیت نامشخص است");
                break;
        }
        holder.name.setOnClickListener(v->{});
    }


    @Override
    public int getItemCount() {
        // Follows the shared list's current size, so it changes as soon as the activity clears or
        // appends.
        return items.size();
    }
}

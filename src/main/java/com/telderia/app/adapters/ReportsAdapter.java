/*
 * Shows support reports as card_report rows with a name, a date line, optional coloured message
 * and reply lines, and one of three status labels with a matching icon. The status string picks
 * the label and icon. Tapping the name opens DetailsActivity for the report's video, passing its
 * type and id as extras. Each optional line and each status label has its visibility set in both
 * directions on every bind, so a recycled row keeps none of them from an earlier report.
 */
package com.telderia.app.adapters;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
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
import com.telderia.app.activity.DetailsActivity;
import com.telderia.app.models.GetReportsModel;

import java.text.MessageFormat;
import java.util.List;

public class ReportsAdapter extends RecyclerView.Adapter<ReportsAdapter.OriginalViewHolder> {

    private final List<GetReportsModel> items;

    private final Context ctx;

    public ReportsAdapter(Context context, List<GetReportsModel> items) {
        this.items = items;
        ctx = context;
    }

    public static class OriginalViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final TextView date;
        private final TextView message;
        private final TextView status;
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
            admin_reply = v.findViewById(R.id.admin_reply);
            verified= v.findViewById(R.id.verified);
            status2= v.findViewById(R.id.status2);
            status3= v.findViewById(R.id.status3);
        }
    }
    @NonNull
    @Override
    public OriginalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_report, parent, false);
        return new OriginalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull OriginalViewHolder holder,  int position) {
        final GetReportsModel obj = items.get(position);

        holder.name.setText(obj.getname());

        // MessageFormat fills {0} with the date, and a null date is printed as the text "null".
        holder.date.setText(MessageFormat.format("تاریخ : {0}", obj.getdate()));




        // A null reply and an empty reply are treated alike and hide the view. Only a non-empty
        // reply gets the label prefix.
        if(obj.getadmin_reply() != null && !obj.getadmin_reply().isEmpty() ){
            Spannable ss = new SpannableString("پاسخ پشتیبانی : "+obj.getadmin_reply());
            // The green span covers characters 0 to 14, the fixed label ahead of the reply, so the
            // reply text keeps its default colour. If the label text changes, these indices must
            // change with it.
            ss.setSpan(new ForegroundColorSpan(Color.GREEN), 0, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.admin_reply.setText(ss,TextView.BufferType.SPANNABLE);
            holder.admin_reply.setVisibility(View.VISIBLE);
        }
        else
            holder.admin_reply.setVisibility(View.GONE);

        if(obj.getmessage() != null && !obj.getmessage().isEmpty() ){
            Spannable ss = new SpannableString("متن درخواست : "+obj.getmessage());
            // Same pattern in blue over characters 0 to 12, matching the length of this shorter
            // label.
            ss.setSpan(new ForegroundColorSpan(Color.BLUE), 0, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.message.setText(ss,TextView.BufferType.SPANNABLE);
            holder.message.setVisibility(View.VISIBLE);
        }
        else
            holder.message.setVisibility(View.GONE);

        // A switch on a String throws NullPointerException for a null status. "pending" and
        // "resolved" each get their own label and icon. Any other value falls through to the third
        // label with the cancel icon.
        switch (obj.getstatus()){
            case "pending":
                holder.status.setVisibility(View.VISIBLE);
                holder.status2.setVisibility(View.GONE);
                holder.status3.setVisibility(View.GONE);

                holder.verified.setImageResource((R.drawable.ic_baseline_new_releases_24));
                break;

            case "resolved":
                holder.status2.setVisibility(View.VISIBLE);
                holder.status.setVisibility(View.GONE);
                holder.status3.setVisibility(View.GONE);

                holder.verified.setImageResource(R.drawable.ic_baseline_verified_green);
                break;

            default:
                holder.status3.setVisibility(View.VISIBLE);
                holder.status.setVisibility(View.GONE);
                holder.status2.setVisibility(View.GONE);
                holder.verified.setImageResource(R.drawable.ic_baseline_cancel_24);
        }

        // The listener is set again on each bind so it captures this row's report.
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when ctx is not an Activity. The options
        // bundle supplies the slide animations.
        holder.name.setOnClickListener(v -> {
            Intent intent = new Intent(ctx, DetailsActivity.class);
            intent.putExtra("vType",obj.getvideo_type());
            intent.putExtra("ID", obj.getvideo_id());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            ctx.startActivity(intent, ActivityOptions.makeCustomAnimation(ctx, R.anim.slide_in_left, R.anim.slide_out_right).toBundle());
        });

    }

    @Override
    public int getItemCount() {
            // The row count is the live size of the shared list.
            return items.size();
    }



}

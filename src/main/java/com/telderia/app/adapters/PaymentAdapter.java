/*
 * Shows payment records as card_report cards. Each row gets the same fixed presentation: the
 * record's name, its date after a string-resource prefix, a fixed status label from single_pay_14
 * and a green verified icon. The reply, message and other status views are hidden. Tapping the
 * name opens DetailsActivity for the record's video.
 */
package com.telderia.app.adapters;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telderia.app.R;
import com.telderia.app.activity.DetailsActivity;
import com.telderia.app.models.GetpaymentsModel;

import java.text.MessageFormat;
import java.util.List;

public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.OriginalViewHolder> {

    private final Context ctx;
    /**
     * Kept by reference as passed in, so binding and getItemCount read the caller's list directly.
     */
    private final List<GetpaymentsModel> items;

    public PaymentAdapter(Context mContext, List<GetpaymentsModel> i) {
        items = i;
        ctx = mContext;
    }

    public static class OriginalViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final TextView date;
        private final TextView message;
        private final TextView status;
        private final TextView admin_reply;
        private final TextView namenio;
        private final TextView status2;
        private final TextView status3;
        private final ImageView verified;

        public OriginalViewHolder(View v) {
            super(v);

            name = v.findViewById(R.id.name);
            namenio = v.findViewById(R.id.namenio);
            date = v.findViewById(R.id.date);
            message = v.findViewById(R.id.message);
            status = v.findViewById(R.id.status);
            admin_reply = v.findViewById(R.id.admin_reply);
            verified = v.findViewById(R.id.verified);
            status2 = v.findViewById(R.id.status2);
            status3 = v.findViewById(R.id.status3);

        }
    }

    @Override
    public OriginalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_report, parent, false);
        return new OriginalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PaymentAdapter.OriginalViewHolder holder, final int position) {

        final GetpaymentsModel i = items.get(position);

        holder.name.setText(i.getname());
        // The "{0}{1}" pattern joins prefix and date with nothing between them: a prefix P and a
        // date D give "PD", so any separator must live in the string resource.
        holder.date.setText(MessageFormat.format("{0}{1}", ctx.getString(R.string.single_pay_15), i.getdate()));

        // These views are set on every bind without looking at the model, so no row ever shows the
        // reply, message, status or status3 views, and every row shows status2.
        holder.admin_reply.setVisibility(View.GONE);
        holder.message.setVisibility(View.GONE);
        holder.status2.setVisibility(View.VISIBLE);
        holder.status2.setText(ctx.getString(R.string.single_pay_14));
        holder.namenio.setText(ctx.getString(R.string.single_pay_13));

        holder.status.setVisibility(View.GONE);
        holder.status3.setVisibility(View.GONE);
        holder.verified.setImageResource(R.drawable.ic_baseline_verified_green);

        // Only the name view is clickable; it sends just the video type and id, and sets NEW_TASK
        // so the start also works from a non-activity context.
        holder.name.setOnClickListener(view -> {
            Intent intent = new Intent(ctx, DetailsActivity.class);
            intent.putExtra("vType", i.getvideo_type());
            intent.putExtra("ID", i.getvideo_id());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent, ActivityOptions.makeCustomAnimation(ctx,
                    R.anim.slide_in_left, R.anim.slide_out_right).toBundle());
        });

    }

    @Override
    public int getItemCount() {
        // The count is the current size of the shared list, so an empty list shows no rows.
        return items.size();
    }

}

/*
 * Binds a list of GetCommentsModel replies into card_reply rows of a RecyclerView. Each row shows
 * the user name, comment text, date and a Glide-loaded profile image, plus a badge shown only when
 * the admin flag is "1". The adapter keeps the very list and context passed to the constructor, so
 * later changes to that list reach the rows only when the caller notifies the adapter.
 */
package com.telderia.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telderia.app.R;
import com.telderia.app.models.GetCommentsModel;
import com.telderia.app.utils.MyAppClass;
import com.telderia.app.utils.ToastMsg;

import java.util.List;

public class ReplyAdapter extends RecyclerView.Adapter<ReplyAdapter.OriginalViewHolder> {

    private final List<GetCommentsModel> items;

    private final Context ctx;

    public ReplyAdapter(Context context, List<GetCommentsModel> items) {
        this.items = items;
        ctx = context;
    }

    public static class OriginalViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final ImageView imageView;
        private final TextView date;
        private final TextView comment;
        private final ImageView verified;

        public OriginalViewHolder(View v) {
            super(v);
            name = v.findViewById(R.id.name);
            v.findViewById(R.id.lyt_parent);
            imageView = v.findViewById(R.id.profile_img);
            date =  v.findViewById(R.id.date);
            comment= v.findViewById(R.id.comments);
            verified= v.findViewById(R.id.verified);
        }
    }
    @NonNull
    @Override
    public OriginalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_reply, parent, false);
        return new OriginalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull OriginalViewHolder holder, int position) {
        final GetCommentsModel obj = items.get(position);

        // equals is called on the flag, so a null admin flag throws here. Any value other than "1"
        // hides the badge with GONE, which also removes the space it takes.
        holder.verified.setVisibility((obj.getis_admin().equals("1")) ? holder.verified.VISIBLE : holder.verified.GONE);

        // The listener is set again on each bind, replacing the one left from the row's previous
        // item. Tapping the badge shows a success toast built on the adapter's context.
        holder.verified.setOnClickListener(v -> {
            new ToastMsg(ctx).toastIconSuccess("ادمین تایید شده.");

        });

        // A null comment_at clears the date, so a recycled row does not keep another reply's.
        if(obj.getcomment_at() != null){
            holder.date.setText(obj.getcomment_at());

        } else {
            holder.date.setText("");
        }

        holder.name.setText(obj.getUserName() );
        holder.comment.setText(obj.getComments());

        // Glide is bound to the application context from MyAppClass rather than ctx. A new load
        // into the same ImageView replaces the earlier request of a recycled row.
        Glide.with(MyAppClass.getContext())
                .load(obj.getUserImgUrl())
                .into(holder.imageView);
    }

    @Override
    public int getItemCount() {
            // The row count is the live size of the shared list.
            return items.size();
    }



}

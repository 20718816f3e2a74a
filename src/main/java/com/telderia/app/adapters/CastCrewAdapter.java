/*
 * Shows the cast and crew of a DetailsActivity as image-and-name items in a RecyclerView. Tapping
 * an item calls DetailsDialogs.showActorDialog with that person's id, name and image URL, with the
 * activity as host. The constructor uses the one activity both as the context for inflating and
 * loading images and as the dialog host.
 */
package com.telderia.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telderia.app.R;
import com.telderia.app.activity.DetailsActivity;
import com.telderia.app.models.CastCrew;
import com.telderia.app.utils.DetailsDialogs;

import java.util.List;

public class CastCrewAdapter extends RecyclerView.Adapter<CastCrewAdapter.ViewHolder> {

    private final Context context;
    private final List<CastCrew> castCrewList;
    private final DetailsActivity activity;

    public CastCrewAdapter(
            DetailsActivity activity_,
            List<CastCrew> castCrewList_
    ) {
        context = activity_;
        castCrewList = castCrewList_;
        activity = activity_;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Items are inflated with the activity context rather than the parent's, so they take the
        // activity's theme.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_cast_crew_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CastCrew castCrew = castCrewList.get(position);

        // Null entries in the list are skipped without binding any data.
        if (castCrew != null) {

            // trim removes leading and trailing whitespace from the name before display.
            holder.castNameTv.setText(castCrew.getName().trim());

            Glide.with(context).load(castCrew.getImageUrl())
                    .placeholder(R.drawable.ic_account_circle_black)
                    .into(holder.castIv);

            // The lambda captures this bind's entry, so a recycled item opens the dialog for the
            // person it now shows.
            holder.castCrewLayout.setOnClickListener(v -> {
                DetailsDialogs.showActorDialog(
                        castCrew.getId(),
                        castCrew.getName(),
                        castCrew.getImageUrl(),
                        activity
                );
            });

        }

    }

    @Override
    public int getItemCount() {
        return castCrewList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView castIv;
        TextView castNameTv;
        RelativeLayout castCrewLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            castIv = itemView.findViewById(R.id.cast_iv);
            castNameTv = itemView.findViewById(R.id.crew_name_tv);
            castCrewLayout = itemView.findViewById(R.id.cast_crew_layout);
        }

    }

}

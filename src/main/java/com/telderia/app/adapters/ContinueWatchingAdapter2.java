/*
 * Shows continue-watching entries as cards with a title and a poster. Tapping a card opens
 * DetailsActivity with the entry's type and content id. Tapping the delete icon asks the hosting
 * activity's ContinueWatchingViewModel to delete a model rebuilt from the entry. A null list from
 * the caller becomes an empty list, so the adapter shows no rows instead of failing when it reads
 * the size.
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
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telderia.app.R;
import com.telderia.app.activity.DetailsActivity;
import com.telderia.app.database.continueWatching.ContinueWatchingModel;
import com.telderia.app.database.continueWatching.ContinueWatchingViewModel;

import java.util.ArrayList;
import java.util.List;

public class ContinueWatchingAdapter2 extends RecyclerView.Adapter<ContinueWatchingAdapter2.ContinueWatchingViewHolder> {

    private Context context;
    private List<ContinueWatchingModel> list;
    private int lastPosition = -1;

    public ContinueWatchingAdapter2(@NonNull Context context, List<ContinueWatchingModel> list) {
        this.context = context;
        // A non-null list is kept by reference, so the rows follow changes the caller makes to it
        // after a notify.
        this.list = list == null ? new ArrayList<>() : list;
    }

    @NonNull
    @Override
    public ContinueWatchingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_continue_watching, parent, false);
        return new ContinueWatchingViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ContinueWatchingViewHolder holder, int position) {
        ContinueWatchingModel currentItem = list.get(position);
        // A null entry leaves the recycled holder's title, image and listeners as they were.
        if(currentItem != null){
            holder.title.setText(currentItem.getName());
            Glide.with(context).load(currentItem.getImgUrl()).placeholder(R.drawable.poster_placeholder).into(holder.posterIV);

            // Handle the click event for the item
            holder.lyt_parent.setOnClickListener(view -> {
                Intent intent = new Intent(context, DetailsActivity.class);
                intent.putExtra("vType", currentItem.getType());
                intent.putExtra("ID", currentItem.getContentId());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent
                        , ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_left, R.anim.slide_out_right).toBundle());
            });

            // Handle the delete button click event
            holder.delete.setOnClickListener(view -> {
                // Initialize the ContinueWatchingViewModel
                ViewModelProvider viewModelProvider = new ViewModelProvider((FragmentActivity) view.getContext());
                // A ViewModelProvider built on the FragmentActivity returns the activity-scoped
                // instance, so the delete goes to the same ViewModel the activity uses. The view's
                // context must be a FragmentActivity, or the cast throws.
                ContinueWatchingViewModel continueWatchingViewModel = viewModelProvider.get(ContinueWatchingViewModel.class);

                // Create a new ContinueWatchingModel for deletion
                ContinueWatchingModel continueWatchingModel = new ContinueWatchingModel(
                        currentItem.getContentId(),
                        currentItem.getName(),
                        currentItem.getImgUrl(),
                        0.0f,
                        0L,
                        "",
                        "mp4", // Default format
                        currentItem.getType()
                );

                // Delete the item from the database
                continueWatchingViewModel.delete(continueWatchingModel);
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    // Override the onAttachedToRecyclerView method
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Adds no listener, unlike the other adapters with the same animation field.
        super.onAttachedToRecyclerView(recyclerView);
    }

    // Method to set animation for the item
    private void setAnimation(View viewToAnimate, int position) {
        // Example: with lastPosition at -1, binding 0 plays the scale animation and sets
        // lastPosition to 0. Binding 0 again later does nothing.
        if (position > lastPosition) {
            viewToAnimate.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale));
            lastPosition = position;
        }
    }



    public class ContinueWatchingViewHolder extends RecyclerView.ViewHolder{
        private TextView title;
        private ImageView posterIV;
        private RelativeLayout lyt_parent;
        private ImageView delete;


        public ContinueWatchingViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.name);
            // Marks the title as selected, because a TextView set to marquee ellipsizing scrolls
            // only while it is selected.
            title.setSelected(true);
            posterIV = itemView.findViewById(R.id.image);
            lyt_parent = itemView.findViewById(R.id.lyt_parent);
            delete = itemView.findViewById(R.id.delete);

        }
    }
}

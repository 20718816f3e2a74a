/*
 * Binds blog posts to item_blog cards showing a Glide-loaded thumbnail with a placeholder, the
 * title and the content. The "more" button opens DetailsDialogs.blogDialog with the same title,
 * content and thumbnail. on_attach starts true and becomes false at the first scroll-state change
 * after the adapter is attached to a list.
 */
package com.telderia.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telderia.app.R;
import com.telderia.app.models.home_content.Blog;
import com.telderia.app.utils.DetailsDialogs;
import com.telderia.app.utils.MyAppClass;

import java.util.ArrayList;
import java.util.List;

public class BlogAdapter extends RecyclerView.Adapter<BlogAdapter.OriginalViewHolder> {

    List<String> episodesWatched = new ArrayList<>();
    Boolean exist, completed;
    private int lastPosition = -1;
    /**
     * Once set false by the scroll listener, nothing in this adapter sets it back to true.
     */
    public boolean on_attach = true;

    private List<Blog> items = new ArrayList<>();

    private final int animation_type = 2;

    public BlogAdapter(Context context, List<Blog> items) {
        this.items = items;
    }

    public static class OriginalViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name;
        public View view;
        public RelativeLayout lyt_parent;
        public TextView desc;
        Button more;

        public OriginalViewHolder(View v) {
            super(v);
            view = v;
            image = v.findViewById(R.id.image);
            name = v.findViewById(R.id.name);
            lyt_parent = v.findViewById(R.id.lyt_parent);
            desc = v.findViewById(R.id.desc);
            more = v.findViewById(R.id.more);
        }
    }

    @Override
    public OriginalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OriginalViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_blog, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(final OriginalViewHolder holder, int position) {


        final Blog obj = items.get(position);

        // Glide is bound to the application context from MyAppClass, so these loads follow the
        // app's lifecycle rather than the hosting screen's.
        Glide.with(MyAppClass.getContext())
                .load(obj.getthumbnail_url())
                .placeholder(R.drawable.poster_placeholder)
                .into(holder.image);

        holder.name.setText(obj.getpost_title());
        holder.desc.setText(obj.getcontent());

        // The listener is set again on every bind, so a recycled holder opens the dialog for the
        // post it now shows.
        holder.more.setOnClickListener(view ->
                DetailsDialogs.blogDialog(
                        obj.getpost_title(),
                        obj.getcontent(),
                        obj.getthumbnail_url(),
                        view.getContext()));

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Each attach adds another listener, so attaching to two lists registers one listener on
        // each.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                on_attach = false;
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        super.onAttachedToRecyclerView(recyclerView);
    }
}

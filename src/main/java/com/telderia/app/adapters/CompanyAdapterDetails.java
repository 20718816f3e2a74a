/*
 * Shows Country entries as tappable names in item_genre rows. A tap opens ItemMovieActivity with
 * the entry's country id, its name as the title and the type "country". The activity is started
 * from MyAppClass's application context with a slide animation.
 */
package com.telderia.app.adapters;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telderia.app.R;
import com.telderia.app.activity.ItemMovieActivity;
import com.telderia.app.models.single_details.Country;
import com.telderia.app.utils.MyAppClass;

import java.util.List;

public class CompanyAdapterDetails extends RecyclerView.Adapter<CompanyAdapterDetails.GenreHolder> {

    /**
     * Public and read again at click time. A tap uses whatever entry sits in this list at the
     * position given to that bind.
     */
    public List<Country> genreList;
    private final Activity activity;

    public class GenreHolder extends RecyclerView.ViewHolder {
        public final TextView text_view_item_genre_title;

        public GenreHolder(View itemView) {
            super(itemView);
            // Get references to the views of item_genre.xml

            text_view_item_genre_title = itemView.findViewById(R.id.text_view_item_genre_title);

        }
    }

    public CompanyAdapterDetails(List<Country> genreList, Activity activity) {
        this.genreList = genreList;
        this.activity = activity;
    }

    @Override
    public GenreHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root layout params in item_genre are not applied and
        // the RecyclerView's layout manager supplies default ones.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_genre, null);
        return new GenreHolder(view);
    }

    @Override
    public void onBindViewHolder(final GenreHolder holder, final int position) {
        holder.text_view_item_genre_title.setText(genreList.get(position).getName());
        // The handler looks up genreList when the click happens, using the position passed to this
        // bind, not the holder's current adapter position.
        holder.text_view_item_genre_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent itemMovieIntent = new Intent(MyAppClass.getContext(), ItemMovieActivity.class);
                itemMovieIntent.putExtra("ID", genreList.get(position).getCountryId());
                itemMovieIntent.putExtra("title", genreList.get(position).getName());
                itemMovieIntent.putExtra("type", "country");
                // Needed because the start goes through the application context rather than the
                // stored activity.
                itemMovieIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyAppClass.getContext().startActivity(itemMovieIntent
                        , ActivityOptions.makeCustomAnimation(MyAppClass.getContext(), R.anim.slide_in_left, R.anim.slide_out_right).toBundle());
            }
        });
    }

    @Override
    public int getItemCount() {
        // genreList must be non-null, since its size is read directly.
        return genreList.size();
    }
}

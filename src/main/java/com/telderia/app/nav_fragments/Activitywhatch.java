/*
 * Lists the entries held by the continue watching view model in a three column grid and offers one
 * button that erases them all. onCreate sets the screen direction, the slide transition, the theme
 * and the layout, then initComponent wires the toolbar, the clear dialog and a LiveData observer.
 * The observer is the only path that fills or empties the grid, because pull to refresh is
 * switched off. Back and the toolbar home button both close the screen with the same slide
 * animation.
 */
package com.telderia.app.nav_fragments;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telderia.app.R;
import com.telderia.app.adapters.ContinueWatchingAdapter2;
import com.telderia.app.database.continueWatching.ContinueWatchingViewModel;
import com.telderia.app.models.CommonModels;
import com.telderia.app.utils.PrefManager;
import com.telderia.app.utils.RtlUtils;
import com.telderia.app.utils.SpacingItemDecoration;
import com.telderia.app.utils.Tools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows the items stored in the continue watching database, newest first,
 * and lets the user clear the whole list.
 */

public class Activitywhatch extends AppCompatActivity {

    private CardView searchBar;
    private static final int HIDE_THRESHOLD = 20;
    private RelativeLayout coordinatorLayout;
    private TextView tvNoItem;
    private RelativeLayout shimmerFrameLayout;
    private RecyclerView recyclerView;
    private Button btnContinueWatchingClear;

    /**
     * The observer below declares its own lambda parameter named list, so the rows it shows come
     * from the emitted data and not from this field.
     */
    private final List<CommonModels> list = new ArrayList<>();
    private ContinueWatchingAdapter2 mAdapter;
    private ContinueWatchingViewModel continueWatchingViewModel;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RtlUtils.setScreenDirection(this);
        // Uses the same slide pair as the exit paths in onBackPressed and onOptionsItemSelected.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        setTheme(R.style.AppThemeDark);
        // The fragment_movies layout is shared with FavoriteFragment, which hides the clear button
        // that this screen uses.
        setContentView(R.layout.fragment_movies);
        initComponent();
    }


    private void initComponent() {
        SwipeRefreshLayout swipeRefreshLayout=findViewById(R.id.swipe_layout);
        coordinatorLayout=findViewById(R.id.coordinator_lyt);
        btnContinueWatchingClear=findViewById(R.id.continue_watching_clear_btn);
        shimmerFrameLayout=findViewById(R.id.shimmer_view_container);
        tvNoItem=findViewById(R.id.tv_noitem);



        RelativeLayout adView=findViewById(R.id.adView);

        Toolbar toolBar = findViewById(R.id.appBar);
        toolBar.setVisibility(View.VISIBLE);
        setSupportActionBar(toolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("در حال تماشا");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolBar.setBackgroundColor(getResources().getColor(R.color.black_window_light));

        PrefManager prefManager = new PrefManager(getApplicationContext());
        String userID = prefManager.getString("USER_COLUMN_USER_ID");


        // Initialize viewModel
        continueWatchingViewModel = new ViewModelProvider(this).get(ContinueWatchingViewModel.class);
        recyclerView = findViewById(R.id.recyclerView);


        // Only the positive button deletes. The grid is hidden at once; if the LiveData then emits
        // an empty list, the observer's else branch shows the empty message and makes this button
        // invisible.
        btnContinueWatchingClear.setOnClickListener(view -> new AlertDialog.Builder(this)
                .setMessage("آیا می خواهید لیست فیلم های تماشا شده خود را پاک کنید؟")
                .setPositiveButton("بله", (dialog, which) -> {
                    dialog.dismiss();
                    continueWatchingViewModel.deleteAllContent();
                    recyclerView.setVisibility(View.GONE);
                }).setNegativeButton("خیر", (dialog, which) -> dialog.cancel()).create().show());

        // Observing the live data
        continueWatchingViewModel.getAllContents().observe(Activitywhatch.this, list -> {
            // Runs on every emission while the activity is at least started. A non-empty list gets
            // a fresh layout manager, decoration and adapter each time rather than an update to an
            // existing adapter.
            if (!list.isEmpty()) {
                // Reverses the emitted list in place before the adapter receives it, so the grid
                // shows the delivered order backwards, which the class comment describes as newest
                // first.
                Collections.reverse(list);

                recyclerView.setLayoutManager(new GridLayoutManager(Activitywhatch.this, 3));
                // Three columns with 0 dp spacing; the span count here matches the 3 of the layout
                // manager above.
                recyclerView.addItemDecoration(new SpacingItemDecoration(3, Tools.dpToPx(Activitywhatch.this, 0), true));
                recyclerView.setNestedScrollingEnabled(false);


                recyclerView.setAdapter(new ContinueWatchingAdapter2(Activitywhatch.this, list));
                shimmerFrameLayout.setVisibility(View.GONE);

            } else {
                // Empty data hides the shimmer placeholder and shows the empty container with its
                // text. The clear button becomes invisible but still takes up its space.
                tvNoItem.setText("چیزی پیدا نشد");
                shimmerFrameLayout.setVisibility(View.GONE);
                coordinatorLayout.setVisibility(View.VISIBLE);
                recyclerView.removeAllViews();
                btnContinueWatchingClear.setVisibility(View.INVISIBLE);
            }
        });


        // Pull to refresh is disabled; new data reaches the grid only through the observer.
        swipeRefreshLayout.setEnabled(false);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Home finishes with the slide animation, but the return value still comes from super
        // rather than being true.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
        return super.onOptionsItemSelected(menuItem);
    }


}

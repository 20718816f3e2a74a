/*
 * Loads every live-TV channel in one request and shows them in a two-column grid. onCreate builds
 * the grid around the list field, then getAllLiveTv fills that list and tells the adapter. There
 * is no paging, no retry and no loading indicator.
 */
package com.telderia.app.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telderia.app.R;
import com.telderia.app.adapters.ChannelAdapter;
import com.telderia.app.network.RetrofitClient;
import com.telderia.app.network.apis.LiveTvApi;
import com.telderia.app.network.model.Channel;
import com.telderia.app.utils.NetworkInst;
import com.telderia.app.utils.RtlUtils;
import com.telderia.app.utils.SpacingItemDecoration;
import com.telderia.app.utils.ToastMsg;
import com.telderia.app.utils.Tools;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All live-TV channels of the server in a grid; a tap plays the channel (ChannelAdapter).
 */
public class LiveTvActivity extends AppCompatActivity {

    private final List<Channel> list = new ArrayList<>();
    private ChannelAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RtlUtils.setScreenDirection(this);
        setTheme(R.style.AppThemeDark);
        setContentView(R.layout.activity_live_tv);

        // An empty title keeps the layout's own heading.
        String title = getIntent().getStringExtra("title");
        if (title != null && !title.isEmpty()) {
            ((TextView) findViewById(R.id.title)).setText(title);
        }

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Two columns with 4 dp of spacing, whatever the orientation.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(new SpacingItemDecoration(2, Tools.dpToPx(this, 4), true));
        // The adapter is given the same list that getAllLiveTv fills later.
        adapter = new ChannelAdapter(this, list, "page");
        recyclerView.setAdapter(adapter);

        // Without a network no request is made, and the grid stays empty until the screen is
        // opened again.
        if (new NetworkInst(this).isNetworkAvailable()) {
            getAllLiveTv();
        } else {
            new ToastMsg(this).toastIconError(getString(R.string.no_internet));
        }
    }

    private void getAllLiveTv() {
        LiveTvApi api = RetrofitClient.getRetrofitInstance().create(LiveTvApi.class);
        api.getAllLiveTv("YOUR_API_KEY").enqueue(new Callback<List<Channel>>() {
            @Override
            public void onResponse(@NonNull Call<List<Channel>> call, @NonNull Response<List<Channel>> response) {
                if (response.code() == 200 && response.body() != null) {
                    // Clearing first makes the list hold exactly the channels of this response,
                    // with no duplicates from an earlier fill.
                    list.clear();
                    list.addAll(response.body());
                    adapter.notifyDataSetChanged();
                } else {
                    // A non-200 code or a null body leaves any channels already shown in place and
                    // only shows the error toast.
                    new ToastMsg(LiveTvActivity.this).toastIconError(getString(R.string.fetch_error));
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Channel>> call, @NonNull Throwable t) {
                new ToastMsg(LiveTvActivity.this).toastIconError(getString(R.string.fetch_error));
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed so the slide animation applies as this screen closes.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}

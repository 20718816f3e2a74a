/*
 * Shows the server's notifications as a vertical list in a dialog built from dialog_notif, with a
 * close button that dismisses it. onViewCreated gives the RecyclerView its layout manager before
 * starting the request, so the list is ready when the answer arrives. The request goes through
 * HomeContentApi.getNotifications, and the answer comes back asynchronously. It is dropped unless
 * the fragment is still attached. A 200 code with a body fills a NotifAdapter, while any other
 * code, a null body or a network failure shows an error toast.
 */
package com.telderia.app.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telderia.app.R;
import com.telderia.app.adapters.NotifAdapter;
import com.telderia.app.models.home_content.Slide;
import com.telderia.app.network.RetrofitClient;
import com.telderia.app.network.apis.HomeContentApi;
import com.telderia.app.utils.ToastMsg;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The bell's dialog: lists the server's notifications, newest first.
 */
public class NotificationDialog extends DialogFragment {

    /**
     * Set in onViewCreated and filled later by the Retrofit callback, which expects it to be set
     * by the time the response lands.
     */
    private RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window background is made transparent so the layout's own shape shows instead of the
        // default dialog frame. The dialog or its window can be null, for example when the
        // fragment is shown embedded rather than as a dialog.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return inflater.inflate(R.layout.dialog_notif, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.close).setOnClickListener(v -> dismiss());
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        getNotifications();
    }

    private void getNotifications() {
        HomeContentApi api = RetrofitClient.getRetrofitInstance().create(HomeContentApi.class);
        api.getNotifications("YOUR_API_KEY").enqueue(new Callback<List<Slide>>() {
            @Override
            public void onResponse(@NonNull Call<List<Slide>> call, @NonNull Response<List<Slide>> response) {
                // The callback runs after an unknown delay, and once the dialog is dismissed
                // requireContext would throw, so the result is discarded.
                if (!isAdded()) return;
                if (response.code() == 200 && response.body() != null) {
                    // The body is copied into a new ArrayList that the adapter then holds. A 200
                    // with an empty list shows an empty list and no error.
                    recyclerView.setAdapter(new NotifAdapter(requireContext(), new ArrayList<>(response.body())));
                } else {
                    new ToastMsg(requireContext()).toastIconError(getString(R.string.fetch_error));
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Slide>> call, @NonNull Throwable t) {
                if (isAdded()) new ToastMsg(requireContext()).toastIconError(getString(R.string.fetch_error));
            }
        });
    }
}

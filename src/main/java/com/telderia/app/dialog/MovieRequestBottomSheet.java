/*
 * Shows a bottom sheet where a signed-in user enters a film name and an optional message, then
 * posts them once through MovieRequestApi and closes on success. onCreateView binds the views and
 * sends button taps to submit. submit checks the LOGGED flag, checks the name, disables the button
 * and enqueues the call. The callbacks may run after the sheet is gone, so each checks isAdded
 * before using the context. On an error answer or a network failure the button is turned back on
 * so the user can retry.
 */
package com.telderia.app.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telderia.app.R;
import com.telderia.app.activity.LoginActivity;
import com.telderia.app.network.RetrofitClient;
import com.telderia.app.network.apis.MovieRequestApi;
import com.telderia.app.utils.PrefManager;
import com.telderia.app.utils.ToastMsg;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Manual film request: a film name and a message sent through MovieRequestApi (no IMDb id).
 * A signed-out user is sent to the login screen instead.
 */
public class MovieRequestBottomSheet extends BottomSheetDialogFragment {

    private EditText movieNameEt, messageEt;
    private Button sendButton;
    private PrefManager prf;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.movie_request_dialog, container, false);
        movieNameEt = view.findViewById(R.id.movieNameEditText);
        messageEt = view.findViewById(R.id.messageEditText);
        sendButton = view.findViewById(R.id.sendButton);
        prf = new PrefManager(requireActivity());
        sendButton.setOnClickListener(v -> submit());
        return view;
    }

    private void submit() {
        // When the user is signed out, this opens sign-in, shows the login_first error and closes
        // the sheet, and nothing is sent.
        if (!prf.getBoolean("LOGGED")) {
            startActivity(new Intent(requireContext(), LoginActivity.class));
            new ToastMsg(requireContext()).toastIconError(getString(R.string.login_first));
            dismiss();
            return;
        }
        // Only the name is trimmed and required. A name of only spaces becomes empty and stops
        // here with an error toast. The message is sent as typed, even if it is empty.
        String movieName = movieNameEt.getText().toString().trim();
        if (movieName.isEmpty()) {
            new ToastMsg(requireContext()).toastIconError("لطفا یک نام وارد نمایید");
            return;
        }
        // The button is disabled before the call so a second tap cannot enqueue a duplicate
        // request. Only the two error paths turn it back on.
        sendButton.setEnabled(false);
        MovieRequestApi apiService = RetrofitClient.getRetrofitInstance().create(MovieRequestApi.class);
        // User id and email come from the stored account fields. The third argument is always sent
        // as an empty string.
        Call<ResponseBody> call = apiService.submitRequest("YOUR_API_KEY", prf.getString("USER_COLUMN_USER_ID"), "",
                prf.getString("USER_COLUMN_EMAIL"), movieName, messageEt.getText().toString());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // The answer can arrive after the sheet has been dismissed. Without this check,
                // requireContext would throw.
                if (!isAdded()) return;
                // Only HTTP 200 counts as success. Any other code, such as 201 or 500, shows the
                // generic error and lets the user send again.
                if (response.code() == 200) {
                    new ToastMsg(requireContext()).toastIconSuccess("درخواست ارسال شد.");
                    dismiss();
                } else {
                    new ToastMsg(requireContext()).toastIconError(getString(R.string.something_went_text));
                    sendButton.setEnabled(true);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                if (!isAdded()) return;
                new ToastMsg(requireContext()).toastIconError(getString(R.string.something_went_text));
                sendButton.setEnabled(true);
            }
        });
    }
}

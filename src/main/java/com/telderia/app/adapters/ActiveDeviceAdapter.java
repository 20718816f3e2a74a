/*
 * Lists the user's logged-in devices and lets the user remove one remotely. A row whose
 * device_code is "yes" gets its own background and shows page3 instead of the page button, so only
 * the other rows offer removal. Tapping page asks for confirmation, then log_out_user sends the
 * user id, this phone's ANDROID_ID and the row id through HomeContentApi while the row's spinner
 * shows. A parsed reply is answered with a toast chosen by status and message, then the hosting
 * ActiveDeviceActivity reloads the list through getData(userid, 1).
 */
package com.telderia.app.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telderia.app.R;
import com.telderia.app.activity.ActiveDeviceActivity;
import com.telderia.app.models.GetActiveDeviceModel;
import com.telderia.app.network.RetrofitClient;
import com.telderia.app.network.apis.HomeContentApi;
import com.telderia.app.network.model.RatingModel;
import com.telderia.app.utils.ToastMsg;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActiveDeviceAdapter extends RecyclerView.Adapter<ActiveDeviceAdapter.OriginalViewHolder> {

    /**
     * The constructor replaces this with the caller's list reference, so later changes to that
     * list show only after the caller notifies the adapter.
     */
    private List<GetActiveDeviceModel> items = new ArrayList<>();
    private final Context ctx;
    /**
     * Set only when ctx is an ActiveDeviceActivity; otherwise it stays null and log_out_user skips
     * the reload.
     */
    private ActiveDeviceActivity activity;

    public ActiveDeviceAdapter(Context context, List<GetActiveDeviceModel> items) {
        this.items = items;
        ctx = context;
    }

    public static class OriginalViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final TextView date;
        private final TextView message;
        RelativeLayout page,log_out_user_progress,bg_active,page3;

        public OriginalViewHolder(View v) {
            super(v);
            name = v.findViewById(R.id.name);
            date = v.findViewById(R.id.date);
            message = v.findViewById(R.id.name1);
            page = v.findViewById(R.id.page);
            log_out_user_progress = v.findViewById(R.id.log_out_user_progress);
            bg_active = v.findViewById(R.id.bg_active);
            page3 = v.findViewById(R.id.page3);
        }
    }

    @Override
    public OriginalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The host activity is taken from ctx here, so no reload target exists before the first
        // view holder is created.
        if (ctx instanceof ActiveDeviceActivity) {
            activity = (ActiveDeviceActivity) ctx;
        }

        return new OriginalViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.card_active_device, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(final OriginalViewHolder holder, int position) {

        final GetActiveDeviceModel model = items.get(position);

        // The match is case-sensitive: only exactly "yes" selects the marked style and hides the
        // removal button.
        if (model.getdevice_code().equals("yes")) {

            holder.bg_active.setBackground(ContextCompat.getDrawable(ctx, R.drawable.dialog_radiusa_strok34));
            holder.page3.setVisibility(View.VISIBLE);
            holder.page.setVisibility(View.GONE);
        } else {
            holder.bg_active.setBackground(ContextCompat.getDrawable(ctx, R.drawable.dialog_radiusa_strok));
            holder.page3.setVisibility(View.GONE);
            holder.page.setVisibility(View.VISIBLE);
        }

        holder.name.setText(model.getdevice_type());
        holder.message.setText(model.getdevice_model());
        // The last-login value is placed into the label's %s slot.
        holder.date.setText(String.format("آخرین تاریخ ورود : %s", model.getlast_login()));

        holder.page.setOnClickListener(view -> {

            new AlertDialog.Builder(ctx, R.style.Dialogplaying)
                    .setMessage("آیا مطمعن هستید که میخواهید این دستگاه را بیرون بیندازید؟")
                    .setPositiveButton("بله", (dialogInterface, i) -> {

                        // The holder is passed so the callback can toggle this row's spinner.
                        log_out_user(
                                model.getuser_id(),
                                model.getid(),
                                holder
                        );

                    }).setNegativeButton("خیر", (dialogInterface, i) ->
                            dialogInterface.cancel()
                    ).create().show();


        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public void log_out_user(
            final String userid,
            String id,
            final OriginalViewHolder holder) {

        // ANDROID_ID is sent with the request so the server can tell which device makes the call.
        String android_id = Settings.Secure.getString(
                ctx.getContentResolver(),
                Settings.Secure.ANDROID_ID
        );

        holder.log_out_user_progress.setVisibility(View.VISIBLE);

        HomeContentApi api = RetrofitClient.getRetrofitInstance().create(HomeContentApi.class);
        Call<RatingModel> call = api.setlog_ot_user_new(
                "YOUR_API_KEY",
                userid,
                android_id,
                id
        );

        call.enqueue(new Callback<RatingModel>() {
            @Override
            public void onResponse(@NonNull Call<RatingModel> call, @NonNull Response<RatingModel> response) {

                holder.log_out_user_progress.setVisibility(View.GONE);

                // An unsuccessful or bodyless reply only hides the spinner, with no toast and no
                // reload.
                if (!response.isSuccessful() || response.body() == null) return;

                // The comparisons are case-insensitive, with the constant first, so a null status
                // or message matches nothing instead of throwing. "success" with "user_loged_out"
                // gives the success toast, and a failed status with "device_not_found" gives the
                // error toast. Any other message shows no toast.
                if ("success".equalsIgnoreCase(response.body().getStatus())) {

                    if ("user_loged_out".equalsIgnoreCase(response.body().getMessage())) {
                        new ToastMsg(ctx).toastIconSuccess("دستگاه با موفقیت خارج شد.");
                    }

                } else {
                    if ("device_not_found".equalsIgnoreCase(response.body().getMessage())) {
                        new ToastMsg(ctx).toastIconError("این دستگاه پیدا نشد. لطفا دوباره تلاش کنید.");
                    }
                }

                // The reload runs for every parsed body, whatever its status, so the list is
                // refreshed even after a failed removal.
                if (activity != null) {
                    activity.getData(userid, 1);
                }
            }

            @Override
            public void onFailure(@NonNull Call<RatingModel> call, @NonNull Throwable t) {

                // A transport failure hides the spinner and shows an error toast, but does not
                // reload the list.
                holder.log_out_user_progress.setVisibility(View.GONE);
                new ToastMsg(ctx).toastIconError("خطا در اتصال به سرور.");
            }
        });
    }


}

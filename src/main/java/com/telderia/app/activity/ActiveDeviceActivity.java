/*
 * Lists the active devices of either the signed-in user or a user who is partway through logging
 * in, and decides whether that login can go ahead. onCreate takes the user id from the intent or
 * from PrefManager, and initComponent sets up the list and pull-to-refresh and starts getData.
 * getData's callback fills the shared list and devices_id fields. When the activity was opened
 * with a "from" extra, getData then calls logincheck or login. logincheck may relaunch this
 * activity as a fresh task, while login stores the profile and calls updateSubscriptionStatus,
 * which saves subscription fields and restarts at SplashScreenActivity; the ProgressDialog shown
 * before these calls is cancelled by their callbacks.
 */
package com.telderia.app.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telderia.app.R;
import com.telderia.app.adapters.ActiveDeviceAdapter;
import com.telderia.app.models.GetActiveDeviceModel;
import com.telderia.app.network.RetrofitClient;
import com.telderia.app.network.apis.LoginApi;
import com.telderia.app.network.apis.ReportsApi;
import com.telderia.app.network.apis.SubscriptionApi;
import com.telderia.app.network.model.ActiveStatusNew;
import com.telderia.app.network.model.User;
import com.telderia.app.utils.MyAppClass;
import com.telderia.app.utils.NetworkInst;
import com.telderia.app.utils.PrefManager;
import com.telderia.app.utils.RtlUtils;
import com.telderia.app.utils.SpacingItemDecoration;
import com.telderia.app.utils.ToastMsg;
import com.telderia.app.utils.Tools;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Views and data are public fields written by the network callbacks. getData fills list in place
 * and then calls notifyDataSetChanged on the adapter that was built with that same list.
 */
public class ActiveDeviceActivity extends AppCompatActivity {

    public SwipeRefreshLayout swipeRefreshLayout;
    public ProgressDialog dialog;
    public ActiveDeviceAdapter mAdapter;
    public ProgressBar progressBar;
    public RelativeLayout coordinatorLayout, shimmerFrameLayout;
    public TextView tvNoItem;
    private RecyclerView recyclerView;
    private int checkPass = 0;
    /**
     * Device codes from the last getData response, in response order. In the login flow an entry
     * equal to "yes" is what triggers login when the device count has reached the limit.
     */
    public List<String> devices_id = new ArrayList<>();
    /**
     * Non-null only when the launching intent carried a "from" extra, which logincheck sets to
     * "login". It turns on the limit alert in onCreate and the login decision after each fetch.
     */
    String from = null;
    public List<GetActiveDeviceModel> list = new ArrayList<>();
    /**
     * Starts at 1 and is only ever set back to 1 here. getData's callbacks read it to decide
     * whether an empty or failed result shows the empty-state layout.
     */
    public int pageCount = 1;
    /**
     * Set in onCreate from the intent extra or from PrefManager. getStringExtra returns null when
     * the extra is absent, and initComponent checks for that null.
     */
    private String userId = "";

    @Override
    public void onBackPressed() {
        // The default handling finishes the activity first, then the same slide transition as the
        // toolbar Up button is played.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RtlUtils.setScreenDirection(ActiveDeviceActivity.this);
        // The theme is applied before setContentView so the inflated views use it.
        setTheme(R.style.AppThemeDark);
        setContentView(R.layout.fragment_movies);

        PrefManager prefManager = new PrefManager(getApplicationContext());

        // Read here only for the alert text; getData reads LOGIN_LIMIT again and parses it as an
        // int.
        String login_limits = prefManager.getString("LOGIN_LIMIT");
        from = this.getIntent().getStringExtra("from");
        // In the login flow the user id comes from the extra put by logincheck, and a
        // non-cancelable alert is shown with the stored login limit appended to its message.
        // Otherwise the stored user id is used.
        if (from != null) {
            userId = this.getIntent().getStringExtra("user_id");

            new MaterialAlertDialogBuilder(ActiveDeviceActivity.this, R.style.AlertDialogTheme)
                    .setMessage("تعداد دستگاه های حساب کاربری شما بیش از حد مجاز است. برای ورود به حساب با دستگاه جدید باید یکی از دستگاه های قبلی را از سیستم خارج کنید. حداکثر دستگاه قابل استفاده : " + login_limits)
                    .setNegativeButton("متوجه شدم", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    })
                    .setCancelable(false)
                    .create().show();


        } else {
            userId = prefManager.getString("USER_COLUMN_USER_ID");

        }


        // Must run after userId is assigned, because it starts the first fetch with that value.
        initComponent();

        // The shared layout contains a clear button that this screen hides.
        Button btn_clear = findViewById(R.id.continue_watching_clear_btn);
        btn_clear.setVisibility(View.GONE);
    }

    /**
     * Binds the views, builds the ProgressDialog used by the login calls and sets up a one-column
     * grid. It then starts the first load, unless there is no network or no user id, in which case
     * the empty-state layout shows a message instead.
     */
    private void initComponent() {
        swipeRefreshLayout = findViewById(R.id.swipe_layout);
        coordinatorLayout = findViewById(R.id.coordinator_lyt);
        progressBar = findViewById(R.id.item_progress_bar);
        shimmerFrameLayout = findViewById(R.id.shimmer_view_container);
        tvNoItem = findViewById(R.id.tv_noitem);
        dialog = new ProgressDialog(this);
        dialog.setMessage("لطفا صبر کنید");
        dialog.setCancelable(false);


        Toolbar toolbar = findViewById(R.id.appBar);
        toolbar.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("دستگاه های فعال شما");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setBackgroundColor(getResources().getColor(R.color.black_window_light));


        recyclerView = findViewById(R.id.recyclerView);
        int mNoOfColumns = 1;
        recyclerView.setLayoutManager(new GridLayoutManager(this, mNoOfColumns));
        recyclerView.addItemDecoration(new SpacingItemDecoration(mNoOfColumns, Tools.dpToPx(this, 0), true));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemViewCacheSize(100);
        mAdapter = new ActiveDeviceAdapter(this, list);
        recyclerView.setAdapter(mAdapter);


        // A pull resets the page counter and empties the list and adapter before refetching.
        // Without a network it only shows the no-internet message and stops the spinner.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            recyclerView.removeAllViews();
            pageCount = 1;
            list.clear();
            mAdapter.notifyDataSetChanged();
            if (new NetworkInst(this).isNetworkAvailable()) {
                getData(userId, pageCount);
            } else {
                tvNoItem.setText(getString(R.string.no_internet));
                shimmerFrameLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                coordinatorLayout.setVisibility(View.VISIBLE);
            }
        });

        if (new NetworkInst(this).isNetworkAvailable()) {
            // Only null counts as not logged in; an empty string still goes on to getData.
            if (userId == null) {
                tvNoItem.setText(getString(R.string.please_login_first_to_see_favorite_list));
                shimmerFrameLayout.setVisibility(View.GONE);
                coordinatorLayout.setVisibility(View.VISIBLE);
            } else {
                getData(userId, pageCount);
            }
        } else {
            tvNoItem.setText(getString(R.string.no_internet));
            shimmerFrameLayout.setVisibility(View.GONE);
            coordinatorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes with the same transition as back, and the call still falls through to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Clears list and devices_id, then asks ReportsApi for the user's active devices, sending
     * userID and this device's ANDROID_ID. The callbacks read the pageCount field rather than the
     * pageNum argument.
     */
    public void getData(String userID, int pageNum) {

        String android_id = Settings.Secure.getString(MyAppClass.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        list.clear();
        devices_id.clear();
        Call<List<GetActiveDeviceModel>> call = RetrofitClient.getRetrofitInstance()
                .create(ReportsApi.class).gettuseractivedevice(AppConfig.API_KEY, userID, android_id);

        call.enqueue(new Callback<List<GetActiveDeviceModel>>() {
            @Override
            public void onResponse(Call<List<GetActiveDeviceModel>> call, Response<List<GetActiveDeviceModel>> response) {

                if (response.code() == 200) {
                    swipeRefreshLayout.setRefreshing(false);
                    progressBar.setVisibility(View.GONE);
                    shimmerFrameLayout.setVisibility(View.GONE);

                    PrefManager prefManager = new PrefManager(getApplicationContext());

                    // LOGIN_LIMIT must hold an integer string, or Integer.parseInt throws
                    // NumberFormatException inside this callback.
                    int limit_login = Integer.parseInt(prefManager.getString("LOGIN_LIMIT"));
                    // On an empty first page the empty-state layout is shown, and in the login
                    // flow logincheck runs straight away with the stored email and the "pass"
                    // extra.
                    if (response.body().size() == 0 && pageCount == 1) {
                        coordinatorLayout.setVisibility(View.VISIBLE);
                        tvNoItem.setText(" چیزی پیدا نشد");
                        pageCount = 1;
                        if (from != null) {
                            logincheck(prefManager.getString("EMAIL_LOGIN"), getIntent().getStringExtra("pass"));
                        }
                    } else {
                        coordinatorLayout.setVisibility(View.GONE);
                        list.addAll(response.body());

                        for (int i = 0; i < response.body().size(); i++) {
                            devices_id.add(response.body().get(i).getdevice_code());
                        }
                        // With a limit of 3: two devices lead to logincheck; exactly three lead to
                        // login only if some device code equals "yes"; four or more make no
                        // further call.
                        if (from != null) {
                            if (list.size() < limit_login) {
                                logincheck(prefManager.getString("EMAIL_LOGIN"), getIntent().getStringExtra("pass"));
                            } else if (list.size() == limit_login) {
                                // login is called once for each matching entry, and the dialog is
                                // shown before each call.
                                for (int i = 0; i < devices_id.size(); i++) {
                                    if (devices_id.get(i).equals("yes")) {
                                        dialog.show();
                                        login(prefManager.getString("EMAIL_LOGIN"), getIntent().getStringExtra("pass"));
                                    }
                                }
                            }

                        }
                    }


                    // Runs after both branches so the adapter sees the refilled or still-cleared
                    // list.
                    mAdapter.notifyDataSetChanged();


                } else {
                    // A non-200 response stops every loading indicator and toasts the HTTP status
                    // message; the list stays as cleared at the start of getData.
                    swipeRefreshLayout.setRefreshing(false);
                    progressBar.setVisibility(View.GONE);
                    shimmerFrameLayout.setVisibility(View.GONE);
                    new ToastMsg(ActiveDeviceActivity.this).toastIconError(response.message());
                }
            }

            @Override
            public void onFailure(Call<List<GetActiveDeviceModel>> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                shimmerFrameLayout.setVisibility(View.GONE);
                new ToastMsg(ActiveDeviceActivity.this).toastIconError(t.getMessage());

                // The empty-state layout appears on failure only while pageCount is 1.
                if (pageCount == 1) {
                    coordinatorLayout.setVisibility(View.VISIBLE);
                }
            }
        });

    }


    /**
     * Posts the credentials, this device's ANDROID_ID, the fixed values "plus" and "android", and
     * getDeviceName() to LoginApi. A 200 with status "success" stores the profile and token and
     * sets the login flags; every other outcome cancels the dialog and toasts an error.
     */
    public void login(String email, String pass) {

        Log.e("ERROR_SERVER", "20sss");
        String android_id = Settings.Secure.getString(MyAppClass.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        Call<User> call = RetrofitClient.getRetrofitInstance()
                .create(LoginApi.class)
                .postLoginStatus(
                        AppConfig.API_KEY,
                        email,
                        pass,
                        android_id,
                        "plus",
                        "android",
                        getDeviceName()
                );

        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(@NonNull Call<User> call, @NonNull Response<User> response) {
                if (response.code() == 200) {
                    assert response.body() != null;
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        User obj = response.body();
                        PrefManager prefManager = new PrefManager(getApplicationContext());
                        prefManager.setString("USER_COLUMN_NAME", obj.getName());
                        prefManager.setString("USER_COLUMN_EMAIL", obj.getEmail());
                        prefManager.setString("USER_COLUMN_STATUS", obj.getStatus());
                        prefManager.setString("USER_COLUMN_PROFILE_IMAGE_URL", obj.getImageUrl());
                        prefManager.setString("USER_COLUMN_USER_ID", obj.getUserId());
                        prefManager.setString("USER_TOKEN", obj.gettoken());
                        prefManager.setBoolean("LOGGED", true);
                        // A separate preferences file named login_status also records the
                        // signed-in state.
                        SharedPreferences pref = getSharedPreferences("login_status", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = pref.edit();
                        editor.putBoolean("login_status", true);
                        editor.apply();
                        editor.commit();
                        // The dialog is left showing here; updateSubscriptionStatus's callbacks
                        // cancel it.
                        updateSubscriptionStatus(obj.getUserId());

                    } else {
                        new ToastMsg(ActiveDeviceActivity.this).toastIconError(response.body().getData());
                        dialog.dismiss();
                    }

                } else {
                    dialog.cancel();
                    new ToastMsg(ActiveDeviceActivity.this).toastIconError(getString(R.string.error_toast));
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                dialog.cancel();
                new ToastMsg(ActiveDeviceActivity.this).toastIconError(getString(R.string.error_toast));
            }
        });

    }

    /**
     * Fetches the subscription state for userId and saves the status, package title, expiry date
     * and expiry time string. The int expiry is parsed from the first nine characters of
     * expire_Time, for example "1712345678901" gives 171234567; a shorter or non-numeric value
     * throws here.
     */
    public void updateSubscriptionStatus(String userId) {
        Call<ActiveStatusNew> call = RetrofitClient.getRetrofitInstance()
                .create(SubscriptionApi.class)
                .getActiveStatus(
                        AppConfig.API_KEY,
                        userId
                );

        call.enqueue(new Callback<ActiveStatusNew>() {
            @Override
            public void onResponse(@NonNull Call<ActiveStatusNew> call, @NonNull Response<ActiveStatusNew> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        ActiveStatusNew asn = response.body();

                        PrefManager prefManager = new PrefManager(getApplicationContext());
                        prefManager.setString("SUBS_COLUMN_STATUS", asn.getStatus());
                        prefManager.setString("SUBS_COLUMN_PACKAGE_TITLE", asn.getPackageTitle());
                        prefManager.setString("SUBS_COLUMN_EXPIRE_DATE", asn.getExpireDate());
                        prefManager.setString("SUBS_COLUMN_EXPIRE_TIME_ST", asn.getexpire_Time());
                        prefManager.setInt("SUBS_COLUMN_EXPIRE_TIME_INT", Integer.parseInt(asn.getexpire_Time().substring(0, 9)));

                        // finishAffinity closes this activity and the ones below it in the task,
                        // so back from the splash screen doesn't return to this flow.
                        startActivity(new Intent(ActiveDeviceActivity.this, SplashScreenActivity.class));
                        finishAffinity();
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                        dialog.cancel();


                    } else {
                        dialog.cancel();
                        new ToastMsg(ActiveDeviceActivity.this).toastIconError(getString(R.string.error_toast));
                    }

                } else {
                    dialog.cancel();
                    new ToastMsg(ActiveDeviceActivity.this).toastIconError(getString(R.string.error_toast));
                }
            }

            @Override
            public void onFailure(Call<ActiveStatusNew> call, Throwable t) {
                t.printStackTrace();
                dialog.cancel();
                new ToastMsg(ActiveDeviceActivity.this).toastIconError(getString(R.string.error_toast));
            }
        });

    }

    /**
     * Shows the dialog and asks LoginApi whether the credentials plus this device's ANDROID_ID may
     * sign in. A data value of "user_device_is_ok" goes on to login. Any other successful data
     * value saves the email and relaunches this activity in a cleared new task with from="login",
     * the returned user id and the password, so the device list and limit check run again.
     */
    public void logincheck(final String email, final String pass) {
        String android_id = Settings.Secure.getString(MyAppClass.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        dialog.show();
        Call<User> call = RetrofitClient.getRetrofitInstance()
                .create(LoginApi.class)
                .postLoginCheck(
                        AppConfig.API_KEY,
                        email,
                        pass,
                        android_id
                );

        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(@NonNull Call<User> call, @NonNull Response<User> response) {
                if (response.code() == 200) {
                    assert response.body() != null;
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        if (response.body().getData().equals("user_device_is_ok")) {
                            login(email, pass);
                        } else {
                            PrefManager prefManager = new PrefManager(MyAppClass.getContext());
                            prefManager.setString("EMAIL_LOGIN", email);
                            Intent intent = new Intent(ActiveDeviceActivity.this, ActiveDeviceActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                    Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("from", "login");
                            intent.putExtra("user_id", response.body().getUserId());
                            intent.putExtra("pass", pass);
                            startActivity(intent);


                        }


                    } else {
                        // A status other than "success" toasts the server's data text as the error
                        // message.
                        new ToastMsg(ActiveDeviceActivity.this).toastIconError(response.body().getData());
                        dialog.dismiss();
                    }

                } else {
                    dialog.cancel();
                    new ToastMsg(ActiveDeviceActivity.this).toastIconError(getString(R.string.error_toast));
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                dialog.cancel();
                new ToastMsg(ActiveDeviceActivity.this).toastIconError(getString(R.string.error_toast));
            }
        });

    }

    /**
     * Leaves out the manufacturer when the model already starts with it, ignoring case. For
     * example, "Xiaomi" with "xiaomi 12" gives "Xiaomi 12", while "google" with "Pixel 7" gives
     * "Google Pixel 7".
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }


    /**
     * Uppercases only the first character. Null or empty input yields "", and a string that
     * already starts in uppercase is returned unchanged.
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }
}

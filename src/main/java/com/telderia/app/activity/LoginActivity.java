/*
 * Signs a user in with two requests in a row. The sign-in button checks that both fields are
 * filled. Then logincheck sends the email, password and the device's ANDROID_ID to the
 * device-check endpoint, and only the answer "user_device_is_ok" leads on to login. login sends
 * the same data with the device name and stores the returned user, while any other success answer
 * opens ActiveDeviceActivity. The progress dialog shown in logincheck stays up across both
 * requests and is closed by whichever callback ends the flow.
 */
package com.telderia.app.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.telderia.app.R;
import com.telderia.app.network.RetrofitClient;
import com.telderia.app.network.apis.LoginApi;
import com.telderia.app.network.model.User;
import com.telderia.app.utils.MyAppClass;
import com.telderia.app.utils.PrefManager;
import com.telderia.app.utils.RtlUtils;
import com.telderia.app.utils.ToastMsg;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-in with email and password. The device check comes first; past the device limit the
 * signed-in devices open so one can be logged out. A signed-in user goes back through the splash.
 */
public class LoginActivity extends AppCompatActivity {

    private EditText etEmail, etPass;
    /**
     * Shared by both request callbacks. It is not cancelable, so the user cannot act while a
     * request runs.
     */
    public ProgressDialog dialog;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RtlUtils.setScreenDirection(LoginActivity.this);
        setTheme(R.style.AppThemeDark);
        setContentView(R.layout.activity_login);

        etEmail = findViewById(R.id.email);
        etPass = findViewById(R.id.password);
        Button btnSignIn = findViewById(R.id.signin);
        dialog = new ProgressDialog(this);
        dialog.setMessage("لطفا صبر کنید");
        dialog.setCancelable(false);

        btnSignIn.setOnClickListener(v -> {
            // Only the email is trimmed; the password is sent exactly as typed, spaces included.
            String email = etEmail.getText().toString().trim();
            String pass = etPass.getText().toString();
            // Empty fields send nothing and only show an error toast.
            if (email.isEmpty() || pass.isEmpty()) {
                new ToastMsg(LoginActivity.this).toastIconError("ایمیل و رمز عبور را وارد کنید");
            } else {
                logincheck(email, pass);
            }
        });
    }

    public void logincheck(final String email, final String pass) {
        String android_id = Settings.Secure.getString(MyAppClass.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // Hides the keyboard from whichever view has focus, if any, before the dialog appears.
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
                        // Any success answer other than this exact string counts as the device
                        // being refused and sends the user to the device list.
                        if (response.body().getData().equals("user_device_is_ok")) {
                            login(email, pass);
                        } else {
                            dialog.dismiss();
                            PrefManager prefManager = new PrefManager(MyAppClass.getContext());
                            // The email goes to preferences under EMAIL_LOGIN, while the user id
                            // and password travel as extras with "from" set to "login".
                            prefManager.setString("EMAIL_LOGIN", email);
                            Intent intent = new Intent(LoginActivity.this, ActiveDeviceActivity.class);
                            intent.putExtra("from", "login");
                            intent.putExtra("user_id", response.body().getUserId());
                            intent.putExtra("pass", pass);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                        }
                    } else {
                        // On a non-success status, the server's data text is shown as the error
                        // message.
                        new ToastMsg(LoginActivity.this).toastIconError(response.body().getData());
                        dialog.dismiss();
                    }
                } else {
                    // A non-200 code and a failed call end the same way: the dialog closes and a
                    // generic error toast shows.
                    dialog.cancel();
                    new ToastMsg(LoginActivity.this).toastIconError(getString(R.string.error_toast));
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                dialog.cancel();
                new ToastMsg(LoginActivity.this).toastIconError(getString(R.string.error_toast));
            }
        });
    }

    public void login(String email, String pass) {
        // Read again rather than passed in; it is the same per-device value that logincheck sent.
        String android_id = Settings.Secure.getString(MyAppClass.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // Besides the credentials and device id, this call sends "plus", "android" and the
        // readable name from getDeviceName.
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
                        // Every field of the returned user is written to PrefManager and LOGGED is
                        // set. The separate login_status preferences file gets its own flag as
                        // well.
                        PrefManager prefManager = new PrefManager(getApplicationContext());
                        prefManager.setString("USER_COLUMN_NAME", obj.getName());
                        prefManager.setString("USER_COLUMN_EMAIL", obj.getEmail());
                        prefManager.setString("USER_COLUMN_STATUS", obj.getStatus());
                        prefManager.setString("USER_COLUMN_PROFILE_IMAGE_URL", obj.getImageUrl());
                        prefManager.setString("USER_COLUMN_USER_ID", obj.getUserId());
                        prefManager.setString("USER_TOKEN", obj.gettoken());
                        prefManager.setBoolean("LOGGED", true);
                        SharedPreferences pref = getSharedPreferences("login_status", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = pref.edit();
                        editor.putBoolean("login_status", true);
                        editor.apply();
                        dialog.cancel();
                        // The splash reads the subscription of the new user and routes on.
                        startActivity(new Intent(LoginActivity.this, SplashScreenActivity.class));
                        // finishAffinity closes this screen and those below it in the task with
                        // the same affinity, so going back from the splash does not return to
                        // sign-in.
                        finishAffinity();
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    } else {
                        new ToastMsg(LoginActivity.this).toastIconError(response.body().getData());
                        dialog.dismiss();
                    }
                } else {
                    dialog.cancel();
                    new ToastMsg(LoginActivity.this).toastIconError(getString(R.string.error_toast));
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                dialog.cancel();
                new ToastMsg(LoginActivity.this).toastIconError(getString(R.string.error_toast));
            }
        });
    }

    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The comparison ignores case. Example: manufacturer "abc" with model "abc x1" gives "Abc
        // x1", while model "X2" gives "Abc X2".
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    private String capitalize(String s) {
        // Null or empty input gives the empty string.
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        // Only the first character changes and the rest keeps its case, so "abc x1" becomes "Abc
        // x1".
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }
}

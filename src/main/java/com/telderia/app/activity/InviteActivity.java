/*
 * Runs the invite and free-subscription screen: it shows the user's own invite code, accepts
 * someone else's code, and grants rewards for following or sharing on social apps. onCreate wires
 * the views and then starts three independent Retrofit requests: getInviteCode, getDeviceFreeSub
 * (which may chain into getuserFreeSub) and insta_tel. Their callbacks can finish in any order and
 * each one changes its own group of views. The social buttons open an external app and report the
 * claim through add_free_sub_type, which bumps the static counter isfreesubcolected. When the user
 * comes back, onStart reads that counter and restarts the app from SplashScreenActivity. usecode
 * submits an entered code and also relaunches the splash screen when it succeeds.
 */
package com.telderia.app.activity;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.telderia.app.R;
import com.telderia.app.network.RetrofitClient;
import com.telderia.app.network.apis.FavouriteApi;
import com.telderia.app.network.model.RatingModel;
import com.telderia.app.utils.MyAppClass;
import com.telderia.app.utils.PrefManager;
import com.telderia.app.utils.RtlUtils;
import com.telderia.app.utils.ToastMsg;
import com.telderia.app.utils.Tools;
import com.google.android.material.textfield.TextInputEditText;
import com.orhanobut.hawk.Hawk;

import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InviteActivity extends AppCompatActivity {
    public static final String TAG = "DownloadActivity";
    /**
     * Holds placeholder text until getInviteCode stores the server's code here. The share and copy
     * handlers read it when they are clicked, so a click before that response arrives uses this
     * initial text.
     */
    String code="کد دعوت";

    TextView invite_code, shareapp, gototel, gotoinsta;
    ImageView img_back, share_code;
    LinearLayout use_invite_code;
    TextInputEditText enter_invite_code;
    public ProgressDialog dialog;
    ImageView image_View_bg_top;
    PrefManager prf;
    RelativeLayout submiy_intive_code, get_invite_code;
    TextView you_complited, you_invited;
    LinearLayout e_inv, g_inv, more;

    Button use;
    ProgressBar progress_get_code, progress_enter_code;
    /**
     * Static claim counter shared by every instance of this screen. add_free_sub_type raises it on
     * a successful claim, onCreate sets it back to 0, and onStart restarts the app whenever it is
     * nonzero. For example, tapping the Telegram button and leaving to Telegram makes it 1 once
     * the server answers "success", and coming back then fires the restart.
     */
    static int isfreesubcolected=0;
    /**
     * Message from the most recent successful claim; onStart shows it as a toast just before
     * restarting.
     */
    static String collected;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Direction and configuration are set before setContentView so the inflated layout picks
        // them up. The layout direction comes from a Persian locale, so views run right-to-left
        // whatever the device language is.
        RtlUtils.setScreenDirection(this);
        super.onCreate(savedInstanceState);
        prf = new PrefManager(getApplicationContext());

        Configuration config = getResources().getConfiguration();

        config.setLayoutDirection(new Locale("fa"));
        getResources().updateConfiguration(config,getResources().getDisplayMetrics());

        // The theme must be set before setContentView, because views take their styles when they
        // are inflated.
        setTheme(R.style.AppThemeDark);
        setContentView(R.layout.activity_invite);
        // Resets the shared counter so that a claim made on an earlier instance does not trigger a
        // restart on this instance's first onStart.
        isfreesubcolected=0;
        // Blocking progress dialog used only by usecode. It cannot be cancelled, so every branch
        // of usecode's callback must cancel it.
        dialog = new ProgressDialog(this);
        dialog.setMessage("لطفا صبر کنید");
        dialog.setCancelable(false);
        invite_code = findViewById(R.id.invite_code);
        gotoinsta = findViewById(R.id.gotoinsta);
        shareapp = findViewById(R.id.shareapp);
        gototel = findViewById(R.id.gototel);
        use_invite_code = findViewById(R.id.use_invite_code);
        enter_invite_code = findViewById(R.id.enter_invite_code);
        img_back = findViewById(R.id.img_back);
        image_View_bg_top = findViewById(R.id.image_View_bg_top);
        submiy_intive_code = findViewById(R.id.submiy_intive_code);
        get_invite_code = findViewById(R.id.get_invite_code);
        you_complited = findViewById(R.id.you_complited);
        share_code = findViewById(R.id.share_code);
        you_invited = findViewById(R.id.you_invited);
        progress_get_code = findViewById(R.id.progress_get_code);
        progress_enter_code = findViewById(R.id.progress_enter_code);
        e_inv = findViewById(R.id.e_inv);
        g_inv = findViewById(R.id.g_inv);
        more = findViewById(R.id.more);
        use = findViewById(R.id.use);

        // The share button is only made visible when Hawk holds the string "true". Calling equals
        // on the literal means a missing key (null) simply leaves the layout's default visibility.
        if ("true".equals(Hawk.get("SHARE_VISIBLE"))){
            share_code.setVisibility(View.VISIBLE);
        }

        share_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share text embeds the current value of code, so it carries the real invite
                // code only after getInviteCode has succeeded.
                String share_txt = "سلام \n" +
                        " میدونستی اگه اپلیکیشن فیلم کیس رو نصب کنی و کد دعوت من رو وارد کنی سه روز اشتراک رایگان دریافت میکنی؟ \n" +
                        " پس زود باش نصبش کن که کلی فیلم و سریال جذاب منتظرته. \n کد دعوت من : " + code;
                Tools.share(InviteActivity.this, share_txt);
            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });

        e_inv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches to the "enter a code" tab. The visibility guard makes repeat taps do
                // nothing, and background resource 0 clears the highlight from the other tab.
                if (submiy_intive_code.getVisibility() != View.VISIBLE) {
                    e_inv.setBackground(getResources().getDrawable(R.drawable.bg_btn_register));
                    g_inv.setBackgroundResource(0);
                    submiy_intive_code.setVisibility(View.VISIBLE);
                    get_invite_code.setVisibility(View.GONE);
                }

            }
        });

        g_inv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirror of the e_inv handler: shows the panel with the user's own code and hides
                // the entry panel.
                if (get_invite_code.getVisibility() != View.VISIBLE) {
                    g_inv.setBackground(getResources().getDrawable(R.drawable.bg_btn_login));
                    e_inv.setBackgroundResource(0);
                    submiy_intive_code.setVisibility(View.GONE);
                    get_invite_code.setVisibility(View.VISIBLE);
                }

            }
        });

        // Three asynchronous requests start here at the same time. Their callbacks run on the main
        // thread whenever the responses arrive, so the view state settles gradually.
        getInviteCode();

        getDeviceFreeSub();

        insta_tel();



        invite_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies only the bare code, not the prefixed label that invite_code shows.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(android.content.Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", code);
                clipboard.setPrimaryClip(clip);
                new ToastMsg(InviteActivity.this).toastIconSuccess("کپی شد");
            }
        });

        use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submits only text that is non-empty after trimming; a blank field is ignored
                // without any message.
                if (enter_invite_code != null && enter_invite_code.getText() != null
                        && !enter_invite_code.getText().toString().trim().isEmpty()) {
                    usecode(Objects.requireNonNull(enter_invite_code.getText()).toString().trim());
                }
            }
        });

        gotoinsta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(InviteActivity.this)
                        .setTitle("توجه")
                        .setMessage("اشتراک زمانی برای شما فعال خواهد شد که صفحه را فالو کرده باشید.")
                        .setIcon(R.drawable.ic_warning)
                        .setPositiveButton("متوجه شدم", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Instagram is tried only when its package is installed. Setting
                                // the package sends the link to the app, and the catch falls back
                                // to a generic link. The claim is reported right after launching,
                                // whether or not the user follows; the server decides whether to
                                // grant it.
                                if (appInstalledOrNot("com.instagram.android")) {
                                    Intent likeIng = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("http://instagram.com/_u/"));
                                    likeIng.setPackage("com.instagram.android");
                                    try {
                                        startActivity(likeIng);
                                    } catch (ActivityNotFoundException e) {
                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("http://instagram.com/")));
                                    }
                                    add_free_sub_type("insta");

                                } else {
                                    new ToastMsg(InviteActivity.this).toastIconSuccess("اینستاگرام نصب نیست");
                                }

                            }
                        })

                        .create().show();

            }
        });

        gototel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(InviteActivity.this)
                        .setTitle("توجه")
                        .setMessage("اشتراک زمانی برای شما فعال خواهد شد که عضو کانال شده باشید.")
                        .setIcon(R.drawable.ic_warning)
                        .setPositiveButton("متوجه شدم",(di, i) -> {
                            try {
                                // Unlike Instagram there is no install check; if nothing can
                                // handle the invite link, a bare link is opened instead. The claim
                                // is reported straight away, and the restart follows in onStart
                                // when the user returns.
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://t.me/+ExampleInviteLink")));
                            } catch (ActivityNotFoundException e) {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://t.me/")));
                            }
                            add_free_sub_type("telegram");
                        })
                        .create().show();

            }
        });

        shareapp.setOnClickListener(view -> new AlertDialog.Builder(this)
                .setTitle("توجه")
                .setMessage("لطفا این پیام را باید نفر به اشتراک بگذارید.")
                .setIcon(R.drawable.ic_warning)
                .setPositiveButton("متوجه شدم", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Opens the share flow with an empty message and reports the "shareapp"
                        // claim without waiting for the share to finish.
                        Tools.share(InviteActivity.this, "");
                        add_free_sub_type("shareapp");
                    }
                })
                .create().show());

    }

    /**
     * Asks the server which social rewards this user and device have already claimed. Only an HTTP
     * 200 makes all three buttons visible. Each claimed one is then disabled and relabelled, so it
     * cannot be claimed twice from the UI. Any other response, or a failure, leaves the buttons at
     * their layout visibility.
     */
    private void insta_tel() {
        FavouriteApi tmdbFavouriteApi = RetrofitClient.getRetrofitInstance().create(FavouriteApi.class);
        Call<RatingModel> call = tmdbFavouriteApi.verifyinstatel("YOUR_API_KEY", prf.getString("USER_COLUMN_USER_ID")
                , Settings.Secure.getString(MyAppClass.getContext().getContentResolver(),
                        Settings.Secure.ANDROID_ID));

        call.enqueue(new Callback<RatingModel>() {
            @Override
            public void onResponse(Call<RatingModel> call, Response<RatingModel> response) {

                if (response.code() == 200) {
                    gotoinsta.setVisibility(View.VISIBLE);
                    gototel.setVisibility(View.VISIBLE);
                    shareapp.setVisibility(View.VISIBLE);
                    // status, message and user_rates_count carry the "already claimed" flags for Instagram, Telegram and sharing
                    if (response.body().getStatus().equalsIgnoreCase("true")) {
                        gotoinsta.setText("دریافت شده");
                        gotoinsta.setEnabled(false);
                    }
                    if (response.body().getMessage().equalsIgnoreCase("true")) {
                        gototel.setText("دریافت شده");
                        gototel.setEnabled(false);
                    }
                    if (response.body().getuser_rates_count().equalsIgnoreCase("true")) {
                        shareapp.setText("دریافت شده");
                        shareapp.setEnabled(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<RatingModel> call, Throwable t) {

            }
        });
    }

    /**
     * Reports a claim of the given type ("insta", "telegram" or "shareapp") together with the user
     * id and ANDROID_ID. A "success" status only records the claim in the counter and collected;
     * the restart happens later in onStart. Any other status shows the server's message, and a
     * non-200 response does nothing.
     */
    public void add_free_sub_type(String type) {
        FavouriteApi tmdbFavouriteApi = RetrofitClient.getRetrofitInstance().create(FavouriteApi.class);
        Call<RatingModel> call = tmdbFavouriteApi.add_telegram_insta_free_sub("YOUR_API_KEY", prf.getString("USER_COLUMN_USER_ID")
                , Settings.Secure.getString(MyAppClass.getContext().getContentResolver(),
                        Settings.Secure.ANDROID_ID), type);
        call.enqueue(new Callback<RatingModel>() {
            @Override
            public void onResponse(Call<RatingModel> call, Response<RatingModel> response) {
                if (response.code() == 200) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        ++isfreesubcolected;
                        collected=response.body().getMessage();
                    } else {
                        new ToastMsg(InviteActivity.this).toastIconSuccess(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<RatingModel> call, Throwable t) {
                new ToastMsg(InviteActivity.this).toastIconError("خطا در دریافت اطلاعات");
            }
        });
    }

    /**
     * Takes a package name despite the parameter name. getPackageInfo throws NameNotFoundException
     * when that package is absent, which makes the result false.
     */
    public boolean appInstalledOrNot(String url) {
        PackageManager packageManager = getPackageManager();

        boolean app_installed;
        try {
            packageManager.getPackageInfo(url, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Fetches the user's own invite code using the stored user id. On success the code is shown
     * with a prefix and stored in code for sharing and copying. The invited-user count is shown
     * only when it is non-null and non-empty. The spinner is hidden on the success, error-status
     * and failure paths.
     */
    private void getInviteCode() {
        FavouriteApi tmdbFavouriteApi = RetrofitClient.getRetrofitInstance().create(FavouriteApi.class);
        Call<RatingModel> call = tmdbFavouriteApi.verifyinvitecode("YOUR_API_KEY", prf.getString("USER_COLUMN_USER_ID"));

        call.enqueue(new Callback<RatingModel>() {
            @Override
            public void onResponse(Call<RatingModel> call, Response<RatingModel> response) {

                if (response.code() == 200) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        RatingModel model = response.body();
                        invite_code.setText("کد دعوت شما : " + response.body().getMessage());
                        code = response.body().getMessage();

                        if (model.getuser_rates_count() != null && !model.getuser_rates_count().equalsIgnoreCase("")) {
                            you_invited.setText(" کاربران دعوت شده توسط شما : " + model.getuser_rates_count() + " نفر ");
                        }
                        progress_get_code.setVisibility(View.GONE);
                    } else {
                        progress_get_code.setVisibility(View.GONE);
                        invite_code.setText(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<RatingModel> call, Throwable t) {
                // Shows the throwable's message in place of the code, so a network problem is
                // visible in the same text view.
                invite_code.setText(t.getMessage());
                progress_get_code.setVisibility(View.GONE);
            }
        });
    }

    /**
     * First step in deciding whether the user may enter a code, checked per device through
     * ANDROID_ID. A "have_free_sub" message means this device already got the reward, so the entry
     * form is hidden and the completed note is shown. Any other success message moves on to the
     * per-user check in getuserFreeSub.
     */
    private void getDeviceFreeSub() {
        FavouriteApi tmdbFavouriteApi = RetrofitClient.getRetrofitInstance().create(FavouriteApi.class);
        Call<RatingModel> call = tmdbFavouriteApi.
                verifydevicefreesub("YOUR_API_KEY",
                        Settings.Secure.getString(MyAppClass.getContext().getContentResolver(),
                                Settings.Secure.ANDROID_ID));

        call.enqueue(new Callback<RatingModel>() {
            @Override
            public void onResponse(Call<RatingModel> call, Response<RatingModel> response) {

                if (response.code() == 200) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        if (response.body().getMessage().equals("have_free_sub")) {
                            use_invite_code.setVisibility(View.GONE);
                            progress_enter_code.setVisibility(View.GONE);
                            you_complited.setVisibility(View.VISIBLE);
                        } else {
                            getuserFreeSub();
                        }
                    } else {
                        // An error status shows the server's message and removes the entry form,
                        // so this device cannot submit a code.
                        new ToastMsg(InviteActivity.this).toastIconError(response.body().getMessage());
                        use_invite_code.setVisibility(View.GONE);
                        progress_enter_code.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<RatingModel> call, Throwable t) {
                new ToastMsg(InviteActivity.this).toastIconError("خطا در دریافت اطلاعات");
                use_invite_code.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Second step, run only after getDeviceFreeSub succeeds without "have_free_sub". A "success"
     * status means this user was already invited, so the completed note replaces the form. Any
     * other status is the only place the entry form is made visible. Both the device check and the
     * user check must therefore pass before a code can be entered.
     */
    public void getuserFreeSub() {
        FavouriteApi tmdbFavouriteApi = RetrofitClient.getRetrofitInstance().create(FavouriteApi.class);
        Call<RatingModel> call = tmdbFavouriteApi.
                checkuserinvited("YOUR_API_KEY",
                        prf.getString("USER_COLUMN_USER_ID"));

        call.enqueue(new Callback<RatingModel>() {
            @Override
            public void onResponse(Call<RatingModel> call, Response<RatingModel> response) {
                if (response.code() == 200) {
                    progress_enter_code.setVisibility(View.GONE);
                    if (response.body().getStatus().equalsIgnoreCase("success")) {

                        use_invite_code.setVisibility(View.GONE);
                        you_complited.setVisibility(View.VISIBLE);
                    } else {
                        use_invite_code.setVisibility(View.VISIBLE);

                    }
                }
            }

            @Override
            public void onFailure(Call<RatingModel> call, Throwable t) {
                new ToastMsg(InviteActivity.this).toastIconError("خطا در دریافت اطلاعات");
                use_invite_code.setVisibility(View.GONE);
                progress_enter_code.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Submits a code with the user id and ANDROID_ID while showing the blocking dialog. Every
     * outcome cancels the dialog. On success the app reopens at the splash screen and this
     * activity finishes; failures and non-200 responses leave the user on this screen with a
     * toast.
     */
    public void usecode(String usercode) {
        String deviceid = Settings.Secure.getString(MyAppClass.getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        dialog.show();
        FavouriteApi tmdbFavouriteApi = RetrofitClient.getRetrofitInstance().create(FavouriteApi.class);
        Call<RatingModel> call = tmdbFavouriteApi.verifyinvitebyuser("YOUR_API_KEY", prf.getString("USER_COLUMN_USER_ID")
                , usercode, deviceid);

        call.enqueue(new Callback<RatingModel>() {
            @Override
            public void onResponse(Call<RatingModel> call, Response<RatingModel> response) {
                if (response.code() == 200) {

                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        new ToastMsg(InviteActivity.this).toastIconSuccess(response.body().getMessage());
                        dialog.cancel();
                        Intent intent = new Intent(InviteActivity.this, SplashScreenActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        new ToastMsg(InviteActivity.this).toastIconError(response.body().getMessage());
                        dialog.cancel();
                    }
                } else {
                    new ToastMsg(InviteActivity.this).toastIconError("خطا در دریافت اطلاعات");
                    dialog.cancel();
                }
            }

            @Override
            public void onFailure(Call<RatingModel> call, Throwable t) {
                new ToastMsg(InviteActivity.this).toastIconError("خطا در دریافت اطلاعات");
                dialog.cancel();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Once a free subscription was collected, restart the app from the splash screen
        if(isfreesubcolected!=0){
            new ToastMsg(this).toastIconSuccess(collected);
            Intent intent = new Intent(InviteActivity.this, SplashScreenActivity.class);
            // NEW_TASK with CLEAR_TASK, followed by finishAffinity, drops every activity in the
            // task, so the splash screen starts a fresh stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            finishAffinity();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }

    }
}

/*
 * Splash screen that decides where the app opens and prepares the settings the other screens read.
 * onCreate takes a title id and type from a share link or from intent extras, then starts probing
 * servers, after first asking for the notification permission on newer Android releases. Every
 * server in AppConfig.laist is probed in parallel with Volley, and the first one to answer with
 * success is stored. That server's configuration is then fetched with Retrofit and written into
 * PrefManager, Hawk and Constants. Next the package name is checked against the configuration, an
 * update dialog may be shown, and for a signed-in user the subscription status is refreshed.
 * Routing finally goes to the details, main or login screen. The callbacks share the fields
 * runapp, errortimes, nurl, IRAN and prf, and prf must exist before onStart runs.
 */
package com.telderia.app.activity;

import android.Manifest;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.telderia.app.R;
import com.telderia.app.network.RetrofitClient;
import com.telderia.app.network.apis.ConfigurationApi;
import com.telderia.app.network.apis.SubscriptionApi;
import com.telderia.app.network.model.ActiveStatus;
import com.telderia.app.network.model.ActiveStatusNew;
import com.telderia.app.network.model.config.ApkUpdateInfo;
import com.telderia.app.utils.Constants;
import com.telderia.app.utils.MyAppClass;
import com.telderia.app.utils.PrefManager;
import com.orhanobut.hawk.Hawk;

import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Every network reply arrives on the main thread, where its callback reads and writes these
 * fields, so the round-level state lives in fields rather than locals.
 */
public class SplashScreenActivity extends AppCompatActivity {

    TextView change_logs;
    /**
     * Both are assigned when a dialog is built: showupdateDialog sets both, and showFreeSubDialog
     * reassigns goinapp, so they point at the most recently shown dialog.
     */
    Button goinapp, updateapp;
    PrefManager prf;
    TextView serverlog;
    Button tryagain;
    /**
     * Number of servers in the current probe round that failed or answered "false". checkservernew
     * resets it to 0, and when it reaches the list size the retry button appears.
     */
    int errortimes = 0;
    /**
     * Filled in onCreate from a share link or from the "ID" and "vType" extras. A non-null filmid
     * makes goinapp1 and goinapp2 open DetailsActivity instead of the main screen.
     */
    String filmid = null, filmtype = null;
    /**
     * Set by the first successful probe of a round and cleared at the start of every round, so
     * only one server per round triggers getConfigurationData.
     */
    boolean runapp = false;
    /**
     * Static, so both values outlive this activity instance for as long as the process lives. nurl
     * is the probe loop index and is set back to 0 on failure. IRAN starts at 0, becomes 1 after
     * any successful probe, and then selects the branches that call updateActiveStatus or goinapp1
     * instead of goinapp2.
     */
    static int nurl, IRAN;

    /**
     * Moves through 20, 40, 60, 80 and 100 as the probe, the configuration load, the status calls
     * and the routing complete.
     */
    ProgressBar numberProgressBar;
    /**
     * This activity's own preferences file, which holds only the one-time flags. It is opened in
     * onStart and shared by the three isItFirest methods through sharedEditor.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor sharedEditor;

    /**
     * Runs after onCreate, so prf already exists. Each start forces a right-to-left layout and
     * then runs the one-time setup blocks whose flags are still unset.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Setting the layout direction from a Persian locale flips the resources' layout to
        // right-to-left before any later view is inflated with this configuration.
        Configuration configuration = getResources().getConfiguration();
        configuration.setLayoutDirection(new Locale("fa"));
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        sharedPreferences = getPreferences(MODE_PRIVATE);
        sharedEditor = sharedPreferences.edit();
        // The first time ever, the user is marked logged out both in the "login_status" file and
        // in PrefManager's LOGGED, the same keys logoutUser clears.
        if (isItFirestTime()) {
            SharedPreferences preferences = getSharedPreferences("login_status", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("login_status", false);
            editor.putBoolean("status", true);
            editor.apply();
            editor.commit();
            prf.setBoolean("LOGGED", false);
        }

        // Wipes every Hawk value once for this flag. Lists such as COUNTRY_LIST are written again
        // by getConfigurationData during the same launch.
        if (isItFirestTimeversion()) {
            Hawk.deleteAll();
        }
        // One-time defaults: text size 20, white text, a transparent background, colour codes 1
        // and 0, and both profile flags false.
        if (isItFirestTimeversion2()) {
            prf.setInt("TXT_SIZE", 20);
            prf.setInt("TXT_COLOR", Color.WHITE);
            prf.setInt("BG_COLOR", Color.TRANSPARENT);
            prf.setInt("txt_COLOR_CODE", 1);
            prf.setInt("BG_COLOR_CODE", 0);
            prf.setBoolean("SECRET_PROFILE", false);
            prf.setBoolean("IS_SHOWED", false);
        }
    }

    /**
     * Returns true exactly once for this preferences file. The flag defaults to true when absent,
     * is then written as false, and true is returned. Example: on a fresh install the first call
     * gives true, and every later call gives false until the app data is cleared.
     */
    public boolean isItFirestTime() {
        boolean b = sharedPreferences.getBoolean("firstTimee", true);
        if (!b) {
            return false;
        }
        sharedEditor.putBoolean("firstTimee", false);
        sharedEditor.commit();
        sharedEditor.apply();
        return true;
    }

    /**
     * Same one-shot pattern as isItFirestTime, but under its own key, so it fires independently of
     * the other flags.
     */
    public boolean isItFirestTimeversion() {
        boolean b = sharedPreferences.getBoolean("firstTimeinthisversion", true);
        if (!b) {
            return false;
        }
        sharedEditor.putBoolean("firstTimeinthisversion", false);
        sharedEditor.commit();
        sharedEditor.apply();
        return true;
    }

    /**
     * A third independent one-shot flag. Its key differs from the other two, so this block also
     * runs once on installs that already used the earlier ones.
     */
    public boolean isItFirestTimeversion2() {
        boolean b = sharedPreferences.getBoolean("firstTimeinthisversion2", true);
        if (!b) {
            return false;
        }
        sharedEditor.putBoolean("firstTimeinthisversion2", false);
        sharedEditor.commit();
        sharedEditor.apply();
        return true;
    }

    /**
     * Reads the entry target first, then builds the preference manager and the views, and only
     * after that starts the server probe.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a link URI, a path like "/share/movie/123.html" gives filmid "123" and type
        // "movie". Any other path is treated as a series: "/share/series/45.html" gives "45" and
        // "tvseries", and a path of neither form keeps its text with only ".html" removed.
        Uri data = getIntent().getData();
        if (data == null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                filmid = bundle.getString("ID");
                filmtype = bundle.getString("vType");
            }
        } else {
            // requireNonNull throws a NullPointerException when the link URI has no path.
            if (Objects.requireNonNull(data.getPath()).contains("/share/movie/")) {
                filmid = (data.getPath().replace("/share/movie/", "")).replace(".html", "");
                filmtype = "movie";
            } else {
                filmid = (data.getPath().replace("/share/series/", "")).replace(".html", "");
                filmtype = "tvseries";
            }
        }
        // Must be created here, because onStart, which runs next, writes through prf.
        prf = new PrefManager(getApplicationContext());
        setContentView(R.layout.splashscreen_activity);
        serverlog = findViewById(R.id.serverlog);
        numberProgressBar = findViewById(R.id.progress_bar);
        tryagain  = findViewById(R.id.tryagain);
        // The retry button restarts the whole probe round, which also resets runapp and
        // errortimes.
        tryagain.setOnClickListener(v -> checkservernew());
        // Before Android S the probe starts at once. From S on it starts here only if the
        // notification permission is already held. Otherwise the request is shown, and
        // onRequestPermissionsResult starts the probe.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            checkservernew();
        } else if (checkStoragenotif()) {
            checkservernew();
        }

    }

    /**
     * Returns true when the SDK is below M or the notification permission is already granted.
     * Otherwise it fires a permission request with code 1 and returns false, leaving the probe to
     * the result callback.
     */
    private boolean checkStoragenotif() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.POST_NOTIFICATIONS},
                        1);

                return false;
            } else
                return true;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 matches the request in checkStoragenotif. grantResults is not read, so probing
        // starts whether the user granted or denied the permission.
        if (requestCode == 1) {
            checkservernew();
        }
    }

    /**
     * One probe round: it hides the retry button, resets the round state and queues one GET per
     * server to base URL plus TEST_API. All requests are in flight together, and their callbacks
     * decide success or failure.
     */
    public void checkservernew() {
        tryagain.setVisibility(View.GONE);
        runapp = false;
        errortimes = 0;
        // Probe every known server; the first one answering with success is used.
        for (nurl = 0; nurl < AppConfig.laist.size(); nurl++) {
            // The loop variable is a static that the callbacks also reset, so each request keeps
            // its own final copy of the index for use when its reply arrives.
            final int inturl = nurl;
            StringRequest strReq2 = new StringRequest(Request.Method.GET,
                    AppConfig.laist.get(inturl) + AppConfig.TEST_API, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    Log.d("RESPONSE_SERVER", response);
                    try {

                        // A reply must be a JSON object with a "status" string. "success" connects
                        // and "false" counts as a failure. Any other value is ignored, so it
                        // neither connects nor adds to errortimes.
                        JSONObject jsonObject = new JSONObject(response);
                        String sstatus = jsonObject.getString("status");
                        if (sstatus.equals("success")) {
                            // Every server in the list is probed at once, so several may answer
                            // with success. This flag lets only the first one store SERVER_URL and
                            // start loading the configuration; later successes of the same round are ignored.
                            if (!runapp) {
                                runapp = true;
                                prf.setString("SERVER_URL", AppConfig.laist.get(inturl));
                                serverlog.setText("متصل به سرور");
                                numberProgressBar.setProgress(20);
                                // The configuration call is asynchronous, so progress jumps to 40
                                // without waiting for it. IRAN is set to 1 before that Retrofit
                                // callback can run on the main thread, so the callback sees 1.
                                getConfigurationData();
                                numberProgressBar.setProgress(40);
                                IRAN = 1;
                            }
                        } else if (sstatus.equals("false")) {
                            errortimes++;
                            // The retry button appears only after every server has failed.
                            // Example: with 3 servers, two "false" replies plus one timeout bring
                            // errortimes to 3 and show the retry button.
                            if (errortimes >=  AppConfig.laist.size()){
                                nurl = 0;
                                serverlog.setText("خطا در اتصال به سرور");
                                tryagain.setVisibility(View.VISIBLE);
                            }

                        }
                    } catch (JSONException e) {
                        // A malformed reply from any single server shows the error text and the
                        // retry button at once, even while other servers may still answer with
                        // success.
                        e.printStackTrace();
                        nurl = 0;
                        serverlog.setText("خطا در اتصال به سرور");
                        tryagain.setVisibility(View.VISIBLE);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("ERROR_SERVER", error.toString());
                    errortimes++;
                    if (errortimes >=  AppConfig.laist.size()){
                        nurl = 0;
                        serverlog.setText("خطا در اتصال به سرور");
                        tryagain.setVisibility(View.VISIBLE);
                    }
                }
            });
            // Each probe creates its own Volley request queue.
            RequestQueue queue2 = Volley.newRequestQueue(getApplicationContext());
            // 5000 ms initial timeout, with Volley's default retry count and backoff multiplier.
            strReq2.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Caching is off, so every round really reaches each server instead of reusing an
            // earlier answer.
            strReq2.setShouldCache(false);
            queue2.add(strReq2);
        }

    }

    /**
     * Loads the remote configuration, saves it, checks the package name and then chooses between
     * the update dialog and routing. A non-200 code, an empty body or a transport failure only
     * shows the error text and the retry button.
     */
    public void getConfigurationData() {
        ConfigurationApi configurationApi = RetrofitClient.getRetrofitInstance().create(ConfigurationApi.class);
        Call<com.telderia.app.network.model.config.Configuration> call = configurationApi.getConfigurationData("YOUR_API_KEY");
        call.enqueue(new Callback<com.telderia.app.network.model.config.Configuration>() {
            @Override
            public void onResponse(@NonNull Call<com.telderia.app.network.model.config.Configuration> call,
                                   @NonNull retrofit2.Response<com.telderia.app.network.model.config.Configuration> response) {
                if (response.code() == 200) {
                    com.telderia.app.network.model.config.Configuration body = response.body();
                    if (body != null) {
                        numberProgressBar.setProgress(60);
                        // The country and genre lists go to Hawk as objects, while the TV
                        // categories live only in the static Constants field for this process.
                        Hawk.put("COUNTRY_LIST", body.getCountry());
                        Hawk.put("GENRE_LIST", body.getGenre());
                        Constants.tvCategoryList = body.getTvCategory();
                        prf.setBoolean("CONFIG_COLUMN_MANDATORY_LOGIN", body.getAppConfig().getMandatoryLogin());

                        // Several key names do not match their source getters. For example,
                        // INTRO_VIDEO is filled from getPaypalClientId and LOGIN_CHECK from
                        // getRazorpayExchangeRate, and updateActiveStatus compares LOGIN_CHECK
                        // with "1". Keep the reader of each key in step with its source getter.
                        prf.setBoolean("PAYMENT_CONFIG_RAZORPAY_ENABLE", body.getPaymentConfig().getRazorpayEnable());
                        prf.setString("PAYMENT_CONFIG_RAZOR_PAY_KEY_ID", body.getPaymentConfig().getRazorpayKeyId());
                        prf.setBoolean("PAYMENT_CONFIG_OFFLINE_PAYMENT_ENABLED", body.getPaymentConfig().isOfflinePaymentEnable());
                        prf.setString("INTRO_VIDEO", body.getPaymentConfig().getPaypalClientId());
                        prf.setString("PAYMENT_CONFIG_CURRENCY_SYMBOL", body.getPaymentConfig().getCurrencySymbol());
                        prf.setString("LOGIN_CHECK", body.getPaymentConfig().getRazorpayExchangeRate());
                        prf.setString("IS_APP_FREE", body.getPaymentConfig().getRazorpayKeySecret());
                        prf.setString("IS_DOWNLOAD_FREE", body.getPaymentConfig().getPaypalEmail());

                        prf.setString("SUB_LINK", body.getPaymentConfig().getOfflinePaymentTitle());
                        prf.setString("VERSION_CODE", body.getApkUpdateInfo().getVersionCode());
                        prf.setString("LOGIN_OPEN", body.getPaymentConfig().getOfflinePaymentInstruction());
                        prf.setString("LOGIN_LIMIT", body.getAppConfig().getlogin_limit());

                        Hawk.put("SUPPORT_LINK", body.getAppConfig().getsupport_link());
                        Hawk.put("SUPPORT_TYPE", body.getAppConfig().getsupport_type());
                        Hawk.put("TERMS", body.getAppConfig().getshop_site_url());
                        Hawk.put("COPYRIGHT", body.getAppConfig().getadm_download_link());
                        Hawk.put("CONTACT_US", body.getAppConfig().getvlc_download_link());
                        Hawk.put("LANDING_PAGE", body.getAppConfig().getmx_download_link());

                        // Every value here goes through String.valueOf, so whoever reads these
                        // Hawk keys gets text, not the original boolean or number.
                        Hawk.put("SHARE_VISIBLE", String.valueOf(body.getAppConfig().getGenreVisible()));
                        Hawk.put("COUNTRY_VISIBLE", String.valueOf(body.getAppConfig().getCountryVisible()));
                        Hawk.put("LIVETV_VISIBLE", String.valueOf(body.getAppConfig().getProgramGuideEnable()));
                        Hawk.put("EXTERNAL_PLAYER", String.valueOf(body.getAppConfig().getvideo_not_played()));
                        Hawk.put("COUNTING_VISIBLE", String.valueOf(body.getAppConfig().getwebsite_url()));
                        Hawk.put("INTERNAL_DOWNLOAD", String.valueOf(body.getAppConfig().gettrailer_not_played()));
                        Hawk.put("EXTERNAL_DOWNLOAD", String.valueOf(body.getAppConfig().getdownloads_link()));
                        Hawk.put("isShowPayment", String.valueOf(body.getAppConfig().getIsShowPayment()));

                        Hawk.put("adsType", String.valueOf(body.getAppConfig().getAdsType()));
                        Hawk.put("go_for_more_text", String.valueOf(body.getAppConfig().getTeldeRiaAdsUrl()));
                        Hawk.put("go_for_more", String.valueOf(body.getAppConfig().getTeldeRiaAdsClickUrl()));


                        // The app proceeds only when the running package name equals the value
                        // from getfree_sub_edu_link. Otherwise a dialog is shown whose button
                        // closes every activity in this task.
                        if (getPackageName().equals(body.getAppConfig().getfree_sub_edu_link())) {
                            // A newer server version code opens the update dialog instead of
                            // routing. isFinishing keeps the dialog from being attached to an
                            // activity that is already closing.
                            if (isNeedUpdate(body.getApkUpdateInfo().getVersionCode()) && !isFinishing()) {
                                showupdateDialog(body.getApkUpdateInfo());
                            } else {
                                // After a successful probe IRAN is 1. A non-empty stored user id
                                // then refreshes the subscription status before routing, and no id
                                // routes at once.
                                if (IRAN == 1) {
                                    String user_id;
                                    user_id = prf.getString("USER_COLUMN_USER_ID");
                                    if ((user_id != null) && !user_id.equals("")) {
                                        updateActiveStatus(user_id);
                                    } else {
                                        goinapp1();
                                    }
                                } else {
                                    goinapp2();
                                }
                            }
                        } else {
                            new AlertDialog.Builder(SplashScreenActivity.this).setMessage("به نظر میرسه برنامه شما دستکاری شده. امکان ورود به برنامه برای شما وجود ندارد. لطفا برنامه رو از منبع اصلی دانلود کنید.")
                                    .setPositiveButton("متوجه شدم", (dialogInterface, i) -> {
                                        finishAffinity();
                                        finish();
                                    }).create().show();
                        }
                    } else {
                        // A 200 reply with no body is treated the same as a failed request.
                        serverlog.setText("خطا در اتصال به سرور");
                        tryagain.setVisibility(View.VISIBLE);
                    }
                } else {
                    serverlog.setText("خطا در اتصال به سرور");
                    tryagain.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<com.telderia.app.network.model.config.Configuration> call, @NonNull Throwable t) {
                serverlog.setText("خطا در اتصال به سرور");
                tryagain.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Routing order: a pending title opens DetailsActivity with "from" set to "splash". Otherwise
     * a logged-in user, or a guest when login is not mandatory, goes to MainActivity, and a guest
     * with mandatory login goes to LoginActivity. Each branch finishes the splash.
     */
    public void goinapp1() {
        numberProgressBar.setProgress(100);
        if (filmid != null) {
            Intent intent = new Intent(SplashScreenActivity.this, DetailsActivity.class);
            intent.putExtra("ID", filmid);
            intent.putExtra("vType", filmtype);
            intent.putExtra("from","splash");
            // The slide animation is passed as ActivityOptions here, whereas the other branches
            // apply it with overridePendingTransition after starting.
            startActivity(intent, ActivityOptions.makeCustomAnimation(MyAppClass.getContext(), R.anim.slide_in_left, R.anim.slide_out_right). toBundle());
            finish();
        } else if (prf.getBoolean("LOGGED")) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            finish();
        } else {
            if (prf.getBoolean("CONFIG_COLUMN_MANDATORY_LOGIN")) {
                Intent intent = new Intent(this, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                finish();
            } else {
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                finish();
            }
        }
    }

    /**
     * Follows the same branches as goinapp1, step for step. It is the target of the paths taken
     * when IRAN is not 1.
     */
    public void goinapp2() {
        numberProgressBar.setProgress(100);
        if (filmid != null) {
            Intent intent = new Intent(SplashScreenActivity.this, DetailsActivity.class);
            intent.putExtra("ID", filmid);
            intent.putExtra("vType", filmtype);
            intent.putExtra("from","splash");
            startActivity(intent, ActivityOptions.makeCustomAnimation(MyAppClass.getContext(), R.anim.slide_in_left, R.anim.slide_out_right). toBundle());
            finish();
        } else if (prf.getBoolean("LOGGED")) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            finish();
        } else {
            if (prf.getBoolean("CONFIG_COLUMN_MANDATORY_LOGIN")) {
                Intent intent = new Intent(this, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                finish();
            } else {
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                finish();
            }
        }
    }

    /**
     * Sends the user id and the device's ANDROID_ID. A "success" status shows the
     * free-subscription dialog, and any other status continues as the IRAN value selects. A
     * non-200 reply or a failure does nothing further and leaves the splash with no retry button.
     */
    private void FreesubRegister(final String user_id) {
        SubscriptionApi subscriptionApi = RetrofitClient.getRetrofitInstance().create(SubscriptionApi.class);
        Call<ActiveStatus> call = subscriptionApi.verifyfreesubregister("YOUR_API_KEY", user_id , Settings.Secure.getString(MyAppClass.getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID));
        call.enqueue(new Callback<ActiveStatus>() {
            @Override
            public void onResponse(@NonNull Call<ActiveStatus> call, @NonNull retrofit2.Response<ActiveStatus> response) {
                if (response.code() == 200) {
                    numberProgressBar.setProgress(80);
                    // response.body() is dereferenced directly, so a 200 reply with no body throws
                    // a NullPointerException here.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        showFreeSubDialog(user_id);
                    } else {
                        if (IRAN == 1) {
                            updateActiveStatus(user_id);
                        } else {
                            goinapp2();
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ActiveStatus> call, @NonNull Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Filled by updateActiveStatus. If the package lookup fails it keeps its earlier value, which
     * is null on the first call, and that value is sent.
     */
    String versionname;

    /**
     * Refreshes the subscription from the server, replaces the stored subscription keys and then
     * applies the single-device check. A non-200 reply or a failure shows the retry button.
     */
    public void updateActiveStatus(final String userId) {

        try {
            versionname = MyAppClass.getContext().getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        SubscriptionApi subscriptionApi = RetrofitClient.getRetrofitInstance().create(SubscriptionApi.class);
        Call<ActiveStatusNew> call = subscriptionApi.getActiveStatusappNew("YOUR_API_KEY", userId, versionname , Settings.Secure.getString(MyAppClass.getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID));
        call.enqueue(new Callback<ActiveStatusNew>() {
            @Override
            public void onResponse(@NonNull Call<ActiveStatusNew> call, @NonNull retrofit2.Response<ActiveStatusNew> response) {
                if (response.code() == 200) {
                    numberProgressBar.setProgress(100);
                    ActiveStatusNew body = response.body();
                    // The old subscription keys are removed first, so nothing from an earlier
                    // answer survives next to the new values.
                    clear_saved_data();
                    prf.setString("SUBS_COLUMN_STATUS", body.getStatus());
                    prf.setString("SUBS_COLUMN_PACKAGE_TITLE", body.getPackageTitle());
                    prf.setString("SUBS_COLUMN_EXPIRE_DATE", body.getExpireDate());
                    prf.setString("SUBS_COLUMN_EXPIRE_TIME_ST", body.getexpire_Time());
                    // Only the first 9 characters of the expire time are parsed. Example:
                    // "1700000000" is stored as 170000000. A string shorter than 9 characters
                    // throws StringIndexOutOfBoundsException, and non-digits throw
                    // NumberFormatException.
                    prf.setInt("SUBS_COLUMN_EXPIRE_TIME_INT", Integer.parseInt(body.getexpire_Time().substring(0, 9)));

                    // The check runs only when the configuration's LOGIN_CHECK is "1". In that
                    // case an empty or "1" user_valid_id still proceeds, and any other value signs
                    // the user out and shows the sign-out dialog.
                    if (!prf.getString("LOGIN_CHECK").equals("1")) {
                        goinapp1();

                    } else if (response.body().getuser_valid_id().equals("")) {
                        goinapp1();
                    } else if (response.body().getuser_valid_id().equals("1")) {
                        goinapp1();
                    } else {
                        logoutUser();
                        showTermServicesDialog();

                    }
                } else {
                    serverlog.setText("خطا در اتصال به سرور");
                    tryagain.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ActiveStatusNew> call, @NonNull Throwable t) {
                t.printStackTrace();
                serverlog.setText("خطا در اتصال به سرور");
                tryagain.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Removes the five subscription keys that updateActiveStatus writes, so each refresh starts
     * from an empty set.
     */
    public void clear_saved_data() {
        prf.remove("SUBS_COLUMN_STATUS");
        prf.remove("SUBS_COLUMN_PACKAGE_TITLE");
        prf.remove("SUBS_COLUMN_EXPIRE_DATE");
        prf.remove("SUBS_COLUMN_EXPIRE_TIME_ST");
        prf.remove("SUBS_COLUMN_EXPIRE_TIME_INT");
    }

    /**
     * Removes the stored profile and subscription keys and marks the user logged out in both
     * PrefManager and the "login_status" file, matching the first-run block in onStart.
     */
    public void logoutUser() {
        prf.remove("USER_COLUMN_NAME");
        prf.remove("USER_COLUMN_EMAIL");
        prf.remove("USER_COLUMN_STATUS");
        prf.remove("USER_COLUMN_PROFILE_IMAGE_URL");
        prf.remove("USER_COLUMN_USER_ID");
        prf.remove("SUBS_COLUMN_EXPIRE_TIME_ST");
        prf.remove("SUBS_COLUMN_EXPIRE_TIME_INT");
        prf.remove("SUBS_COLUMN_STATUS");
        prf.remove("SUBS_COLUMN_PACKAGE_TITLE");
        prf.remove("SUBS_COLUMN_EXPIRE_DATE");
        prf.setBoolean("LOGGED", false);
        SharedPreferences preferences = getSharedPreferences("login_status", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("login_status", false);
        editor.apply();
        editor.commit();
    }

    /**
     * Bottom-anchored full-screen dialog built from dialog_log_out. It lets a signed-out user
     * continue through goinapp1 or open LoginActivity, which finishes the splash.
     */
    public void showTermServicesDialog() {
        final Dialog dialog = new Dialog(this, R.style.PauseDialogdark);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setCancelable(true);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Low-profile, immersive-sticky flags hide the status and navigation bars while the dialog
        // shows.
        Objects.requireNonNull(dialog.getWindow()).getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        // This call resizes the activity's own window, not the dialog's.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        // Anchors the dialog window to the bottom of the screen before the attributes are applied.
        wlp.gravity = Gravity.BOTTOM;

        window.setAttributes(wlp);
        dialog.setContentView(R.layout.dialog_log_out);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        Button goinapp = dialog.findViewById(R.id.goinapp);
        Button loginapp = dialog.findViewById(R.id.login);
        goinapp.setOnClickListener(v -> goinapp1());
        loginapp.setOnClickListener(v -> {
            Intent intent = new Intent(SplashScreenActivity.this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        });
        dialog.show();
    }

    /**
     * The same dialog layout as showTermServicesDialog, but only the continue button is wired, and
     * it routes through goinapp2.
     */
    private void showTermServicesDialog2() {
        final Dialog dialog = new Dialog(this, R.style.PauseDialogdark);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setCancelable(true);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Objects.requireNonNull(dialog.getWindow()).getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        wlp.gravity = Gravity.BOTTOM;

        window.setAttributes(wlp);
        dialog.setContentView(R.layout.dialog_log_out);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        Button goinapp = dialog.findViewById(R.id.goinapp);
        goinapp.setOnClickListener(v -> goinapp2());
        dialog.show();
    }

    /**
     * Compares the server's version code with the installed one. Example: installed 12 and server
     * "13" gives true, while "12" gives false. If the package lookup fails the installed value
     * stays 1, and a non-numeric code throws NumberFormatException.
     */
    public boolean isNeedUpdate(String code) {

        int currentVersion = 1;
        try {
            currentVersion = MyAppClass.getContext().getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        int wanted = Integer.parseInt(code);
        if (wanted > currentVersion) {
            return true;
        }
        return false;
    }


    /**
     * Shows the change log and version name. The update button opens the APK URL with ACTION_VIEW
     * and finishes the splash. The continue button is hidden unless the update is skippable, and
     * because the dialog is cancelable, dismissing it with back leaves the splash on screen with
     * no further step.
     */
    public void showupdateDialog(ApkUpdateInfo info) {
        final Dialog dialog = new Dialog(this, R.style.PauseDialogdark);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setCancelable(true);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Objects.requireNonNull(dialog.getWindow()).getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
        dialog.setContentView(R.layout.dialog_update);
        change_logs = dialog.findViewById(R.id.change_logs);
        goinapp = dialog.findViewById(R.id.goinapp);
        updateapp = dialog.findViewById(R.id.updateapp);
        change_logs.setText(info.getWhatsNew());
        updateapp.setOnClickListener(v -> {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(info.getApkUrl()));
            startActivity(i);
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        });
        // The APK URL is also kept in Hawk under UPDATE_LINK.
        Hawk.put("UPDATE_LINK", info.getApkUrl());
        TextView updatetext = dialog.findViewById(R.id.dfjhg);
        updatetext.setText(info.getVersionName());

        if (!info.isSkipable()) {
            goinapp.setVisibility(View.GONE);
        }
        // On this path a stored user id always refreshes the status, whatever IRAN is. Only users
        // without an id are split between goinapp1 and goinapp2.
        goinapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (IRAN == 1) {
                    String user_id;
                    user_id = prf.getString("USER_COLUMN_USER_ID");
                    if ((user_id != null) && !user_id.equals("")) {
                        updateActiveStatus(user_id);
                    } else {
                        goinapp1();
                    }
                } else {
                    String user_id;
                    user_id = prf.getString("USER_COLUMN_USER_ID");
                    if ((user_id != null) && !user_id.equals("")) {
                        updateActiveStatus(user_id);
                    } else {
                        goinapp2();
                    }
                }

            }
        });
        dialog.show();
    }

    /**
     * Shown after FreesubRegister reports success. Continuing dismisses the dialog, then refreshes
     * the status when IRAN is 1 and otherwise routes through goinapp2.
     */
    public void showFreeSubDialog(String user_id) {
        final Dialog dialog = new Dialog(this, R.style.PauseDialogdark);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setCancelable(true);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Objects.requireNonNull(dialog.getWindow()).getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        wlp.gravity = Gravity.BOTTOM;

        window.setAttributes(wlp);
        dialog.setContentView(R.layout.dialog_free_sub);
        goinapp = dialog.findViewById(R.id.goinapp);
        goinapp.setOnClickListener(v -> {
            dialog.dismiss();
            if (IRAN == 1) {
                updateActiveStatus(user_id);
            } else {
                goinapp2();
            }
        });
        dialog.show();
    }

    /**
     * s is a day count, and l = s + 1 is both shown and stored. The dialog appears at most once
     * per distinct l. Example: s = 2 gives l = 3. The first call stores 3 and shows the dialog,
     * and a later call with s = 2 finds 3 already stored and goes straight to goinapp1.
     */
    public void showendofsubDialog(long s) {
        long l = s + 1;
        PrefManager prf2 = new PrefManager(getApplicationContext());
        System.out.println(prf2.getInt("DIALOG_TIME_SHOW"));
        if(prf2.getInt("DIALOG_TIME_SHOW") == (int) l){
            goinapp1();
            return;
        } else{
            prf2.setInt("DIALOG_TIME_SHOW", (int) l);
        }

        final Dialog dialog = new Dialog(this, R.style.PauseDialogdark);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setCancelable(true);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Objects.requireNonNull(dialog.getWindow()).getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        wlp.gravity = Gravity.BOTTOM;

        window.setAttributes(wlp);
        dialog.setContentView(R.layout.dialog_endof_sub);
        Button goinapp = dialog.findViewById(R.id.goinapp);
        Button payment = dialog.findViewById(R.id.payment);
        TextView dialog_desc = dialog.findViewById(R.id.dialog_desc);
        // l is 0 only when s is -1, which selects the fixed message. Any other l is shown as a
        // number inside the remaining-days message.
        if (l == 0) {
            dialog_desc.setText("اشتراک شما امروز به پایان می رسد");
        } else {
            dialog_desc.setText( l + " روز تا پایان اشتراک شما باقی مانده");
        }

        goinapp.setOnClickListener(v -> {
            dialog.dismiss();
            goinapp1();
        });
        // The payment button dismisses the dialog, opens SubscriptionActivity with "from" set to
        // "splash" and finishes the splash.
        payment.setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent = new Intent(SplashScreenActivity.this, SubscriptionActivity.class);
            intent.putExtra("from","splash");
            startActivity(intent, ActivityOptions.makeCustomAnimation(MyAppClass.getContext(), R.anim.slide_in_left, R.anim.slide_out_right). toBundle());
            finish();
        });
        dialog.show();
    }

}

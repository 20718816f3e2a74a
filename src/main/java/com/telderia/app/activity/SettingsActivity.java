/*
 * Builds and runs the settings screen, where each row either opens a dialog or writes a
 * preference. Preferences live in three stores: the "push" SharedPreferences holds the dark-mode
 * and notification switches, Hawk holds the server-supplied links and the watched-poster list, and
 * PrefManager holds the playback-resume mode and the subtitle style. onCreate wires every row,
 * then fills the cache-size and watched-count labels. The subtitle dialog's listeners share the
 * txt_size, txtcl and bg fields, which hold the pending choices until the submit button writes
 * them out. Cache size and deletion are handled by recursive directory walks.
 */
package com.telderia.app.activity;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.telderia.app.R;
import com.telderia.app.database.continueWatching.ContinueWatchingViewModel;
import com.telderia.app.dialog.MovieRequestBottomSheet;
import com.telderia.app.utils.MyAppClass;
import com.telderia.app.utils.PrefManager;
import com.telderia.app.utils.RtlUtils;
import com.telderia.app.utils.ToastMsg;
import com.telderia.app.utils.Tools;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Every row's behavior is attached once in onCreate; the remaining methods are dialogs and file
 * helpers called from those listeners.
 */
public class SettingsActivity extends AppCompatActivity {
    private TextView mychach;
    private LinearLayout deletemychach;
    private LinearLayout deletemychach2;
    /**
     * Reset to a plain label directly by the watch-history delete handler, as well as by
     * initializeseen.
     */
    public TextView mychach1;
    private TextView app_version;
    private TextView contact_us;
    private LinearLayout playingmetod;
    private LinearLayout sub_setting;
    private LinearLayout updatecheck;
    private LinearLayout shareLayout;
    private SwitchCompat switchCompat;
    private SwitchCompat switchDarkMode;
    private LinearLayout tvTerms;
    private LinearLayout movieRequestLayout;
    /**
     * Stays null until the user confirms deleting the watch history; the provider is scoped to
     * this activity.
     */
    public ContinueWatchingViewModel continueWatchingViewModel;

    @Override
    public void onBackPressed() {
        // The transition override must follow super.onBackPressed so that the slide applies to the
        // closing animation.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Pending text-color index, an index into colors_text in showSubtitleSettingDialog; it is
     * written to PrefManager only on submit.
     */
    int txtcl;
    /**
     * Pending background-color index into colors, whose entry 0 is transparent, so this index runs
     * one ahead of txtcl for the same color.
     */
    int bg;
    /**
     * The initial 20 is replaced from TXT_SIZE each time the subtitle dialog opens; it is a
     * double, so the label reads like "20.0".
     */
    double txt_size = 20;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the direction is in place before any view is inflated.
        RtlUtils.setScreenDirection(this);
        // The dark theme is applied on every launch, whatever the stored "dark" switch says.
        setTheme(R.style.AppThemeDark);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Toolbar   toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.black_window_light));
        Configuration config = getResources().getConfiguration();
        // A Persian locale forces a right-to-left layout direction on the resources before the
        // toolbar and rows are attached.
        config.setLayoutDirection(new Locale("fa"));
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("تنظیمات");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        switchCompat=findViewById(R.id.notify_switch);
        tvTerms = findViewById(R.id.tv_term);
        shareLayout = findViewById(R.id.share_layout);
        movieRequestLayout = findViewById(R.id.movieRequestLayout);
        mychach=findViewById(R.id.mychach);
        mychach1=findViewById(R.id.mychach1);
        deletemychach=findViewById(R.id.deletemychach);
        deletemychach2=findViewById(R.id.deletemychach2);
        updatecheck=findViewById(R.id.updatecheck);
        playingmetod=findViewById(R.id.playingmetod);
        app_version=findViewById(R.id.app_version);
        contact_us=findViewById(R.id.contact_us);
        sub_setting=findViewById(R.id.sub_setting);
        // Comparing against the literal avoids a null dereference when Hawk has no SHARE_VISIBLE
        // entry, in which case the share row keeps its layout visibility.
        if("true".equals(Hawk.get("SHARE_VISIBLE"))){
            findViewById(R.id.line_1).setVisibility(View.VISIBLE);
            shareLayout.setVisibility(View.VISIBLE);
        }
        // Shown as the fallback text when the package lookup below throws NameNotFoundException.
        String version = "app version";
        try {
            PackageInfo pInfo = MyAppClass.getContext().getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        app_version.setText("نسخه برنامه : "+version);
        contact_us.setText((CharSequence) Hawk.get("CONTACT_US"));
        SharedPreferences sharedPreferences     = getSharedPreferences("push", MODE_PRIVATE);
        SwitchCompat switchDarkMode = findViewById(R.id.day_night);
        // The stored state is set before the listener is attached, so this initial setChecked does
        // not trigger the restart below.
        switchDarkMode.setChecked(sharedPreferences.getBoolean("dark", true)); // Initial state: the stored choice
        switchDarkMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The choice is saved first, then MainActivity is started and this screen
                // finished, so the user leaves settings right after toggling.
                SharedPreferences.Editor editor = getSharedPreferences("push", MODE_PRIVATE).edit();
                editor.putBoolean("dark", b);
                editor.apply();
                Intent intent = new Intent(SettingsActivity.this, MainActivity.class);
                startActivity(intent,
                        ActivityOptions.makeCustomAnimation(SettingsActivity.this,
                                R.anim.slide_in_left,
                                R.anim.slide_out_right).toBundle());
                finish();
            }
        });
        // Defaults to on when the "status" key has never been written.
        switchCompat.setChecked(sharedPreferences.getBoolean("status",true));
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor = getSharedPreferences("push", MODE_PRIVATE).edit();
                editor.putBoolean("status",isChecked);
                editor.apply();
                editor.commit();
            }
        });
        tvTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the application context rather than the activity, which is why
                // FLAG_ACTIVITY_NEW_TASK is added before starting WebViewActivity.
                Context context = MyAppClass.getContext();
                if (context != null) {
                    // The terms URL comes from Hawk; when absent, nothing opens and only a log
                    // line is written.
                    String url = Hawk.get("TERMS");
                    if (url != null) {
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("URL", url);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            context.startActivity(intent, ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_left, R.anim.slide_out_right).toBundle());
                        } catch (Exception e) {
                            Log.e("Error", "Unable to start activity: " + e.getMessage());
                        }
                    } else {
                        Log.e("Error", "URL is null, unable to proceed.");
                    }
                } else {
                    Log.e("Error", "Context is null, unable to proceed.");
                }
            }
        });
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tools.share(SettingsActivity.this,"");
            }
        });
        sub_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSubtitleSettingDialog();
            }
        });
        // The movie-request row is hidden unconditionally here, so its click listener fires only
        // if the row becomes visible again.
        movieRequestLayout.setVisibility(View.GONE);
        movieRequestLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MovieRequestBottomSheet bottomSheet = new MovieRequestBottomSheet();
                bottomSheet.show(getSupportFragmentManager(), "MovieRequestBottomSheet");
            }
        });
        // initializeCache runs first: if it throws, for example because the external cache
        // directory is null, initializeseen is skipped and both labels keep their layout text,
        // since the catch is empty.
        try {
            initializeCache();
            initializeseen();
        }catch (Exception e){}

        deletemychach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(SettingsActivity.this)
                        .setMessage("آیا می خواهید کش اپلیکیشن را پاک کنید؟")
                        .setPositiveButton("بله", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // One try covers both the delete and the label refresh, so an
                                // exception from either shows the error toast instead of the
                                // success toast.
                                dialog.dismiss();
                                try {
                                    deleteCache(getApplicationContext());
                                    initializeCache();
                                    new ToastMsg( getApplicationContext()).toastIconSuccess("کش برنامه با موفقیت پاک سازی شد.");
                                }catch (Exception e){
                                    new ToastMsg( getApplicationContext()).toastIconError("عملیات با خطا مواجه شد.");
                                }
                            }
                        })
                        .setNegativeButton("خیر", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        })
                        .create()
                        .show();
            }
        });

        deletemychach2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(SettingsActivity.this)
                        .setMessage("تمامی سابقه تماشای شما و همچنین علامت‌های چشم پاک خواهد شد. آیا اطمینان دارید؟")
                        .setPositiveButton("بله", (dialog, which) -> {
                            dialog.dismiss();
                            // The ViewModel is looked up only on confirmation; its
                            // deleteAllContent clears the continue-watching records.
                            continueWatchingViewModel = new ViewModelProvider(SettingsActivity.this).get(ContinueWatchingViewModel.class);
                            continueWatchingViewModel.deleteAllContent();
                            // Only the watched marks go; the configuration the splash stored stays.
                            Hawk.delete("poster_watch");
                            Hawk.delete("movie_watch");
                            new ToastMsg(getApplicationContext()).toastIconSuccess("سابقه تماشا با موفقیت پاک‌سازی شد.");
                            // The label is reset by hand because initializeseen is not called
                            // again after the Hawk keys are removed.
                            mychach1.setText("سابقه تماشای فیلم‌ها");
                        })
                        .setNegativeButton("خیر", (dialog, which) -> dialog.cancel())
                        .create()
                        .show();
            }
        });
        updatecheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context     = getApplicationContext();
                String packageName  = context.getPackageName();
                try {
                    // The market: scheme opens a store app when one is installed; without one,
                    // ActivityNotFoundException routes to the web URL for the same package.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));

                }            }
        });
        playingmetod.setOnClickListener(v -> showUpdateDialog());
    }

    /**
     * Shows a full-screen, non-cancelable dialog where three check boxes act as one radio group
     * for the VIDEO_RESUME mode. The stored value maps as 2 to check, 1 to check2 and anything
     * else, 0 included, to check3; saving reverses that mapping. Each box's click listener clears
     * the other two. Clicking the box that is already checked unchecks it and leaves none checked,
     * so resume then writes nothing and the stored mode is unchanged. Only resume saves; close
     * dismisses without writing.
     */
    public void showUpdateDialog() {
        final Dialog dialog = new Dialog(this, R.style.Dialogplaying);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With setCancelable(false), back and outside taps do nothing, so close and resume are the
        // only exits.
        dialog.setCancelable(false);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Immersive flags hide the status and navigation bars while the dialog is up.
        Objects.requireNonNull(dialog.getWindow()).getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // The window is sized to fill the screen; the transparent background set above lets the
        // layout's own backdrop show.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        dialog.setContentView(R.layout.dialog_play_metod);
        ImageView close = dialog.findViewById(R.id.close);
        close.setOnClickListener(view -> {
            dialog.dismiss();
        });
        final CheckBox check    = dialog.findViewById(R.id.check);
        final CheckBox check2   = dialog.findViewById(R.id.check2);
        final CheckBox check3   = dialog.findViewById(R.id.check3);
        final Button resume     = dialog.findViewById(R.id.resume);
        PrefManager prefManager = new PrefManager(getApplicationContext());
        // The value is read twice, once per branch; both reads hit the same stored key.
        if (prefManager.getInt("VIDEO_RESUME") == 1) {
            check2.setChecked(true);
        } else if (prefManager.getInt("VIDEO_RESUME") == 2) {
            check.setChecked(true);
        } else {
            check3.setChecked(true);
        }
        resume.setOnClickListener(view -> {
            // The branches are checked in this order, so if several boxes were somehow checked,
            // check wins over check2, which wins over check3.
            if (check.isChecked()) {
                prefManager.setInt("VIDEO_RESUME", 2);
            } else if (check2.isChecked()) {
                prefManager.setInt("VIDEO_RESUME", 1);
            } else if (check3.isChecked()) {
                prefManager.setInt("VIDEO_RESUME", 0);
            }
            dialog.dismiss();
        });
        check.setOnClickListener(view -> {
            check2.setChecked(false);
            check3.setChecked(false);
        });
        check2.setOnClickListener(view -> {
            check.setChecked(false);
            check3.setChecked(false);
        });
        check3.setOnClickListener(view -> {
            check.setChecked(false);
            check2.setChecked(false);
        });
        dialog.show();
    }
    /**
     * Adds the byte sizes of the internal and external cache directories and formats the total
     * with readableFileSize. A null external cache directory makes requireNonNull throw, and
     * callers catch that. Called at start and after each cache deletion.
     */
    public void initializeCache() {
        mychach.setText("کش فعلی برنامه : " + readableFileSize(getDirSize(getCacheDir()) + getDirSize(Objects.requireNonNull(getExternalCacheDir()))));
    }

    /**
     * Reads the watched-poster list from Hawk and shows size minus one as the watched count. A
     * list of one entry gives index 0, which shows the plain label instead of a count; two entries
     * show 1. A missing list throws, and onCreate's try absorbs that.
     */
    private void initializeseen() {
        List<Integer>list=Hawk.get("poster_watch");
        int index=list.size()-1;
        if (index==0){
            mychach1.setText("سابقه تماشای فیلم ها");
        }else
            mychach1.setText("فیلم های تماشا شده : "+index);
    }
    /**
     * Picks the unit from the base-1024 logarithm and scales the size by that power. Example: 1536
     * gives log10(1536)/log10(1024) ≈ 1.06, truncated to 1, so 1536/1024 = 1.5 and the result is
     * "1.5 kB"; 1023 gives group 0 and "1,023 Bytes". Zero and negative sizes return "0 Bytes"
     * early, which also keeps log10 away from non-positive input.
     */
    public static String readableFileSize(long size) {
        if (size <= 0) return "0 Bytes";
        final String[] units = new String[]{"Bytes", "kB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }
    /**
     * Removes only the internal cache directory tree; any exception is swallowed, so callers get
     * no signal. The size shown afterwards still counts the external cache directory.
     */
    public static void deleteCache(Context context) {
        try {
            File cacheDir = context.getCacheDir();
            deleteDir(cacheDir);
        } catch (Exception e) { }
    }
    /**
     * Deletes depth first, because a directory can be removed only once its children are gone. The
     * first child that fails to delete stops the walk and returns false, leaving later siblings
     * and the parent in place. It returns false for null or for a path that is neither a file nor
     * a directory, and the directory passed in is itself deleted on success.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }
    /**
     * Recursively sums file lengths below dir; the sizes of directory entries themselves are not
     * counted. An unreadable directory makes listFiles return null, and requireNonNull then throws
     * out of the whole walk.
     */
    public long getDirSize(File dir) {
        long size = 0;
        for (File file : Objects.requireNonNull(dir.listFiles())) {
            if (file != null && file.isDirectory()) {
                size += getDirSize(file);
            } else if (file != null && file.isFile()) {
                size += file.length();
            }
        }
        return size;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes the screen with the same slide as the back button.
        if (id == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Shows a full-screen dialog that previews and edits the subtitle size, text color and
     * background color. The preview view subtitle_test shows the current style. subtitle_test2's
     * text color has no other use here than holding the chosen background color, which submit
     * reads back. Color names and their indices go in txtcl and bg. Nothing is written to
     * PrefManager until submit, so close discards every change.
     */
    public void showSubtitleSettingDialog() {
        Dialog dialog = new Dialog(this, R.style.Dialogplaying);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setCancelable(false);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        dialog.setContentView(R.layout.dialog_subtitle_setting);
        Objects.requireNonNull(dialog.getWindow()).getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        PrefManager prefManager = new PrefManager(getApplicationContext());
        ImageView close = dialog.findViewById(R.id.close);
        final TextView subtitle_test = dialog.findViewById(R.id.subtitle_test);
        final TextView subtitle_test2 = dialog.findViewById(R.id.subtitle_test2);
        close.setOnClickListener(v -> dialog.dismiss());
        final TextView size_txt = dialog.findViewById(R.id.size_txt);
        final ImageView size_plus = dialog.findViewById(R.id.size_plus);
        final ImageView size_neg = dialog.findViewById(R.id.size_neg);
        // The stored TXT_SIZE is applied to the preview and also copied into the txt_size field,
        // which the plus and minus buttons then step.
        subtitle_test.setTextSize(prefManager.getInt("TXT_SIZE"));
        subtitle_test.setTextColor(prefManager.getInt("TXT_COLOR"));
        subtitle_test.setBackgroundColor(prefManager.getInt("BG_COLOR"));
        subtitle_test2.setTextColor(prefManager.getInt("BG_COLOR"));
        size_txt.setText(Double.toString(txt_size = prefManager.getInt("TXT_SIZE")));
        size_plus.setOnClickListener(v -> {
            // Steps by one and stops at 99 going up and at 1 going down, for example 20.0 to 21.0.
            // The checks test equality, so they hold the range only when the stored size starts
            // inside 1 to 99.
            if (txt_size != 99) {
                size_txt.setText(Double.toString(txt_size = txt_size + 1));
                subtitle_test.setTextSize((float) txt_size);
            }
        });
        size_neg.setOnClickListener(v -> {
            if (txt_size != 1) {
                size_txt.setText(Double.toString(txt_size = txt_size - 1));
                subtitle_test.setTextSize((float) txt_size);
            }
        });
        final EditText txt_color_spinner = dialog.findViewById(R.id.txt_color_spinner);
        final EditText bg_color_spinner = dialog.findViewById(R.id.bg_color_spinner);
        // Background names: entry 0 means no color and maps to Color.TRANSPARENT, so the remaining
        // seven are the text list shifted by one.
        List<String> color_list = new ArrayList<>();
        color_list.add("بی رنگ");
        color_list.add("سیاه");
        color_list.add("سفید");
        color_list.add("خاکستری");
        color_list.add("سبز");
        color_list.add("قرمز");
        color_list.add("آبی");
        ImageView img_bg = dialog.findViewById(R.id.img_bg);
        color_list.add("زرد");
        List<String> color_list_text = new ArrayList<>();
        color_list_text.add("سیاه");
        color_list_text.add("سفید");
        color_list_text.add("خاکستری");
        color_list_text.add("سبز");
        color_list_text.add("قرمز");
        color_list_text.add("آبی");
        color_list_text.add("زرد");
        // Copied into arrays because setSingleChoiceItems takes a String array.
        final String[] colors = new String[color_list.size()];
        for (int i = 0; i < color_list.size(); i++) {
            colors[i] = color_list.get(i);
        }
        final String[] colors_text = new String[color_list_text.size()];
        for (int i = 0; i < color_list_text.size(); i++) {
            colors_text[i] = color_list_text.get(i);
        }
        txtcl = prefManager.getInt("txt_COLOR_CODE");
        bg = prefManager.getInt("BG_COLOR_CODE");
        // The stored index selects the label shown on the field; it must lie within colors_text,
        // which holds seven entries.
        txt_color_spinner.setText(colors_text[prefManager.getInt("txt_COLOR_CODE")]);
        txt_color_spinner.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this);
            // -1 preselects no item; picking an index sets the preview color, the field label and
            // txtcl, then closes the picker. Example: i = 1 sets Color.WHITE and txtcl = 1.
            builder.setSingleChoiceItems(colors_text, -1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    ((TextView) v).setText(colors_text[i]);
                    if (i == 0) {
                        subtitle_test.setTextColor(Color.BLACK);
                    } else if (i == 1) {
                        subtitle_test.setTextColor(Color.WHITE);
                    } else if (i == 2) {
                        subtitle_test.setTextColor(Color.GRAY);
                    } else if (i == 3) {
                        subtitle_test.setTextColor(Color.GREEN);
                    } else if (i == 4) {
                        subtitle_test.setTextColor(Color.RED);
                    } else if (i == 5) {
                        subtitle_test.setTextColor(Color.BLUE);
                    } else if (i == 6) {
                        subtitle_test.setTextColor(Color.YELLOW);
                    }
                    txtcl = i;
                    dialogInterface.dismiss();
                }
            });
            builder.show();
        });
        bg_color_spinner.setText(colors[prefManager.getInt("BG_COLOR_CODE")]);
        bg_color_spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this);
                // The same index sets both the preview background and subtitle_test2's text color,
                // keeping the two in step for submit. Example: i = 0 makes both transparent and
                // sets bg = 0.
                builder.setSingleChoiceItems(colors, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ((TextView) v).setText(colors[i]);
                        if (i == 0) {
                            subtitle_test.setBackgroundColor(Color.TRANSPARENT);
                            subtitle_test2.setTextColor(Color.TRANSPARENT);
                        } else if (i == 1) {
                            subtitle_test.setBackgroundColor(Color.BLACK);
                            subtitle_test2.setTextColor(Color.BLACK);
                        } else if (i == 2) {
                            subtitle_test.setBackgroundColor(Color.WHITE);
                            subtitle_test2.setTextColor(Color.WHITE);
                        } else if (i == 3) {
                            subtitle_test.setBackgroundColor(Color.GRAY);
                            subtitle_test2.setTextColor(Color.GRAY);
                        } else if (i == 4) {
                            subtitle_test.setBackgroundColor(Color.GREEN);
                            subtitle_test2.setTextColor(Color.GREEN);
                        } else if (i == 5) {
                            subtitle_test.setBackgroundColor(Color.RED);
                            subtitle_test2.setTextColor(Color.RED);
                        } else if (i == 6) {
                            subtitle_test.setBackgroundColor(Color.BLUE);
                            subtitle_test2.setTextColor(Color.BLUE);
                        } else if (i == 7) {
                            subtitle_test.setBackgroundColor(Color.YELLOW);
                            subtitle_test2.setTextColor(Color.YELLOW);
                        }
                        bg = i;
                        dialogInterface.dismiss();
                    }
                });
                builder.show();
            }
        });
        dialog.findViewById(R.id.submit_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Colors are read back from the preview views rather than recomputed from the
                // indices, so the stored ARGB always matches what was shown.
                int text = subtitle_test.getCurrentTextColor();
                int bgColor = subtitle_test2.getCurrentTextColor();
                // The size is truncated to an int; stepping moves only in whole units, so nothing
                // is lost.
                prefManager.setInt("TXT_SIZE", (int) txt_size);
                prefManager.setInt("TXT_COLOR", text);
                prefManager.setInt("BG_COLOR", bgColor);
                // The indices are stored beside the colors so the next opening can show the
                // matching names.
                prefManager.setInt("txt_COLOR_CODE", txtcl);
                prefManager.setInt("BG_COLOR_CODE", bg);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}

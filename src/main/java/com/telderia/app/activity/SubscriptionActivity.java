/*
 * Shows whether the user's subscription is active and opens the stored SUB_LINK address in
 * whatever app handles it. PreferenceUtils.isValid alone picks between the stored plan texts and
 * the no-plan texts. The "from" extra read in onCreate changes only the back behaviour: when it is
 * "splash", MainActivity is started before this screen finishes.
 */
package com.telderia.app.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telderia.app.R;
import com.telderia.app.utils.PrefManager;
import com.telderia.app.utils.PreferenceUtils;
import com.telderia.app.utils.RtlUtils;
import com.telderia.app.utils.ToastMsg;

/**
 * The user's plan as the splash stored it in the SUBS_* keys, and the subscription link (SUB_LINK)
 * the configuration gives. Buying happens on that page; this screen grants nothing.
 */
public class SubscriptionActivity extends AppCompatActivity {

    /**
     * Null unless the launching intent carried the extra. The constant is compared first, so a
     * null value simply fails the check.
     */
    private String from = null;

    @Override
    public void onBackPressed() {
        // Opened by the splash, which finished itself: go on into the app instead of closing it.
        if ("splash".equals(from)) {
            startActivity(new Intent(this, MainActivity.class));
        }
        // This finishes the screen after MainActivity has been started, and the slide animation
        // then replaces the default exit transition.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RtlUtils.setScreenDirection(SubscriptionActivity.this);
        // The theme has to be set before setContentView, because views take their attributes from
        // the theme when they are inflated.
        setTheme(R.style.AppThemeDark);
        setContentView(R.layout.activity_subscription);
        from = getIntent().getStringExtra("from");

        PrefManager prefManager = new PrefManager(getApplicationContext());
        TextView planName = findViewById(R.id.plan_tv);
        TextView expireDate = findViewById(R.id.subscribe_date);
        TextView statusText = findViewById(R.id.status_tv);
        Button subscribe = findViewById(R.id.select_sub);

        // When this check fails, none of the stored plan values are shown, only the no_active_plan
        // string and a fixed prompt. The expiry line is a fixed Persian label with the stored
        // value appended.
        if (PreferenceUtils.isValid(this)) {
            planName.setText(prefManager.getString("SUBS_COLUMN_PACKAGE_TITLE"));
            expireDate.setText("تاریخ پایان اشتراک : " + prefManager.getString("SUBS_COLUMN_EXPIRE_DATE"));
            statusText.setText("اشتراک شما فعال است");
        } else {
            planName.setText(R.string.no_active_plan);
            statusText.setText("برای تماشای همه محتوا اشتراک تهیه کنید");
        }

        subscribe.setOnClickListener(v -> {
            // The link is read on each tap rather than once, so a value stored after the screen
            // opened is still used. A null or empty link and a device with no app for the URI both
            // end in the same error toast instead of a crash.
            String link = prefManager.getString("SUB_LINK");
            if (link == null || link.isEmpty()) {
                new ToastMsg(SubscriptionActivity.this).toastIconError(getString(R.string.error_toast));
                return;
            }
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            } catch (ActivityNotFoundException e) {
                new ToastMsg(SubscriptionActivity.this).toastIconError(getString(R.string.error_toast));
            }
        });
    }
}

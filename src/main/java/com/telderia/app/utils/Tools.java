package com.telderia.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;

import com.orhanobut.hawk.Hawk;
import com.telderia.app.R;

public class Tools {

    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Opens the share chooser with the given text followed by the app's share text and landing
     * page link. An empty text shares just the app.
     */
    public static void share(Activity activity, String text) {
        String landingPage = Hawk.get("LANDING_PAGE", "");
        String body = (text == null || text.isEmpty() ? "" : text + "\n\n")
                + activity.getString(R.string.share_body) + landingPage;
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, body);
        activity.startActivity(Intent.createChooser(shareIntent, "اشتراک گذاری"));
    }
}

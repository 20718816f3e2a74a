package com.telderia.app.utils;

import android.app.Activity;
import android.view.View;

/**
 * The app's texts are Persian, so screens are laid out right to left.
 */
public class RtlUtils {

    public static void setScreenDirection(Activity activity) {
        activity.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
    }
}

/*
 * Builds a custom toast. toastIconSuccess and toastIconError both go through show with their own
 * colour. show inflates the icon-and-text layout, sets an oval drawable filled with that colour as
 * the icon, and puts the message text beside it. The toast is shown for the long duration near the
 * bottom of the screen.
 */
package com.telderia.app.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telderia.app.R;

/**
 * A toast with a coloured icon (green for success, red for error) beside the message.
 */
public class ToastMsg {

    private static final int SUCCESS_COLOR = Color.parseColor("#2E7D32");
    private static final int ERROR_COLOR = Color.parseColor("#C62828");

    private final Context context;

    public ToastMsg(Context context) {
        this.context = context;
    }

    public void toastIconSuccess(String msg) {
        show(msg, SUCCESS_COLOR);
    }

    public void toastIconError(String msg) {
        show(msg, ERROR_COLOR);
    }

    private void show(String msg, int iconColor) {
        // The Toast is created on the application context when there is one, while the layout is
        // still inflated with the context given to the constructor.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        View layout = LayoutInflater.from(context).inflate(R.layout.toast_icon_text, null);
        // The icon is drawn in code rather than taken from a resource, so one layout serves both
        // colours.
        GradientDrawable icon = new GradientDrawable();
        icon.setShape(GradientDrawable.OVAL);
        icon.setColor(iconColor);
        ((ImageView) layout.findViewById(R.id.icon)).setImageDrawable(icon);
        ((TextView) layout.findViewById(R.id.message)).setText(msg);

        Toast toast = new Toast(appContext);
        toast.setDuration(Toast.LENGTH_LONG);
        // Centred horizontally, 120 px above the bottom edge.
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 120);
        toast.setView(layout);
        toast.show();
    }
}

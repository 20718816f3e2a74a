/*
 * Lists notification slides with title, image and description, and highlights those whose id
 * appears in the Hawk list notofocation_watch. Tapping the reply view opens a full-screen dialog
 * with the slide's title and description. Its action button sends the slide's action type through
 * handleAction to one launcher: a share chooser, a Play Store page, an in-app web view, an
 * external browser, the subscription screen, a details screen, or a genre or country item list.
 * PrefManager login flags gate the details and subscription routes.
 */
package com.telderia.app.adapters;

import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telderia.app.R;
import com.telderia.app.activity.DetailsActivity;
import com.telderia.app.activity.ItemMovieActivity;
import com.telderia.app.activity.LoginActivity;
import com.telderia.app.activity.SubscriptionActivity;
import com.telderia.app.activity.WebViewActivity;
import com.telderia.app.models.home_content.Slide;
import com.telderia.app.utils.PrefManager;
import com.telderia.app.utils.ToastMsg;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NotifAdapter extends RecyclerView.Adapter<NotifAdapter.OriginalViewHolder> {

    private final List<Slide> items;
    private final Context ctx;
    private final List<String> seenEpisodes = new ArrayList<>();

    public NotifAdapter(Context context, ArrayList<Slide> i) {
        items = i;
        ctx = context;
    }

    public static class OriginalViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView imageView;
        TextView comment;
        TextView reply;
        LinearLayout back;

        public OriginalViewHolder(View v) {
            super(v);
            name = v.findViewById(R.id.name);
            imageView = v.findViewById(R.id.profile_img);
            comment = v.findViewById(R.id.comments);
            reply = v.findViewById(R.id.tv_replay);
            back = v.findViewById(R.id.back);
        }
    }

    @Override
    public OriginalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_notif, parent, false);
        return new OriginalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NotifAdapter.OriginalViewHolder holder, final int position) {

        final Slide cMovieModel = items.get(position);

        holder.name.setText(cMovieModel.getTitle());
        Glide.with(ctx).load(cMovieModel.getImageLink()).into(holder.imageView);

        // No default is given, so this is null when the key is absent; then the background is left
        // untouched and a recycled holder keeps whatever background it had before. When the list
        // exists, listed ids get the stroked drawable and all others have their background
        // cleared.
        List<String> list = Hawk.get("notofocation_watch");
        if (list != null) {
            holder.back.setBackground(list.contains(cMovieModel.getId()) ?
                    ContextCompat.getDrawable(ctx, R.drawable.dialog_radiusa_strok) : null);
        }
        holder.comment.setText(cMovieModel.getDescription());
        // The lambda captures this slide's values at bind time, so the dialog always shows the row
        // that was tapped even after the holder is reused.
        holder.reply.setOnClickListener(v ->
                showActorDialog(cMovieModel.getTitle(), cMovieModel.getDescription(),
                        cMovieModel.getActionType(), cMovieModel.getActionId(), cMovieModel.getActionUrl()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Builds a themed, title-less dialog whose window background is made transparent so the
     * layout's own shape shows, and applies immersive-sticky full-screen flags so the system bars
     * stay hidden while it is open. Both the close view and the clicked view only dismiss it.
     */
    private void showActorDialog(String title, String description, String type, String actorID, String actorURL) {
        final Dialog dialog = new Dialog(ctx, R.style.PauseDialogdark);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_notification);
        dialog.setCancelable(true);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Objects.requireNonNull(dialog.getWindow()).getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE);

        ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.dialog_desc)).setText(description);
        dialog.findViewById(R.id.dialog_close).setOnClickListener(view -> dialog.dismiss());
        dialog.findViewById(R.id.clicked).setOnClickListener(view -> dialog.dismiss());
        Button goin = dialog.findViewById(R.id.goinapp);
        // Only the exact type "nothing" hides the action button; every other type shows it,
        // including types handleAction has no case for.
        if ("nothing".equals(type)) {
            goin.setVisibility(View.GONE);
        } else {
            // The dialog is not dismissed before the action runs, so it is still showing when the
            // user comes back.
            goin.setOnClickListener(view -> handleAction(type, actorID, actorURL, title));
        }
        dialog.show();
    }

    private void handleAction(String type, String actorID, String actorURL, String title) {
        // Types without a case do nothing. "movie" and "tvseries" share the details route, and
        // "genre" and "country" share the item-list route; in both pairs the type itself is
        // forwarded so the opened screen can tell them apart.
        switch (type) {
            case "share":
                shareApp();
                break;
            case "play":
                openPlay(actorURL);
                break;
            case "webview":
                openWebView(actorURL);
                break;
            case "external_browser":
                openBrowser(actorURL);
                break;
            case "sub":
                openSub();
                break;
            case "movie":
            case "tvseries":
                openDetails(type, actorID);
                break;
            case "genre":
            case "country":
                openItem(actorID, title, type);
                break;
        }
    }

    private void shareApp() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Share app");
        // The message is two newlines, then the share_body string, then whatever value Hawk holds
        // under LANDING_PAGE.
        sendIntent.putExtra(Intent.EXTRA_TEXT, "\n\n" + ctx.getString(R.string.share_body) + Hawk.get("LANDING_PAGE"));
        ctx.startActivity(Intent.createChooser(sendIntent, "Share using"));
    }

    private void openPlay(String actorURL) {
        try {
            // actorURL is used as an app package id. The market scheme is tried first; if no store
            // app handles it, ActivityNotFoundException leads to the same page as an https Play
            // Store URL, and that second start has no catch of its own.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + actorURL));
            ctx.startActivity(intent, ActivityOptions.makeCustomAnimation(ctx, R.anim.slide_in_left, R.anim.slide_out_right).toBundle());
        } catch (ActivityNotFoundException anfe) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + actorURL));
            ctx.startActivity(intent, ActivityOptions.makeCustomAnimation(ctx, R.anim.slide_in_left, R.anim.slide_out_right).toBundle());
        }
    }

    private void openDetails(String type, String actorID) {
        // The login screen opens only when mandatory login is configured and LOGGED is false; for
        // example, mandatory false and logged false still opens the details screen.
        if (new PrefManager(ctx).getBoolean("CONFIG_COLUMN_MANDATORY_LOGIN") && !new PrefManager(ctx).getBoolean("LOGGED")) {
            ctx.startActivity(new Intent(ctx, LoginActivity.class));
        } else {
            Intent intent = new Intent(ctx, DetailsActivity.class);
            intent.putExtra("vType", type);
            intent.putExtra("ID", actorID);
            ctx.startActivity(intent, ActivityOptions.makeCustomAnimation(ctx, R.anim.slide_in_left, R.anim.slide_out_right).toBundle());
        }

    }

    private void openSub() {
        // The subscription screen depends only on LOGGED, not on the mandatory-login setting.
        if (new PrefManager(ctx).getBoolean("LOGGED")) {
            Intent i = new Intent(ctx, SubscriptionActivity.class);
            ctx.startActivity(i, ActivityOptions.makeCustomAnimation(ctx, R.anim.slide_in_left, R.anim.slide_out_right).toBundle());
        } else {
            ctx.startActivity(new Intent(ctx, LoginActivity.class));
        }
    }

    private void openItem(String actorID, String title, String type) {
        // The notification title and type go along with the id, so the list screen gets its
        // heading from the notification.
        Intent intent = new Intent(ctx, ItemMovieActivity.class);
        intent.putExtra("ID", actorID);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        ctx.startActivity(intent, ActivityOptions.makeCustomAnimation(ctx, R.anim.slide_in_left, R.anim.slide_out_right).toBundle());
    }

    private void openBrowser(String actorURL) {
        // This has no fallback. If no app can handle the URI, an error toast is shown.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(actorURL));
        try {
            ctx.startActivity(i, ActivityOptions.makeCustomAnimation(ctx, R.anim.slide_in_left, R.anim.slide_out_right).toBundle());
        } catch (ActivityNotFoundException e) {
            new ToastMsg(ctx).toastIconError(ctx.getString(R.string.error_toast));
        }
    }

    private void openWebView(String actorURL) {
        Intent intent = new Intent(ctx, WebViewActivity.class);
        // The action URL is passed unchanged under the "URL" key.
        intent.putExtra("URL", actorURL);
        ctx.startActivity(intent, ActivityOptions.makeCustomAnimation(ctx, R.anim.slide_in_left, R.anim.slide_out_right).toBundle());
    }

}

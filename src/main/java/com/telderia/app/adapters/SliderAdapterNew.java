/*
 * Feeds slide items to an auto image slider, where each page shows a title and an image, and
 * tapping its go view opens a screen chosen by the slide's action type. startActivityBasedOnSlide
 * maps that type to an intent for a details screen, web view, external browser, category list,
 * subscription screen or store page, or opens a share chooser. It starts every screen from the
 * application context. The list methods change the held list and then call notifyDataSetChanged so
 * the slider redraws.
 */
package com.telderia.app.adapters;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telderia.app.R;
import com.telderia.app.activity.DetailsActivity;
import com.telderia.app.activity.ItemMovieActivity;
import com.telderia.app.activity.SubscriptionActivity;
import com.telderia.app.activity.WebViewActivity;
import com.telderia.app.models.home_content.Slide;
import com.telderia.app.utils.MyAppClass;
import com.telderia.app.utils.ToastMsg;
import com.orhanobut.hawk.Hawk;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class SliderAdapterNew extends SliderViewAdapter<SliderAdapterNew.SliderAdapterVH> {

    /**
     * Holds the caller's list by reference, so addItem, deleteItem, addAllItem and clear also
     * change the caller's list; renewItems swaps in another list instead.
     */
    private List<Slide> mSliderItems = new ArrayList<>();

    public SliderAdapterNew(List<Slide> mSliderItems) {
        this.mSliderItems = mSliderItems;
    }

    public void renewItems(List<Slide> sliderItems) {
        this.mSliderItems = sliderItems;
        notifyDataSetChanged();
    }

    public void deleteItem(int position) {
        this.mSliderItems.remove(position);
        notifyDataSetChanged();
    }

    public void addItem(Slide sliderItem) {
        this.mSliderItems.add(sliderItem);
        notifyDataSetChanged();
    }

    public void addAllItem(List<Slide> urls) {
        this.mSliderItems.addAll(urls);
        notifyDataSetChanged();
    }

    public void clear() {
        this.mSliderItems.clear();
        notifyDataSetChanged();
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, parent, false);
        return new SliderAdapterVH(view);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {

        Slide sliderItem = mSliderItems.get(position);

        viewHolder.textView.setText(sliderItem.getTitle());
        // An empty image link skips the Glide request; otherwise the image loads through the
        // application context and shows the placeholder until it is ready.
        if (!sliderItem.getImageLink().isEmpty()) {
            Glide.with(MyAppClass.getContext()).load(sliderItem.getImageLink())
                    .placeholder(R.drawable.poster_placeholder)
                    .into(viewHolder.iv_auto_image_slider);
        }
        // The slide is captured at bind time, so the click opens the slide this page was bound to.
        viewHolder.go.setOnClickListener(v -> {
            // Call the method to start the activity
            startActivityBasedOnSlide(sliderItem);
        });
    }

    private void startActivityBasedOnSlide(Slide sliderItem) {
        Intent intent = null;
        // Only this lowercased copy is matched, while the extras below still carry the type as
        // given; "TV" matches case "tv" but is passed on as "TV". A type that matches no case
        // leaves intent null, so the tap does nothing.
        String type = sliderItem.getActionType().toLowerCase();
        switch (type) {

            case "movie":
            case "tv":
            case "tvseries":
                // Movie and series slides open the details screen with the unchanged type and the
                // action id.
                intent = new Intent(MyAppClass.getContext(), DetailsActivity.class);
                intent.putExtra("vType", sliderItem.getActionType());
                intent.putExtra("ID", sliderItem.getActionId());
                break;

            case "webview":
                intent = new Intent(MyAppClass.getContext(), WebViewActivity.class);
                intent.putExtra("URL", sliderItem.getActionUrl());
                break;

            case "external_browser":
                // Opens the action URL in whatever app handles it; if no app does, the catch below
                // shows the error toast.
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(sliderItem.getActionUrl()));
                break;

            case "genre":
            case "country":
                intent = new Intent(MyAppClass.getContext(), ItemMovieActivity.class);
                intent.putExtra("ID", sliderItem.getActionId());
                intent.putExtra("title", sliderItem.getTitle());
                intent.putExtra("type", sliderItem.getActionType());
                break;

            case "sub":
                intent = new Intent(MyAppClass.getContext(), SubscriptionActivity.class);
                break;

            case "play":
                String packageName = sliderItem.getActionUrl();
                // Here the action URL holds a package name, which is turned into a store details
                // link.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                break;

            case "share":
                // Sharing starts its own chooser and returns, so it skips the common start block
                // below. The text is the share string from resources followed by the value stored
                // under LANDING_PAGE in Hawk.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Share app");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "\n\n" + MyAppClass.getContext().getString(R.string.share_body) + Hawk.get("LANDING_PAGE"));
                MyAppClass.getContext().startActivity(Intent.createChooser(shareIntent, "Share using").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return; // Exit after sharing
        }

        if (intent != null) {
            // The activity is started from the application context rather than an Activity, which
            // requires FLAG_ACTIVITY_NEW_TASK. A link that no app opens shows an error toast.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                MyAppClass.getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                new ToastMsg(MyAppClass.getContext()).toastIconError(MyAppClass.getContext().getString(R.string.error_toast));
            }
        }
    }

    @Override
    public int getCount() {
        return mSliderItems.size();
    }

    /**
     * Looks up the image, title and go views once for each inflated slide.
     */
    static class SliderAdapterVH extends ViewHolder {

        ImageView iv_auto_image_slider;
        TextView textView;
        TextView go;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            iv_auto_image_slider = itemView.findViewById(R.id.iv_auto_image_slider);
            textView = itemView.findViewById(R.id.textView);
            go = itemView.findViewById(R.id.go);
        }
    }
}

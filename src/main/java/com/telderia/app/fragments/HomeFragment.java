/*
 * Builds the home screen from a single HomeContent request. The response fills a slider, a
 * horizontal countries row, a featured live TV row and vertical genre sections that each hold
 * videos. onViewCreated finds the views, wires listeners and adapters, then fetches at once. A
 * swipe refresh clears the adapter-backed lists and then refetches, or shows a no-internet panel.
 * On success, populateViews hands each part of HomeContent to a setup method that refills the list
 * an adapter holds and notifies it. Every outcome fades the shimmer placeholder out over 600ms.
 */
package com.telderia.app.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telderia.app.R;
import com.telderia.app.activity.LiveTvActivity;
import com.telderia.app.activity.MainActivity;
import com.telderia.app.activity.NotificationDialog;
import com.telderia.app.adapters.ChannelAdapter;
import com.telderia.app.adapters.CountryAdapter;
import com.telderia.app.adapters.GenreHomeAdapter;
import com.telderia.app.adapters.SliderAdapterNew;
import com.telderia.app.models.CommonModels;
import com.telderia.app.models.GenreModel;
import com.telderia.app.models.home_content.AllCountry;
import com.telderia.app.models.home_content.AllGenre;
import com.telderia.app.models.home_content.FeaturedTvChannel;
import com.telderia.app.models.home_content.FeaturesGenreAndMovie;
import com.telderia.app.models.home_content.HomeContent;
import com.telderia.app.models.home_content.Slide;
import com.telderia.app.models.home_content.Slider;
import com.telderia.app.models.home_content.Video;
import com.telderia.app.nav_fragments.CountryFragment;
import com.telderia.app.network.RetrofitClient;
import com.telderia.app.network.apis.HomeContentApi;
import com.telderia.app.network.model.Channel;
import com.telderia.app.utils.NetworkInst;
import com.orhanobut.hawk.Hawk;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment{
    private ChannelAdapter channelAdapter;
    private CountryAdapter countryAdapter;
    private GenreHomeAdapter genreHomeAdapter;
    /**
     * channelList, countryList and listGenre are the lists held by the three adapters created in
     * setupRecyclerViews.
     */
    private List<Channel> channelList = new ArrayList<>();
    private List<CommonModels> countryList = new ArrayList<>();
    private ImageView notifBtn, updateBtn;


    private boolean ex = false;
    private LinearLayout updateLayout;
    private Button moreCountries, moreLivetv;
    private RelativeLayout countryLayout, livetvLayout;

    private HomeContent homeContent;
    private MainActivity activity;
    private List<GenreModel> listGenre = new ArrayList<>();
    private List<CommonModels> listMovie = new ArrayList<>();
    private List<CommonModels> listSeries = new ArrayList<>();
    private ArrayList<CommonModels> listSlider = new ArrayList<>();
    private RecyclerView countryRv, livetvTextRv;
    /**
     * shimmer is the placeholder that is faded in and out around each request.
     */
    private RelativeLayout shimmerFrameLayout, shimmer;

    private RecyclerView recyclerViewGenre;


    private RelativeLayout coordinatorLayout;

    private SwipeRefreshLayout swipeRefreshLayout;

    private View sliderLayout;



    private SliderView cViewPager;
    private ArrayList<Slide> notifications = new ArrayList<>();

    private NestedScrollView scrollView;
    private TextView tvNoItem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The host must be a MainActivity or this cast throws. The reference is used as a context
        // for layout managers and drawables.
        activity = (MainActivity) getActivity();
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);
        // This fetch runs each time the view is created, with no network check. Any failure is
        // handled by onFailure, which shows the error views.
        getHomeContentDataFromServer();
    }



    private void initViews(View view) {
        notifBtn = view.findViewById(R.id.notif_btn);
        updateBtn = view.findViewById(R.id.update_btn);
        updateLayout = view.findViewById(R.id.update_layout);
        moreCountries = view.findViewById(R.id.more_countrys);
        moreLivetv = view.findViewById(R.id.more_livetv);
        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container);
        shimmer = view.findViewById(R.id.shimmer);
        tvNoItem = view.findViewById(R.id.tv_noitem);
        coordinatorLayout = view.findViewById(R.id.coordinator_lyt);
        swipeRefreshLayout = view.findViewById(R.id.swipe_layout);
        scrollView = view.findViewById(R.id.scrollView);
        sliderLayout = view.findViewById(R.id.slider_layout);
        countryRv = view.findViewById(R.id.country_rv);
        livetvTextRv = view.findViewById(R.id.livetv_text_rv);
        countryLayout = view.findViewById(R.id.country_layout);
        livetvLayout = view.findViewById(R.id.livetv_layout);
        cViewPager = view.findViewById(R.id.imageSlider);


        // These calls use the fields assigned above, so they must run after the lookups.
        // setupGenreRecyclerView calls requireView(), which works because onCreateView has already
        // returned the view.
        setupCountryAndLivetvVisibility();
        setupClickListeners();
        setupRecyclerViews();
    }

    private void setupCountryAndLivetvVisibility() {
        // Each section becomes visible only when the stored value is exactly "true". Any other
        // value leaves the visibility set in the layout.
        if (Hawk.get("COUNTRY_VISIBLE").equals("true")) {
            countryLayout.setVisibility(View.VISIBLE);
        }

        if (Hawk.get("LIVETV_VISIBLE").equals("true")) {
            livetvLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setupClickListeners() {
        // After the dialog opens, the bell icon switches to its outline drawable tinted white.
        notifBtn.setOnClickListener(v -> {
            NotificationDialog notificationDialog = new NotificationDialog();
            notificationDialog.show(getChildFragmentManager(), "NotificationDialog");
            notifBtn.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_baseline_notifications_none_24));
            notifBtn.setColorFilter(ContextCompat.getColor(activity, R.color.white));
        });

        moreLivetv.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), LiveTvActivity.class);
            intent.putExtra("title", "");
            startActivity(intent);
            requireActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        });

        updateBtn.setOnClickListener(view -> {
            // The link is read from Hawk at click time, so the most recently stored value is used.
            String link = Hawk.get("UPDATE_LINK", "");
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        });

        moreCountries.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), CountryFragment.class);
            intent.putExtra("title", "");
            startActivity(intent);
            requireActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        });

        // resetData runs before the refetch so the setup methods refill empty lists.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            resetData();
            NetworkInst networkInst = new NetworkInst(getContext());
            if (networkInst.isNetworkAvailable()) {
                getHomeContentDataFromServer();
            } else {
                displayNoInternetMessage();
            }
        });
    }

    private void setupRecyclerViews() {
        setupLivetvRecyclerView();
        setupCountryRecyclerView();
        setupGenreRecyclerView();
    }

    private void setupLivetvRecyclerView() {
        // Live TV and country rows scroll horizontally, while the genre sections stack vertically.
        livetvTextRv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        livetvTextRv.setNestedScrollingEnabled(false);
        channelAdapter = new ChannelAdapter(getActivity(), channelList, "home");
        livetvTextRv.setAdapter(channelAdapter);
    }



    private void setupCountryRecyclerView() {
        countryRv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        countryRv.setNestedScrollingEnabled(false);
        countryAdapter = new CountryAdapter(getActivity(), countryList, "home");
        countryRv.setAdapter(countryAdapter);
    }

    private void setupGenreRecyclerView() {

        recyclerViewGenre = requireView().findViewById(R.id.recyclerView_by_genre);
        // Each GenreHomeAdapter item is one genre section, backed by listGenre.
        recyclerViewGenre.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewGenre.setNestedScrollingEnabled(false);
        genreHomeAdapter = new GenreHomeAdapter(getContext(), listGenre);
        recyclerViewGenre.setAdapter(genreHomeAdapter);
    }

    /**
     * These lists are the ones the adapters hold, so the adapters are told at once that they are
     * empty.
     */
    private void resetData() {

            recyclerViewGenre.removeAllViews();
            countryRv.removeAllViews();
            countryList.clear();
            channelList.clear();
            listMovie.clear();
            listSeries.clear();
            listSlider.clear();
            listGenre.clear();
            countryAdapter.notifyDataSetChanged();
            channelAdapter.notifyDataSetChanged();
            genreHomeAdapter.notifyDataSetChanged();


    }

    /**
     * Hides the content, shows the panel with the no-internet string and stops the spinner. The
     * shimmer is faded out and then set to GONE.
     */
    private void displayNoInternetMessage() {
        tvNoItem.setText(getString(R.string.no_internet));
        swipeRefreshLayout.setRefreshing(false);
        coordinatorLayout.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        shimmer.animate().alpha(0.0f).setDuration(600).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                shimmer.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Alpha is reset to 1 because hideShimmer leaves it at 0. Without this, the shimmer would be
     * VISIBLE but fully transparent on a second fetch.
     */
    public void getHomeContentDataFromServer() {
        shimmer.setAlpha(1.0f);
        shimmer.setVisibility(View.VISIBLE);
        HomeContentApi api = RetrofitClient.getRetrofitInstance().create(HomeContentApi.class);
        Call<HomeContent> call = api.getHomeContent("YOUR_API_KEY");

        call.enqueue(new Callback<HomeContent>() {
            @Override
            public void onResponse(@NonNull Call<HomeContent> call, @NonNull Response<HomeContent> response) {
                // Success needs both a 2xx code and a non-null body. In every outcome the spinner
                // stops and the shimmer fades out.
                if (response.isSuccessful() && response.body() != null) {
                    homeContent = response.body();
                    homeContent.setHomeContentId(1);
                    populateViews();
                    coordinatorLayout.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                } else {
                    showErrorViews();
                }
                swipeRefreshLayout.setRefreshing(false);
                hideShimmer();
            }

            @Override
            public void onFailure(@NonNull Call<HomeContent> call, @NonNull Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                showErrorViews();
                hideShimmer();
            }
        });
    }
    /**
     * The swipe layout stays visible on error so the user can pull down to retry.
     */
    private void showErrorViews() {
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        coordinatorLayout.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
    }

    /**
     * With no content yet, this hides the swipe layout, shows the shimmer and returns. Otherwise
     * it fills the sections in a fixed order: slider, genres, countries, channels and genre
     * sections.
     */
    public void populateViews() {
        if (homeContent == null) {
            swipeRefreshLayout.setVisibility(View.GONE);
            shimmer.setVisibility(View.VISIBLE);
            return;
        }
        swipeRefreshLayout.setRefreshing(false);
        scrollView.setVisibility(View.VISIBLE);
        coordinatorLayout.setVisibility(View.GONE);

        setupSlider(homeContent.getSlider());
        setupGenres(homeContent.getAllGenre());
        setupCountries(homeContent.getAllCountry());
        setupFeaturedChannels(homeContent.getFeaturedTvChannel());
        setupGenresAndMovies(homeContent.getFeaturesGenreAndMovie());
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        hideShimmer();
    }

    private void setupSlider(Slider slider) {
        // The "disable" check ignores case. Any other slider type builds a new adapter over its
        // slides and auto-cycles every 10 seconds with a worm indicator.
        if ("disable".equalsIgnoreCase(slider.getSliderType()) ) {
            sliderLayout.setVisibility(View.GONE);
        } else {
            SliderAdapterNew san = new SliderAdapterNew(slider.getSlideArrayList());
            cViewPager.setSliderAdapter(san);
            cViewPager.setScrollTimeInSec(10);
            cViewPager.startAutoCycle();
            cViewPager.setIndicatorAnimation(IndicatorAnimationType.WORM);
            cViewPager.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
            san.notifyDataSetChanged();
        }
    }

    private void setupGenres(List<AllGenre> genres) {
        for (AllGenre g : genres) {
            CommonModels commonModels = new CommonModels();
            commonModels.setId(g.getGenreId());
            commonModels.setTitle(g.getName());
            commonModels.setImageUrl(g.getImageUrl());
            commonModels.setBrief(g.getDescription());
        }
    }

    /**
     * populateViews runs again after each refresh, so the list is refilled here instead of
     * appended to.
     */
    private void setupCountries(List<AllCountry> countries) {
        // Clear existing countries first
        countryList.clear();

        for (AllCountry c : countries) {
            CommonModels commonModels = new CommonModels();
            commonModels.setId(c.getCountryId());
            commonModels.setTitle(c.getName());
            commonModels.setImageUrl(c.getImageUrl());
            countryList.add(commonModels);
        }

        // Notify the adapter that the data has changed
        countryAdapter.notifyDataSetChanged();
    }


    /**
     * Each FeaturedTvChannel is copied field by field into the Channel type that ChannelAdapter
     * shows.
     */
    private void setupFeaturedChannels(List<FeaturedTvChannel> channels) {
        // Clear the existing channels first
        channelList.clear();

        for (FeaturedTvChannel f : channels) {
            // Create a Channel object and populate it with data from FeaturedTvChannel
            Channel channel = new Channel();
            channel.setLiveTvId(f.getLiveTvId());
            channel.setTvName(f.getTvName());
            channel.setThumbnailUrl(f.getThumbnailUrl());
            channel.setStreamFrom(f.getStreamFrom());
            channel.setStreamUrl(f.getStreamUrl());

            channelList.add(channel);
        }

        // Notify the adapter once after updating the list
        channelAdapter.notifyDataSetChanged();
    }

    /**
     * Each item becomes one GenreModel section with its own new video list. For example, two items
     * with 3 and 5 videos give listGenre a size of 2, with nested lists of 3 and 5.
     */
    private void setupGenresAndMovies(List<FeaturesGenreAndMovie> items) {

        listGenre.clear();

        for (FeaturesGenreAndMovie item : items) {
            GenreModel genreModel = new GenreModel();
            genreModel.setName(item.getName());
            genreModel.setId(item.getGenreId());
            genreModel.setimage(item.getimage_url());
            genreModel.setdescription(item.getDescription());

            List<CommonModels> list = new ArrayList<>();

            for (Video v : item.getVideos()) {
                list.add(createCommonModelFromVideo(v));
            }
            genreModel.setList(list);
            listGenre.add(genreModel);
        }

        genreHomeAdapter.notifyDataSetChanged();
    }

    private CommonModels createCommonModelFromVideo(Video v) {
        CommonModels commonModels = new CommonModels();
        commonModels.setId(v.getVideosId());
        commonModels.setTitle(v.getTitle());

        commonModels.setIsPaid(v.getIsPaid());
        // "0" maps to "movie", and any other value, such as "1", maps to "tvseries".
        commonModels.setVideoType(v.getIsTvseries().equals("0") ? "movie" : "tvseries");
        commonModels.setReleaseDate(v.getRelease());
        commonModels.setimdb(v.getimdbrating());
        commonModels.setslug(v.getSlug());
        commonModels.setQuality(v.getVideoQuality());
        commonModels.setImageUrl(v.getThumbnailUrl());
        commonModels.setPosterUrl(v.getPosterUrl());
        commonModels.setruntime(v.getRuntime());
        commonModels.settotal_view(v.gettotal_view());
        commonModels.setisPersian(v.getisPersian());
        commonModels.setdescription(v.getDescription());
        return commonModels;
    }


    /**
     * The fade takes 600ms, and only its end listener sets GONE, so alpha stays at 0 afterwards.
     */
    private void hideShimmer() {
        shimmer.animate().alpha(0.0f).setDuration(600).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                shimmer.setVisibility(View.GONE);
            }
        });
    }



    /**
     * Compares the parsed version code v with the installed versionCode. If the package lookup
     * fails, code stays 1. For example, "25" against installed 24 gives true. A non-numeric v
     * makes parseInt throw NumberFormatException.
     */
    private boolean isNeedUpdate(String v) {
        int code = 1;
        try {
            PackageInfo packageInfo = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0);
            code = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return Integer.parseInt(v) > code;
    }
}

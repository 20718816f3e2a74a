/*
 * Runs a search screen that fetches paged results through Retrofit's SearchApi and shows them in a
 * grid. Typing calls handleSearchTextChange and the search button calls search(). Each path resets
 * pageCount and movieList and then calls getSearchData, which fills the shared list and asks the
 * adapter to redraw. A collapsible filter card sets the genre and country ids through dialogs and
 * the year and IMDb bounds through two range bars. Reaching the bottom of the grid loads the next
 * page through getSearchDatapage, with isLoading and list_finish gating it. Tapping a result opens
 * DetailsActivity.
 */
package com.telderia.app.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ActivityOptions;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telderia.app.R;
import com.telderia.app.activity.DetailsActivity;
import com.telderia.app.activity.MainActivity;
import com.telderia.app.adapters.SearchAdapter;
import com.telderia.app.models.single_details.Country;
import com.telderia.app.models.single_details.Genre;
import com.telderia.app.network.RetrofitClient;
import com.telderia.app.network.apis.SearchApi;
import com.telderia.app.network.model.CommonModel;
import com.telderia.app.network.model.SearchModel;
import com.telderia.app.utils.Constants;
import com.telderia.app.utils.NetworkInst;
import com.telderia.app.utils.SpacingItemDecoration;
import com.telderia.app.utils.ToastMsg;
import com.telderia.app.utils.Tools;
import com.telderia.app.widget.RangeSeekBar;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the adapter's click listener. Holds the paging flags, the current page and the chosen
 * filters that every request reads.
 */
public class Searchfragment extends Fragment implements SearchAdapter.OnItemClickListener {
    public RecyclerView movieRv;
    public SearchAdapter movieAdapter;
    public EditText search_edit_text;
    private Button search_btn;
    public ProgressBar progressBar;
    /**
     * Set true when a scroll starts a page load and cleared when a response arrives or fails, so
     * the scroll listener never starts a second page load while one is pending.
     */
    public boolean isLoading = false;
    /**
     * Becomes true when a successful page comes back with no items, which stops further scroll
     * paging until the next request resets it.
     */
    boolean list_finish = false;
    public List<CommonModel> movieList = new ArrayList<>();
    /**
     * The 1-based page last asked for; the scroll listener increments it and a failed later page
     * moves it back by one.
     */
    public int pageCount = 1;

    private EditText genreSpinner;
    private RelativeLayout genreLayout;
    private RelativeLayout countryLayout;
    private EditText countrySpinner;
    private RelativeLayout tvCategoryLayout;
    private EditText tvCategorySpinner;
    private final int selectedTvCategoryId = 0;
    public int selectedCountryId = 0;
    /**
     * An id of 0 means no genre filter; the dialog stores 0 when its first entry is picked.
     */
    public int selectedGenreId = 0;

    CardView myfilters;
    RelativeLayout nosearch;

    ImageView filters;

    ImageView goup;
    /**
     * Index 0 marks movies, index 1 TV series and index 2 live TV; search() joins the flagged ones
     * into searchType.
     */
    private final boolean[] selectedType = new boolean[3];

    private LinearLayout rangeLayout;
    public TextView year_min, year_max;
    private RangeSeekBar range_seek_bar, range_seek_bar1;
    public TextView imdb_min, imdb_max;
    public MainActivity activity;
    TextView text_nofind;
    /**
     * Read by every getSearchData call, so searches started by typing use the last value search()
     * built, or "movie" before search() has run.
     */
    private String searchType = "movie"; // Default search type

    /**
     * Both bounds hold whole numbers, since the range bar listener stores longValue(). They stay 0
     * until that listener fires, and getSearchDatapage treats 0 as unset.
     */
    private float imdbMinValue = 0; // Default minimum value
    private float imdbMaxValue = 0;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host must be a MainActivity, or this cast throws ClassCastException. The reference
        // is later used for dialogs, toasts and network checks.
        activity = (MainActivity) getActivity();

        return inflater.inflate(R.layout.activity_search, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Applies the layout direction of the "fa" locale, which is right-to-left, to the shared
        // resources before the views are wired up.
        Configuration configuration = getResources().getConfiguration();
        configuration.setLayoutDirection(new Locale("fa"));
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());

        super.onCreate(savedInstanceState);
        // Initialize UI components here
        initComponent(view);


        // The span count chosen below has to match the one given to SpacingItemDecoration, or the
        // spacing is computed for the wrong column count.
        movieRv = view.findViewById(R.id.movie_rv);

// Set the GridLayoutManager and SpacingItemDecoration based on the orientation
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape mode: display 6 item per row
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 6);
            movieRv.setLayoutManager(layoutManager);
            // Six columns in landscape and three in portrait, each with 0 dp spacing, and
            // includeEdge is true.
            movieRv.addItemDecoration(new SpacingItemDecoration(6, Tools.dpToPx(requireContext(), 0), true));
        } else {
            // Portrait mode: display 3 item per row
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
            movieRv.setLayoutManager(layoutManager);
            movieRv.addItemDecoration(new SpacingItemDecoration(3, Tools.dpToPx(requireContext(), 0), true));
        }

        // Pass the updated list to the adapter
        movieAdapter = new SearchAdapter(movieList, getContext());
        movieAdapter.setOnItemClickListener(this);
        movieRv.setAdapter(movieAdapter);

        // Add scroll listener for infinite scrolling
        movieRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int scrollState) {
                super.onScrollStateChanged(recyclerView, scrollState);

                // canScrollVertically(1) is false once the grid cannot move further down. The
                // check runs only when the scroll state changes, and a load starts only if none is
                // pending and the last page was not empty.
                if (!recyclerView.canScrollVertically(1) && !isLoading && !list_finish) {  // Check if the end of the list is reached
                    isLoading = true;
                    progressBar.setVisibility(View.VISIBLE);  // Show the ProgressBar before fetching new data
                    // For example, the grid sits at the bottom after page 1, so pageCount becomes
                    // 2 and page 2 is requested. If that fails, getSearchData sets pageCount back
                    // to 1, so the next scroll asks for page 2 again.
                    pageCount++;
                    getSearchDatapage(pageCount);
                }
            }
        });
    }



    /**
     * Looks up every view and installs all listeners. It must run before any search, because
     * getSearchData uses progressBar and the text fields bound here.
     */
    private void initComponent(View view) {
        search_btn = view.findViewById(R.id.search_btn);
        genreLayout = view.findViewById(R.id.genre_layout);
        genreSpinner = view.findViewById(R.id.genre_spinner);
        tvCategoryLayout = view.findViewById(R.id.tv_category_layout);
        myfilters = view.findViewById(R.id.myfilters);
        text_nofind = view.findViewById(R.id.text_nofind);
        nosearch = view.findViewById(R.id.nosearch);
        filters = view.findViewById(R.id.filters);
        goup = view.findViewById(R.id.goup);
        progressBar = view.findViewById(R.id.item_progress_bar);
        countryLayout = view.findViewById(R.id.country_layout);
        countrySpinner = view.findViewById(R.id.country_spinner);
        // No code in this class clears these flags, so search() builds the type
        // "movietvserieslive".
        selectedType[0] = true; // Initially, Movies are selected by default
        selectedType[1] = true; // Initially, TV series are selected by default
        selectedType[2] = true; // Initially, live TV is selected by default


        //generhandel
        List<Genre> genreList = Hawk.get("GENRE_LIST");
        // Entry 0 is the catch-all choice and entry i+1 holds genreList.get(i), so a dialog index
        // maps back to the list with an offset of one.
        List<String> genreNames = new ArrayList<>();

        // If nothing is stored under GENRE_LIST, the names array stays empty and the dialog shows
        // no choices.
        if (genreList != null) {
            genreNames.add(0, "همه ژانر ها");

            for (int i = 0; i < genreList.size(); i++) {
                genreNames.add(i + 1, genreList.get(i).getName());
            }
        }


        // convert genreNames to an array
        String[] genreNamesArray = genreNames.toArray(new String[0]);



        // Set OnClickListener to show the popup
        genreSpinner.setOnClickListener(view1 -> {

            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.PauseDialogdarkreply);
            builder.setTitle("انتخاب ژانر");

            // Set up the single-choice items
            builder.setSingleChoiceItems(genreNamesArray, -1, (dialog, which) -> {
                ((TextView) view1).setText(genreNamesArray[which]);
                // For example, picking index 3 reads genreList.get(2) and parses its string id.
                // Index 0 clears the filter to 0, and a non-numeric id would throw
                // NumberFormatException.
                if (which != 0) {
                    selectedGenreId = Integer.parseInt(genreList.get(which - 1).getGenreId());
                } else {
                    selectedGenreId = 0;
                }
                dialog.dismiss();
            });

            // Show the AlertDialog
            builder.show();
        });


        //countryhandel
        List<Country> countryList = Hawk.get("COUNTRY_LIST");
        List<String> countryNames = new ArrayList<>();

        // Built with the same offset-by-one layout as the genre names, with entry 0 standing for
        // all countries.
        if (countryList != null) {
            countryNames.add(0, "همه کشور ها");

            for (int i = 0; i < countryList.size(); i++) {
                countryNames.add(i + 1, countryList.get(i).getName());
            }
        }


        // convert countryNames to an array
        String[] countryNamesArray = countryNames.toArray(new String[0]);
        // Set OnClickListener to show the popup
        countrySpinner.setOnClickListener(view1 -> {

            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.PauseDialogdarkreply);
            builder.setTitle("انتخاب کشور");

            // Set up the single-choice items
            builder.setSingleChoiceItems(countryNamesArray, -1, (dialog, which) -> {
                ((TextView) view1).setText(countryNamesArray[which]);
                if (which != 0) {
                    // Index k maps to countryList.get(k - 1). The chosen id is only stored and is
                    // sent with the next request.
                    selectedCountryId = Integer.parseInt(countryList.get(which - 1).getCountryId());
                } else {
                    selectedCountryId = 0;
                }
                dialog.dismiss();
            });

            // Show the AlertDialog
            builder.show();
        });


        // Handle CardView visibility on clicking the ImageView
        filters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Slides the card up by its own height and hides it only when the animation ends,
                // so it stays visible while sliding.
                if (myfilters.getVisibility() == View.VISIBLE) {
                    // Apply reverse animation to slide up
                    myfilters.animate()
                            .translationY(-myfilters.getHeight())
                            .setDuration(300)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    myfilters.setVisibility(View.GONE);
                                }
                            });
                } else {
                    // Use ViewPropertyAnimator for a smoother animation
                    myfilters.animate()
                            .translationY(0)
                            .setDuration(300)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    myfilters.setVisibility(View.VISIBLE);
                                }
                            });
                    // Made visible at once so the drop-in animation can be seen. The
                    // translationY(0) above first undoes the offset left by an earlier slide-up.
                    myfilters.setVisibility(View.VISIBLE);

                    // Apply animation to the CardView
                    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.downfast);
                    // Plays the downfast view animation alongside the property animation on the
                    // same card.
                    myfilters.startAnimation(animation);
                }
            }
        });

        // Slide the filters card up when the ImageView is clicked
        goup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Apply animation here once the ImageView is clicked
                if (myfilters.getVisibility() == View.VISIBLE) {
                    // Use ViewPropertyAnimator for a smoother animation
                    myfilters.animate()
                            .translationY(-myfilters.getHeight())
                            .setDuration(300)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    myfilters.setVisibility(View.GONE);
                                }
                            });
                }
            }

        });






        // These names go into categoryNamesArray, but no listener here reads that array.
        List<String> categoryNames = new ArrayList<>();

        if (Constants.tvCategoryList != null) {
            categoryNames.add(0, "All Categories");

            for (int i = 0; i < Constants.tvCategoryList.size(); i++) {
                categoryNames.add(i + 1, Constants.tvCategoryList.get(i).getLiveTvCategory());
            }
        }

        // convert categoryNames to an array
        String[] categoryNamesArray = new String[categoryNames.size()];
        for (int i = 0; i < categoryNames.size(); i++) {
            categoryNamesArray[i] = categoryNames.get(i);
        }


        rangeLayout = view.findViewById(R.id.range_picker_layout);
        range_seek_bar = view.findViewById(R.id.range_seek_bar);
        year_min = view.findViewById(R.id.year_min);
        year_max = view.findViewById(R.id.year_max);

        range_seek_bar1 = view.findViewById(R.id.range_seek_bar1);
        imdb_min = view.findViewById(R.id.year_min1);
        imdb_max = view.findViewById(R.id.year_max1);
        search_edit_text=view.findViewById(R.id.search_text);


        // The year bounds come from string resources, and the listener copies each change into
        // year_min and year_max. search() and getSearchDatapage later parse those labels as
        // integers.
        range_seek_bar.setMaxValue(Float.parseFloat(getString(R.string.year_range_end)));
        range_seek_bar.setMinValue(Float.parseFloat(getString(R.string.year_range_start)));
        range_seek_bar.setOnRangeSeekbarChangeListener((minValue, maxValue) -> {
            year_min.setText(String.valueOf(minValue));
            year_max.setText(String.valueOf(maxValue));
        });
        // The listener set on the next lines takes the place of this one, because the later setter
        // call runs after it.
        range_seek_bar1.setOnRangeSeekbarChangeListener((minValue, maxValue) -> {
            imdbMinValue = minValue.longValue();
            imdbMaxValue = maxValue.longValue();

            String formattedMinValue = String.valueOf(imdbMinValue);
            String formattedMaxValue = String.valueOf(imdbMaxValue);

            // Update the text of imdb_min and imdb_max
            imdb_min.setText(formattedMinValue);
            imdb_max.setText(formattedMaxValue);
        });
        range_seek_bar1.setMaxValue(10);
        // Sets IMDb bounds of 1 to 10 on the second range bar.
        range_seek_bar1.setMinValue(1);
        range_seek_bar1.setOnRangeSeekbarChangeListener((minValue, maxValue) -> {
            // This listener replaces the one above, so it keeps the bounds that later pages send.
            imdbMinValue = minValue.longValue();
            imdbMaxValue = maxValue.longValue();
            // Update the text of imdb_min and imdb_max
            imdb_min.setText(String.valueOf(minValue));
            imdb_max.setText(String.valueOf(maxValue));
        });

        // Pressing the button runs the full filtered search.
        search_btn.setOnClickListener(view1 -> search());

        search_edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text shows the placeholder and hides the grid without sending a request.
                // Non-empty text sends a request only when NetworkInst reports a connection.
                if (String.valueOf(search_edit_text.getText()).equals("")) {
                    nosearch.setVisibility(View.VISIBLE);
                    movieRv.setVisibility(View.GONE);
                } else {
                    if (new NetworkInst(activity).isNetworkAvailable()) {
                        movieRv.setVisibility(View.VISIBLE);
                        nosearch.setVisibility(View.GONE);
                        handleSearchTextChange();

                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }


    /**
     * Starts a fresh first-page search on each text change. It sends the chosen country and genre
     * but passes 0 for both year bounds and both IMDb bounds.
     */
    private void handleSearchTextChange() {
        String text = search_edit_text.getText().toString();
        pageCount = 1;
        movieList.clear();
        movieAdapter.notifyDataSetChanged();
        // Every keystroke sends a request, and getSearchData drops any reply whose title no longer
        // matches the field.
        getSearchData(text, selectedCountryId, selectedGenreId, 0, 0, 0, 0, 1);
    }

    /**
     * Builds searchType from the type flags, checks input and connectivity, collapses the filter
     * card, then starts page 1 with all filter values.
     */
    public void search() {
        String search = search_edit_text.getText().toString();

        // For example, if only flags 0 and 2 were set, the pieces join to "movielive"; with all
        // three set they join to "movietvserieslive".
        StringBuilder typeBuilder = new StringBuilder();
        if (selectedType[0]) {
            typeBuilder.append("movie");
        }
        if (selectedType[1]) {
            typeBuilder.append("tvseries");
        }
        if (selectedType[2]) {
            typeBuilder.append("live");
        }
        searchType = typeBuilder.toString();

        // The error toast needs both the text and the type to be empty, so any selected type lets
        // an empty-text search go ahead.
        if (TextUtils.isEmpty(search) && TextUtils.isEmpty(searchType)) {
            new ToastMsg(activity).toastIconError(getResources().getString(R.string.searcHError_message));
        } else {
            if (!new NetworkInst(activity).isNetworkAvailable()) {
                new ToastMsg(activity).toastIconError(getResources().getString(R.string.no_internet));
            } else {
                if (myfilters.getVisibility() == View.VISIBLE) {
                    // Use ViewPropertyAnimator for a smoother animation
                    myfilters.animate()
                            .translationY(-myfilters.getHeight())
                            .setDuration(300)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    myfilters.setVisibility(View.GONE);
                                }
                            });
                }
                // Resets paging before the first page so that results from an earlier query are
                // not kept or extended.
                list_finish = false;
                movieList.clear();
                movieAdapter.notifyDataSetChanged();
                pageCount = 1;
                // The year and IMDb values are parsed from the label texts. Text that is not a
                // plain integer makes Integer.parseInt throw NumberFormatException.
                getSearchData(search, selectedCountryId, selectedGenreId, Integer.parseInt(year_min.getText().toString()), Integer.parseInt(year_max.getText().toString()),Integer.parseInt(imdb_min.getText().toString()), Integer.parseInt(imdb_max.getText().toString()), pageCount);
            }
        }
    }

    /**
     * Sends one page request and merges the reply into movieList. A page 1 reply replaces the list
     * and any later page is appended.
     */
    private void getSearchData(String movieTitle, int countryId, int genreId, int minYear, int maxYear,int minImdb, int maxImdb, int pageCount) {
        list_finish = false;
        // Hidden again in the callbacks once a reply for the current text arrives.
        progressBar.setVisibility(View.VISIBLE);
        SearchApi moviesApi = RetrofitClient.getRetrofitInstance().create(SearchApi.class);
        // Arguments follow SearchApi's order, with year and IMDb bounds sent max before min, and
        // with 0 passed in the slot between the years and the genre.
        moviesApi.getSearchData("YOUR_API_KEY",movieTitle, pageCount, searchType,maxYear,minYear,0, genreId, countryId,maxImdb,minImdb ).enqueue(new Callback<SearchModel>() {
            @Override
            public void onResponse(@NonNull Call<SearchModel> call, @NonNull Response<SearchModel> response) {
                // An answer for text that is no longer entered is dropped; the newer request is
                // still on its way.
                if (!movieTitle.equals(search_edit_text.getText().toString())) return;

                // This line is reached only for a reply that matches the current text, so a stale
                // reply leaves the progress bar and isLoading as they were.
                progressBar.setVisibility(View.GONE);

                // Any status other than 200 skips the list update and goes to the branch that
                // restores the page counter.
                if (response.code() == 200) {
                    isLoading = false;

                    SearchModel searchModel = response.body();
                    if (searchModel != null) {
                        // Uses the pageCount parameter captured for this request, not the field,
                        // so a later increment does not change what this reply does.
                        if (pageCount == 1) {
                            movieList.clear(); // Clear the list only for the first page
                        }

                        // A null body leaves the list unchanged, but the adapter is still told to
                        // refresh.
                        movieList.addAll(searchModel.getMovie());
                    }
                    // Notify the adapter that the data has changed
                    movieAdapter.notifyDataSetChanged();

                    // The "not found" text appears only when the first page is empty. An empty
                    // later page just ends paging and keeps the earlier results.
                    if (movieList.size() == 0 && pageCount == 1) {
                        text_nofind.setVisibility(View.VISIBLE);
                    } else {
                        text_nofind.setVisibility(View.GONE);
                    }

                    // An empty page marks the end, and the scroll listener then stops asking for
                    // more pages.
                    if (response.body().getMovie().size() == 0) {
                        list_finish = true;
                    }
                } else {
                    // The parameter is for example 3, so the field is set to 2. The next scroll
                    // raises it to 3 and asks for the same page again, while a failed page 1
                    // leaves the field at 1.
                    isLoading = false;
                    // The failed page is asked for again by the next scroll.
                    if (pageCount > 1) Searchfragment.this.pageCount = pageCount - 1;
                }
            }


            @Override
            public void onFailure(@NonNull Call<SearchModel> call, @NonNull Throwable t) {
                // A failure for outdated text is ignored, the same way a stale success is.
                if (!movieTitle.equals(search_edit_text.getText().toString())) return;
                isLoading = false;
                progressBar.setVisibility(View.GONE);
                // The list keeps whatever it already held, and the next scroll asks for the failed
                // page again.
                t.printStackTrace();
                if (pageCount > 1) Searchfragment.this.pageCount = pageCount - 1;
                new ToastMsg(activity).toastIconError(activity.getString(R.string.fetch_error));
            }
        });
    }

    /**
     * Builds the request for a scroll-triggered page by reading the year labels and the stored
     * IMDb bounds. Page 1 started by typing sends zeros for these instead.
     */
    private void getSearchDatapage(int pageCount) {
        int minYear = Integer.parseInt(year_min.getText().toString());

        int maxYear = Integer.parseInt(year_max.getText().toString());
        // Use the integer part of the IMDb range, 0 when unset
        int minImdb = (imdbMinValue == 0) ? 0 : (int) imdbMinValue;

        // The cast keeps only the integer part of the bound, and an unset bound stays 0.
        int maxImdb = (imdbMaxValue == 0) ? 0 : (int) imdbMaxValue;
        // The request uses the text currently in the field, which getSearchData also uses to
        // decide whether the reply is stale.
        getSearchData(search_edit_text.getText().toString(), selectedCountryId, selectedGenreId, minYear, maxYear,minImdb, maxImdb, pageCount);
    }

    /**
     * Takes the toolbar's home item and returns true without doing anything else. Every other item
     * goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle the back button press
        if (item.getItemId() == android.R.id.home) {
            // This will be called when the back button is pressed
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onItemClick(CommonModel item) {
        String vType;
        // Only the exact string "1" opens the item as a TV series; any other value opens it as a
        // movie.
        if (item.getIsTvseries().equals("1")) {
            vType = "tvseries";
        } else {
            vType = "movie";
        }
        Intent intent = new Intent(getContext(), DetailsActivity.class);
        intent.putExtra("vType", vType);
        intent.putExtra("ID", item.getVideosId());
        // Passes the type and the video id as extras and plays a custom slide-in and slide-out
        // transition.
        startActivity(intent, ActivityOptions.makeCustomAnimation(getContext(), R.anim.slide_in_left, R.anim.slide_out_right).toBundle());
    }
}

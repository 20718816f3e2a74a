/*
 * Builds a full-screen dialog that shows ExoPlayer track choices for the renderer at index 2, lets
 * the user set subtitle size and colours, and lists external subtitles to switch to.
 * createForTrackSelector snapshots the selector's mapped track info and parameters, calls init to
 * build at most one tab fragment, and supplies an OK callback that copies each tab's disabled flag
 * and first override back into the selector. onCreateView inflates the layout, fills the preview
 * from PrefManager, and on OK applies and saves the style on DetailsActivity's static player view
 * before running that callback. init must run before the fragment is shown; otherwise onCreate
 * closes it.
 */
package com.telderia.app.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telderia.app.R;
import com.telderia.app.activity.DetailsActivity;
import com.telderia.app.models.SubtitleModel;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector.SelectionOverride;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo;
import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.google.android.exoplayer2.util.Assertions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/** Dialog to select tracks. */
public final class TrackSelectionDialog extends DialogFragment {

  /** Returns whether a track selection dialog will have content to display if initialized with the specified {@link DefaultTrackSelector}. */
  public static boolean willHaveContent(DefaultTrackSelector trackSelector) {
    // getCurrentMappedTrackInfo is null until the selector has mapped tracks, and then there is
    // nothing to show.
    MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
    return mappedTrackInfo != null && willHaveContent(mappedTrackInfo);
  }

  /*Returns Whether a track selection dialog will have content to display if initialized with the specified MappedTrackInfo. */
  public static boolean willHaveContent(MappedTrackInfo mappedTrackInfo) {
    // Checks every renderer index, not only index 2, the one init builds a tab for.
    for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
      if (showTabForRenderer(mappedTrackInfo, i)) {
        return true;
      }
    }
    return false;
  }

  /*Creates a dialog for a given {@link DefaultTrackSelector}, whose parameters will be
   automatically updated when tracks are selected.*/
  public static TrackSelectionDialog createForTrackSelector(
      List<SubtitleModel> list, DefaultTrackSelector trackSelector, DialogInterface.OnDismissListener onDismissListener) {
    // checkNotNull throws when no tracks are mapped yet, so callers can test willHaveContent
    // first.
    MappedTrackInfo mappedTrackInfo = Assertions.checkNotNull(trackSelector.getCurrentMappedTrackInfo());
    TrackSelectionDialog trackSelectionDialog = new TrackSelectionDialog();
    // Captured once: the OK lambda builds on this snapshot, not on whatever parameters the
    // selector holds when OK is pressed.
    DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
    trackSelectionDialog.init(
        list,
        R.string.track_selection_title,
        mappedTrackInfo,
        parameters,
        /* allowAdaptiveSelections= */ true,
        /* allowMultipleOverrides= */ false,
        /* onClickListener= */ (dialog, which) -> {
          DefaultTrackSelector.ParametersBuilder builder = parameters.buildUpon();
          // Runs for every renderer, including those without a tab: for them getIsDisabled returns
          // false and getOverrides is empty. So renderer 0 with no tab ends up enabled with its
          // overrides cleared.
          for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            builder
                .clearSelectionOverrides(i)
                .setRendererDisabled(i, trackSelectionDialog.getIsDisabled(i));
            List<SelectionOverride> overrides = trackSelectionDialog.getOverrides(i);
            if (!overrides.isEmpty()) {
              // Only the first override is applied; tabs are built with allowMultipleOverrides
              // false.
              builder.setSelectionOverride(i, mappedTrackInfo.getTrackGroups(i), overrides.get(0));
            }
          }
          trackSelector.setParameters(builder);
        });
    return trackSelectionDialog;
  }

  /**
   * tabFragments is keyed by renderer index and tabTrackTypes is a parallel list in insertion
   * order. FragmentAdapter reads both by page position, which line up because SparseArray orders
   * by key and init adds at most one entry.
   */
  public final SparseArray<TrackSelectionViewFragment> tabFragments;
  public final ArrayList<Integer> tabTrackTypes;

  private DialogInterface.OnClickListener onClickListener;
  private int titleId;
  MappedTrackInfo mappedTrackInfo;
  ViewPager viewPager;
  DetailsActivity activity;
  TextView select_sub;
  List<SubtitleModel> list;
  /**
   * Subtitle size in sp. The plus button stops when it equals 99 and the minus button when it
   * equals 1.
   */
  double txt_size = 20;
  /**
   * Indexes of the chosen background and text colours in the picker arrays; saved as codes on OK.
   */
  int bg,txtcl;

  public TrackSelectionDialog() {
    tabFragments = new SparseArray<>();
    tabTrackTypes = new ArrayList<>();
    // A retained instance keeps init's fields across configuration changes such as rotation.
    setRetainInstance(true);
  }

  private DialogInterface.OnDismissListener onDismissListener;

  private void init(
      List<SubtitleModel> list,
      int titleId,
      MappedTrackInfo mappedTrackInfo,
      DefaultTrackSelector.Parameters parameters,
      boolean allowAdaptiveSelections,
      boolean allowMultipleOverrides,
      DialogInterface.OnClickListener onClickListener) {
    this.titleId = titleId;
    this.list = list;
    this.onClickListener = onClickListener;
    this.mappedTrackInfo = mappedTrackInfo;

    // Only the renderer at index 2 gets a tab.
    if (showTabForRenderer(mappedTrackInfo, 2)) {
      int trackType = mappedTrackInfo.getRendererType(2);
      TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(2);
      TrackSelectionViewFragment tabFragment = new TrackSelectionViewFragment();
      // The tab starts from the selector's current disabled flag and override for renderer 2.
      tabFragment.init(
          mappedTrackInfo,
          2,
          parameters.getRendererDisabled(2),
          parameters.getSelectionOverride(2, trackGroups),
          allowAdaptiveSelections,
          allowMultipleOverrides);
      tabFragments.put(2, tabFragment);
      tabTrackTypes.add(trackType);
    }
  }

  /*Returns whether the renderer is disabled.*/
  public boolean getIsDisabled(int rendererIndex) {
    // false for any renderer without a tab.
    TrackSelectionViewFragment rendererView = tabFragments.get(rendererIndex);
    return rendererView != null && rendererView.isDisabled;
  }

  /*Returns the selection overrides for the given renderer.*/
  public List<SelectionOverride> getOverrides(int rendererIndex) {
    TrackSelectionViewFragment rendererView = tabFragments.get(rendererIndex);
    // The fragment's list is replaced on every change in its view, so this reflects the latest
    // choice.
    return rendererView == null ? Collections.emptyList() : rendererView.overrides;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // init's fields are not saved: a dialog the system restores after the app's process ended has
    // nothing to show, so it closes without building its dialog.
    if (mappedTrackInfo == null) {
      setShowsDialog(false);
      dismiss();
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AppCompatDialog dialog =
        new AppCompatDialog(requireActivity(), R.style.TrackSelectionDialogThemeOverlay);
    // Sticky immersive flags hide the status and navigation bars so the player stays full-screen
    // behind the dialog; requireNonNull throws if the dialog has no window.
    Objects.requireNonNull(dialog.getWindow()).getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE);
    dialog.setTitle(titleId);

    return dialog;
  }
  @Override
  public void onDismiss(DialogInterface myDialog) {
    super.onDismiss(myDialog);
    // Runs after the superclass handling, so each way the dialog window closes also goes through
    // dismiss.
    dismiss();
  }
  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if (mappedTrackInfo == null) {
      return null; // restored without init: closing, see onCreate
    }
    // Throws ClassCastException when hosted by any other activity; the reference is used for the
    // colour pickers and for switching subtitles.
    activity = (DetailsActivity)requireActivity();
    View dialogView = inflater.inflate(R.layout.track_selection_dialog, container, false);
    viewPager = dialogView.findViewById(R.id.track_selection_dialog_view_pager);
    select_sub=dialogView.findViewById(R.id.select_sub);
    ImageView cancelButton = dialogView.findViewById(R.id.track_selection_dialog_cancel_button);
    Button okButton = dialogView.findViewById(R.id.track_selection_dialog_ok_button);

    // The child fragment manager makes the tab fragments belong to this dialog.
    viewPager.setAdapter(new FragmentAdapter(getChildFragmentManager()));
      // Hides the pager and its label when renderer 2 has no tracks or an unsupported type.
      if (!showTabForRenderer(mappedTrackInfo, 2)) {
          viewPager.setVisibility(View.GONE);
          select_sub.setVisibility(View.GONE);
      }
      PrefManager prefManager =new PrefManager(requireActivity());

      final TextView subtitleTest = dialogView.findViewById(R.id.subtitle_test);
      final TextView subtitleTest2 = dialogView.findViewById(R.id.subtitle_test2);
      final TextView sizeText = dialogView.findViewById(R.id.size_txt);
      final ImageView sizePlus = dialogView.findViewById(R.id.size_plus);
      final ImageView sizeNeg = dialogView.findViewById(R.id.size_neg);
      EditText txt_color_spinner = dialogView.findViewById(R.id.txt_color_spinner);
      EditText bg_color_spinner = dialogView.findViewById(R.id.bg_color_spinner);
      LinearLayout subs_new=dialogView.findViewById(R.id.subs_new);

      okButton.setOnClickListener(
              v -> {

                  // Background colour is read from subtitleTest2's text colour, where each
                  // background choice is also written.
                  int textColor = subtitleTest.getCurrentTextColor();
                  int backgroundColor = subtitleTest2.getCurrentTextColor();
                  // requireNonNull throws if the player view has no subtitle view.
                  Objects.requireNonNull(DetailsActivity.simpleExoPlayerView.getSubtitleView()).setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, (float) txt_size);
                  // Arguments are foreground, background, window colour, no edge type with its edge
                  // colour, and a null typeface for the default font.
                  DetailsActivity.simpleExoPlayerView.getSubtitleView().setStyle(new CaptionStyleCompat(textColor, backgroundColor, Color.TRANSPARENT, CaptionStyleCompat.EDGE_TYPE_NONE, Color.TRANSPARENT, null));
                  // Size is truncated to int; TXT_COLOR and BG_COLOR hold ARGB values, while the
                  // two CODE keys hold picker indexes restored into the pickers next time.
                  prefManager.setInt("TXT_SIZE", (int) txt_size);
                  prefManager.setInt("TXT_COLOR", textColor);
                  prefManager.setInt("BG_COLOR", backgroundColor);
                  prefManager.setInt("txt_COLOR_CODE", txtcl);
                  prefManager.setInt("BG_COLOR_CODE", bg);
                  // Pushes the track choice into the selector before the dialog closes.
                  onClickListener.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
                  dismiss();

              });

    // The preview starts from the saved style before the user changes anything.
    subtitleTest.setTextSize(prefManager.getInt("TXT_SIZE"));
      subtitleTest.setTextColor(prefManager.getInt("TXT_COLOR"));
      subtitleTest.setBackgroundColor(prefManager.getInt("BG_COLOR"));
      subtitleTest2.setTextColor(prefManager.getInt("BG_COLOR"));
      cancelButton.setOnClickListener(
              v -> dismiss());

      // Reloaded here so the size buttons start from the saved value; shown as a double, so 20
      // appears as "20.0".
      txt_size = prefManager.getInt("TXT_SIZE");
      sizeText.setText(Double.toString(txt_size));
      // Example: at 98 one tap gives 99, and further taps change nothing.
      sizePlus.setOnClickListener(v -> {
          if (txt_size != 99) {
              txt_size = txt_size + 1;
              sizeText.setText(Double.toString(txt_size));
              subtitleTest.setTextSize((float) txt_size);
          }

      });

      sizeNeg.setOnClickListener(v -> {
          if (txt_size != 1) {
              txt_size = txt_size - 1;
              sizeText.setText(Double.toString(txt_size));
              subtitleTest.setTextSize((float) txt_size);
          }

      });
      List<String> bg_list = new ArrayList<>();
      // The background list has one extra leading entry, which maps to Color.TRANSPARENT.
      // From there each background index is the text index plus one for the same
      // colour. For example, Color.BLACK is text index 0 and background index 1. The stored codes
      // depend on this order.
      bg_list.add("بی رنگ"); /********** For Background Universal *****************/
      bg_list.add("سیاه");
      bg_list.add("سفید");
      final ImageView img_bg = dialogView.findViewById(R.id.img_bg);
      bg_list.add("خاکستری");
      bg_list.add("سبز");
      bg_list.add("قرمز");
      bg_list.add("آبی");
      bg_list.add("زرد");
      List<String> txt_list = new ArrayList<>();
      RecyclerView subs_recycler = dialogView.findViewById(R.id.recyclerView_subs);
      txt_list.add("سیاه");
      txt_list.add("سفید");
      txt_list.add("خاکستری");
      txt_list.add("سبز");
      txt_list.add("قرمز");
      txt_list.add("آبی");
      txt_list.add("زرد");
      // setSingleChoiceItems takes an array, so each list is copied into one.
      String[] mBGSteps = new String[bg_list.size()];

      for (int i = 0; i < bg_list.size(); i++) {
          mBGSteps[i] = bg_list.get(i);
      }

      String[] mTXTSteps = new String[txt_list.size()];

      for (int i = 0; i < txt_list.size(); i++) {
          mTXTSteps[i] = txt_list.get(i);
      }
      // Loaded now so that OK saves the same codes back when the user picks nothing.
      txtcl = prefManager.getInt("txt_COLOR_CODE");
      bg = prefManager.getInt("BG_COLOR_CODE");

      // The stored code indexes the array directly, so it must be between 0 and 6 or this throws
      // ArrayIndexOutOfBoundsException.
      txt_color_spinner.setText(mTXTSteps[prefManager.getInt("txt_COLOR_CODE")]);
      txt_color_spinner.setOnClickListener(v -> {
          AlertDialog.Builder mBuilder = new AlertDialog.Builder(activity);

          // -1 preselects no item; the index passed to the listener is the array position, mapped
          // below to a colour.
          mBuilder.setSingleChoiceItems(mTXTSteps, -1, (dialogInterface, txt) -> {
              ((TextView) v).setText(mTXTSteps[txt]);
              if (txt == 0) {
                  subtitleTest.setTextColor(Color.BLACK);
              } else if (txt == 1) {
                  subtitleTest.setTextColor(Color.WHITE);
              } else if (txt == 2) {
                  subtitleTest.setTextColor(Color.GRAY);
              } else if (txt == 3) {
                  subtitleTest.setTextColor(Color.GREEN);
              } else if (txt == 4) {
                  subtitleTest.setTextColor(Color.RED);
              } else if (txt == 5) {
                  subtitleTest.setTextColor(Color.BLUE);
              } else if (txt == 6) {
                  subtitleTest.setTextColor(Color.YELLOW);
              }
              // Qualified because the field shares its name with nothing here, kept consistent
              // with the background picker.
              TrackSelectionDialog.this.txtcl = txt;
              dialogInterface.dismiss();
          });

          AlertDialog mDialog = mBuilder.create();
          mDialog.show();

      });

      // The stored code must be between 0 and 7 for this array.
      bg_color_spinner.setText(mBGSteps[prefManager.getInt("BG_COLOR_CODE")]);
      bg_color_spinner.setOnClickListener(v -> {
          AlertDialog.Builder mBuilder = new AlertDialog.Builder(activity);

          // The lambda parameter bg shadows the field, so the field is set through
          // TrackSelectionDialog.this.bg below.
          mBuilder.setSingleChoiceItems(mBGSteps, -1, (dialogInterface, bg) -> {
              ((TextView) v).setText(mBGSteps[bg]);
              // Each branch sets both the preview background and subtitleTest2's text colour; OK
              // reads the latter as the background colour.
              if (bg == 0) {
                  subtitleTest.setBackgroundColor(Color.TRANSPARENT);
                  subtitleTest2.setTextColor(Color.TRANSPARENT);
              } else if (bg == 1) {
                  subtitleTest.setBackgroundColor(Color.BLACK);
                  subtitleTest2.setTextColor(Color.BLACK);
              } else if (bg == 2) {
                  subtitleTest.setBackgroundColor(Color.WHITE);
                  subtitleTest2.setTextColor(Color.WHITE);
              } else if (bg == 3) {
                  subtitleTest.setBackgroundColor(Color.GRAY);
                  subtitleTest2.setTextColor(Color.GRAY);
              } else if (bg == 4) {
                  subtitleTest.setBackgroundColor(Color.GREEN);
                  subtitleTest2.setTextColor(Color.GREEN);
              } else if (bg == 5) {
                  subtitleTest.setBackgroundColor(Color.RED);
                  subtitleTest2.setTextColor(Color.RED);
              } else if (bg == 6) {
                  subtitleTest.setBackgroundColor(Color.BLUE);
                  subtitleTest2.setTextColor(Color.BLUE);
              } else if (bg == 7) {
                  subtitleTest.setBackgroundColor(Color.YELLOW);
                  subtitleTest2.setTextColor(Color.YELLOW);
              }

              TrackSelectionDialog.this.bg = bg;
              dialogInterface.dismiss();
          });

          AlertDialog mDialog1 = mBuilder.create();
          mDialog1.show();
      });

      // list must not be null; the external subtitle row is made visible only when it has entries.
      if (list.size()!=0){
          subs_new.setVisibility(View.VISIBLE);
      }
      SubtitleAdapter mAdapter = new SubtitleAdapter(getContext(), list);
      // Subtitles are laid out in one horizontal row.
      RecyclerView.LayoutManager eLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
      subs_recycler.setLayoutManager(eLayoutManager);
      subs_recycler.setAdapter(mAdapter);

    return dialogView;
  }

  /**
   * A renderer gets a tab only if it has at least one track group and its type is video, audio or
   * text.
   */
  private static boolean showTabForRenderer(MappedTrackInfo mappedTrackInfo, int rendererIndex) {
    TrackGroupArray trackGroupArray = mappedTrackInfo.getTrackGroups(rendererIndex);
    if (trackGroupArray.length == 0) {
      return false;
    }
    int trackType = mappedTrackInfo.getRendererType(rendererIndex);
    return isSupportedTrackType(trackType);
  }

  /**
   * Any type besides video, audio or text throws IllegalArgumentException, so callers pass only
   * types isSupportedTrackType accepts.
   */
  public static String getTrackTypeString(Resources resources, int trackType) {
    switch (trackType) {
      case C.TRACK_TYPE_VIDEO:
        return "تصویر";
      case C.TRACK_TYPE_AUDIO:
        return "صدا";
      case C.TRACK_TYPE_TEXT:
        return "زیرنویس";
      default:
        throw new IllegalArgumentException();
    }
  }

  /**
   * Accepts the same three types getTrackTypeString names, so every tab has a title.
   */
  private static boolean isSupportedTrackType(int trackType) {
    switch (trackType) {
      case C.TRACK_TYPE_VIDEO:
      case C.TRACK_TYPE_AUDIO:
      case C.TRACK_TYPE_TEXT:
        return true;
      default:
        return false;
    }
  }

  /*Fragment to show a track selection in tab of the track selection dialog.*/
  public static final class TrackSelectionViewFragment extends Fragment
      implements TrackSelectionView.TrackSelectionListener {

    /**
     * overrides and isDisabled are read by the dialog's getters and replaced by
     * onTrackSelectionChanged.
     */
    List<SelectionOverride> overrides;
    boolean isDisabled;
    private MappedTrackInfo mappedTrackInfo;
    private int rendererIndex;
    private boolean allowAdaptiveSelections;
    private boolean allowMultipleOverrides;

    public TrackSelectionViewFragment() {
      // Retained so the state set by init survives configuration changes.
      setRetainInstance(true);
    }

    public void init(
        MappedTrackInfo mappedTrackInfo,
        int rendererIndex,
        boolean initialIsDisabled,
        @Nullable SelectionOverride initialOverride,
        boolean allowAdaptiveSelections,
        boolean allowMultipleOverrides) {
      this.mappedTrackInfo = mappedTrackInfo;
      this.rendererIndex = rendererIndex;
      this.isDisabled = initialIsDisabled;
      // Holds at most one override, or an empty list when the parameters had none.
      this.overrides =
          initialOverride == null
              ? Collections.emptyList()
              : Collections.singletonList(initialOverride);
      this.allowAdaptiveSelections = allowAdaptiveSelections;
      this.allowMultipleOverrides = allowMultipleOverrides;
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View rootView = inflater.inflate(R.layout.exo_track_selection_dialog, container, false);
      TrackSelectionView trackSelectionView = rootView.findViewById(R.id.exo_track_selection_view);
      // With the disable option shown, the user can turn the renderer off; that arrives as
      // isDisabled.
      trackSelectionView.setShowDisableOption(true);
      trackSelectionView.setAllowMultipleOverrides(allowMultipleOverrides);
      trackSelectionView.setAllowAdaptiveSelections(allowAdaptiveSelections);
      // Passing this as listener routes each change into onTrackSelectionChanged; a null name
      // provider leaves track names to the view's default.
      trackSelectionView.init(
          mappedTrackInfo, rendererIndex, isDisabled, overrides, /* trackNameProvider= */ null, this);
      return rootView;
    }

    @Override
    public void onTrackSelectionChanged(
        boolean isDisabled, List<SelectionOverride> overrides) {
      // Keeps only the latest state, which the OK callback reads.
      this.isDisabled = isDisabled;
      this.overrides = overrides;
    }
  }

  private final class FragmentAdapter extends FragmentPagerAdapter {

    public FragmentAdapter(FragmentManager fragmentManager) {
      super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
      // Position follows SparseArray key order, matching tabTrackTypes while there is at most one
      // tab.
      return tabFragments.valueAt(position);
    }

    @Override
    public int getCount() {
      return tabFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return getTrackTypeString(getResources(), tabTrackTypes.get(position));
    }
  }

    /**
     * Non-static so each row can reach the dialog's activity and dismiss.
     */
    private class SubtitleAdapter extends RecyclerView.Adapter<SubtitleAdapter.OriginalViewHolder> {

        private List<SubtitleModel> items = new ArrayList<>();
        public Context ctx;

        public class OriginalViewHolder extends RecyclerView.ViewHolder {
            public TextView name;
            public View lyt_parent;

            public OriginalViewHolder(View v) {
                super(v);
                name = v.findViewById(R.id.name);
                lyt_parent = v.findViewById(R.id.lyt_parent);
            }
        }

        public SubtitleAdapter(Context context, List<SubtitleModel> items) {
            // Keeps the passed list itself, so it must not be null.
            this.items = items;
            ctx = context;
        }

        @Override
        public OriginalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // create a new view
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_subtitle, parent, false);
            OriginalViewHolder vh = new OriginalViewHolder(v);
            return vh;
        }

        @Override
        public void onBindViewHolder(final OriginalViewHolder holder, int position) {
            final SubtitleModel p = items.get(position);
            holder.name.setText(p.getLanguage());
            holder.lyt_parent.setOnClickListener(view -> {
                // Asks the activity to load the chosen subtitle URL onto its current media source,
                // then closes the dialog.
                activity.setSelectedSubtitle(DetailsActivity.mediaSource,p.getUrl(),ctx);
                dismiss();
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

    }
}

/*
 * Inflates the account layout and makes each row start an activity with a slide transition.
 * onViewCreated reads the LOGGED flag once, so the profile row's text and target match the state
 * when the view was created. After returning from sign-in, the row changes only when the view is
 * created again. The shared open helper attaches the listener that starts the screen and overrides
 * its transition.
 */
package com.telderia.app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telderia.app.R;
import com.telderia.app.activity.ActiveDeviceActivity;
import com.telderia.app.activity.InviteActivity;
import com.telderia.app.activity.LoginActivity;
import com.telderia.app.activity.SettingsActivity;
import com.telderia.app.activity.SupportWithAdsActivity;
import com.telderia.app.activity.requestMovieFromUser.SearchMovieActivity;
import com.telderia.app.nav_fragments.Activitywhatch;
import com.telderia.app.nav_fragments.FavoriteFragment;
import com.telderia.app.utils.PrefManager;

/**
 * The account tab: opens the user's screens. Signed out, the profile row opens sign-in; signed in,
 * it opens the account's devices.
 */
public class AccountFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.account_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PrefManager prf = new PrefManager(requireContext());
        TextView profile = view.findViewById(R.id.profile);
        if (prf.getBoolean("LOGGED")) {
            profile.setText(prf.getString("USER_COLUMN_NAME"));
            // When signed in, the row shows the stored user name in place of the layout's text.
            open(profile, ActiveDeviceActivity.class);
        } else {
            open(profile, LoginActivity.class);
        }
        open(view.findViewById(R.id.settings), SettingsActivity.class);
        open(view.findViewById(R.id.conwhch), Activitywhatch.class);
        open(view.findViewById(R.id.fav), FavoriteFragment.class);
        open(view.findViewById(R.id.invite), InviteActivity.class);
        open(view.findViewById(R.id.reports), SearchMovieActivity.class);
        open(view.findViewById(R.id.support), SupportWithAdsActivity.class);
    }

    /**
     * Each class is started with an explicit Intent, so it has to be an activity. The transition
     * override runs right after startActivity, so it applies to that launch.
     */
    private void open(View row, Class<?> screen) {
        row.setOnClickListener(v -> {
            startActivity(new Intent(requireContext(), screen));
            requireActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        });
    }
}

/*
 * Holds the four tab screens and swaps them in one fragment container as bottom-navigation items
 * are picked, starting on home. Each pick builds a new fragment instance and replaces whatever was
 * shown.
 */
package com.telderia.app.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telderia.app.R;
import com.telderia.app.fragments.AccountFragment;
import com.telderia.app.fragments.GenreFragment;
import com.telderia.app.fragments.HomeFragment;
import com.telderia.app.fragments.Searchfragment;
import com.telderia.app.utils.RtlUtils;

/**
 * The main screen: hosts the home, search, genre and account tabs through the bottom navigation
 * and opens on the home tab.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RtlUtils.setScreenDirection(this);
        setTheme(R.style.AppThemeDark);
        setContentView(R.layout.activity_main);

        BottomNavigationView bottomNavigation = findViewById(R.id.bottom_navigation);
        bottomNavigation.setOnNavigationItemSelectedListener(item -> {
            if (item.getItemId() == R.id.search_nav) {
                loadFragment(new Searchfragment());
            } else if (item.getItemId() == R.id.genre_nav) {
                loadFragment(new GenreFragment());
            } else if (item.getItemId() == R.id.acc_nav) {
                loadFragment(new AccountFragment());
            } else {
                // Any item id other than the three checked, including the home item, loads the
                // home tab.
                loadFragment(new HomeFragment());
            }
            // Returning true marks the picked item as selected in the bar.
            return true;
        });
        // After recreation the fragment manager restores the shown fragment itself, so home is
        // only loaded on first creation.
        if (savedInstanceState == null) {
            loadFragment(new HomeFragment());
        }
    }

    private void loadFragment(Fragment fragment) {
        // The transaction is not added to the back stack, so back leaves the screen rather than
        // returning to the previous tab.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }
}

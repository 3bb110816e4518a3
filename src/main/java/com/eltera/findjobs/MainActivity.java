/*
 * Builds the seeker's home screen and routes drawer choices. List items replace the fragment in
 * the content frame, and the other items start activities, share, rate or confirm logout. The
 * drawer's visible items follow the login state read once in onCreate, so logout restarts the
 * screen to rebuild them. Back presses go first to the drawer, then to a list fragment that
 * implements OnBackPressListener. The banner from loadBanner is destroyed with the activity.
 */
package com.eltera.findjobs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import app.fragments.CategoryFragment;
import app.fragments.CompanyListFragment;
import app.fragments.FavouriteFragment;
import app.fragments.JobListFragment;
import app.jobs.listeners.OnBackPressListener;
import app.listing.NativeAdListener;
import common.AppConstants;
import common.AppUtils;

import com.google.android.gms.ads.AdView;

/**
 * The job seeker's main screen: a drawer menu over the latest jobs, categories, companies and
 * favourites lists, which are swapped into the content frame, with an optional banner below.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public final String tag = MainActivity.class.getSimpleName();
    public MyApplication app;
    public Toolbar toolbar;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public LinearLayout adLayout;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        app = MyApplication.getInstance();

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        // syncState lines up the toolbar icon with the drawer's current state.
        toggle.syncState();

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A signed-in seeker gets profile, résumé upload and logout, everyone else sign in.
        boolean loggedIn = app.isLoggedIn();
        Menu menu = navigationView.getMenu();
        menu.findItem(R.id.menu_go_profile).setVisible(loggedIn);
        menu.findItem(R.id.menu_go_upload_cv).setVisible(loggedIn);
        menu.findItem(R.id.menu_go_logout).setVisible(loggedIn);
        // Visibility is set once here, so a sign-in made on another screen shows only when this
        // screen is created again.
        menu.findItem(R.id.menu_go_signin).setVisible(!loggedIn);

        adLayout = findViewById(R.id.ad_layout);
        // Null when banner ads are off; onDestroy checks for that.
        adView = AppUtils.loadBanner(this, new NativeAdListener(6, this));

        // Only on a fresh start: after recreation the fragment manager restores the shown list
        // itself, and adding it again would replace that list with a new latest-jobs list.
        if (savedInstanceState == null) {
            navigationView.setCheckedItem(R.id.menu_go_latest);
            showFragment(new JobListFragment(), getString(R.string.menu_latest_jobs));
        }
    }

    /**
     * Puts the fragment in the content frame in place of the one shown.
     */
    public final void showFragment(Fragment fragment, String title) {
        toolbar.setTitle(title);
        // No back stack entry is added, so back does not step through earlier lists; it reaches
        // onBackPressed with only the current fragment in the frame.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // The drawer closes for every item, including those that open another screen.
        drawerLayout.closeDrawer(GravityCompat.START);
        int id = menuItem.getItemId();
        // Returning true marks the tapped item as checked; the list items end at return true, and
        // every other branch returns false so the check stays on the list still shown.
        if (id == R.id.menu_go_latest) {
            showFragment(new JobListFragment(), getString(R.string.menu_latest_jobs));
        } else if (id == R.id.menu_go_category) {
            showFragment(new CategoryFragment(), getString(R.string.menu_category));
        } else if (id == R.id.menu_go_company) {
            showFragment(new CompanyListFragment(), getString(R.string.menu_company));
        } else if (id == R.id.menu_go_favourite) {
            showFragment(new FavouriteFragment(), getString(R.string.menu_favourite));
        } else if (id == R.id.menu_go_city) {
            // Screens started from here leave this one underneath, so back returns to the same
            // list.
            startActivity(new Intent(this, CityActivity.class));
            return false;
        } else if (id == R.id.menu_go_profile) {
            startActivity(new Intent(this, ProfileActivity.class));
            return false;
        } else if (id == R.id.menu_go_upload_cv) {
            startActivity(new Intent(this, UploadResume.class));
            return false;
        } else if (id == R.id.menu_go_signin) {
            startActivity(new Intent(this, SignInActivity.class));
            return false;
        } else if (id == R.id.menu_go_about) {
            startActivity(new Intent(this, AboutUsActivity.class));
            return false;
        } else if (id == R.id.menu_go_privacy) {
            startActivity(new Intent(this, PrivacyActivity.class));
            return false;
        } else if (id == R.id.menu_go_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // The package name is appended directly after the share message text.
            sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_msg) + getPackageName());
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
            return false;
        } else if (id == R.id.menu_go_rate) {
            // Without a store app the web page of the store is opened.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
            return false;
        } else if (id == R.id.menu_go_logout) {
            // Logout waits for confirmation; OK runs logout(), and Cancel only dismisses the
            // dialog.
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.menu_logout))
                    .setMessage(getString(R.string.logout_msg))
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> logout())
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                    .show();
            return false;
        } else {
            return false;
        }
        return true;
    }

    /**
     * Clears the session and starts the main screen again as a guest.
     */
    public final void logout() {
        // All six stored user fields are set to empty strings before the flags are cleared.
        app.saveUser("", "", "", "", "", "");
        app.setLoggedIn(false);
        app.setJobProvider(false);
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP removes activities stacked above an existing MainActivity, and the new
        // instance rebuilds the drawer menu from the login state after setLoggedIn(false).
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // This instance ends as well, so the signed-in menu does not stay on the stack.
        finish();
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        // Only a fragment implementing OnBackPressListener gets a say; when it returns true, the
        // default back handling runs.
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.frame_container);
        if (current instanceof OnBackPressListener && !((OnBackPressListener) current).onBackPressed()) {
            // The fragment has opened a fresh main screen; this one is done.
            finish();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // adView is null when banners were off at creation.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}

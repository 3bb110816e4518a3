/*
 * Sets up the job provider's home screen: a toolbar with a drawer toggle, a navigation drawer
 * whose item clicks are handed to a TaskDispatcher, and a content frame holding ProviderFragment.
 * The drawer shows profile and logout, or sign-in, depending on the login state read once in
 * onCreate. The floating button picks the add screen from AppConstants.companyId.
 */
package com.eltera.findjobs;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import app.fragments.ProviderFragment;
import app.support.TaskDispatcher;
import common.AppConstants;

/**
 * The job provider's main screen: a drawer whose items TaskDispatcher's menu handler serves, over
 * the provider's jobs (ProviderFragment); the button adds a job, or first the company.
 */
public class JobProviderMainActivity extends AppCompatActivity implements View.OnClickListener {

    public final String tag = JobProviderMainActivity.class.getSimpleName();
    public MyApplication app;
    public Toolbar toolbar;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public FragmentManager fragmentManager;
    public FloatingActionButton addButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_provider_main);
        app = MyApplication.getInstance();
        fragmentManager = getSupportFragmentManager();
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        // syncState makes the toolbar icon match the drawer's current open or closed state.
        toggle.syncState();
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(new TaskDispatcher(24, this));
        // A signed-in provider gets profile and logout, everyone else sign in.
        boolean loggedIn = app.isLoggedIn();
        // Visibility is set once here, so a later sign-in or sign-out shows only after the screen
        // is created again.
        Menu menu = navigationView.getMenu();
        menu.findItem(R.id.menu_go_profile).setVisible(loggedIn);
        menu.findItem(R.id.menu_go_logout).setVisible(loggedIn);
        menu.findItem(R.id.menu_go_signin).setVisible(!loggedIn);
        addButton = findViewById(R.id.fab_add_job);
        addButton.setOnClickListener(this);
        // On recreation the fragment manager restores the shown fragment by itself, so the first
        // list is only set on a fresh start.
        if (savedInstanceState == null) {
            navigationView.setCheckedItem(R.id.menu_go_job);
            toolbar.setTitle(getString(R.string.job_list));
            fragmentManager.beginTransaction().replace(R.id.frame_container, new ProviderFragment()).commit();
        }
    }

    /**
     * Only the add button registers this listener, so the view is not checked; companyId 0 opens
     * AddCompanyActivity, while 7 opens AddJobActivity.
     */
    @Override
    public void onClick(View view) {
        // Jobs belong to a company, so a provider without one adds the company first.
        startActivity(new Intent(this, AppConstants.companyId > 0 ? AddJobActivity.class : AddCompanyActivity.class));
    }

    @Override
    public void onBackPressed() {
        // A back press with the drawer open only closes it; otherwise it goes to the default back
        // handling.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        super.onBackPressed();
    }
}

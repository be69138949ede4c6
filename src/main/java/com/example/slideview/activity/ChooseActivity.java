/*
 * Runs the main screen: a pager with swiping turned off, a bottom navigation bar, a side drawer
 * and one interstitial ad. onCreate wires these views, loads the first ad, warns when offline and
 * requests any missing storage permission under request code 10, which onRequestPermissionsResult
 * answers by closing the screen on any denial. Drawer items open other activities or share and
 * store choosers, while the toolbar item shows the ad when it is ready. Back asks before leaving,
 * and returning from the background swaps the activity for a new instance.
 */
package com.example.slideview.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.example.slideview.LockableViewPager;
import com.example.slideview.SlidePagerAdapter;
import com.example.slideview.StickerGridFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.mediapixdevelopers.goodnightstickers.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * One ad object is reused for every show; loadAdRequest needs onCreate to have created it and
     * set its unit id first.
     */
    InterstitialAd interstitialAd;
    Bundle extras = new Bundle();
    StickerGridFragment helper = new StickerGridFragment();
    LockableViewPager viewPager;
    /**
     * Both storage permissions are checked, and only those not yet granted are requested.
     */
    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Built with this activity and registered on the bottom bar in onCreate.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navListener = new BottomNavListener(this);

    /**
     * Collects the permissions not yet granted. With none missing it returns true. Otherwise it
     * starts the system request under code 10 and returns false at once, before the user answers,
     * so the outcome arrives later in onRequestPermissionsResult.
     */
    private boolean checkStoragePermissions() {
        List<String> permissionsNeeded = new ArrayList<>();
        for (String p : this.permissions) {
            if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(p);
            }
        }
        if (permissionsNeeded.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(this, permissionsNeeded.toArray(new String[permissionsNeeded.size()]), 10);
        return false;
    }

    private boolean isNetworkAvailable() {
        // getActiveNetworkInfo gives null when there is no default network, so the null check must
        // come before isConnected.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    final void loadAdRequest() {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // Requests from a device registered this way are served test ads.
        adRequestBuilder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        AdRequest request = adRequestBuilder.build();
        this.interstitialAd.loadAd(request);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        Intent intent;
        // Each known item builds an intent and falls through to one startActivity call; an unknown
        // id starts nothing and only closes the drawer.
        int id = menuItem.getItemId();
        if (id == R.id.nav_wall) {
            intent = new Intent(this, Mainstickeractivity.class);
            intent.putExtra("category", "wallpaper");
        } else if (id == R.id.nav_stuff) {
            intent = new Intent(this, Mainstickeractivity.class);
            intent.putExtra("category", "stuff");
        } else if (id == R.id.nav_sms) {
            intent = new Intent(this, SmsActivity.class);
            intent.putExtra("category", "sms");
        } else if (id == R.id.nav_addcat) {
            intent = new Intent(this, OnlineActivity.class);
        } else if (id == R.id.nav_slideshow) {
            intent = new Intent(this, Tutorial.class);
            intent.putExtra("category", "first");
        } else if (id == R.id.nav_share) {
            // The recommendation goes out as plain text with a store link, and the chooser lets
            // the user pick the receiving app.
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=com.example.stickerapp&hl=en");
            intent = Intent.createChooser(sendIntent, "choose one");
        } else if (id == R.id.nav_send) {
            intent = new Intent(Intent.ACTION_VIEW);
            // A market: URI opens in an app that handles that scheme; the chooser lets the user
            // pick when several can.
            intent.setData(Uri.parse("market://details?id=com.example.stickerapp"));
            intent = Intent.createChooser(intent, "Select");
        } else if (id == R.id.nav_more) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
            intent = Intent.createChooser(intent, "Select");
        } else if (id == R.id.nav_privacy) {
            intent = new Intent(this, PrivacyActivity.class);
        } else {
            ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
            return true;
        }
        startActivity(intent);
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle(R.string.app_name);
        dialogBuilder.setIcon(R.mipmap.ic_launcher);
        dialogBuilder.setMessage("Do you want to exit?");
        // Because the dialog is not cancelable, tapping outside it or pressing back again does not
        // dismiss it, so the user must pick Yes or No.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setPositiveButton("Yes", new ExitDialogClickListener(this));
        dialogBuilder.setNegativeButton("No", new ExitDialogCancelListener(this));
        dialogBuilder.create().show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top);
        this.viewPager = (LockableViewPager) findViewById(R.id.view_pager);
        this.viewPager.setAdapter(new SlidePagerAdapter(getSupportFragmentManager(), this));
        // With swiping off, the visible page changes only from code, never from a drag.
        this.viewPager.setSwipeable(false);
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        // The ad object and its unit id are set just above, because loadAdRequest uses both.
        loadAdRequest();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar must be the action bar before getSupportActionBar() is called below, or that
        // call returns null.
        setSupportActionBar(toolbar);
        ((BottomNavigationView) findViewById(R.id.nav_view)).setOnNavigationItemSelectedListener(this.navListener);
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        // syncState matches the toolbar's drawer indicator to the drawer's current open or closed
        // state.
        toggle.syncState();
        ((NavigationView) findViewById(R.id.nav_view1)).setNavigationItemSelectedListener(this);
        // Html.fromHtml turns the font tag into styled text, which makes the title white.
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Add More Category</font>"));
        if (!isNetworkAvailable()) {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_LONG).show();
        }
        // Runs after the views are set up; the user's answer comes back asynchronously in
        // onRequestPermissionsResult.
        checkStoragePermissions();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The Up button closes this screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.tutor) {
            // The listener is set before the ad may be shown. When isLoaded() is false, OnlineActivity
            // opens at once, and a new ad is requested in both cases.
            this.interstitialAd.setAdListener(new ChooseAdListener(this));
            if (this.interstitialAd.isLoaded()) {
                this.interstitialAd.show();
            } else {
                startActivity(new Intent(this, OnlineActivity.class));
            }
            loadAdRequest();
        }
        // Every path except Up returns the superclass result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] requestedPermissions, int[] grantResults) {
        // Answers only the request made by checkStoragePermissions with code 10.
        if (requestCode != 10) {
            return;
        }
        // An empty result array, which the system gives when the request is interrupted, leaves
        // the screen open.
        if (grantResults.length > 0) {
            for (int i = 0; i < requestedPermissions.length; i++) {
                // The first denial shows a toast and finishes the activity.
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    Toast.makeText(this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
                    finish();
                    break;
                }
            }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Calling finish and then startActivity with the same intent replaces this instance, so
        // onCreate runs again, with a fresh ad load, offline check and permission check on every
        // return.
        finish();
        startActivity(getIntent());
    }
}

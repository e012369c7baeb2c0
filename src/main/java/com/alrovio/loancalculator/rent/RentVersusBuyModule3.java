/*
 * Shows a screen from the activity_rent_versus_buy_module3 layout with an adaptive banner ad, a
 * full-screen interstitial that appears as soon as it finishes loading, and a navigation drawer.
 * onCreate builds all three. After that the banner follows the activity lifecycle through onPause,
 * onResume and onDestroy. Drawer item taps go to onNavigationItemSelected, which opens another
 * calculator screen, a share chooser or a store page. Taps on the action-bar home button go to the
 * drawer toggle in onOptionsItemSelected.
 */
package com.alrovio.loancalculator.rent;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.navigation.NavigationView;
import com.alrovio.loancalculator.MainActivity;
import com.alrovio.loancalculator.R;
import com.alrovio.loancalculator.affordability.AffordabilityModule1;
import com.alrovio.loancalculator.auto.AutoModule1;
import com.alrovio.loancalculator.budget.BudgetModule1;
import com.alrovio.loancalculator.card.CardModule1;
import com.alrovio.loancalculator.college.CollegeModule1;
import com.alrovio.loancalculator.mortgage.MortgageModule1;
import com.alrovio.loancalculator.payment.MortgagePaymentModule1;
import com.alrovio.loancalculator.personal.PersonalModule1;
import com.alrovio.loancalculator.rental.RentalModule1;
import com.alrovio.loancalculator.salary.SalaryModule1;
import com.alrovio.loancalculator.student.StudentModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule1;

import callback.InterstitialContentCallback;

import app.ads.AdSizeUtil;
import app.ads.AdViewConfigurator;

public class RentVersusBuyModule3 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {


    /**
     * Created in onCreate; the lifecycle methods below check it for null before pausing, resuming
     * or destroying it.
     */
    public AdView adView;

    /**
     * Set only from the load callback: the loaded ad on success and null on failure, so it stays
     * null until a load finishes.
     */
    public InterstitialAd interstitialAd;
    /**
     * Links the drawer to the action-bar home button; onOptionsItemSelected dereferences it, so
     * onCreate must have set it first.
     */
    public ActionBarDrawerToggle drawerToggle;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_rent_versus_buy_module3);

        // Ad config

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);

        // Gather the ad unit ID from string values.
        adView = new AdView(this);
        // The unit ID has to be in place before loadAd is called further down.
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        // AdViewConfigurator.attach places the banner in the container and returns the request
        // builder used for this banner's load.
        AdRequest.Builder adRequestBuilder = AdViewConfigurator.attach(adContainerView, adView);
        AdRequest adRequest = adRequestBuilder.build();

        DisplayMetrics display = AdSizeUtil.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        float widthPixels = display.widthPixels;
        float density = display.density;
        // Adaptive banner sizes take a width in density-independent pixels, so the pixel width is
        // divided by density and truncated; for example 1080 px at density 2.75 gives 392.7, which
        // is cast to 392.
        int adWidth = (int) (widthPixels / density);

        // The size is computed for the current orientation and set before loadAd, so the request
        // goes out with a size.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);

        adView.loadAd(adRequest);

        //Interstitial

        AdRequest.Builder adRequestBuilder2 = new AdRequest.Builder();
        AdRequest adRequest2 = adRequestBuilder2.build();
            // The load is asynchronous: onCreate continues on to the drawer setup, and one of the
            // callback methods runs later.
            InterstitialAd.load(this, getString(R.string.interstitial_id),
                    adRequest2, new InterstitialAdLoadCallback() {

                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            // Stores the ad in the field so the callback registration and the show
                            // call below use the same instance.
                            RentVersusBuyModule3.this.interstitialAd = ad;
                            Log.i("TAG", "onAdLoaded");
                            // The content callback is registered before show so that it receives
                            // the full-screen events of this display.
                            RentVersusBuyModule3.this.interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(RentVersusBuyModule3.this));
                            if (RentVersusBuyModule3.this.interstitialAd != null) {
                                // Shows the interstitial as soon as it has loaded, with no user
                                // action in between.
                                RentVersusBuyModule3.this.interstitialAd.show(RentVersusBuyModule3.this);
                            } else {
                                Log.d("TAG", "The interstitial ad wasn't ready yet.");
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Handle the error
                            Log.i("TAG", loadAdError.getMessage());
                            // Clears any earlier reference, so a failed load leaves no ad in the
                            // field.
                            RentVersusBuyModule3.this.interstitialAd = null;
                        }
                    });


        // Set up navbar
        DrawerLayout drawer = findViewById(R.id.drawer);
        drawerToggle = new ActionBarDrawerToggle(this, drawer, R.string.open,R.string.close);
        drawer.addDrawerListener(drawerToggle);
        // syncState sets the toggle icon to match the drawer's current open or closed state.
        drawerToggle.syncState(); //toggle syncing of open/close state

        if (getSupportActionBar()!=null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        NavigationView nv = findViewById(R.id.nav_view);
        // A null tint list keeps the menu icons in their own colours instead of a single tint.
        nv.setItemIconTintList(null);
        nv.setNavigationItemSelectedListener(this);

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Stays null for the rate, apps and default branches, which return before the shared
        // startActivity call at the end.
        Intent intent = null;

        switch(item.getItemId()){
            case R.id.nav_home:
                intent = new Intent(this, MainActivity.class);
                break;
            case R.id.nav_mortgage:
                intent = new Intent(this, MortgageModule1.class);
                break;
            case R.id.nav_mortgage_payment:
                intent = new Intent(this, MortgagePaymentModule1.class);
                break;
            case R.id.nav_rental:
                intent = new Intent(this, RentalModule1.class);
                break;
            case R.id.nav_auto:
                intent = new Intent(this, AutoModule1.class);
                break;
            case R.id.nav_rent:
                intent = new Intent(this, RentVersusBuyModule1.class);
                break;
            case R.id.nav_affordability:
                intent = new Intent(this, AffordabilityModule1.class);
                break;
            case R.id.nav_tracker:
                intent = new Intent(this, LoanTrackerModule1.class);
                break;
            case R.id.nav_personal:
                intent = new Intent(this, PersonalModule1.class);
                break;
            case R.id.nav_card:
                intent = new Intent(this, CardModule1.class);
                break;
            case R.id.nav_budget:
                intent = new Intent(this, BudgetModule1.class);
                break;
            case R.id.nav_salary:
                intent = new Intent(this, SalaryModule1.class);
                break;
            case R.id.nav_college:
                intent = new Intent(this, CollegeModule1.class);
                break;
            case R.id.nav_student:
                intent = new Intent(this, StudentModule1.class);
                break;
            case R.id.nav_rate:
                try {
                    // The market scheme opens the store app; if no activity handles it,
                    // ActivityNotFoundException is caught and the same package page opens as a web
                    // URL.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                // Returns true so the item counts as handled; the activity was already started
                // inside the branch.
                return true;
            case R.id.nav_share:
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                String shareBody = "Check out this great Loan Calculator app. This app helps you to estimate loan interest and payments\n\nGoogle Play store:\nhttps://play.google.com/store/apps/details?id=YOUR_APP_ID&hl=en\n";

                intent.putExtra(Intent.EXTRA_SUBJECT, "Check out this great Loan Calculator app from Example Apps");
                intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // Wraps the send intent in a chooser titled "Share using", so the intent started
                // below is the chooser and not the bare send intent.
                intent = Intent.createChooser(intent, "Share using");
                break;
            case R.id.nav_apps:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en")));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en")));
                }
                return true;
            default:
                // Unknown item IDs are reported as handled but start nothing.
                return true;
        }

        // Reached only by the branches that break, and each of those has assigned a non-null
        // intent.
        startActivity(intent);


        return true;
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            // Releases the banner's resources before the superclass tears the activity down.
            adView.destroy();
        }
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home-button tap and opens or closes the drawer; any other item
        // falls through to the default handling.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // Pauses the banner before the superclass pause runs.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The superclass resume runs first, then the banner resumes.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

}

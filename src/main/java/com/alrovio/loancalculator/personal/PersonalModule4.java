/*
 * Collects three inputs for a personal loan and keeps the calculate button disabled until each
 * field holds text. The validation and calculation work is handed to helper listeners, each built
 * from this activity and a small integer. onCreate sets up the navigation drawer and a banner ad
 * sized to the screen width, then attaches the shared text watcher and the focus and click
 * listeners. The watcher calls updateButtonState after every edit, and that method re-reads all
 * three fields. The drawer menu opens sibling calculator screens or store and share actions, and
 * the lifecycle overrides pause, resume and destroy the banner along with the activity.
 */
package com.alrovio.loancalculator.personal;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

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
import com.alrovio.loancalculator.rent.RentVersusBuyModule1;
import com.alrovio.loancalculator.rental.RentalModule1;
import com.alrovio.loancalculator.salary.SalaryModule1;
import com.alrovio.loancalculator.student.StudentModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule1;

import app.clicks.ClickHandler;
import app.listeners.InterestFocusValidator;
import app.listeners2.FieldFocusListener;
import app.listeners2.MinimumThresholdFocusListener;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdSize;

import app.ads.AdSizeUtil;
import app.ads.AdViewConfigurator;

import app.ui.FocusValidationListener;
import app.ui.MortgagePaymentLabelClickListener;

/**
 * Acts as its own drawer item listener, so onNavigationItemSelected below receives the taps from
 * the NavigationView registered in onCreate.
 */
public class PersonalModule4 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public static final int ZERO = 0;
    /**
     * These three fields are read by updateButtonState; they stay null until onCreate assigns
     * them, so that method must not run before those assignments.
     */
    public EditText input1, input2, input3;
    public ActionBarDrawerToggle drawerToggle;
    /**
     * Kept as a field so that onPause, onResume and onDestroy act on the same banner that onCreate
     * built; their null checks skip the call when it was never assigned.
     */
    public AdView mAdView;

    /**
     * A single watcher instance is shared by all three fields, so an edit in any one of them
     * re-evaluates the button from all three current values.
     */
    public final TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Enable the button only if all fields have values
            updateButtonState();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_module4);

        // Attach the drawer toggle to the DrawerLayout
        DrawerLayout drawerLayout = findViewById(R.id.drawer);
        // The toggle ties the action bar's home button to the drawer; syncState matches its icon
        // to the drawer's open or closed state, and onOptionsItemSelected forwards menu taps to
        // it.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        NavigationView navigationView = findViewById(R.id.nav_view);
        // Show the menu icons in their own colors
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        // Initialize and load the banner ad view.
        mAdView = new AdView(this);
        mAdView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        // The builder returned by AdViewConfigurator.attach supplies the request that is loaded
        // once the size has been set below.
        AdRequest.Builder adRequestBuilder = AdViewConfigurator.attach(adContainerView, mAdView);
        AdRequest adRequest = adRequestBuilder.build();
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = AdSizeUtil.getDisplayMetrics(display);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Adaptive banners take a width in density-independent pixels, so the pixel width is
        // divided by the density; for example 1080 px at density 2.75 gives 392.7, which the cast
        // truncates to 392.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        // Set the adaptive ad size on the ad view.
        mAdView.setAdSize(adSize);
        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);

        //user input value
        input1 = findViewById(R.id.user_input1);
        input2 = findViewById(R.id.user_input2);
        input3 = findViewById(R.id.user_input3);

        // Find the buttons and set the reset listener
        Button button = findViewById(R.id.button_calculate);
        Button resetButton = findViewById(R.id.redo);
        resetButton.setOnClickListener(new MortgagePaymentLabelClickListener(this, 2));

        // Add listeners to all fields
        input1.addTextChangedListener(inputWatcher);
        input2.addTextChangedListener(inputWatcher);
        input3.addTextChangedListener(inputWatcher);

        // Set the initial button state
        updateButtonState();

        // Each field gets its own focus check: the first field uses FocusValidationListener and
        // the second uses InterestFocusValidator; what they test is decided inside those classes.
        input1.setOnFocusChangeListener(new FocusValidationListener(this, 4));

        input2.setOnFocusChangeListener(new InterestFocusValidator(this, 3));

        final View.OnFocusChangeListener thresholdListener = new MinimumThresholdFocusListener(this, 2);
        final View.OnFocusChangeListener fieldListener = new FieldFocusListener(this, 2);
        // A view holds only one focus listener, so this wrapper forwards every focus change to
        // both the threshold check and the field check, always in that order.
        input3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                thresholdListener.onFocusChange(v, hasFocus);
                fieldListener.onFocusChange(v, hasFocus);
            }
        });

        // The calculation runs in ClickHandler; this activity only decides when the button can be
        // pressed.
        button.setOnClickListener(new ClickHandler(this, 2));
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Handle navigation view item clicks here.
        int id = menuItem.getItemId();

        // Stays null for the rate and apps entries, which start their own activities and return
        // early; unknown ids also return before startActivity, so intent is non-null whenever that
        // call is reached.
        Intent intent = null;
        if (id == R.id.nav_home) {
            intent = new Intent(PersonalModule4.this, MainActivity.class);
        } else if (id == R.id.nav_mortgage) {
            intent = new Intent(PersonalModule4.this, MortgageModule1.class);
        } else if (id == R.id.nav_mortgage_payment) {
            intent = new Intent(PersonalModule4.this, MortgagePaymentModule1.class);
        } else if (id == R.id.nav_rental) {
            intent = new Intent(PersonalModule4.this, RentalModule1.class);
        } else if (id == R.id.nav_rent) {
            intent = new Intent(PersonalModule4.this, RentVersusBuyModule1.class);
        } else if (id == R.id.nav_affordability) {
            intent = new Intent(PersonalModule4.this, AffordabilityModule1.class);
        } else if (id == R.id.nav_tracker) {
            intent = new Intent(PersonalModule4.this, LoanTrackerModule1.class);
        } else if (id == R.id.nav_auto) {
            intent = new Intent(PersonalModule4.this, AutoModule1.class);
        } else if (id == R.id.nav_personal) {
            intent = new Intent(PersonalModule4.this, PersonalModule1.class);
        } else if (id == R.id.nav_card) {
            intent = new Intent(PersonalModule4.this, CardModule1.class);
        } else if (id == R.id.nav_budget) {
            intent = new Intent(PersonalModule4.this, BudgetModule1.class);
        } else if (id == R.id.nav_salary) {
            intent = new Intent(PersonalModule4.this, SalaryModule1.class);
        } else if (id == R.id.nav_college) {
            intent = new Intent(PersonalModule4.this, CollegeModule1.class);
        } else if (id == R.id.nav_student) {
            intent = new Intent(PersonalModule4.this, StudentModule1.class);
        } else if (id == R.id.nav_rate) {
            // Tries the store app's market link first; if no app can handle it,
            // ActivityNotFoundException switches to the web store page for the same package name.
            try {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(i);
            } catch (ActivityNotFoundException e) {
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(i);
            }
            return true;
        } else if (id == R.id.nav_share) {
            String subject = "Check out this great Loan Calculator app from Brightfield Labs";
            String body = "Check out this great Loan Calculator app. This app helps you to estimate loan interest and payments"
                    + "\n\nGoogle Play store:\nhttps://play.google.com/store/apps/details?id=com.example.loancalculator&hl=en\n";
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, body);
            // Wrapping the send intent in a chooser makes the system show a picker of share
            // targets instead of going straight to a default app.
            intent = Intent.createChooser(sharingIntent, "Share using");
        } else if (id == R.id.nav_apps) {
            try {
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000&hl=en");
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(i);
            } catch (ActivityNotFoundException e) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000&hl=en");
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(i);
            }
            return true;
        } else {
            // Unknown items are still reported as handled, without starting anything.
            return true;
        }
        startActivity(intent);
        return true;
    }


    @Override
    public void onPause() {
        // Pauses the banner before the activity pauses, mirroring onResume, which resumes it after
        // super.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Pass the event to the drawer toggle, if it returns true, then return true
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Looks up the button and reads all three fields on every call. A field counts as filled once
     * it is non-empty, so a lone space or a single "." still enables the button, because this
     * method does no numeric parsing.
     */
    public void updateButtonState() {
        Button button = findViewById(R.id.button_calculate);
        String loan = input1.getText().toString();
        String rate = input2.getText().toString();
        String years = input3.getText().toString();
        boolean loanIsEmpty = loan.equals("");
        boolean rateIsEmpty = rate.equals("");
        boolean yearsIsEmpty = years.equals("");
        // Enable the button only if all fields are not empty
        button.setEnabled(!loanIsEmpty && !rateIsEmpty && !yearsIsEmpty);
    }

}

/*
 * Collects a loan amount, a term and a rate in three text fields and enables the calculate button
 * only while all three are non-empty. onCreate sets up the navigation drawer and a banner ad,
 * attaches one shared TextWatcher to every field, and runs updateCalculateButton once for the
 * starting state. Focus validation and both button clicks are handed to listener classes built
 * with this activity and the value 2. The drawer handler routes menu items to other screens or
 * store pages, and the lifecycle overrides pause, resume and destroy the banner.
 */
package com.alrovio.loancalculator.personal;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.MenuItem;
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

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.ads.AdSizeUtil;
import app.ads.AdViewConfigurator;

import app.clicks.ActionClickListener;
import app.clicks.CardNavigationListener;

import app.validation.LowerBoundFocusListener;
import app.validation.RangeFocusListener;
import app.validation.UpperBoundFocusListener;
import app.validation.ValueRangeFocusListener;

public class PersonalModule1 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public final static int DEFAULT_INDEX = 0;
    public ActionBarDrawerToggle drawerToggle;
    /**
     * These are bound in onCreate, and updateCalculateButton reads all three, so it may only run
     * after those lookups.
     */
    public EditText amountInput;
    public EditText termInput;
    public EditText rateInput;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_module1);

        DrawerLayout drawer = findViewById(R.id.drawer);
        // The toggle ties the action bar home button to the drawer, and syncState aligns the icon
        // with the drawer's current state.
        drawerToggle = new ActionBarDrawerToggle(this, drawer,
                R.string.open, R.string.close);
        drawer.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        AdRequest.Builder adRequestBuilder =
                AdViewConfigurator.attach(adContainerView, adView);
        AdRequest adRequest = adRequestBuilder.build();

        DisplayMetrics displayMetrics = AdSizeUtil.getDisplayMetrics(getWindowManager().getDefaultDisplay());

        // Adaptive banner width is given in dp, so the screen's pixel width is divided by its
        // density before the size is requested.
        int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);

        adView.loadAd(adRequest);

        // Get the main view from the view hierarchy
        amountInput = findViewById(R.id.user_input1);
        termInput = findViewById(R.id.user_input2);
        rateInput = findViewById(R.id.user_input3);

        Button redoButton = findViewById(R.id.redo);
        // The redo behavior is handled entirely by CardNavigationListener, and this screen passes
        // only itself and the value 2.
        redoButton.setOnClickListener(new CardNavigationListener(this, 2));

        final Button buttonCalculate = findViewById(R.id.button_calculate);

        // One watcher instance serves all three fields, because it rechecks every field no matter
        // which one changed.
        amountInput.addTextChangedListener(inputWatcher);
        termInput.addTextChangedListener(inputWatcher);
        rateInput.addTextChangedListener(inputWatcher);

        // Runs once so the button's enabled state matches the fields' starting contents; the
        // watcher fires only on later edits.
        updateCalculateButton();

        // Each field gets a focus-change validator from the validation listeners, all built with
        // this activity and the value 2.
        amountInput.setOnFocusChangeListener(new LowerBoundFocusListener(this, 2));

        termInput.setOnFocusChangeListener(new ValueRangeFocusListener(this, 2));

        rateInput.setOnFocusChangeListener(new UpperBoundFocusListener(this, 2));

        rateInput.setOnFocusChangeListener(new RangeFocusListener(this, 2));

        // The calculation itself is handled by ActionClickListener rather than by this activity.
        buttonCalculate.setOnClickListener(new ActionClickListener(this, 2));

    }

    /**
     * The button is enabled only when each field holds at least one character; whitespace counts
     * as text, so a field holding a single space passes.
     */
    public void updateCalculateButton() {

        Button calcBtn = findViewById(R.id.button_calculate);

        String amountText = amountInput.getText().toString();
        String termText = termInput.getText().toString();
        String rateText = rateInput.getText().toString();

        boolean isActive = !amountText.equals("") && !termText.equals("") && !rateText.equals("");
        calcBtn.setEnabled(isActive);
    }

    /**
     * The field initializer runs when the activity object is constructed, before onCreate, so the
     * watcher already exists when onCreate registers it; only afterTextChanged does any work.
     */
    public final TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            updateCalculateButton();
        }
    };

    /**
     * Screen items build an explicit intent and reach the shared startActivity at the end, the
     * rate and more-apps items start their own activity and return early, and an unknown id
     * returns true without navigating.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        Intent intent;
        int id = item.getItemId();

        if (id == R.id.nav_home) {
            intent = new Intent(this, MainActivity.class);
        } else if (id == R.id.nav_mortgage) {
            intent = new Intent(this, MortgageModule1.class);
        } else if (id == R.id.nav_mortgage_payment) {
            intent = new Intent(this, MortgagePaymentModule1.class);
        } else if (id == R.id.nav_rental) {
            intent = new Intent(this, RentalModule1.class);
        } else if (id == R.id.nav_rent) {
            intent = new Intent(this, RentVersusBuyModule1.class);
        } else if (id == R.id.nav_affordability) {
            intent = new Intent(this, AffordabilityModule1.class);
        } else if (id == R.id.nav_tracker) {
            intent = new Intent(this, LoanTrackerModule1.class);
        } else if (id == R.id.nav_auto) {
            intent = new Intent(this, AutoModule1.class);
        } else if (id == R.id.nav_personal) {
            intent = new Intent(this, PersonalModule1.class);
        } else if (id == R.id.nav_card) {
            intent = new Intent(this, CardModule1.class);
        } else if (id == R.id.nav_budget) {
            intent = new Intent(this, BudgetModule1.class);
        } else if (id == R.id.nav_salary) {
            intent = new Intent(this, SalaryModule1.class);
        } else if (id == R.id.nav_college) {
            intent = new Intent(this, CollegeModule1.class);
        } else if (id == R.id.nav_student) {
            intent = new Intent(this, StudentModule1.class);
        } else if (id == R.id.nav_rate) {
            try {
                // Rate this app.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                Uri uri =
                        Uri.parse("http://play.google.com/store/apps/details?id=" +
                                getPackageName());
                intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }

            return true;
        } else if (id == R.id.nav_share) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT,
                    "Check out this great Loan Calculator app from " +
                            "Acme Apps");
            intent.putExtra(Intent.EXTRA_TEXT,
                    "Check out this great Loan Calculator app. This app helps you to estimate loan interest and payments\n\nGoogle Play store:\nhttps://play.google.com/store/apps/details?id=YOUR_APP_ID&hl=en\n");
            // The chooser makes the system ask which app should receive the shared text.
            intent = Intent.createChooser(intent, "Share using");
        } else if (id == R.id.nav_apps) {
            try {
                // Other apps.

                Uri uri = Uri.parse(
                        "https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en");
                intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (ActivityNotFoundException anfe) {

                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en");
                intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }

            // Returns directly because the activity was already started inside the try or the
            // catch.
            return true;
        } else {
            // If we got here, the user's action was not recognized.
            return true;
        }

        startActivity(intent);

        return true;
    }

    /**
     * The banner is paused before the superclass pause and destroyed before the superclass
     * destroy, while resume runs after the superclass call.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true when the drawer toggle handled the home-button tap; other items go to the
        // default handling.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}

/*
 * Runs one calculator screen with seven text inputs, a calculate button, a redo button, a
 * navigation drawer and a banner ad. Every edit to any input goes through one shared watcher to
 * updateCalculateButton, which turns the button on only while all seven fields hold text. onCreate
 * must assign all seven input fields before that first check runs. The drawer either starts
 * another screen, opens a store page or shares text. The ad is paused, resumed and destroyed along
 * with the activity's own lifecycle.
 */
package com.alrovio.loancalculator.payment;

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

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.alrovio.loancalculator.MainActivity;
import com.alrovio.loancalculator.R;
import com.alrovio.loancalculator.affordability.AffordabilityModule1;
import com.alrovio.loancalculator.auto.AutoModule1;
import com.alrovio.loancalculator.budget.BudgetModule1;
import com.alrovio.loancalculator.card.CardModule1;
import com.alrovio.loancalculator.college.CollegeModule1;
import com.alrovio.loancalculator.mortgage.MortgageModule1;
import com.alrovio.loancalculator.personal.PersonalModule1;
import com.alrovio.loancalculator.rent.RentVersusBuyModule1;
import com.alrovio.loancalculator.rental.RentalModule1;
import com.alrovio.loancalculator.salary.SalaryModule1;
import com.alrovio.loancalculator.student.StudentModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule1;

import app.clicks.RentVsBuyOrClearListener;
import app.listeners.ModuleClickListener;
import app.listeners2.LowerBoundFocusListener;
import app.listeners2.MinimumFocusListener;
import app.listeners2.NonNegativeFocusListener;
import app.listeners2.RangeFocusListener;
import app.validation.ModuleFocusValidator;
import app.validation.RequiredFieldFocusListener;
import app.validation.SalaryFocusValidator;

import app.ads.AdSizeUtil;
import app.ads.AdViewConfigurator;

public class MortgagePaymentModule1 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    // No magic values
    public static final int ZERO = 0;

    /**
     * Assigned in onCreate; the null checks in onPause, onResume and onDestroy keep those methods
     * from failing if onCreate never reached that assignment.
     */
    public AdView adView;
    /**
     * Kept as a field because onOptionsItemSelected passes action bar clicks to it, so the home
     * button can open and close the drawer.
     */
    public ActionBarDrawerToggle drawerToggle;

    // Member variables (fields) about the View
    // EditText provides easy access to user input fields
    public EditText userInput1;
    /**
     * All seven inputs are read together on every text change, so each must be assigned before any
     * watcher or focus listener can fire.
     */
    public EditText userInput2;
    public EditText userInput3;
    public EditText userInput4;
    public EditText userInput5;
    public EditText userInput6;
    public EditText userInput7;

    /**
     * One watcher instance is shared by all seven fields, and only afterTextChanged does anything,
     * so typing, pasting or clearing in any field re-evaluates the button.
     */
    public final TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            // Rechecks all seven fields, not only the one that changed, so clearing any single
            // field disables the button again.
            updateCalculateButton();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Always do this method call
        super.onCreate(savedInstanceState);

        // Every id looked up below must exist in this layout, or findViewById returns null and the
        // later calls on that view throw.
        setContentView(R.layout.activity_mortgage_payment_module1);

        final DrawerLayout drawerLayout = findViewById(R.id.drawer);
        // The two string resources are the accessibility descriptions the toggle announces when
        // the drawer opens and closes.
        drawerToggle = new ActionBarDrawerToggle(
                this,
                drawerLayout,
                R.string.open,
                R.string.close
        );
        drawerLayout.addDrawerListener(drawerToggle);
        // Sets the indicator to match the drawer's current open or closed state, which is needed
        // once the toggle is created.
        drawerToggle.syncState();
        if (getSupportActionBar() != null) {
            // Guarded because getSupportActionBar returns null when the theme has no action bar,
            // and the up indicator is where the drawer toggle icon shows.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Get a reference to the navigation view from the activity
        final NavigationView navigationView = findViewById(R.id.nav_view);
        // Icons keep their own colors when the tint list is set to null
        navigationView.setItemIconTintList(null);
        // Register this activity as a listener to handle navigation item selection events
        navigationView.setNavigationItemSelectedListener(this);

        // Get a handle in Java to the container FrameLayout in which the banner will be placed
        FrameLayout bannerAdContainer = findViewById(R.id.ad_view_container);
        // Create banner ad view widget programmatically
        adView = new AdView(this);
        // Assign ad unit ID to ad view, programmatically
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        // Configure banner ad
        AdRequest.Builder bannerAdRequestBuilder = AdViewConfigurator.attach(bannerAdContainer, adView);
        // The request is built from the builder that attach returns, so it is built only after the
        // ad view has been handed to the container.
        AdRequest bannerAdRequest = bannerAdRequestBuilder.build();
        // Use the screen width in dp to size the adaptive banner
        DisplayMetrics displayMetrics = AdSizeUtil.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // Converts the screen width from pixels to dp; for example, 1080 px at density 2.75 gives
        // 392.7, which the int cast truncates to 392.
        final int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
        // The SDK picks a banner height that suits this width in the current orientation, and the
        // size must be set before loadAd is called.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        // Start loading the ad in the background
        adView.loadAd(bannerAdRequest);

        // Get the _specific_ View objects from the layout in order
        // to interact with them (read values and manipulate them)
        userInput1 = findViewById(R.id.user_input1);
        userInput2 = findViewById(R.id.user_input2);
        userInput3 = findViewById(R.id.user_input3);
        userInput4 = findViewById(R.id.user_input4);
        userInput5 = findViewById(R.id.user_input5);
        userInput6 = findViewById(R.id.user_input6);
        userInput7 = findViewById(R.id.user_input7);
        // Kept as a local here; updateCalculateButton finds the same button again by id on each
        // call.
        final Button calculateButton = findViewById(R.id.button_calculate);
        Button redoButton = findViewById(R.id.redo);
        // The redo button's listener gets this activity and the number 1.
        redoButton.setOnClickListener(new RentVsBuyOrClearListener(this, 1));
        // Watchers are attached only after all seven fields are assigned, since each callback
        // reads every one of them.
        userInput1.addTextChangedListener(inputWatcher);
        userInput2.addTextChangedListener(inputWatcher);
        userInput3.addTextChangedListener(inputWatcher);
        userInput4.addTextChangedListener(inputWatcher);
        userInput5.addTextChangedListener(inputWatcher);
        userInput6.addTextChangedListener(inputWatcher);
        userInput7.addTextChangedListener(inputWatcher);

        // Sets the button for whatever text the fields hold right after inflation, because the
        // watchers only react to later changes.
        updateCalculateButton();

        // Each field gets its own focus listener class, built from this activity and an integer
        // that differs between classes.
        userInput1.setOnFocusChangeListener(new NonNegativeFocusListener(this, 1));
        userInput2.setOnFocusChangeListener(new MinimumFocusListener(this, 1));
        userInput3.setOnFocusChangeListener(new RangeFocusListener(this, 1));
        userInput4.setOnFocusChangeListener(new LowerBoundFocusListener(this, 2));
        userInput5.setOnFocusChangeListener(new RequiredFieldFocusListener(this, 3));
        userInput6.setOnFocusChangeListener(new SalaryFocusValidator(this, 3));
        userInput7.setOnFocusChangeListener(new ModuleFocusValidator(this, 3));

        // The click listener gets this activity and the number 2.
        calculateButton.setOnClickListener(new ModuleClickListener(this, 2));
    }

    /**
     * Most branches only pick an intent and fall through to the single startActivity at the end;
     * rate, apps and unknown ids return early. Every path returns true.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // A new Intent instance
        Intent intent;

        // Get the android:id property of the navigation item clicked
        final int id = menuItem.getItemId();
        // Based on the ID of the current navigation item selected,
        // create the appropriate intent to launch the corresponding activity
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
                // Direct the user to the app's page on Google Play
                Uri marketUri = Uri.parse("market://details?id=" + getPackageName());
                intent = new Intent(Intent.ACTION_VIEW, marketUri);
                startActivity(intent);
                return true;
            } catch (ActivityNotFoundException exception) {
                // Direct the user to the app's page on the desktop version of Google Play store
                Uri marketUri = Uri.parse(new StringBuilder("http://play.google.com/store/apps/details?id=").append(getPackageName()).toString());
                intent = new Intent(Intent.ACTION_VIEW, marketUri);
                startActivity(intent);
            }
            return true;
        } else if (id == R.id.nav_share) {
            // Plain-text share with a subject and body that other apps may use as they see fit.
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Check out this great Loan Calculator app from Example Apps");
            intent.putExtra(Intent.EXTRA_TEXT, "Check out this great Loan Calculator app. " + "This app helps you to estimate loan interest and payments" + "\n\n" + "Google Play store:" + "\n" + "https://play.google.com/store/apps/details?id=com.example.loancalculator&hl=en" + "\n");
            // The chooser asks the user to pick an app each time, and this wrapped intent is the
            // one started after the if chain.
            intent = Intent.createChooser(intent, "Share using");
        } else if (id == R.id.nav_apps) {
            try {
                // Opens the store's developer page in whatever app handles https links.
                Uri marketUri = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en");
                intent = new Intent(Intent.ACTION_VIEW, marketUri);
                startActivity(intent);
                return true;
            } catch (ActivityNotFoundException exception) {
                Uri marketUri = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en");
                intent = new Intent(Intent.ACTION_VIEW, marketUri);
                startActivity(intent);
            }
            return true;
        } else {
            // Ids not listed above launch nothing but still count as handled.
            return true;
        }
        startActivity(intent);
        return true;
    }

    @Override
    public void onDestroy() {
        // The ad view is released before the activity is torn down by super.onDestroy.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Pass the event to the navigation drawer
        if (drawerToggle.onOptionsItemSelected(menuItem)) {
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // The ad pauses before super.onPause, and in onResume it resumes after super.onResume,
            // so the ad's state mirrors the activity's.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    // Helper methods

    public void updateCalculateButton() {
        // Looked up by id on each call because the button from onCreate is a local there; this
        // works once setContentView has run.
        Button calculateButton = findViewById(R.id.button_calculate);
        // Get the text from the input field as a string
        String userInputString1 = userInput1.getText().toString();
        String userInputString2 = userInput2.getText().toString();
        String userInputString3 = userInput3.getText().toString();
        String userInputString4 = userInput4.getText().toString();
        String userInputString5 = userInput5.getText().toString();
        String userInputString6 = userInput6.getText().toString();
        String userInputString7 = userInput7.getText().toString();
        // True only when none of the seven strings is empty. The text is not parsed here, so a
        // field holding just a space or a dot still counts as filled in.
        final boolean enable = !userInputString1.equals("") && !userInputString2.equals("") && !userInputString3.equals("") && !userInputString4.equals("") && !userInputString5.equals("") && !userInputString6.equals("") && !userInputString7.equals("");
        calculateButton.setEnabled(enable);
    }
}

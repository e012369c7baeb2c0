/*
 * An Android screen that collects four text inputs and keeps its Calculate button enabled only
 * while every one of them holds text. It also hosts a navigation drawer that opens other
 * calculator screens, rates the app or shares it, and it shows an adaptive banner ad whose
 * lifecycle follows the activity. onCreate wires everything in order: layout, drawer, ad, the four
 * field references, the shared TextWatcher, then the focus and click listeners. The field
 * references must be assigned before updateCalculateButton runs, because it reads all four fields.
 * After setup, each edit flows through inputWatcher into updateCalculateButton, and each drawer
 * tap flows into onNavigationItemSelected.
 */
package com.alrovio.loancalculator.auto;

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
import com.alrovio.loancalculator.budget.BudgetModule1;
import com.alrovio.loancalculator.card.CardModule1;
import com.alrovio.loancalculator.college.CollegeModule1;
import com.alrovio.loancalculator.mortgage.MortgageModule1;
import com.alrovio.loancalculator.payment.MortgagePaymentModule1;
import com.alrovio.loancalculator.personal.PersonalModule1;
import com.alrovio.loancalculator.rent.RentVersusBuyModule1;
import com.alrovio.loancalculator.rental.RentalModule1;
import com.alrovio.loancalculator.salary.SalaryModule1;
import com.alrovio.loancalculator.student.StudentModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule1;

import app.ads.AdSizeUtil;
import app.ads.AdViewConfigurator;

import app.clicks.CalculatorClickListener2;

import app.validation.AutoBudgetFocusValidator;
import app.validation.FieldFocusValidatorFour;
import app.validation.FieldFocusValidatorTwo;
import app.validation.RequiredFieldFocusListener2;

import app.listeners.ModuleClickListener;
import app.listeners.ModuleFocusListener;

    /**
     * The activity also receives drawer item taps itself, since it is registered as the
     * NavigationView's selection listener.
     */
    public class AutoModule4 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

        /**
         * These are null until onCreate assigns them, so updateCalculateButton must not run before
         * that point.
         */
        public EditText userInput1, userInput2, userInput3, userInput4;

        /**
         * Created in onCreate; the lifecycle methods null-check it before using it.
         */
        public AdView adView; // declare the AdView

        /**
         * Kept as a field so onOptionsItemSelected can pass the action bar home tap to it.
         */
        public ActionBarDrawerToggle drawerToggle;

        /**
         * The listeners below receive the activity together with the integers 0, 1 or 2, each
         * computed from this constant.
         */
        public static final int ZERO = 0;

        // Declare the TextWatcher callback method for all of the EditText fields
        public final TextWatcher inputWatcher = new TextWatcher() {

            // Left empty because only the after-change hook is needed to re-evaluate the button.
            @Override
            public void beforeTextChanged(CharSequence s, int i, int n, int i1) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit in any of the four fields; for example, clearing field
                // three disables the button again.
                updateCalculateButton();
            }
        };

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The layout must be inflated before any findViewById call below, or those lookups
            // return null.
            setContentView(R.layout.activity_auto_module4);

            final DrawerLayout drawer = findViewById(R.id.drawer);
            // The toggle links the drawer to the action bar's home icon, and the two strings
            // describe the open and close actions for accessibility.
            drawerToggle = new ActionBarDrawerToggle(this, drawer, R.string.open, R.string.close);
            drawer.addDrawerListener(drawerToggle);
            drawerToggle.syncState(); //Must call this to sync state of the drawer with your ActionBar
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true); //Call this as well to wire everything up.
            }

            // Nav Drawer
            final NavigationView navigationView = findViewById(R.id.nav_view);
            navigationView.setItemIconTintList(null); // needed for full color icons

            // Drawer taps are routed to onNavigationItemSelected in this class.
            navigationView.setNavigationItemSelectedListener(this);

            // Banner Ad
            FrameLayout adContainerView = findViewById(R.id.ad_view_container);
            // The ad view is built in code, not in the layout, and its unit id comes from
            // resources.
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
            // The helper receives both the container and the ad view and returns the builder used
            // for the request.
            AdRequest.Builder builder = AdViewConfigurator.attach(adContainerView, adView);
            AdRequest adRequest = builder.build();

            DisplayMetrics displayMetrics = AdSizeUtil.getDisplayMetrics(getWindowManager().getDefaultDisplay());
            // Converts the screen width from pixels to density-independent units; for example,
            // 1080 px at density 2.625 gives 411.43, which the cast truncates to 411.
            int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
            // Asks the ads SDK for an anchored adaptive banner size that fits that width in the
            // current orientation.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            adView.setAdSize(adSize);
            // The ad size and unit id are set first because the SDK needs both before it loads an
            // ad.
            adView.loadAd(adRequest);

            // Get references to the EditText widgets
            userInput1 = findViewById(R.id.user_input1);
            userInput2 = findViewById(R.id.user_input2);
            userInput3 = findViewById(R.id.user_input3);
            userInput4 = findViewById(R.id.user_input4);

            // Get a reference to the Button
            final Button button = findViewById(R.id.button_calculate);

            Button buttonRedo = findViewById(R.id.redo);
            // The redo button gets its listener with the activity and the value 0.
            buttonRedo.setOnClickListener(new ModuleClickListener(this, ZERO));

            // Register the TextWatcher callback method, "inputWatcher", with each of the
            // EditText fields
            userInput1.addTextChangedListener(inputWatcher);
            // One watcher instance serves all four fields, and the explicit updateCalculateButton
            // call that follows is still needed because the watcher fires only on later edits.
            userInput2.addTextChangedListener(inputWatcher);
            userInput3.addTextChangedListener(inputWatcher);
            userInput4.addTextChangedListener(inputWatcher);

            // Initialize the Button to be disabled while the EditText fields are empty
            updateCalculateButton();

            // Focus listeners for the input fields
            userInput1.setOnFocusChangeListener(new RequiredFieldFocusListener2(this, ZERO + 1));

            // Field two gets its own focus validator with the activity and the value 1.
            userInput2.setOnFocusChangeListener(new FieldFocusValidatorFour(this, ZERO + 1));

            // Field three uses a different validator class, again with the value 1.
            userInput3.setOnFocusChangeListener(new FieldFocusValidatorTwo(this, ZERO + 1));

            userInput4.setOnFocusChangeListener(new AutoBudgetFocusValidator(this, ZERO + 1));

            userInput4.setOnFocusChangeListener(new ModuleFocusListener(this, ZERO));

            // Set listener for Calculator Button
            button.setOnClickListener(new CalculatorClickListener2(this, ZERO + 2));
        }

        @Override
        public void onResume() {
            super.onResume();
            if (adView != null) {
                // Resumes the banner after the activity itself has resumed.
                adView.resume();
            }
        }

        @Override
        public void onDestroy() {
            if (adView != null) {
                // The ad is released before the superclass tears down the activity.
                adView.destroy();
            }
            super.onDestroy();
        }

        @Override
        public void onPause() {
            if (adView != null) {
                // The ad is paused before the superclass pauses the activity.
                adView.pause();
            }
            super.onPause();
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            // The toggle consumes the home tap to open or close the drawer; any other item falls
            // back to default handling.
            if (drawerToggle.onOptionsItemSelected(item)) {
                return true;
            }

            return super.onOptionsItemSelected(item);
        }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
            // Each recognised id either sets intent for the shared startActivity at the end or
            // launches something itself and returns early; every path returns true, which tells
            // NavigationView to show the item as selected.
            int id = item.getItemId();
            Intent intent;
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
                // Opens AutoModule1 as a new activity on top of this one.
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
                // The market scheme targets the store app; when no activity can handle it,
                // ActivityNotFoundException is thrown and the web store page is opened instead.
                try {
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent i1 = new Intent(android.content.Intent.ACTION_VIEW, uri);
                    startActivity(i1);
                } catch (ActivityNotFoundException e) {
                    Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
                    Intent ii = new Intent(android.content.Intent.ACTION_VIEW, uri);
                    startActivity(ii);
                }
                // Returning here is required because intent is never assigned on this branch, so
                // reaching the shared startActivity would not compile.
                return true;

            } else if (id == R.id.nav_share) {
                // Builds a plain-text ACTION_SEND with a subject and a body, then wraps it in a
                // chooser so the user picks the target app; this branch falls through to the
                // shared startActivity.
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out this great Loan Calculator app from Bluecrest Apps");
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Check out this great Loan Calculator app. This app " +
                        "helps you to estimate loan interest and payments\n\nGoogle Play store" +
                        ":\nhttps://play.google.com/store/apps/details?id=YOUR_APP_ID&hl=en\n");
                intent = Intent.createChooser(shareIntent, "Share using");
            } else if (id == R.id.nav_apps) {
                try {
                    // Opens a store web page with ACTION_VIEW and then returns early, like the
                    // rate branch.
                    Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en");
                    Intent i1 = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(i1);
                } catch (ActivityNotFoundException e) {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en");
                    Intent ii = new Intent(android.content.Intent.ACTION_VIEW, uri);
                    startActivity(ii);
                }
                return true;

            } else {
                // Unrecognised ids start nothing but still return true.
                return true;
            }

            // Reached only by the branches that assigned intent.
            startActivity(intent);

            return true;
        }

        // Method to enable the "Calculate" button only when the EditText fields all contain a value
        public void updateCalculateButton(){
            // The button is looked up again on every call rather than kept in a field.
            Button button = findViewById(R.id.button_calculate);
            String stringUserInput1 = userInput1.getText().toString();
            String stringUserInput2 = userInput2.getText().toString();
            String stringUserInput3 = userInput3.getText().toString();
            String stringUserInput4 = userInput4.getText().toString();

            // The check compares against the empty string only, so any character, including a
            // single space, counts as filled.
            button.setEnabled(!stringUserInput1.equals("") && !stringUserInput2.equals("") && !stringUserInput3.equals("") && !stringUserInput4.equals(""));
        }
    }

/*
 * Collects a pay period from a spinner and five inputs, and keeps the calculate button disabled
 * until every input holds some text. One shared TextWatcher re-checks all five fields after any
 * edit, while focus listeners and the two button listeners are separate classes handed this
 * activity and a numeric code. The activity also hosts the navigation drawer and an adaptive
 * banner whose lifecycle follows onPause, onResume and onDestroy.
 */
package com.alrovio.loancalculator.salary;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;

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
import com.alrovio.loancalculator.payment.MortgagePaymentModule1;
import com.alrovio.loancalculator.personal.PersonalModule1;
import com.alrovio.loancalculator.rent.RentVersusBuyModule1;
import com.alrovio.loancalculator.rental.RentalModule1;
import com.alrovio.loancalculator.student.StudentModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule1;

import app.ads.AdSizeUtil;
import app.ads.AdViewConfigurator;

import app.validation.RequiredFieldFocusListener;
import app.validation.SalaryFocusValidator;

import app.listeners.ButtonClickListener;
import app.listeners.ModuleClickListener;

import app.listeners2.LowerBoundFocusListener;
import app.listeners2.MinimumFocusListener;
import app.listeners2.RangeFocusListener;

public class SalaryModule1 extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener {
    public ActionBarDrawerToggle drawerToggle;
    public AdView adView;
    /**
     * Fixed at 0 by the static initializer when the class is loaded.
     */
    public static final int DEFAULT_INDEX;
    /**
     * The spinner, input fields and buttons are public and assigned in onCreate;
     * updateCalculateButton reads the five fields, so they are assigned before the watcher is
     * registered and can fire.
     */
    public Spinner periodSpinner;
    public EditText inputField1;
    public EditText inputField2;
    public EditText inputField3;
    public EditText inputField4;
    public EditText inputField5;
    public Button calculateButton;
    public Button resetButton;
    public int spinnerPosition;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salary_module1);

        // Start programmatically code for banner ad
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        AdRequest adRequest = AdViewConfigurator.attach(adContainerView, adView).build();
        DisplayMetrics outMetrics = AdSizeUtil.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // The adaptive banner width is the screen width in density-independent pixels, pixel width
        // divided by density and truncated, for example 1080 px at density 2.75 gives 392.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                (int) (outMetrics.widthPixels / outMetrics.density)));
        adView.loadAd(adRequest);
        // End programmatically code for banner ad

        // Begin programmatically code
        DrawerLayout drawerLayout = findViewById(R.id.drawer);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        // display hamburger icon
        if (getSupportActionBar() != null) {
            // Makes the home button clickable so taps on it reach onOptionsItemSelected and the
            // drawer toggle.
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        NavigationView nvDrawer = findViewById(R.id.nav_view);
        // Setup drawer view
        nvDrawer.setItemIconTintList(null);
        nvDrawer.setNavigationItemSelectedListener(this);

        periodSpinner = findViewById(R.id.selector_1);
        inputField1 = findViewById(R.id.user_input);
        inputField2 = findViewById(R.id.user_input1);
        inputField3 = findViewById(R.id.user_input2);
        inputField4 = findViewById(R.id.user_input3);
        inputField5 = findViewById(R.id.user_input4);
        calculateButton = findViewById(R.id.button_calculate);
        resetButton = findViewById(R.id.reset);

        //Create an ArrayAdapter using the string array and custom spinner layout file.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,R.array.spinner_items,
                R.layout.spinner_selector_items);
        // The closed spinner uses spinner_selector_items and the open list uses spinner_dropdown,
        // both filled from the spinner_items string array.
        adapter.setDropDownViewResource(R.layout.spinner_dropdown);

        //Apply the adapter to the spinner
        periodSpinner.setAdapter(adapter);

        // Register all fields to receive text-changed alerts
        inputField1.addTextChangedListener(textWatcher);
        inputField2.addTextChangedListener(textWatcher);
        inputField3.addTextChangedListener(textWatcher);
        inputField4.addTextChangedListener(textWatcher);
        inputField5.addTextChangedListener(textWatcher);
        // Run once after registering so the button starts in the right state, disabled while any
        // field is empty, before the user types anything.
        updateCalculateButton();

        // These listeners run when a field gains or loses focus, independently of the text watcher
        // that decides whether the button is enabled; each receives this activity and a code
        // passed as it stands.
        inputField1.setOnFocusChangeListener(new MinimumFocusListener(SalaryModule1.this, 3));
        inputField2.setOnFocusChangeListener(new RangeFocusListener(SalaryModule1.this, 3));
        inputField3.setOnFocusChangeListener(new LowerBoundFocusListener(SalaryModule1.this,4));
        inputField4.setOnFocusChangeListener(new RequiredFieldFocusListener(SalaryModule1.this,5));
        inputField5.setOnFocusChangeListener(new SalaryFocusValidator(SalaryModule1.this,5));

        // Calculate and reset clicks are handled by listener objects given this activity and a
        // code, not by methods of this class.
        calculateButton.setOnClickListener(new ButtonClickListener(this, 2));
        resetButton.setOnClickListener(new ModuleClickListener(this, 3));

    }

    /**
     * Each drawer item starts the matching screen; the salary item starts another instance of this
     * activity on top, and every path returns true, including ids with no branch.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        Intent intent;

        // Handle navigation view item clicks here.
        int id = menuItem.getItemId();

        if (id == R.id.nav_home) {
            intent = new Intent(SalaryModule1.this, MainActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_mortgage) {
            intent = new Intent(SalaryModule1.this, MortgageModule1.class);
            startActivity(intent);
        } else if (id == R.id.nav_mortgage_payment) {
            intent = new Intent(SalaryModule1.this, MortgagePaymentModule1.class);
            startActivity(intent);
        } else if (id == R.id.nav_rental) {
            intent = new Intent(SalaryModule1.this, RentalModule1.class);
            startActivity(intent);
        } else if (id == R.id.nav_rent) {
            intent = new Intent(SalaryModule1.this, RentVersusBuyModule1.class);
            startActivity(intent);
        } else if (id == R.id.nav_affordability) {
            intent = new Intent(SalaryModule1.this, AffordabilityModule1.class);
            startActivity(intent);
        } else if (id == R.id.nav_tracker) {
            intent = new Intent(SalaryModule1.this, LoanTrackerModule1.class);
            startActivity(intent);
        } else if (id == R.id.nav_auto) {
            intent = new Intent(SalaryModule1.this, AutoModule1.class);
            startActivity(intent);
        } else if (id == R.id.nav_personal) {
            intent = new Intent(SalaryModule1.this, PersonalModule1.class);
            startActivity(intent);
        } else if (id == R.id.nav_card) {
            intent = new Intent(SalaryModule1.this, CardModule1.class);
            startActivity(intent);
        } else if (id == R.id.nav_budget) {
            intent = new Intent(SalaryModule1.this, BudgetModule1.class);
            startActivity(intent);
        } else if (id == R.id.nav_salary) {
            intent = new Intent(SalaryModule1.this, SalaryModule1.class);
            startActivity(intent);
        } else if (id == R.id.nav_college) {
            intent = new Intent(SalaryModule1.this, CollegeModule1.class);
            startActivity(intent);
        } else if (id == R.id.nav_student) {
            intent = new Intent(SalaryModule1.this, StudentModule1.class);
            startActivity(intent);
        } else if (id == R.id.nav_rate) {

            String packageName = getPackageName();
            Uri uri;

            // If no app handles the market scheme, the ActivityNotFoundException branch opens the
            // web listing for the same package.
            try {
                uri = Uri.parse("market://details?id=" + packageName);
                intent = new Intent("android.intent.action.VIEW", uri);
                startActivity(intent);
            } catch (android.content.ActivityNotFoundException anfe) {
                uri = Uri.parse("http://play.google.com/store/apps/details?id=" + packageName);
                intent = new Intent("android.intent.action.VIEW", uri);
                startActivity(intent);
            }
        } else if (id == R.id.nav_share) {

            // The share text is sent as plain text through a chooser, so the user picks the app
            // each time.
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Check out this great Loan Calculator app from Example Software");
            String msg = "Check out this great Loan Calculator app. This app helps you to estimate loan interest and payments\n\n";
            msg += "Google Play store:\n";
            msg += "https://play.google.com/store/apps/details?id=" + "com.example.loancalculator";
            msg += "&hl=en\n";
            intent.putExtra(android.content.Intent.EXTRA_TEXT, msg);
            startActivity(Intent.createChooser(intent, "Share using"));
        } else if (id == R.id.nav_apps) {

            String packageName = "https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en";
            Uri uri;
            Intent intent1;

            try {
                uri = Uri.parse(packageName);
                intent1 = new Intent("android.intent.action.VIEW", uri);
                startActivity(intent1);
            } catch (android.content.ActivityNotFoundException anfe) {
                uri = Uri.parse(packageName);
                intent1 = new Intent("android.intent.action.VIEW", uri);
                startActivity(intent1);
            }
        }
        return true;
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle claims the home button tap and opens or closes the drawer; any other item
        // falls through to the default handling.
        if (drawerToggle.onOptionsItemSelected(item)){
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Called when leaving the activity. */
    @Override
    public void onPause() {
        // The banner is paused before the superclass call here and resumed after it in onResume,
        // matching the activity becoming hidden and visible again.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity. */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Enables the button only when all five fields are non-empty; a field holding only spaces
     * counts as filled, since the raw text is compared. The button is looked up by the same id as
     * calculateButton, so it is the same view.
     */
    public final void updateCalculateButton() {
        Button btn = findViewById(R.id.button_calculate);
        String input1 = inputField1.getText().toString();
        String input2 = inputField2.getText().toString();
        String input3 = inputField3.getText().toString();
        String input4 = inputField4.getText().toString();
        String input5 = inputField5.getText().toString();
        if (!input1.equals("") && !input2.equals("") && !input3.equals("") && !input4.equals("") && !input5.equals("")) {
            btn.setEnabled(true);
        } else {
            btn.setEnabled(false);
        }
    }

    /**
     * Initialised with the instance, before onCreate runs, so it exists when onCreate registers
     * it; one object serves all five fields, which is why every edit re-checks all of them rather
     * than only the field that changed.
     */
    public final TextWatcher textWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {
            updateCalculateButton();
        }
    };
}

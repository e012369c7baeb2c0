/*
 * Collects four text inputs and keeps the calculate button enabled only while every one of them
 * holds text. onCreate wires the navigation drawer and an adaptive banner ad, attaches one shared
 * TextWatcher to all four inputs so each edit re-runs updateCalculateButton, and sets focus
 * listeners on the fields. The redo and calculate buttons get click listeners built from this
 * activity and the number 1. The drawer menu either opens another calculator screen or starts a
 * store, share or apps action, and the banner follows the activity's pause, resume and destroy.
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

import app.clicks.ModuleNavClickListener;
import app.clicks.LoanCalcClickListener;

import app.listeners.InterestFocusValidator;
import app.listeners.MinimumValueFocusValidator;
import app.listeners.RangeFocusValidator;
import app.listeners.MinValueFocusListener;

import app.ui.FocusValidationListener;

/**
 * The activity is its own drawer listener, so every tap in the navigation menu arrives at
 * onNavigationItemSelected below.
 */
public class AutoModule1 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public ActionBarDrawerToggle drawerToggle;

    public AdView adView;

    /**
     * Passed as the second constructor argument to the focus listeners set in onCreate.
     */
    public static final int ZERO = 0;

    /**
     * Inputs looked up in onCreate and read on every edit by updateCalculateButton.
     */
    public EditText userInput1;
    public EditText userInput2;
    public EditText userInput3;
    public EditText userInput4;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_module1);
        DrawerLayout drawer = findViewById(R.id.drawer);
        drawerToggle = new ActionBarDrawerToggle(this,drawer ,R.string.open, R.string.close);
        drawer.addDrawerListener(drawerToggle);
        // Makes the toolbar indicator match whether the drawer is currently open or closed.
        drawerToggle.syncState();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);
        // The banner is created in code and added to this placeholder container from the layout.
        FrameLayout loAdLayout = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        loAdLayout.addView(adView);
        AdRequest req = new AdRequest.Builder().build();
        AdSize adSize;
        // Banner width in dp, taken from the full screen width
        DisplayMetrics adDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(adDisplayMetrics);
        int adWidthPixels = adDisplayMetrics.widthPixels;
        float adDensity = adDisplayMetrics.density;
        // Dividing pixels by density gives a width in dp, and the cast truncates: 720 px at
        // density 2.0 gives 360 dp, and 1080 px at 2.75 gives 392.
        int adWidth = (int) (adWidthPixels / adDensity);;
        adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);;
        adView.setAdSize(adSize);
        // The ad unit id and the size are both set above, before the load starts.
        adView.loadAd(req);
        userInput1 = findViewById(R.id.user_input1);
        userInput2 = findViewById(R.id.user_input2);
        userInput3 = findViewById(R.id.user_input3);
        userInput4 = findViewById(R.id.user_input4);
        Button redo_button = findViewById(R.id.redo);
        // The listener receives this activity and 1, the same pair the calculate button's listener
        // gets below.
        redo_button.setOnClickListener(new ModuleNavClickListener(this, 1));
        // One watcher instance serves all four fields; it never checks which field changed and
        // simply rechecks all of them.
        userInput1.addTextChangedListener(textWatcher);
        userInput2.addTextChangedListener(textWatcher);
        userInput3.addTextChangedListener(textWatcher);
        userInput4.addTextChangedListener(textWatcher);
        // Sets the button's first state from whatever text the fields hold at creation, since the
        // watcher fires only on later edits.
        updateCalculateButton();
        userInput1.setOnFocusChangeListener(new MinValueFocusListener(this,ZERO));
        userInput2.setOnFocusChangeListener(new RangeFocusValidator(this,ZERO));
        userInput3.setOnFocusChangeListener(new MinimumValueFocusValidator(this,ZERO));
        userInput4.setOnFocusChangeListener(new FocusValidationListener(this,1));
        userInput4.setOnFocusChangeListener(new InterestFocusValidator(this,ZERO));
        Button calculate_button = findViewById(R.id.button_calculate);
        calculate_button.setOnClickListener(new LoanCalcClickListener(this, 1));
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Intent intent;
        Uri uri;
        // Branches that open a screen only assign intent, which the single startActivity at the
        // end launches; the rate, share and apps branches start their own activity and return
        // early.
        if (item.getItemId() == R.id.nav_home) {
            intent = new Intent(AutoModule1.this, MainActivity.class);
        } else if (item.getItemId() == R.id.nav_mortgage) {
            intent = new Intent(AutoModule1.this, MortgageModule1.class);
        } else if (item.getItemId() == R.id.nav_mortgage_payment) {
            intent = new Intent(AutoModule1.this, MortgagePaymentModule1.class);

        } else if (item.getItemId() == R.id.nav_rental) {
            intent = new Intent(AutoModule1.this, RentalModule1.class);
        } else if (item.getItemId() == R.id.nav_rent) {
            intent = new Intent(AutoModule1.this, RentVersusBuyModule1.class);
        } else if (item.getItemId() == R.id.nav_affordability) {
            intent = new Intent(AutoModule1.this, AffordabilityModule1.class);
        } else if(item.getItemId() == R.id.nav_tracker){
            intent = new Intent(AutoModule1.this, LoanTrackerModule1.class);
        } else if (item.getItemId() == R.id.nav_auto) {
            intent = new Intent(AutoModule1.this, AutoModule1.class);
        } else if (item.getItemId() == R.id.nav_personal) {
            intent = new Intent(AutoModule1.this, PersonalModule1.class);
        } else if (item.getItemId() == R.id.nav_card) {
            intent = new Intent(AutoModule1.this, CardModule1.class);
        } else if (item.getItemId() == R.id.nav_budget) {
            intent = new Intent(AutoModule1.this, BudgetModule1.class);
        } else if (item.getItemId() == R.id.nav_salary) {
            intent = new Intent(AutoModule1.this, SalaryModule1.class);
        } else if (item.getItemId() == R.id.nav_college) {
            intent = new Intent(AutoModule1.this, CollegeModule1.class);
        } else if (item.getItemId() == R.id.nav_student) {
            intent = new Intent(AutoModule1.this, StudentModule1.class);
        } else if (item.getItemId() == R.id.nav_rate) {
            // The market scheme opens the store app; if no app handles it,
            // ActivityNotFoundException sends control to the web page below.
            try {
                uri = Uri.parse("market://details?id=" + getPackageName());
                intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No store app installed: open the store page in a browser
                uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
                intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
            return true;
        } else if (item.getItemId() == R.id.nav_share) {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out this great Loan Calculator app from Example Apps");
            // The shared link is a fixed store address, not one built from getPackageName as in
            // the rate branch.
            String sendText = "Check out this great Loan Calculator app. This app helps you to estimate loan interest and payments"
                    + "\n" + "\n" + "Google Play store:" + "\n" + "https://play.google.com/store/apps/details?id=com.example.loancalculator&hl=en" +
                    "\n";
            sendIntent.putExtra(Intent.EXTRA_TEXT, sendText);
            Intent shareIntent = Intent.createChooser(sendIntent, "Share using");
            startActivity(shareIntent);
            return true;
        } else if (item.getItemId() == R.id.nav_apps) {
            try {
                uri = Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID&hl=en");
                intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                uri = Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID&hl=en");
                intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
            return true;
        } else {
            // An unknown item starts nothing but still reports the event as handled.
            return true;
        }
        // Reached only from branches that assigned intent above; returning true lets the
        // navigation view mark the item as selected.
        startActivity(intent);
        return true;
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home button taps toggle the drawer; any other item goes to the base class.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // Pauses the banner before the base class pauses, so it stops working while the screen
            // is hidden.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            // The banner resumes only after the base class has resumed the activity.
            adView.resume();
        }
    }

    /**
     * Field initialisers run when the object is constructed, before onCreate, so the watcher
     * already exists when onCreate attaches it.
     */
    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Runs after every edit, deletions included, so clearing any field disables the button
            // again.
            updateCalculateButton();
        }
    };

    // Enables the calculate button only when all four inputs are filled in
    public void updateCalculateButton(){
        // The button is looked up again on each call rather than held in a field.
        Button calculateButton = findViewById(R.id.button_calculate);
        String userInput1String = userInput1.getText().toString();
        String userInput2String = userInput2.getText().toString();
        String userInput3String = userInput3.getText().toString();
        String userInput4String = userInput4.getText().toString();

        // Only an empty string counts as missing, so a field holding just a space still counts as
        // filled; inputs "5000", "36", " " and "4" enable the button.
        calculateButton.setEnabled(!userInput1String.equals("") &&
                        !userInput2String.equals("") &&
                        !userInput3String.equals("") &&
                        !userInput4String.equals("")
        );
    }


}

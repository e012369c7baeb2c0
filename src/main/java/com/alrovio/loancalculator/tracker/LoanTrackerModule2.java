/*
 * Collects a new loan's name, amount, term, rate and start date; each typed field has its own
 * focus listener, and the date is set through a picker on dateTextView. One shared TextWatcher
 * re-runs updateAddButton after every text change, so Add is enabled only while all five inputs
 * hold text. Add and Reset work through listeners that receive this activity. The drawer reuses
 * LoanTrackerModule1.navigate.
 */
package com.alrovio.loancalculator.tracker;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.alrovio.loancalculator.LoanTrackerDatabase;
import com.alrovio.loancalculator.R;

import app.ads.AdSizeUtil;
import app.ads.AdViewConfigurator;
import app.clicks.AddLoanClickListener;
import app.clicks.DatePickerClickListener;
import app.clicks.MortgageResultListener;
import app.listeners.ModuleFocusListener;
import app.validation.FieldFocusValidatorOne;
import app.validation.InterestRateFocusListener;

/**
 * Add a loan: name, amount, term, rate and start date. Add (AddLoanClickListener) stores the loan
 * and opens LoanTrackerModule4, which builds its schedule.
 */
public class LoanTrackerModule2 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Static, and set in onCreate from the same getInstance call that the list screen uses.
     */
    public static LoanTrackerDatabase database;
    public EditText loanNameField, loanAmountField, loanTermField, loanRateField;
    // Set by the date picker (DueDateSetListener): the date as M/d/yyyy and its parts, the month
    // zero-based
    public TextView dateTextView;
    /**
     * Empty until the picker runs; the picker also fills dateTextView, whose text change can then
     * enable Add through the watcher.
     */
    public String dateText, dayText, monthText, yearText;
    // 1 when the typed name is already taken
    public int validationState;
    public Button addButton;
    /**
     * The five watched inputs; the date view is included because a plain TextView also reports
     * text changes.
     */
    public TextView[] inputs;
    public AdView adView;
    public ActionBarDrawerToggle drawerToggle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_tracker_module2);

        // Setup admob
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        AdRequest adRequest = AdViewConfigurator.attach(adContainerView, adView).build();
        DisplayMetrics outMetrics = AdSizeUtil.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (outMetrics.widthPixels / outMetrics.density)));
        adView.loadAd(adRequest);

        DrawerLayout drawerLayout = findViewById(R.id.drawer);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);

        database = LoanTrackerDatabase.getInstance(getApplicationContext());

        loanNameField = findViewById(R.id.loan_name_input);
        loanAmountField = findViewById(R.id.loan_amount_input);
        loanTermField = findViewById(R.id.loan_term_input);
        loanRateField = findViewById(R.id.loan_rate_input);
        dateTextView = findViewById(R.id.start_date);
        addButton = findViewById(R.id.add_loan);

        loanNameField.setOnFocusChangeListener(new ModuleFocusListener(this, 3));
        loanAmountField.setOnFocusChangeListener(new app.listeners2.ModuleFocusListener(this, 2));
        loanTermField.setOnFocusChangeListener(new FieldFocusValidatorOne(this, 4));
        loanRateField.setOnFocusChangeListener(new InterestRateFocusListener(this, 3));
        dateTextView.setOnClickListener(new DatePickerClickListener(this, 1));
        addButton.setOnClickListener(new AddLoanClickListener(this, 2));
        findViewById(R.id.reset).setOnClickListener(new MortgageResultListener(this, 2));

        // Add parses every field and the picked date, so it stays off until all five are set
        inputs = new TextView[]{loanNameField, loanAmountField, loanTermField, loanRateField, dateTextView};
        for (TextView input : inputs) {
            // The same watcher object serves all five inputs; it does not care which one changed
            // and rechecks them all.
            input.addTextChangedListener(textWatcher);
        }
        // Runs once so that Add starts in the right state, disabled on an empty form, before any
        // text change happens.
        updateAddButton();
    }

    /**
     * Add is enabled only when no input's text is empty; spaces count as text, and whether the
     * values are valid is not checked here.
     */
    public final void updateAddButton() {
        boolean filled = true;
        for (TextView input : inputs) {
            // Once filled is false, the && skips the remaining text reads, but the loop still
            // walks all five inputs.
            filled = filled && !input.getText().toString().equals("");
        }
        addButton.setEnabled(filled);
    }

    /**
     * Created along with the object, before onCreate runs, so it already exists when onCreate
     * registers it; only afterTextChanged does any work.
     */
    public final TextWatcher textWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {
            updateAddButton();
        }
    };

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Uses the list screen's drawer menu, so every tracker screen offers the same items.
        return LoanTrackerModule1.navigate(this, item);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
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
}

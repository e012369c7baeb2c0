/*
 * Loads the loan chosen on the list screen from the "Loan_View_Edit" preferences into an edit form
 * and checks the edited values when Update is pressed. If they pass, the loan is written back to
 * the database. The new values are then copied into "Loan_View_Edit5", the application's
 * datePicked flag is set, and LoanTrackerModule6 starts while this screen finishes. The start-date
 * fields keep the stored values unless the date picker listener replaces them.
 */
package com.alrovio.loancalculator.tracker;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.alrovio.loancalculator.LoanTracker;
import com.alrovio.loancalculator.LoanTrackerDatabase;
import com.alrovio.loancalculator.R;

import app.ads.AdSizeUtil;
import app.ads.AdViewConfigurator;
import app.clicks.ClickHandler;
import app.clicks.DialogCancelListener;
import app.clicks.LoanEntry;
import app.dialog.MinValueAlertListener;
import app.dialogs.NoOpClickListener;
import app.listeners.AutoPersonalTrackerClickListener;
import app.listeners.InterestFocusValidator;
import app.listeners2.FieldFocusListener;
import app.listeners2.MinimumThresholdFocusListener;
import app.ui.FocusValidationListener;

/**
 * Edit a loan: shows the loan handed over in "Loan_View_Edit", saves the changes with updateLoan,
 * hands them to LoanTrackerModule6 in "Loan_View_Edit5" and opens it to rebuild the schedule.
 */
public class LoanTrackerModule5 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * userInput1 is the loan term field.
     */
    public EditText loanNameInput, amountInput, userInput1, interestInput;
    // The start date as M/d/yyyy and its parts (month zero-based): the stored ones, or the picked
    // ones once the date picker (DatePickerListener) sets them
    public TextView dateTextView;
    /**
     * The start-date strings are saved back unchanged unless the picker replaced them.
     */
    public String dateText, dayText, monthText, yearText;
    /**
     * The loan's database uid as text, read from "Loan_View_Edit" and parsed back to an int in
     * updateLoan.
     */
    public String loanId;
    public AdView adView;
    public ActionBarDrawerToggle drawerToggle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_tracker_module5);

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

        loanNameInput = findViewById(R.id.loan_name_input);
        amountInput = findViewById(R.id.loan_amount_input);
        userInput1 = findViewById(R.id.loan_term_input);
        interestInput = findViewById(R.id.loan_rate_input);
        dateTextView = findViewById(R.id.start_date);

        // The loan chosen on the list screen
        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("Loan_View_Edit", MODE_PRIVATE);
        // The empty defaults leave a field blank when the preference lacks the key.
        loanNameInput.setText(sharedPref.getString("com.alrovio.loancalculator.mLoan_Name", ""));
        amountInput.setText(sharedPref.getString("com.alrovio.loancalculator.mLoan_Amt", ""));
        userInput1.setText(sharedPref.getString("com.alrovio.loancalculator.mLoan_Term", ""));
        interestInput.setText(sharedPref.getString("com.alrovio.loancalculator.mLoan_Rate", ""));
        dateText = sharedPref.getString("com.alrovio.loancalculator.mLoan_InstallmentDate", "");
        dateTextView.setText(dateText);
        dayText = sharedPref.getString("com.alrovio.loancalculator.mLoan_Day", "");
        monthText = sharedPref.getString("com.alrovio.loancalculator.mLoan_Month", "");
        yearText = sharedPref.getString("com.alrovio.loancalculator.mLoan_Year", "");
        loanId = sharedPref.getString("com.alrovio.loancalculator.mId", "");

        loanNameInput.setOnFocusChangeListener(new FocusValidationListener(this, 5));
        amountInput.setOnFocusChangeListener(new InterestFocusValidator(this, 4));
        userInput1.setOnFocusChangeListener(new MinimumThresholdFocusListener(this, 3));
        interestInput.setOnFocusChangeListener(new FieldFocusListener(this, 4));
        dateTextView.setOnClickListener(new ClickHandler(this, 4));
        // Update runs updateLoan, which does its own checks on the current field texts.
        findViewById(R.id.update_loan).setOnClickListener(view -> updateLoan());
    }

    /** Checks the fields as adding a loan does, stores the changes and opens LoanTrackerModule6. */
    public final void updateLoan() {
        String loanName = loanNameInput.getText().toString();
        // All three numbers go through valueOf, so bad text reaches the checks as 0 instead of
        // throwing.
        float amount = valueOf(amountInput), term = valueOf(userInput1), rate = valueOf(interestInput);
        String message = null;
        DialogInterface.OnClickListener okListener = null;
        // Only the first failing check is shown, in this order: amount, name, term, rate. Example:
        // an amount of 9999 with an empty name shows only the amount message. Each message has its
        // own OK listener.
        if (amount < 10000.0F) {
            message = "Enter a minimum value of 10000 or greater value";
            okListener = MinValueAlertListener.trackerChoice;
        } else if (loanName.length() < 2) {
            message = "Account name  must be at least 2 character or more";
            okListener = DialogCancelListener.dismissTrackerDialog;
        } else if (term < 6.0F) {
            message = "Term should be at least 6";
            okListener = NoOpClickListener.INSTANCE;
        } else if (rate < 0.1 || rate > 50.0F) {
            message = " Rate of Interest must be in the range of 0.1 to 50";
            okListener = AutoPersonalTrackerClickListener.TRACKER;
        }
        // The dialog is not cancelable, so OK is the only way to close it, and the return leaves
        // the database untouched.
        if (message != null) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setMessage(message);
            alertDialog.setCancelable(false);
            alertDialog.setPositiveButton("OK", okListener);
            alertDialog.create().show();
            return;
        }

        // The entry is built whole from the form and reuses the loan's uid from loanId. Amount and
        // rate are parsed again from the text as doubles, while the term is the checked float cast
        // to int, so 12.7 becomes 12.
        LoanEntry loanEntry = new LoanEntry();
        loanEntry.uid = Integer.parseInt(loanId);
        loanEntry.loanName = loanName;
        loanEntry.loanAmount = Double.parseDouble(amountInput.getText().toString());
        loanEntry.loanTerms = (int) term;
        loanEntry.loanRate = Double.parseDouble(interestInput.getText().toString());
        // dateText is either the stored start date or the one the picker set, in M/d/yyyy.
        loanEntry.loanStartDate = dateText;
        LoanTrackerDatabase.getInstance(getApplicationContext()).loanDao().updateLoan(loanEntry);

        // LoanTrackerModule6 reads these keys; the name and term go under keys ending in 1, and
        // the term is saved as typed, not as the int stored above.
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("Loan_View_Edit5", MODE_PRIVATE).edit();
        editor.putString("com.alrovio.loancalculator.mLoan_ID", loanId);
        editor.putString("com.alrovio.loancalculator.mLoan_Name1", loanName);
        editor.putString("com.alrovio.loancalculator.mLoan_Amt", amountInput.getText().toString());
        editor.putString("com.alrovio.loancalculator.mLoan_Term1", userInput1.getText().toString());
        editor.putString("com.alrovio.loancalculator.mLoan_Rate", interestInput.getText().toString());
        editor.putString("com.alrovio.loancalculator.mLoan_Day", dayText);
        editor.putString("com.alrovio.loancalculator.mLoan_Month", monthText);
        editor.putString("com.alrovio.loancalculator.mLoan_Year", yearText);
        editor.apply();
        // The date above is this loan's, picked or kept, so LoanTrackerModule6 must read it from
        // "Loan_View_Edit5" ("Loan_View" holds the loan last added or viewed)
        ((LoanTracker) getApplicationContext()).datePicked = true;
        // The flag is set before the start so LoanTrackerModule6 can see it when it is created.
        startActivity(new Intent(this, LoanTrackerModule6.class));
        // finish removes this form from the back stack, so going back from LoanTrackerModule6 does
        // not return to it.
        finish();
    }

    /** The field's number; empty or unparsable text counts as 0, which every check refuses. */
    private static float valueOf(EditText input) {
        try {
            // Float.parseFloat ignores leading and trailing spaces, so " 12 " parses as 12, while
            // empty text or a lone "." throws and yields 0.
            return Float.parseFloat(input.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Uses the list screen's drawer menu, shared by every tracker screen.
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
        // The banner resumes only after super.onResume, the reverse of the order in onPause.
        if (adView != null) {
            adView.resume();
        }
    }
}

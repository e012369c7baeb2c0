/*
 * Lists up to five stored loans in fixed on-screen slots and lets the user view, edit, delete or
 * add one. On each resume, refresh reloads the loans from the database, fills or hides each slot,
 * and works out the next due date, showing a toast when that date changes. A slot button first
 * copies that slot's loan into the public loan and text-view fields through select, and the slot's
 * listener then reads those fields, so select must run before any slot listener. navigate is a
 * static drawer menu that LoanTrackerModule2 and LoanTrackerModule5 reuse.
 */
package com.alrovio.loancalculator.tracker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.alrovio.loancalculator.LoanTrackerDatabase;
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
import com.alrovio.loancalculator.salary.SalaryModule1;
import com.alrovio.loancalculator.student.StudentModule1;

import app.ads.AdSizeUtil;
import app.ads.AdViewConfigurator;
import app.clicks.ClearDueDate3Listener;
import app.clicks.ClearDueDate4Listener;
import app.clicks.LoanCalcClickListener;
import app.clicks.LoanEditClickListener;
import app.clicks.LoanEntry;
import app.clicks.MortgageClickListener;
import app.clicks.RentalOrDeleteLoanListener;
import app.clicks.RentalOrSaveLoanListener;
import app.clicks.SaveLoanDetailsListener;
import app.dialog.DeleteDataClickListener;
import app.dialog.InvalidInputAlertListener;
import app.dialogs.StartActivityClickListener;
import app.listeners.AutoBudgetRentalTrackerClickListener;
import app.listeners.ButtonClickListener;
import app.listeners.ClickActionListener;
import app.listeners.ModuleClickListener;
import app.loancalculator.ui.ModuleOpenClickListener;
import app.ui.MortgagePaymentLabelClickListener;

import java.util.Calendar;
import java.util.List;

/**
 * The loan list: up to five loans, one slot each, with View (LoanTrackerModule3), Edit
 * (LoanTrackerModule5) and Delete. Add opens LoanTrackerModule2.
 */
public class LoanTrackerModule1 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Slot i of the layout shows loans.get(i), so the list order from getAllLoans decides which
     * loan sits where; the per-slot view arrays and the three listener arrays in onCreate are all
     * sized to match these five ids.
     */
    public static final int[] SLOTS = {R.id.slot1, R.id.slot2, R.id.slot3, R.id.slot4, R.id.slot5};
    /**
     * Static, and set in onCreate from LoanTrackerDatabase.getInstance, as LoanTrackerModule2 does
     * for its own field.
     */
    public static LoanTrackerDatabase database;
    /**
     * Null until the first refresh, which replaces it on each resume; select and addLoan read it,
     * and onResume runs before the screen takes touches.
     */
    public List<LoanEntry> loans;
    /**
     * Filled once in onCreate from each slot's included layout; the four text arrays hold that
     * slot's own due-date, name, installment-amount and start-date views.
     */
    public final View[] slotViews = new View[5];
    public final TextView[] dueDateViews = new TextView[5], nameViews = new TextView[5],
            installmentAmountViews = new TextView[5], installmentDateViews = new TextView[5];

    // The loan of the slot whose button was pressed, as the view, edit and delete listeners read
    // it (select); the month is zero-based, as the date pickers store it
    public String loanId, loanTerm, loanAmount, loanRate, loanDay, loanMonth, loanYear;
    /**
     * These point at the selected slot's views, so listeners read or write the text of whichever
     * slot was pressed; editLoan takes the name and start date from them rather than from the
     * database.
     */
    public TextView headerText, loanNameText, installmentAmountText, installmentDateText;
    public SharedPreferences dueDatePreferences;

    public AdView adView;
    public ActionBarDrawerToggle drawerToggle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_tracker_module1);

        // Setup admob
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        AdRequest adRequest = AdViewConfigurator.attach(adContainerView, adView).build();
        DisplayMetrics outMetrics = AdSizeUtil.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // The adaptive banner needs the width in dp: a 1080-pixel-wide screen at density 2.625
        // gives 1080 / 2.625 = 411.4, cast to 411.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (outMetrics.widthPixels / outMetrics.density)));
        adView.loadAd(adRequest);

        DrawerLayout drawerLayout = findViewById(R.id.drawer);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close);
        drawerLayout.addDrawerListener(drawerToggle);
        // syncState after adding the listener makes the toolbar icon match the drawer's current
        // open or closed state.
        drawerToggle.syncState();
        if (getSupportActionBar() != null) {
            // The home button then acts as the drawer toggle, which onOptionsItemSelected hands to
            // drawerToggle.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        NavigationView navigationView = findViewById(R.id.nav_view);
        // A null tint list keeps the menu icons in their own colors instead of one shared tint.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);

        database = LoanTrackerDatabase.getInstance(getApplicationContext());

        // Each slot has its own view, edit and delete listener; slot N's edit and delete reset
        // the "DueDateN" preference. Slot 1's edit is editLoan.
        View.OnClickListener[] viewActions = {new SaveLoanDetailsListener(this, 2), new MortgageClickListener(this, 3),
                new RentalOrSaveLoanListener(this, 1), new ModuleOpenClickListener(this, 1), new ModuleClickListener(this, 4)};
        // In the three arrays, position i serves the buttons of slot i+1, so index 0 is slot 1 and
        // index 4 is slot 5.
        View.OnClickListener[] editActions = {view -> editLoan(), new ButtonClickListener(this, 3),
                new LoanEditClickListener(this, 1), new MortgagePaymentLabelClickListener(this, 3), new LoanCalcClickListener(this, 3)};
        View.OnClickListener[] deleteActions = {new DeleteDataClickListener(this, 1), new ClickActionListener(this, 2),
                new ClearDueDate3Listener(this, 2), new ClearDueDate4Listener(this, 2), new RentalOrDeleteLoanListener(this, 1)};
        // Every slot view is looked up even if it will be hidden, since refresh only toggles
        // visibility and never removes views.
        for (int i = 0; i < SLOTS.length; i++) {
            slotViews[i] = findViewById(SLOTS[i]);
            dueDateViews[i] = slotViews[i].findViewById(R.id.due_date);
            nameViews[i] = slotViews[i].findViewById(R.id.loan_name);
            installmentAmountViews[i] = slotViews[i].findViewById(R.id.installment_amount);
            installmentDateViews[i] = slotViews[i].findViewById(R.id.installment_date);
            attach(slotViews[i].findViewById(R.id.view_loan), i, viewActions[i]);
            attach(slotViews[i].findViewById(R.id.edit_loan), i, editActions[i]);
            attach(slotViews[i].findViewById(R.id.delete_loan), i, deleteActions[i]);
        }
        // addLoan decides from loans.size() whether a slot is free.
        findViewById(R.id.add_loan).setOnClickListener(view -> addLoan());
    }

    /** The button first selects its slot's loan, then runs the slot's listener. */
    private void attach(View button, final int slot, final View.OnClickListener action) {
        // The slot index is captured in the lambda, so a press always selects the loan that the
        // latest refresh put in that slot.
        button.setOnClickListener(view -> {
            select(slot);
            action.onClick(view);
        });
    }

    /**
     * Copies the loan in the given slot into the string fields and points the four text fields at
     * that slot's views; the slot must be below loans.size(), which holds for visible slots
     * because refresh hides the rest.
     */
    public final void select(int slot) {
        LoanEntry loan = loans.get(slot);
        loanId = String.valueOf(loan.uid);
        loanTerm = String.valueOf(loan.loanTerms);
        loanAmount = String.valueOf(loan.loanAmount);
        loanRate = String.valueOf(loan.loanRate);
        // loanStartDate is M/d/yyyy
        String[] date = loan.loanStartDate.split("/");
        // Example: a start of 3/7/yyyy splits into three parts and gives loanMonth "2" and loanDay
        // "7", with the year kept as text.
        loanMonth = String.valueOf(Integer.parseInt(date[0]) - 1);
        loanDay = date[1];
        loanYear = date[2];
        headerText = dueDateViews[slot];
        loanNameText = nameViews[slot];
        installmentAmountText = installmentAmountViews[slot];
        installmentDateText = installmentDateViews[slot];
    }

    /** Shows the stored loans in the slots; a slot without a loan is hidden. */
    public void refresh() {
        // Reloaded on every call so that adds, edits and deletes made on other screens show up;
        // slots past loans.size() are hidden and keep their old texts.
        loans = database.loanDao().getAllLoans();
        for (int i = 0; i < SLOTS.length; i++) {
            // With three loans, slots 1 to 3 are shown and slots 4 and 5 are hidden; loans beyond
            // the fifth get no slot.
            slotViews[i].setVisibility(i < loans.size() ? View.VISIBLE : View.GONE);
            if (i < loans.size()) {
                LoanEntry loan = loans.get(i);
                nameViews[i].setText(loan.loanName);
                // The installment shown is whatever getPaymentByLoan returns for the loan's uid,
                // turned to text without formatting.
                installmentAmountViews[i].setText(String.valueOf(database.loanDao().getPaymentByLoan(loan.uid)));
                installmentDateViews[i].setText(loan.loanStartDate);
                // showDueDate runs for every shown slot on each refresh, so its toast can appear
                // on any resume when a slot's due date has moved on.
                showDueDate(i, loan);
            }
        }
    }

    /**
     * Shows the slot's next installment date. "DueDateN" keeps the date last announced for slot N,
     * so each new date is announced once; editing or deleting the loan resets it to "0".
     */
    public final void showDueDate(int slot, LoanEntry loan) {
        // loanStartDate is M/d/yyyy, so part 0 is the month, part 1 the day and part 2 the year.
        String[] date = loan.loanStartDate.split("/");
        Calendar dueDate = Calendar.getInstance();
        // Calendar months are zero-based, hence the minus one; the time 23:59 keeps a payment due
        // today from counting as passed until the day ends.
        dueDate.set(Integer.parseInt(date[2]), Integer.parseInt(date[0]) - 1, Integer.parseInt(date[1]), 23, 59);
        // The schedule moves on a month per payment from the start date (LoanTrackerModule4)
        Calendar startDate = (Calendar) dueDate.clone();
        // Term 0 is the start date itself. The loop stops at the first date not before now, or at
        // term loanTerms − 1. Example: a 12-term loan started two and a half months ago moves
        // through terms 1, 2 and 3 and shows term 3, half a month ahead. A loan whose dates are
        // all past keeps showing the start plus loanTerms − 1 months. With loanTerms of 1 or less,
        // the start date is shown.
        for (int term = 1; term < loan.loanTerms && dueDate.before(Calendar.getInstance()); term++) {
            // Each step clones the start and adds term months instead of adding a month to the
            // previous date, so month-end days do not drift: a start on the 31st lands on the last
            // day of a shorter month but returns to the 31st in the next long month.
            dueDate = (Calendar) startDate.clone();
            dueDate.add(Calendar.MONTH, term);
        }
        // Built as M/d/yyyy without zero padding, the same shape as loanStartDate; it is both the
        // shown text and the value compared with the stored one.
        String nextDate = (dueDate.get(Calendar.MONTH) + 1) + "/" + dueDate.get(Calendar.DAY_OF_MONTH) + "/" + dueDate.get(Calendar.YEAR);
        dueDateViews[slot].setText("Next payment due: " + nextDate);

        // The key names the slot, not the loan uid, and serves as both the preferences file name
        // and the entry inside it.
        String key = "DueDate" + (slot + 1);
        SharedPreferences preferences = getApplicationContext().getSharedPreferences(key, MODE_PRIVATE);
        // The default "0" never equals a built date, so a slot with no stored entry, or one reset
        // by edit or delete, shows the toast on its next refresh; after that the toast returns
        // only when the computed date changes.
        if (!nextDate.equals(preferences.getString(key, "0"))) {
            Toast.makeText(getApplicationContext(), loan.loanName + ": next payment due on " + nextDate, Toast.LENGTH_LONG).show();
            preferences.edit().putString(key, nextDate).apply();
        }
    }

    /** Edit for slot 1, as the other slots' edit listeners do it. */
    public final void editLoan() {
        // Resetting DueDate1 makes the next list refresh show slot 1's due date again, since the
        // edit may change it.
        getApplicationContext().getSharedPreferences("DueDate1", MODE_PRIVATE).edit().putString("DueDate1", "0").apply();
        // LoanTrackerModule5 reads these same keys in its onCreate; the name and start date come
        // from the slot's text views set by select, the rest from select's string fields, with the
        // month still zero-based.
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("Loan_View_Edit", MODE_PRIVATE).edit();
        editor.putString("com.alrovio.loancalculator.mLoan_Name", loanNameText.getText().toString());
        editor.putString("com.alrovio.loancalculator.mLoan_Term", loanTerm);
        editor.putString("com.alrovio.loancalculator.mLoan_InstallmentDate", installmentDateText.getText().toString());
        editor.putString("com.alrovio.loancalculator.mLoan_Amt", loanAmount);
        editor.putString("com.alrovio.loancalculator.mLoan_Rate", loanRate);
        editor.putString("com.alrovio.loancalculator.mLoan_Day", loanDay);
        editor.putString("com.alrovio.loancalculator.mLoan_Month", loanMonth);
        editor.putString("com.alrovio.loancalculator.mLoan_Year", loanYear);
        editor.putString("com.alrovio.loancalculator.mId", loanId);
        editor.apply();
        // The list stays on the back stack, and its onResume refresh picks up the saved change.
        startActivity(new Intent(this, LoanTrackerModule5.class));
    }

    /** Asks before opening LoanTrackerModule2; with five loans there is no free slot. */
    public final void addLoan() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        // Not cancelable, so the dialog closes only through its buttons.
        alertDialog.setCancelable(false);
        // Five loans fill SLOTS.length, so adding is offered only while loans.size() is 0 to 4.
        if (loans.size() < SLOTS.length) {
            alertDialog.setMessage("Do you want to add a new loan?");
            alertDialog.setPositiveButton("Yes", new StartActivityClickListener(this));
            alertDialog.setNegativeButton("No", InvalidInputAlertListener.cancelChoice);
        } else {
            alertDialog.setMessage("You can track up to 5 loans. Delete a loan to add another one.");
            alertDialog.setPositiveButton("OK", AutoBudgetRentalTrackerClickListener.TRACKER);
        }
        alertDialog.create().show();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return navigate(this, item);
    }

    /** The drawer menu of the loan tracker screens. */
    public static boolean navigate(Activity activity, MenuItem item) {
        // Static so that the other tracker screens share one drawer menu. It returns true in every
        // branch, marking the item handled; an id it does not know starts nothing.
        int id = item.getItemId();
        Intent icalc;
        Uri uri;

        if (id == R.id.nav_home) {
            icalc = new Intent(activity, MainActivity.class);
        } else if (id == R.id.nav_mortgage) {
            icalc = new Intent(activity, MortgageModule1.class);
        } else if (id == R.id.nav_mortgage_payment) {
            icalc = new Intent(activity, MortgagePaymentModule1.class);
        } else if (id == R.id.nav_rental) {
            icalc = new Intent(activity, RentalModule1.class);
        } else if (id == R.id.nav_rent) {
            icalc = new Intent(activity, RentVersusBuyModule1.class);
        } else if (id == R.id.nav_affordability) {
            icalc = new Intent(activity, AffordabilityModule1.class);
        } else if (id == R.id.nav_tracker) {
            // Starts a new list screen even when the menu is opened from the list screen itself.
            icalc = new Intent(activity, LoanTrackerModule1.class);
        } else if (id == R.id.nav_auto) {
            icalc = new Intent(activity, AutoModule1.class);
        } else if (id == R.id.nav_personal) {
            icalc = new Intent(activity, PersonalModule1.class);
        } else if (id == R.id.nav_card) {
            icalc = new Intent(activity, CardModule1.class);
        } else if (id == R.id.nav_budget) {
            icalc = new Intent(activity, BudgetModule1.class);
        } else if (id == R.id.nav_salary) {
            icalc = new Intent(activity, SalaryModule1.class);
        } else if (id == R.id.nav_college) {
            icalc = new Intent(activity, CollegeModule1.class);
        } else if (id == R.id.nav_student) {
            icalc = new Intent(activity, StudentModule1.class);
        } else if (id == R.id.nav_rate) {
            try {
                // The market: scheme opens the store app; when no app handles it, startActivity
                // throws ActivityNotFoundException and the store's web page opens instead.
                uri = Uri.parse("market://details?id=" + activity.getPackageName());
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException anfe) {
                uri = Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName());
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
            // Returns here because this branch starts its own activity and leaves icalc unset.
            return true;
        } else if (id == R.id.nav_share) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out this great Loan Calculator app from Bluefield Apps");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Check out this great Loan Calculator app. This app helps you to estimate loan interest and payments" + "\n\n" + "Google Play store:" + "\n" + "https://play.google.com/store/apps/details?id=YOUR_APP_ID&hl=en" + "\n");
            // The chooser lets the user pick the app to share with each time.
            icalc = Intent.createChooser(shareIntent, "Share using");
        } else if (id == R.id.nav_apps) {
            icalc = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en"));
        } else {
            return true;
        }
        // Reached only by the branches that set icalc.
        activity.startActivity(icalc);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle handles the home button by opening or closing the drawer; any other item
        // falls through to the default handling.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before the activity's own teardown.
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
        // Adding, editing and deleting change the loans
        refresh();
    }
}

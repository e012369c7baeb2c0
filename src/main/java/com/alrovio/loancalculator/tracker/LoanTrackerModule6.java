package com.alrovio.loancalculator.tracker;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

import app.clicks.AmortizationEntry;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Recomputes and stores the amortization schedule for the loan selected in shared preferences,
 * shows it as a table, and closes itself a few seconds after opening. All database work runs
 * inside onCreate.
 */
public class LoanTrackerModule6 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * cellCount counts rows added to the table, header included. It drives row shading and the ids
     * given to cell views.
     */
    public int cellCount = 0, loanId, recordCount;
    public short termMonths = 0;
    public double paymentNumber, annualRate = 0, principalPayment = 0, interestPayment = 0, remainingBalance;
    /**
     * rowsWritten starts at 1 so it equals the 1-based payment number being written. It is
     * compared against recordCount to choose between updating and inserting.
     */
    public int recordIndex = 0, dateAdvanced = 0, rowsWritten = 1;
    public String day, month, year;
    public final List<Integer> existingIds = new ArrayList<>();
    /**
     * One entry object is reused for every update. Each pass overwrites every field, including
     * uid, so nothing carries over from the previous payment.
     */
    public final AmortizationEntry sharedRecord = new AmortizationEntry();

    public static LoanTrackerDatabase database;

    // Google ad views
    public AdView adView;

    // drawer toggle
    public ActionBarDrawerToggle drawerToggle;

    // title view showing the loan name
    public TextView titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_tracker_module6);

        // create a google ads banner view
        // Get reference of frame layout view from layout.
        FrameLayout topFrameLayout = findViewById(R.id.ad_view_container);

        // Instantiate an AdView and set the ad unit ID.
        adView = new AdView(this);

        // define banner string
        String bannerId = getString(R.string.banner_ad_unit_id);
        adView.setAdUnitId(bannerId);
        // place the ad view in its container
        topFrameLayout.addView(adView);
        final AdRequest.Builder builder = new AdRequest.Builder();

        // build the ad request
        AdRequest adRequest = builder.build();
        // Get Banner Adaptive AdSize
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // The ad size API expects a width in dp, so the pixel width is divided by the display
        // density.
        int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

        // Set AdSize and load the ad
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

        //Assign variable
        DrawerLayout drawerLayout = findViewById(R.id.drawer);

        //Create toggle
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close);
        drawerLayout.addDrawerListener(drawerToggle);

        // sync toggle
        drawerToggle.syncState();

        // drawer open and close trigger event
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        //call navigation view
        NavigationView navigationView = findViewById(R.id.nav_view);

        //set highlight selected color
        navigationView.setItemIconTintList(null);

        //set item selected listener
        navigationView.setNavigationItemSelectedListener(this);

        // reference the title view element
        titleView = findViewById(R.id.activity_label);

        // connect to the room database
        database = LoanTrackerDatabase.getInstance(this.getApplicationContext());

        // alert user of running process
        // instantiate an alert builder and alert object
        final AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
        final AlertDialog dialog = builder2.create();
        // alert header
        dialog.setTitle("Alert");
        // alert message and button
        dialog.setMessage("Please Wait! We are updating your database...");
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK",
                (dialogInterface, which) -> dialogInterface.dismiss());

        // display the alert
        dialog.show();

        // Time in milliseconds to wait before closing this screen
        final int MILLISECONDS = 5000;
        // The screen closes after five seconds whatever the user does. The schedule is already
        // fully written before onCreate returns, so this does not cut the work short.
        new Handler().postDelayed(() -> {
            // close this screen
            finish();
        }, MILLISECONDS);

        // determine which stored start date applies
        final boolean dateChanged = ((LoanTracker) getApplicationContext()).datePicked;

        final TableLayout table = findViewById(R.id.tableLayout);

        String[] firstTableRecord = {"Payment#", "Date", "Payment", "Interest", "Principal", "Balance"};
        String[] tableRow;

        // add table header
        addRow(table, firstTableRecord);

        // retrieve and store the record backing value
        final SharedPreferences recordPreferences3 = getApplicationContext()
                .getSharedPreferences("Loan_View_Edit5", Context.MODE_PRIVATE);
        // The empty default reaches Integer.parseInt below, which throws NumberFormatException if
        // no id was stored.
        String mLoan_ID = recordPreferences3.getString("com.alrovio.loancalculator.mLoan_ID", "");
        final String mLoan_Name = recordPreferences3.getString("com.alrovio.loancalculator.mLoan_Name1", "");
        // display the description text view heading for this module
        titleView.setText(mLoan_Name);

        // retrieve and store the record backing value
        final String mLoan_Amt = recordPreferences3.getString("com.alrovio.loancalculator.mLoan_Amt", "0");
        // retrieve and store the record backing value
        final String mLoan_Terms = recordPreferences3.getString("com.alrovio.loancalculator.mLoan_Term1", "");
        // retrieve and store the record backing value
        final String mLoan_Rate = recordPreferences3.getString("com.alrovio.loancalculator.mLoan_Rate", "");
        // retrieve record backing values
        if (dateChanged) {
            month = recordPreferences3.getString("com.alrovio.loancalculator.mLoan_Month", "");
            day = recordPreferences3.getString("com.alrovio.loancalculator.mLoan_Day", "");
            year = recordPreferences3.getString("com.alrovio.loancalculator.mLoan_Year", "");
        } else {
            SharedPreferences recordPreferences = getApplicationContext()
                    .getSharedPreferences("Loan_View", Context.MODE_PRIVATE);
            month = recordPreferences.getString("com.alrovio.loancalculator.mLoan_Month", "");
            day = recordPreferences.getString("com.alrovio.loancalculator.mLoan_Day", "");
            year = recordPreferences.getString("com.alrovio.loancalculator.mLoan_Year", "");
        }

        // get the loan id field
        loanId = Integer.parseInt(mLoan_ID);

        // create a new record indicating the last saved entry
        sharedRecord.loanId = loanId;

        // calculate amortization and initialize local variable storage primitives
        double principal = Float.parseFloat(mLoan_Amt),
                term = Float.parseFloat(mLoan_Terms),
                annualInterestRate = Float.parseFloat(mLoan_Rate),
                interestRate = (annualInterestRate / 100) / 12, power = Math.pow((1 + interestRate), (int) term),
                paymentRemainder = (principal * interestRate * power) / (power - 1);

        // cast and store the remaining balance at the start of this calculation
        termMonths = (short) term;
        remainingBalance = principal;
        annualRate = annualInterestRate;

        // Create a calendar instance
        final Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, Integer.parseInt(year));
        // Calendar.MONTH is zero-based (0 = January), so the stored month string is used as a 0–11
        // value.
        calendar.set(Calendar.MONTH, Integer.parseInt(month));
        calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));

        // get amortization table id list for the loan and store for future reference
        final List<AmortizationEntry> amortizationEntryList = database.loanDao().getAmortizationByLoan(loanId);

        // store the ids of the record if the user has chosen to edit
        for (AmortizationEntry amortizationEntry : amortizationEntryList) {
            int uid = amortizationEntry.uid;
            existingIds.add(uid);
        }

        // store the number of amortization table entry rows already exists
        recordCount = existingIds.size();

        // calculate interest, principal and balance for each term
        for (int i = 0; i < termMonths; i++) {
            // interest and principal calculation for current term
            principalPayment = paymentRemainder - (interestPayment = ((remainingBalance * annualRate) / 12) / 100);

            // remaining balance calculation for current payment term
            remainingBalance -= principalPayment;

            // term value is the current term number
            paymentNumber = i + 1;

            // the last payment absorbs whatever balance is left after the calculation
            if (i == (termMonths - 1) && remainingBalance != paymentRemainder) {
                // recalculate the last payment
                paymentRemainder += remainingBalance;
                // set the remaining balance to zero
                remainingBalance = 0;
            }

            // store the rounded formatted version of each calculation
            final double P = Math.round((paymentRemainder * 100.0)) / 100.0;
            final double I = Math.round(interestPayment * 100.0) / 100.0;
            final double R = Math.round(principalPayment * 100.0) / 100.0;
            final double B = Math.round(remainingBalance * 100.0) / 100.0;

            // advance the date of the calendar per payment period
            if (dateAdvanced == 0) {
                calendar.add(Calendar.MONTH, 0);
                dateAdvanced++;
            } else {
                calendar.add(Calendar.MONTH, 1);
            }
            // The start day where the month has it; a short month must not move the later dates
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(Integer.parseInt(day), calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
            // This uses the device locale's medium date style, so the stored date strings vary by
            // locale.
            @SuppressLint("SimpleDateFormat") DateFormat date = SimpleDateFormat.getDateInstance(SimpleDateFormat.MEDIUM);
            String monthModuleDate = date.format(calendar.getTime());

            // insert or update the amortization data

            // if the data needed to be edited then check for prior entry
            if (rowsWritten <= recordCount) {
                // edit the fields of the amortization updating the payment field
                int uid = existingIds.get(recordIndex);

                // update the entry fields of an existing amortization table
                sharedRecord.uid = uid;
                sharedRecord.loanId = loanId;
                sharedRecord.payment = P;
                sharedRecord.termsId = (int)paymentNumber;
                sharedRecord.interest = I;
                sharedRecord.principal = R;
                sharedRecord.balance = B;
                sharedRecord.installmentDates = monthModuleDate;

                // update the record in the database table
                database.loanDao().updateAmortization(sharedRecord);

                // The first column shows the whole payment number; paymentNumber is kept as a
                // double.
                tableRow = new String[] {String.valueOf((int) paymentNumber), monthModuleDate,
                        String.valueOf(P), String.valueOf(I), String.valueOf(R), String.valueOf(B)
                };
                addRow(table, tableRow);
            } else {
                // create new amortization table entry
                AmortizationEntry newAmortization = new AmortizationEntry();

                // update the newly created amortization fields
                newAmortization.loanId = loanId;
                newAmortization.payment = P;
                newAmortization.termsId = (int)paymentNumber;
                newAmortization.interest = I;
                newAmortization.principal = R;
                newAmortization.balance = B;
                newAmortization.installmentDates = monthModuleDate;

                // insert the amortization entry to amortization table
                database.loanDao().insertAmortization(newAmortization);

                tableRow = new String[] {String.valueOf((int) paymentNumber), monthModuleDate,
                        String.valueOf(P), String.valueOf(I), String.valueOf(R), String.valueOf(B)
                };
                addRow(table, tableRow);
            }

            // recordIndex and rowsWritten advance together. After the loop, recordIndex equals the
            // number of payments processed.
            recordIndex++;
            rowsWritten++;
        }

        // If the new term is shorter than the stored schedule, the surplus rows from the previous
        // calculation are removed by uid.
        if (recordIndex < recordCount) {
            for (int i = recordIndex; i < recordCount; i++) {
                // delete the old unused entries
                int uid = existingIds.get(i);

                // pass the id to the object so that the object can be deleted
                AmortizationEntry amortizationEntry = new AmortizationEntry();

                // set the id of the existing amortization entry
                amortizationEntry.uid = uid;

                // delete the amortization entry from the table
                database.loanDao().deleteAmortization(amortizationEntry);
            }
        }
    }

    // navigate to menu items
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        //get item id
        int id = item.getItemId();
        //check condition
        if (id == R.id.nav_home) {
            // Start home activity
            startActivity(new Intent(LoanTrackerModule6.this, MainActivity.class));
        }
        //check condition
        else if (id == R.id.nav_mortgage) {
            // Start the selected activity
            startActivity(new Intent(LoanTrackerModule6.this, MortgageModule1.class));
        }
        //check condition
        else if (id == R.id.nav_mortgage_payment) {
            // Start the selected activity
            startActivity(new Intent(LoanTrackerModule6.this, MortgagePaymentModule1.class));
        }
        //check condition
        else if (id == R.id.nav_rental) {
            // Start the selected activity
            startActivity(new Intent(LoanTrackerModule6.this, RentalModule1.class));
        }
        //check condition
        else if (id == R.id.nav_rent) {
            // Start the selected activity
            startActivity(new Intent(LoanTrackerModule6.this, RentVersusBuyModule1.class));
        }
        //check condition
        else if (id == R.id.nav_affordability) {
            // Start the selected activity
            startActivity(new Intent(LoanTrackerModule6.this, AffordabilityModule1.class));
        }
        //check condition
        else if (id == R.id.nav_tracker) {
            // Start the selected activity
            startActivity(new Intent(LoanTrackerModule6.this, LoanTrackerModule1.class));
        }
        //check condition
        else if (id == R.id.nav_auto) {
            // Start the selected activity
            startActivity(new Intent(LoanTrackerModule6.this, AutoModule1.class));
        }
        //check condition
        else if (id == R.id.nav_personal) {
            // Start the selected activity
            startActivity(new Intent(LoanTrackerModule6.this, PersonalModule1.class));
        }
        //check condition
        else if (id == R.id.nav_card) {
            // Start the selected activity
            startActivity(new Intent(LoanTrackerModule6.this, CardModule1.class));
        }
        //check condition
        else if (id == R.id.nav_budget) {
            // Start the selected activity
            startActivity(new Intent(LoanTrackerModule6.this, BudgetModule1.class));
        }
        //check condition
        else if (id == R.id.nav_salary) {
            // Start the selected activity
            startActivity(new Intent(LoanTrackerModule6.this, SalaryModule1.class));
        }
        //check condition
        else if (id == R.id.nav_college) {
            // Start the selected activity
            startActivity(new Intent(LoanTrackerModule6.this, CollegeModule1.class));
        }
        //check condition
        else if (id == R.id.nav_student) {
            // Start the selected activity
            startActivity(new Intent(LoanTrackerModule6.this, StudentModule1.class));
        }
        //check condition
        else if (id == R.id.nav_rate) {
            //when click nav_rate
            try{
                // Tries the Play Store app first through the market scheme. If no app handles that
                // scheme, it falls back to the web page.
                Uri uri = Uri.parse("market://details?id="+getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                //start activity with intent
                startActivity(intent);
            }catch (ActivityNotFoundException e){
                //when google play store is not installed
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id="+getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        }
        // check for action share and share app information
        else if (id == R.id.nav_share) {
            final String shareTitle = "Check out this great Loan Calculator app from Acme Apps";
            // instantiate the intent and set the necessary flag, action and type
            final Intent intent = new Intent()
                    .setAction(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, shareTitle);

            final String message = "Check out this great Loan Calculator app. This app helps you to estimate loan interest and payments" +
                    "\n\nGoogle Play store:\nhttps://play.google.com/store/apps/details?id=com.example.loancalculator&hl=en\n";
            // send the message
            intent.putExtra(Intent.EXTRA_TEXT, message);
            // show the chooser using this intent
            startActivity(Intent.createChooser(intent, "Share using"));
        }
        // check for app action
        else if (id == R.id.nav_apps) {
            final String appLink = "https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en";
            // Both branches open the same link. The catch repeats the attempt when no activity
            // handles the URL.
            try{
                Uri uri = Uri.parse(appLink);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                //start activity with intent
                startActivity(intent);
            }catch (ActivityNotFoundException e){
                //when the link can not be opened
                Uri uri = Uri.parse(appLink);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        }

        // Every navigation item counts as handled, including ids not matched above.
        return true;
    }

    @Override
    public void onDestroy() {
        // Destroy the AdView
        if (adView != null) {
            // The ad view is destroyed before the superclass teardown so it releases its resources
            // while the activity still exists.
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        //check condition
        if (drawerToggle.onOptionsItemSelected(item)) {
            //when open and close drawer
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        //Pause the adview
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume(){
        // resume
        super.onResume();
        // resume the adview
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Appends one row with a cell for each string in s. Call order sets the shading: the header is
     * row 0, and payments alternate after it.
     */
    public final void addRow(@NonNull TableLayout table, String[] s) {
        TableRow row = new TableRow(this);

        TableRow.LayoutParams tableRowParams = new TableRow.LayoutParams
                (TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT);

        //setting layout parameters
        row.setLayoutParams(tableRowParams);

        //setting border
        row.setBackgroundResource(R.drawable.row_border);

        //setting padding of left, top, right, bottom respectively
        row.setPadding(5, 15, 5, 15);

        // Odd-numbered rows get a solid light green fill, which replaces the border drawable set
        // above. Even rows keep the border.
        if (cellCount % 2 == 1) {
            row.setBackgroundColor(row.getContext().getResources().getColor(R.color.light_green));
        }

        for (String value : s)
        {
            TextView textView = new TextView(this);

            // Every cell in a row gets the same id, the row's index, so these ids are not unique
            // within the table.
            textView.setId(cellCount);

            textView.setLayoutParams(new TableRow.LayoutParams
                    (TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));

            textView.setTextColor(Color.BLACK);

            textView.setText(value);

            // getDimension already returns pixels, so the size is not scaled a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size));

            textView.setGravity(Gravity.CENTER);

            // setWidth takes pixels. Each cell is at least 60 px wide before the match_parent
            // params stretch it.
            textView.setWidth(60);

            textView.setPadding(5, 5, 5, 5);

            row.addView(textView);
        }

        table.addView(row, new TableLayout.LayoutParams
                (TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT));

        // The counter must advance after the row is built so the next row gets the opposite
        // shading and a new id.
        cellCount++;
    }
}

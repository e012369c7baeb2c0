/*
 * Shows the amortization schedule for the loan whose details were last saved in the "Loan_View"
 * preferences, and stores each scheduled payment in the loan database. onCreate reads the amount,
 * term, rate and start date, works out a fixed monthly payment, then walks the term one month at a
 * time. Each month it updates the shared balance and interest fields, inserts one reused
 * AmortizationEntry and adds one row to the on-screen table through addRow. addRow counts rows in
 * rowIndex, so the header must be added first for the striping to line up. The activity also hosts
 * a banner ad and a navigation drawer that opens the app's other calculators.
 */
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
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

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

import app.clicks.AmortizationEntry;
import app.clicks.LoanEntry;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.List;

public class LoanTrackerModule4 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener
{
    /**
     * Static, so every instance shares it; each onCreate sets it again before any loanDao call.
     */
    public static LoanTrackerDatabase loanDatabase;
    /**
     * Number of rows addRow has added so far, header included; drives the alternate row colour and
     * the cell ids.
     */
    public int rowIndex=0;
    public TextView labelView;
    public AdView adView;
    public ActionBarDrawerToggle mToggle;
    /**
     * Loan term in months, cast from the parsed term, so it holds at most 32767.
     */
    public short termMonths=0;
    /**
     * Running amortization state; onCreate overwrites these on every month of the loop, so after
     * it returns they describe the final payment.
     */
    public double annualRate=0, paymentNumber, paymentAmount, balance, principalPaid=0, interestPaid=0;
    public int savedPaymentCount;
    /**
     * One entry object is reused for every inserted installment; loanId is set once and the other
     * fields are replaced on each pass.
     */
    public final AmortizationEntry paymentRecord=new AmortizationEntry();
    /**
     * Stays 0 until the first payment date is placed, so only that pass skips the month step.
     */
    public int monthsAdded=0;

    @SuppressLint("HardwareIds")
    @Override
    public void onCreate(Bundle state)
    {
        super.onCreate(state);
        setContentView(R.layout.activity_loan_tracker_module4);

        // Setup admob
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this); // Create an ad
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adContainerView.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        //To calculate the optimal ad size
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts the screen width from pixels to dp, which the adaptive banner size needs; for
        // example, 1080 px at density 2.625 gives 411.
        int adWidth = (int) (widthPixels / density);

        //Set the ad size and load the ad
        final AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

        DrawerLayout mDrawerLayout = findViewById(R.id.drawer);
        // The toggle lets the action bar's home button open and close the drawer;
        // onOptionsItemSelected passes taps to it.
        mToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.open, R.string.close);
        mDrawerLayout.addDrawerListener(mToggle);

        mToggle.syncState(); //Sync the drawer indicator with the drawer state

        //Initialize the navigation menu
        if (getSupportActionBar()  != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        NavigationView navigationView = findViewById(R.id.nav_view);
        // A null tint list shows the menu icons in their own colours instead of a single tint.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);

        labelView = findViewById(R.id.activity_label);

        //Obtain the database instance
        loanDatabase = LoanTrackerDatabase.getInstance(getApplicationContext());

        // The dialog is shown over the table and is closed only by its OK button.
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.setTitle("Alert");
        final String message = "Please Wait! We are updating database...";
        alertDialog.setMessage(message);

        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK",
                (dialog, which) -> dialog.dismiss());
        alertDialog.show();

        final Handler handler=new Handler();
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                //Runs 5 seconds after the alert is shown
            }
        }, 5000);

        TableLayout table = findViewById(R.id.tableLayout);
        String[] headers = {"Payment#", "Date", "Payment", "Interest", "Principal", "Balance"};
        // Runs before any payment row so that the header takes rowIndex 0.
        addRow(table, headers);

        //Take the id of the last stored loan
        List<LoanEntry> payEntries = loanDatabase.loanDao().getAllLoans();
        // Keeps the uid of the last loan in the list that getAllLoans returns; if the list is
        // empty, loanId stays 0.
        for (LoanEntry Entry : payEntries) {
            savedPaymentCount=Entry.uid;
        }
        paymentRecord.loanId=savedPaymentCount;

        //Read the saved loan details
        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("Loan_View", MODE_PRIVATE);
        String loanTitle = sharedPref.getString("com.alrovio.loancalculator.mLoan_Name1", "");
        labelView.setText(loanTitle);

        // All of these keys must hold numeric text, or the parsing below throws
        // NumberFormatException.
        String loanAmount = sharedPref.getString("com.alrovio.loancalculator.mLoan_Amt", "0");
        String loanTerm = sharedPref.getString("com.alrovio.loancalculator.mLoan_Term1", "");
        String loanRate = sharedPref.getString("com.alrovio.loancalculator.mLoan_Rate", "");

        String loanDay = sharedPref.getString("com.alrovio.loancalculator.mLoan_Day", "");
        String loanMonth = sharedPref.getString("com.alrovio.loancalculator.mLoan_Month", "");
        String loanYear = sharedPref.getString("com.alrovio.loancalculator.mLoan_Year", "");

        //calculate the monthly payment of the loan
        double lAmount=Float.parseFloat(loanAmount);
        // Values are parsed as float, so they carry float precision before being widened to
        // double.
        double lTerm=Float.parseFloat(loanTerm);
        double lRate=Float.parseFloat(loanRate);
        double monthlyRate=lRate/100/12; //convert the annual rate to a monthly decimal rate
        int n=(int)lTerm; //the loan term in months
        // Standard annuity formula P*r*(1+r)^n / ((1+r)^n - 1); for 10000 at 12% over 12 months, r
        // is 0.01 and the payment comes to about 888.49.
        double payment=lAmount*monthlyRate*Math.pow(1+monthlyRate,n);
        payment/=(Math.pow(1+monthlyRate,n)-1);
        // The loop bound and the last-payment test both use this value, so a fractional term is
        // cut to whole months.
        termMonths=(short) n;
        balance=lAmount;
        annualRate = lRate;

        //Initiate the calendar object with the start date value
        Calendar myCal = Calendar.getInstance();
        // Calendar.MONTH counts from 0 for January, so the saved month value is used on that
        // scale.
        myCal.set(Calendar.YEAR, Integer.parseInt(loanYear));
        myCal.set(Calendar.MONTH, Integer.parseInt(loanMonth));
        myCal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(loanDay));

        // Each pass computes one month: interest on the current balance, the principal as the
        // payment minus that interest, then the new balance. In the 10000 example, month 1 has
        // interest 100.00 and principal 788.49, which leaves 9211.51.
        for (int i=0; i<termMonths; i++)
        {
            paymentNumber=i+1;
            double paymentSeq=paymentNumber; // Generate the payment due month sequence

            //calculate the monthly interest and reduce the balance by the principal
            interestPaid = balance *annualRate / 12 / 100;
            // The interest is taken from the annual rate each month and not from monthlyRate,
            // which gives the same value.
            principalPaid = payment -interestPaid;
            balance -= principalPaid;

            // On the final month, whatever balance remains after rounding drift is folded into
            // that payment and the balance is set to 0, so the schedule ends exactly at zero.
            if (i == termMonths -1) //This is last payment
            {
                if (balance != payment) {
                    payment += balance;
                    balance = 0;
                }
            }
            // Rounding to cents applies only to the stored and displayed values; the unrounded
            // balance carries into the next month.
            paymentAmount = Math.round(payment * 100.0 ) / 100.0;
            paymentRecord.payment=paymentAmount;

            double mInterest = Math.round(interestPaid * 100.0 ) / 100.0;
            double mPayment = Math.round(principalPaid * 100.0 ) / 100.0;
            double mBalance = Math.round(balance * 100.0 ) / 100.0;

            //The first payment keeps the start date, every later one moves the date a month ahead
            if (monthsAdded==0)
            {
                // Adding 0 months still makes the calendar compute its fields, so the first
                // payment falls on the start date itself.
                myCal.add(Calendar.MONTH, 0);
                monthsAdded++;
            }
            else
                myCal.add(Calendar.MONTH, 1);
            // The start day where the month has it; a short month must not move the later dates
            myCal.set(Calendar.DAY_OF_MONTH, Math.min(Integer.parseInt(loanDay), myCal.getActualMaximum(Calendar.DAY_OF_MONTH)));

            // The date was already clamped to the start day. With a start day of 31, February
            // gives the 28th (29th in a leap year), and the next step gives March 28, which is
            // then reset to March 31.
            DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM);
            String returnDate = df.format(myCal.getTime());

            //Populate the database
            paymentRecord.termsId= (int) paymentNumber; //payment number in month sequence
            // The date is stored as locale-formatted text, the same text as in the table, not as a
            // date value.
            paymentRecord.installmentDates= returnDate;
            paymentRecord.interest= mInterest;
            paymentRecord.principal= mPayment;
            paymentRecord.balance= mBalance;
            // The same paymentRecord object is refilled and passed to insertAmortization on every pass.
            // Its fields must all be set before this call.
            loanDatabase.loanDao().insertAmortization(paymentRecord);

            // The payment number is shown as an int; paymentNumber itself is a double.
            String[] payment_details={String.valueOf((int)paymentSeq), returnDate, String.valueOf(paymentAmount), String.valueOf(mInterest), String.valueOf(mPayment), String.valueOf(mBalance)};
            addRow(table, payment_details);
        }
    }

    /**
     * Appends one row to the table with one centred cell per string, so the header and the payment
     * rows share the same layout.
     */
    public final void addRow(TableLayout table, String[] items)
    {
        TableRow row = new TableRow(this);
        TableRow.LayoutParams rowParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT);
        row.setLayoutParams(rowParams);

        // The bordered drawable is the default background; odd rows replace it below with a solid
        // colour.
        row.setBackgroundResource(R.drawable.row_border);
        int left = 5;
        int right = 5;
        int top = 15;
        int bottom = 15;
        row.setPadding(left, top, right, bottom);

        // Odd rowIndex values are tinted. Because the header is row 0, the first payment row is
        // tinted and the rows after it alternate.
        if(rowIndex%2==1) {
            Context context = row.getContext();
            int backgroundColor = context.getResources().getColor(R.color.light_green);
            row.setBackgroundColor(backgroundColor);
        }

        for (int i=0; i<items.length; i++) {
            String cellValue = items[i];
            TextView cell = new TextView(this);
            // Every cell in a row gets the same id, equal to the row's index.
            cell.setId(rowIndex);
            TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT);
            cell.setLayoutParams(params);
            cell.setTextColor(Color.BLACK);
            cell.setText(cellValue);
            // getDimension returns pixels, which is why the size is set in COMPLEX_UNIT_PX.
            float fontSize = getResources().getDimension(R.dimen.text_size);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
            cell.setGravity(Gravity.CENTER);
            // The minimum width is in pixels, so the cell width does not scale with screen
            // density.
            cell.setWidth(60);
            left = 5;
            right = 5;
            top = 5;
            bottom = 5;
            cell.setPadding(left, top, right, bottom);
            row.addView(cell);
        }
        table.addView(row, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT));
        // Must increase only after the row is added, so that the next call sees the new parity.
        rowIndex++;
    }

    //NAV calls handler
    @Override
    public boolean onNavigationItemSelected(MenuItem item)
    {
        // Calculator items only choose an Intent; a single startActivity at the end launches it.
        // Rate and apps start their own activities and return early.
        int id = item.getItemId();
        Intent icalc;
        Uri uri;

        if (id == R.id.nav_home)
        {
            icalc = new Intent(this, MainActivity.class);
        } else if (id == R.id.nav_mortgage)
        {
            icalc = new Intent(this, MortgageModule1.class);
        } else if (id == R.id.nav_mortgage_payment)
        {
            icalc = new Intent(this, MortgagePaymentModule1.class);
        } else if (id == R.id.nav_rental)
        {
            icalc = new Intent(this, RentalModule1.class);
        } else if (id == R.id.nav_rent)
        {
            icalc = new Intent(this, RentVersusBuyModule1.class);
        } else if (id == R.id.nav_affordability) {
            icalc = new Intent(this, AffordabilityModule1.class);
        } else if (id == R.id.nav_tracker)
        {
            // Returns to the first screen of the loan tracker.
            icalc = new Intent(this, LoanTrackerModule1.class);
        } else if (id == R.id.nav_auto)
        {
            icalc = new Intent(this, AutoModule1.class);
        } else if (id == R.id.nav_personal)
        {
            icalc = new Intent(this, PersonalModule1.class);
        } else if (id == R.id.nav_card)
        {
            icalc = new Intent(this, CardModule1.class);
        } else if (id == R.id.nav_budget)
        {
            icalc = new Intent(this, BudgetModule1.class);
        } else if (id == R.id.nav_salary)
        {
            icalc = new Intent(this, SalaryModule1.class);
        } else if (id == R.id.nav_college)
        {
            icalc = new Intent(this, CollegeModule1.class);
        } else if (id == R.id.nav_student)
        {
            icalc = new Intent(this, StudentModule1.class);
        } else if (id == R.id.nav_rate)
        {
            final String appPackageName = getPackageName();
            try
            {
                // Tries the store app first. If no activity handles the market scheme, the catch
                // opens the same listing as a web page.
                uri = Uri.parse("market://details?id=" + appPackageName);
                icalc = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(icalc);
            } catch (ActivityNotFoundException anfe)
            {
                uri = Uri.parse("http://play.google.com/store/apps/details?id="+appPackageName);
                icalc = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(icalc);
            }
            return true;
        } else if (id == R.id.nav_share)
        {
            // Builds a plain-text share message and wraps it in a chooser, so the user picks the
            // app that sends it.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                    "Check out this great Loan Calculator app from Bluefield Apps");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Check out this great Loan Calculator app. This app helps you to estimate loan interest and payments"+"\n\n"+"Google Play store:" + "\n" + "https://play.google.com/store/apps/details?id=YOUR_APP_ID&hl=en"+"\n");

            icalc = Intent.createChooser(shareIntent, "Share using");
        }
        else if (id == R.id.nav_apps)
        {
            // Both branches open the same https link; the catch only retries the identical intent.
            try
            {
                uri = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en");
                icalc = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(icalc);
            } catch (ActivityNotFoundException anfe)
            {
                uri = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en");
                icalc = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(icalc);
            }
            return true;
        } else
        {
            // An unrecognised item starts nothing but still counts as handled.
            return true;
        }
        startActivity(icalc);
        return true;
    }

    @Override
    public void onDestroy()
    {
        // The ad is released before the activity is torn down.
        if (adView != null)
        {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // A tap on the drawer toggle is consumed here; any other item goes to the default
        // handling.
        if (mToggle.onOptionsItemSelected(item))
        {
            return true;
        } else return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause()
    {
        // The ad pauses before the superclass pause and resumes after the superclass resume,
        // mirroring the activity's own state.
        if (adView != null)
        {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (adView != null)
        {
            adView.resume();
        }
    }
}

/*
 * Builds a month-by-month amortization table for a loan whose amount, term in months and annual
 * rate arrive as string extras. onCreate computes the fixed monthly payment, then loops once per
 * payment, splitting each into interest and principal, lowering the balance and adding a dated row
 * through addRow. addRow and onCreate share the rowCount field, which counts every added row, the
 * header included, and drives the alternating row colors. The activity also loads a banner ad and
 * an interstitial ad that is shown once it loads, and offers the same drawer navigation as the
 * other calculator screens.
 */
package com.alrovio.loancalculator.auto;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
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

import java.text.DateFormat;
import java.util.Calendar;

import app.listeners.AutoAdCallback;

import app.ads.AdSizeUtil;
import app.ads.AdViewConfigurator;

public class AutoModule3 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public ActionBarDrawerToggle drawerToggle;
    public AdView adView;

    /**
     * These fields carry the running state of the schedule loop in onCreate from one month to the
     * next.
     */
    public double annualRate = 0.0;
    /**
     * The term is cast to short, so only terms up to 32767 months keep their value.
     */
    public short numberOfPayments = 0;
    public double principalPayment = 0.0;
    public double interestPayment = 0.0;
    public double remainingBalance;
    /**
     * Number of rows already added; the header is row 0, so payment n is row n.
     */
    public int rowCount = 0;

    /**
     * Holds the interstitial once loaded and is cleared to null if loading fails.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_module3);

        // Initialize all the views
        DrawerLayout drawer = findViewById(R.id.drawer);
        drawerToggle = new ActionBarDrawerToggle(this, drawer, R.string.open, R.string.close);
        drawer.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);

        //Banner Ad configurations
        FrameLayout adViewContainer = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        AdRequest adRequest = AdViewConfigurator.attach(adViewContainer, adView).build();

        DisplayMetrics displayMetrics = AdSizeUtil.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density));
        adView.setAdSize(adSize);
        // Load the Adaptive Banner ad.
        adView.loadAd(adRequest);

        // Interstitial Ad configurations
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest request = adRequestBuilder.build();
        // The callback runs after onCreate returns, so the ad can appear over the table once it is
        // ready.
        InterstitialAd.load(this, getString(R.string.interstitial_id), request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                AutoModule3.this.interstitialAd = interstitialAd;
                Log.i("TAG", "onAdLoaded");
                // The full-screen callback is attached before show so it receives the show and
                // dismiss events.
                interstitialAd.setFullScreenContentCallback(new AutoAdCallback(AutoModule3.this));
                if (interstitialAd != null) {
                    interstitialAd.show(AutoModule3.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }

            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Handle the error
                Log.i("TAG", loadAdError.getMessage());
                interstitialAd = null;
            }
        });

        TableLayout amortizationTableLayout = findViewById(R.id.tableLayout);
        // The header row is added first, while rowCount is 0, so payment rows start at index 1.
        addRow(amortizationTableLayout, new String[]{"Payment#", "Date", "Payment", "Interest", "Principal", "Balance"});

        // All three extras must be present and numeric; a missing one or non-numeric text makes
        // Float.parseFloat throw and the activity fails to start.
        Bundle loanData = getIntent().getExtras();
        String amount = loanData.getString("com.alrovio.loancalculator.mLoan_Amount");
        String term = loanData.getString("com.alrovio.loancalculator.mLoan_Term");
        String interestRate = loanData.getString("com.alrovio.loancalculator.mLoan_Rate");

        // The values are parsed at float precision and then widened, so inputs with more than
        // about seven significant digits lose their trailing digits.
        double loanAmount = Float.parseFloat(amount);
        double noOfPayments = Float.parseFloat(term);
        double loanRate = Float.parseFloat(interestRate);

        // Standard annuity payment P * r * (1 + r)^n / ((1 + r)^n - 1). For example, 10000 at 12%
        // over 12 months gives r = 0.01, (1.01)^12 ≈ 1.126825 and a payment of about 888.49. A 0%
        // rate makes the numerator and denominator both 0, so the payment is NaN.
        double monthlyInterestRate = (loanRate / 100 / 12);
        double valueForAmortization = java.lang.Math.pow((1 + monthlyInterestRate), (int) noOfPayments);
        double monthlyPayment = ((loanAmount * monthlyInterestRate * (valueForAmortization))
                / (valueForAmortization - 1));

        // Initialize overall loan variables
        numberOfPayments = (short) noOfPayments;
        remainingBalance = loanAmount;
        annualRate = loanRate;

        // Compute the amortization schedule for each month
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < numberOfPayments; i++) {
            // Same as balance times the monthly rate; in the example above, month 1 has interest
            // 100.00, principal 788.49 and a new balance of 9211.51.
            interestPayment = annualRate * remainingBalance / 12 / 100;
            principalPayment = monthlyPayment - interestPayment;
            remainingBalance = remainingBalance - principalPayment;
            // On the final payment, whatever balance is left from floating-point drift, positive
            // or negative, is added to that payment and the balance is set to 0, so the last row
            // ends at 0.0.
            if (i == (numberOfPayments - 1) && remainingBalance != monthlyPayment) {
                monthlyPayment = monthlyPayment + remainingBalance;
                remainingBalance = 0.0;
            }
            // Update Amortization Table
            now.add(Calendar.MONTH, 1);
            // The calendar is advanced one month before formatting, so payment 1 is dated a month
            // from today; a day that does not exist in the next month, such as the 31st, is moved
            // to that month's last day, and later rows continue from the moved day.
            DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM);
            String date = df.format(now.getTime());
            // Values are rounded to cents by scaling by 100; String.valueOf drops trailing zeros,
            // so 100.00 shows as "100.0".
            double payment = Math.round(monthlyPayment*100.0)/100.0;
            System.out.println(payment);
            double interest = Math.round(interestPayment*100.0)/100.0;
            System.out.println(interest);
            double principal = Math.round(principalPayment*100.0)/100.0;
            System.out.println(principal);
            double balance = Math.round(remainingBalance*100.0)/100.0;
            System.out.println(balance);
            // Cell order must match the header: number, date, payment, interest, principal,
            // balance.
            addRow(amortizationTableLayout, new String[]{String.valueOf(i + 1), date, String.valueOf(payment), String.valueOf(interest), String.valueOf(principal), String.valueOf(balance)});
        }

    }


    /**
     * Appends one row with a TextView per string in value, then increments rowCount so the next
     * call can tell odd rows from even ones.
     */
    public final void addRow(TableLayout tl, String[] value) {

        TableRow tr = new TableRow(this);
        TableRow.LayoutParams tableRow = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT);
        tr.setLayoutParams(tableRow);
        tr.setBackgroundResource(R.drawable.row_border);
        tr.setPadding(5, 15, 5, 15);
        // On odd rows the solid color replaces the border drawable set just above, so payment rows
        // alternate between bordered and colored, starting with payment 1 colored.
        if (rowCount % 2 == 1) {
            tr.setBackgroundColor(tr.getContext().getResources().getColor(R.color.light_green));
        }
        for (String s : value) {
            TextView col = new TextView(this);
            // Every cell in a row gets the row index as its id, so cells in the same row share one
            // id.
            col.setId(rowCount);
            TableRow.LayoutParams columnLayout = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT);
            col.setLayoutParams(columnLayout);
            col.setTextColor(Color.BLACK);
            col.setText(s);
            // getDimension already returns pixels, so the size is applied as PX to avoid scaling
            // it twice.
            col.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size));
            col.setGravity(Gravity.CENTER);
            col.setWidth(50);
            col.setPadding(5, 5, 5, 5);
            tr.addView(col);
        }
        tl.addView(tr, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT));
        rowCount++;
    }

    /**
     * Only the drawer toggle is handled here; every other item goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(drawerToggle.onOptionsItemSelected(item)){
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Each recognized item sets the intent started by the single call at the end; the rate and
     * apps items start their intent directly and return early unless no activity can handle it.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // Handle navigation view item clicks here.
        int id = menuItem.getItemId();
        // navigate to other module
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
            // If no app handles the market: link, ActivityNotFoundException switches to the web
            // listing, which is started below.
            try {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                return true;
            } catch (ActivityNotFoundException e) {
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
                intent = new Intent(Intent.ACTION_VIEW, uri);
            }
        } else if (id == R.id.nav_share) {

            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "Check out this great Loan Calculator app. This app helps you to estimate loan interest and payments\n\nGoogle Play store:\nhttps://play.google.com/store/apps/details?id=com.alrovio.loancalculator&hl=en\n";
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Check out this great Loan Calculator app from Northwind Apps");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            // The chooser becomes the intent launched by the common startActivity call.
            intent = Intent.createChooser(sharingIntent, "Share using");
        } else if (id == R.id.nav_apps) {
            try {
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID&hl=en");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                return true;
            } catch (ActivityNotFoundException e) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID&hl=en");
                intent = new Intent(Intent.ACTION_VIEW, uri);
            }
        } else {
            // Unlisted ids start nothing but are still reported as handled.
            return true;
        }

        startActivity(intent);
        return true;
    }
    /**
     * Called when leaving the activity
     */
    @Override
    public void onPause() {
        // The banner is paused before the superclass call, while the activity is leaving the
        // foreground.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Called when returning to the activity
     */
    @Override
    public void onResume() {
        // The superclass resumes first and then the banner, the reverse of the order in onPause.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        // The banner is destroyed before the activity so its resources are released first.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}

/*
 * Builds a month-by-month amortization schedule for a fixed-rate loan and shows it as a table,
 * alongside a banner ad, an interstitial ad and a navigation drawer shared with the other
 * calculator screens. onCreate reads the loan amount, the term in years and the annual percentage
 * rate as strings from the launching Intent's extras. It computes the level monthly payment, then
 * loops once per payment, splitting it into interest and principal, lowering the balance and
 * handing each formatted row to addRow. addRow keeps a running row counter in the activity, so
 * rows alternate colour across calls, and the header has to be added first. The banner ad is
 * paused, resumed and destroyed along with the activity.
 */
package com.alrovio.loancalculator.mortgage;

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

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.alrovio.loancalculator.MainActivity;
import com.alrovio.loancalculator.R;
import com.alrovio.loancalculator.affordability.AffordabilityModule1;
import com.alrovio.loancalculator.auto.AutoModule1;
import com.alrovio.loancalculator.budget.BudgetModule1;
import com.alrovio.loancalculator.card.CardModule1;
import com.alrovio.loancalculator.college.CollegeModule1;
import com.alrovio.loancalculator.payment.MortgagePaymentModule1;
import com.alrovio.loancalculator.personal.PersonalModule1;
import com.alrovio.loancalculator.rent.RentVersusBuyModule1;
import com.alrovio.loancalculator.rental.RentalModule1;
import com.alrovio.loancalculator.salary.SalaryModule1;
import com.alrovio.loancalculator.student.StudentModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule1;

import app.loancalculator.ui.MortgageAdCallback;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.text.DateFormat;
import java.util.Calendar;

import app.ads.AdSizeUtil;
import app.ads.AdViewConfigurator;

public class MortgageModule3 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener
{

    /**
     * Created in onCreate and consulted again in onOptionsItemSelected, so the action-bar home
     * button opens and closes the drawer.
     */
    public ActionBarDrawerToggle drawerToggle;
    /**
     * Set by the asynchronous load callback; it stays null until an ad arrives and is set back to
     * null if loading fails.
     */
    public InterstitialAd interstitialAd;
    public AdView bannerAdView;

    /**
     * Schedule state changed by the loop in onCreate: annualRate holds the percentage as entered
     * (6 for 6%), and remainingBalance starts at the loan amount and drops by each
     * principalPortion.
     */
    public double annualRate = 0.0;
    /**
     * Held as a short; the local double of the same name in onCreate shadows this field, which is
     * why the loop reads this.numberOfPayments.
     */
    public short numberOfPayments = 0;
    public double remainingBalance = 0.0;
    public double principalPortion = 0.0;
    public double interestPortion = 0.0;
    /**
     * Counts every row addRow has added, header included; its parity picks the alternate
     * background, and it is never reset while the activity lives.
     */
    public int rowIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mortgage_module3);
        DrawerLayout drawerLayout = findViewById(R.id.drawer);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
                R.string.open, R.string.close);
        drawerLayout.addDrawerListener(drawerToggle);

        drawerToggle.syncState();

        if(getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        NavigationView navigationView = findViewById(R.id.nav_view);
        // A null tint list keeps each menu icon's own colours instead of applying one uniform
        // tint.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        // Step 1 - Create an AdView and set the ad unit ID on it.
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        // The ad request is built from the builder returned when the banner is attached to its
        // container.
        AdRequest.Builder adRequestBuilder = AdViewConfigurator.attach(adContainerView, bannerAdView);
        AdRequest adRequest = adRequestBuilder.build();


        // Get the ad size.
        DisplayMetrics displayMetrics = AdSizeUtil.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // The adaptive banner size takes a width in dp, so pixel width is divided by density: 1080
        // px at density 3.0 gives 360 dp.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density));

        // Set the adaptive ad size on the ad view.
        bannerAdView.setAdSize(adSize);

        // The size is set before loadAd, because an AdView needs its size fixed before it loads.
        bannerAdView.loadAd(adRequest);

	AdRequest.Builder adRequestInterstitial = new AdRequest.Builder();
        AdRequest adRequest_interstitial = adRequestInterstitial.build();

        // Loading runs asynchronously; the schedule below is built without waiting, and the ad is
        // shown as soon as it arrives, on top of the table.
        InterstitialAd.load(this,
                getString(R.string.interstitial_id), adRequest_interstitial,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.i("TAG", loadAdError.getMessage());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd object) {
                        InterstitialAd interstitialAdObject  = object;
                        interstitialAd = interstitialAdObject;
                        Log.i("TAG", "onAdLoaded");
                        // The callback receives the full-screen show and dismiss events and is
                        // given this activity to work with.
                        interstitialAd.setFullScreenContentCallback(
                                new MortgageAdCallback(MortgageModule3.this));


                       if (interstitialAd != null) {
                            interstitialAd.show(MortgageModule3.this);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }
                    }
                });

        TableLayout tableLayout = findViewById(R.id.tableLayout);
        // Header row
        addRow (tableLayout,new String[]{"Payment#", "Date", "Payment", "Interest", "Principal", "Balance"});

        Intent intent = getIntent();

        Bundle bundle = intent.getExtras();

        // The keys must match those the launching screen put into the Intent; the values are
        // decimal strings, and text that is not a number makes the parsing below throw.
        String mLoanAmount = bundle.getString("com.alrovio.loancalculator.mLoan_Amount");
        String mLoanTerm = bundle.getString("com.alrovio.loancalculator.mLoan_Term");
        String mLoanRate = bundle.getString("com.alrovio.loancalculator.mLoan_Rate");


        double loan = Float.parseFloat(mLoanAmount);
        // The term arrives in years and becomes a count of monthly payments: 30 becomes 360, and
        // the int cast drops any fractional month.
        double term = Float.parseFloat(mLoanTerm) * 12;
        double numberOfPayments = (int) term;
        double rate = Float.parseFloat(mLoanRate);
        // Converts a yearly percentage to a monthly fraction: 6 becomes 0.005.
        double rate_monthly = rate / 100 / 12;


        // Annuity payment P·r·(1+r)^n / ((1+r)^n − 1). For 100000 at 6% over 30 years, r = 0.005
        // and (1.005)^360 ≈ 6.0226, so amount ≈ 100000·0.005·6.0226/5.0226 ≈ 599.55.
        double amount = loan *
                rate_monthly * Math.pow((1.0 + rate_monthly), numberOfPayments) /
                (Math.pow((1.0 + rate_monthly), numberOfPayments) - 1.0);

        this.numberOfPayments = (short) numberOfPayments;
        remainingBalance = loan;
        annualRate = rate;

        // Starts at the current date; each pass adds one month first, so payment 1 falls due one
        // month from today.
        Calendar myCalendar = Calendar.getInstance();

        for (int i = 0; i < this.numberOfPayments; i++) {
            // Interest is charged on the balance before this payment: in the example the first
            // month is 100000·6/12/100 = 500, leaving 99.55 of principal and a balance of
            // 99900.45.
            interestPortion = (remainingBalance * annualRate / 12 / 100);
            principalPortion = amount - interestPortion;

            remainingBalance = remainingBalance - principalPortion;

            // The last payment absorbs any remaining balance
            if (i == this.numberOfPayments - 1 && remainingBalance != amount) {
                amount += remainingBalance;
                remainingBalance = 0;
            }

            myCalendar.add(Calendar.MONTH, 1);

            // The medium date style follows the device locale.
            String dueDate = DateFormat.getDateInstance(DateFormat.MEDIUM).format(myCalendar.getTime());

            double amount_out = amount;
            // Rounds to cents for display only, while the fields keep full precision: 599.5505 ×
            // 100 = 59955.05, which rounds to 59955 and gives 599.55.
            amount_out = ((double)Math.round(amount_out*100))/100;
            System.out.println(amount_out);
            double interest_out = interestPortion;
            interest_out = ((double)Math.round(interest_out*100))/100;
            System.out.println(interest_out);

            double principal_out = principalPortion;
            principal_out = ((double)Math.round(principal_out*100))/100;
            System.out.println(principal_out);
            double remaining_out = remainingBalance;
            remaining_out = ((double)Math.round(remaining_out*100))/100;
            System.out.println(remaining_out);

            // String.valueOf prints the shortest form of the double, so whole amounts show as
            // 500.0 and one-decimal amounts as 99.5 rather than with two decimals.
            addRow(tableLayout,new String[]{String.valueOf(i + 1), dueDate, String.valueOf(amount_out),
                    String.valueOf(interest_out), String.valueOf(principal_out),
                    String.valueOf(remaining_out)});

        }

    }

    /**
     * Appends one row holding one centred TextView per array element, so the header and the data
     * rows pass arrays of the same length to keep the columns lined up. It reads the shared
     * rowIndex for its styling and increments it at the end.
     */
    public final void addRow (TableLayout tableLayout, String[] arrayOfCells){
        // Create row
        TableRow tableRow = new TableRow(this);
        // Set params
        TableRow.LayoutParams lp = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,TableRow.LayoutParams.MATCH_PARENT);
        tableRow.setLayoutParams(lp);
        // Border
        tableRow.setBackgroundResource(R.drawable.row_border);
        tableRow.setPadding(5,15,5,15);
        // Alternate background color
        if(rowIndex % 2 == 1) {
            tableRow.setBackgroundColor(tableRow.getContext().getResources().getColor(R.color.light_green));
        }
        for (String cellText: arrayOfCells) {
            TextView textView = new TextView(this);
            textView.setId(rowIndex);
            lp = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,TableRow.LayoutParams.MATCH_PARENT);
            textView.setLayoutParams(lp);
            textView.setTextColor(Color.BLACK);
            textView.setText(cellText);
            // getDimension already returns pixels for the current density, so the size is applied
            // in PX units to avoid scaling it a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.text_size));
            textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            textView.setWidth(50);
            textView.setPadding(5,5,5,5);
            tableRow.addView(textView);
        }
        tableLayout.addView(tableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,TableLayout.LayoutParams.MATCH_PARENT));
        //increment rowIndex
        this.rowIndex++;
    }
    /**
     * Maps each drawer item to an Intent and starts it. Every branch returns true so the item is
     * shown as selected, including ids not matched here, which start nothing.
     */
    @Override
    @SuppressWarnings("StatementWithEmptyBody")
    public boolean onNavigationItemSelected(MenuItem menuItem)
    {
        int id = menuItem.getItemId();
        Intent i;
        if(id == R.id.nav_home)
        {
            i = new Intent(this, MainActivity.class);
        }
        else if(id == R.id.nav_mortgage)
        {
            i = new Intent(this, MortgageModule1.class);
        }
        else if(id == R.id.nav_mortgage_payment)
        {
            i = new Intent(this, MortgagePaymentModule1.class);
        }
        else if(id == R.id.nav_rental)
        {
            i = new Intent(this, RentalModule1.class);
        }
        else if(id == R.id.nav_rent)
        {
            i = new Intent(this, RentVersusBuyModule1.class);
        }
        else if(id == R.id.nav_affordability)
        {
            i = new Intent(this, AffordabilityModule1.class);
        }
        else if(id == R.id.nav_tracker)
        {
            i = new Intent(this, LoanTrackerModule1.class);
        }
        else if(id == R.id.nav_auto)
        {
            i = new Intent(this, AutoModule1.class);
        }
        else if(id == R.id.nav_personal)
        {
            i = new Intent(this, PersonalModule1.class);
        }
        else if(id == R.id.nav_card)
        {
            i = new Intent(this, CardModule1.class);
        }
        else if(id == R.id.nav_budget)
        {
            i = new Intent(this, BudgetModule1.class);
        }
        else if(id == R.id.nav_salary)
        {
            i = new Intent(this, SalaryModule1.class);
        }
        else if(id == R.id.nav_college)
        {
            i = new Intent(this, CollegeModule1.class);
        }
        else if(id == R.id.nav_student)
        {
            i = new Intent(this, StudentModule1.class);
        }
        else if(id == R.id.nav_rate) {

            Uri uri;
            // Tries the store app's market scheme first; if no activity handles it,
            // ActivityNotFoundException leads to the web address started below.
            try {
                uri = Uri.parse("market://details?id=" + this.getPackageName());
                i = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(i);
                return true;
            } catch (android.content.ActivityNotFoundException anfe) {
                uri = Uri.parse("http://play.google.com/store/apps/details?id="
                        + this.getPackageName());
                i = new Intent(Intent.ACTION_VIEW, uri);

            }
            startActivity(i);
            return true;

        }
        else if(id == R.id.nav_share)
        {
            // A plain-text share is wrapped in a chooser so the user picks the target app; the
            // common startActivity after the chain starts it.
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out this great Loan Calculator app from Example Apps");
            String shareMessage = "Check out this great Loan Calculator app. This app helps you to estimate loan interest and payments" + "\n\n";
            shareMessage = shareMessage + "Google Play store:" + "\n" + "https://play.google.com/store/apps/details?id=com.example.loancalculator&hl=en" + "\n";
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            i = Intent.createChooser(shareIntent, "Share using");

        }
        else if(id == R.id.nav_apps) {

            Uri uri;
            try {
                uri = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en");
                i = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(i);
                return true;
            } catch (android.content.ActivityNotFoundException anfe) {
                uri = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en");
                i = new Intent(Intent.ACTION_VIEW, uri);

            }
            startActivity(i);
            return true;
        }
        else
        {
            return true;
        }

        // Only the screen branches and the share branch reach this point, because the rate and
        // apps branches start their own intents and return early.
        startActivity(i);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Lets the toggle take the home button tap to open or close the drawer; other items fall
        // through to the default handling.
        if(drawerToggle.onOptionsItemSelected(item))
        {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // The banner is torn down before super.onDestroy so that it releases its resources while
        // the activity still exists.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        // It resumes after super here and pauses before super in onPause, so the banner runs only
        // while the activity is in the foreground.
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
    }

    /** Called when leaving the activity */
    @Override
    public void onPause() {
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        super.onPause();
    }

}

/*
 * Shows the results of an auto loan calculation passed in through the launching intent's extras,
 * alongside a drawer menu and an adaptive banner ad. onCreate parses the numeric extras, formats
 * them into the result views, derives the financed amount and the principal and interest shares,
 * and sets a progress bar from the interest-to-principal ratio. The share action in
 * onOptionsItemSelected reads the already formatted result views back, so onCreate must have run
 * first. onNavigationItemSelected opens another calculator, a store page or a share chooser, and
 * the lifecycle overrides keep the banner ad in step with the activity.
 */
package com.alrovio.loancalculator.auto;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

import java.text.MessageFormat;
import java.util.Locale;

import app.listeners.ButtonClickListener;
import app.listeners.ClickActionListener;

import app.ads.AdSizeUtil;
import app.ads.AdViewConfigurator;

public class AutoModule2 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Created in onCreate and consulted first in onOptionsItemSelected, so a tap on the home icon
     * opens or closes the drawer before any other menu handling.
     */
    public ActionBarDrawerToggle drawerToggle;
    public AdView adView;

    /**
     * Financed amount, set in onCreate as price minus the down-payment percentage of that price.
     */
    public double loanAmount = 0.0;

    public final static int INITIAL_VALUE = 0;

    public TextView paymentView, contributionView, principalView, interestView, totalPaymentsView, principalPercentView, interestPercentView;
    public Button compareButton, scheduleButton;
    /**
     * Raw input strings from the extras, stored unparsed so the share text repeats exactly what
     * was passed in.
     */
    public String vehiclePrice, downPaymentPercent;
    public String loanTerm, interestRate;

    /**
     * Every extra read here must be present and hold numeric text: a missing key makes
     * Double.parseDouble receive null, and non-numeric text makes it throw, so the activity fails
     * to start.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_module2);

        // Initialize Views
        DrawerLayout drawer = findViewById(R.id.drawer);
        // Registering the toggle as a drawer listener keeps its icon in step with the drawer, and
        // syncState matches it to the drawer's current open or closed state.
        drawerToggle = new ActionBarDrawerToggle(this, drawer, R.string.open, R.string.close);
        drawer.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        NavigationView navigationView = findViewById(R.id.nav_view);
        // A null tint list makes the menu icons draw in their own colors instead of one tint
        // color.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);

        //Banner Ad configurations
        FrameLayout adViewContainer = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        AdRequest adRequest = AdViewConfigurator.attach(adViewContainer, adView).build();

        DisplayMetrics displayMetrics = AdSizeUtil.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // Adaptive banner sizes take the width in dp, so pixels are divided by density; for
        // example, 1080 px at density 2.625 gives 411 dp.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density));
        adView.setAdSize(adSize);
        // Load the Adaptive Banner ad.
        adView.loadAd(adRequest);

        paymentView = findViewById(R.id.result_1);
        contributionView = findViewById(R.id.result_2);
        principalView = findViewById(R.id.result_3);
        interestView = findViewById(R.id.result_4);
        totalPaymentsView = findViewById(R.id.result_5);
        principalPercentView = findViewById(R.id.result_6);
        interestPercentView = findViewById(R.id.result_7);

        compareButton = findViewById(R.id.button_compare);
        scheduleButton = findViewById(R.id.button_schedule);

        Bundle autoData = getIntent().getExtras();

        String auto_Payment = autoData.getString("com.alrovio.loancalculator.mPayment");
        double Payment = Double.parseDouble(auto_Payment);
        System.out.println(Payment);
        // The pattern adds grouping separators and exactly two decimals in the device locale; for
        // example, 1234.5 shows as "1,234.50" in an English locale.
        String paymentValue = String.format(Locale.getDefault(), "%,.2f", Payment);

        String auto_Contribution = autoData.getString("com.alrovio.loancalculator.mContribution");
        double Contribution = Double.parseDouble(auto_Contribution);
        System.out.println(Contribution);
        String contributionValue = String.format(Locale.getDefault(), "%,.2f", Contribution);

        String auto_Principal = autoData.getString("com.alrovio.loancalculator.mPrincipal");
        double Principal = Double.parseDouble(auto_Principal);
        System.out.println(Principal);
        String principalValue = String.format(Locale.getDefault(), "%,.2f", Principal);

        String auto_Interest = autoData.getString("com.alrovio.loancalculator.mInterest");
        double Interest = Double.parseDouble(auto_Interest);
        System.out.println(Interest);
        String interestValue = String.format(Locale.getDefault(), "%,.2f", Interest);

        String auto_Payments = autoData.getString("com.alrovio.loancalculator.mPayments");
        double Payments = Double.parseDouble(auto_Payments);
        System.out.println(Payments);
        String paymentsValue = String.format(Locale.getDefault(), "%,.2f", Payments);

        vehiclePrice = autoData.getString("com.alrovio.loancalculator.mPrice");
        downPaymentPercent = autoData.getString("com.alrovio.loancalculator.mDownPayment");
        loanTerm = autoData.getString("com.alrovio.loancalculator.mTerm");
        interestRate = autoData.getString("com.alrovio.loancalculator.mRate");

        paymentView.setText(paymentValue);
        contributionView.setText(contributionValue);
        principalView.setText(principalValue);
        interestView.setText(interestValue);
        totalPaymentsView.setText(paymentsValue);

        double vehiclePriceValue = Double.parseDouble(vehiclePrice);
        double downPaymentValue = Double.parseDouble(downPaymentPercent);
        // For example, price 20000 and down payment 10 give 20000 - (10 * 20000) / 100 = 18000.
        loanAmount = vehiclePriceValue - ((downPaymentValue * vehiclePriceValue) / 100);

        // Shares are rounded to whole percentages; for example, principal 18000 and interest 2000
        // give 90 and 10. If both are 0, the division yields NaN and Math.round turns it into 0.
        double percentPayment = (Principal / (Interest + Principal)) * 100;
        long principalPercentValue = Math.round(percentPayment);
        // Casting the rounded long back to double makes the text read "90.0" rather than "90", so
        // the view shows "90.0%".
        String principalValuePercent = String.valueOf((double) principalPercentValue);
        principalPercentView.setText(MessageFormat.format("{0}%", principalValuePercent));
        double percentInterest = (Interest / (Interest + Principal)) * 100;
        long interestPercentValue = Math.round(percentInterest);
        String interestValuePercent = String.valueOf((double) interestPercentValue);
        interestPercentView.setText(MessageFormat.format("{0}%", interestValuePercent));

        // Progress shows the interest as a percentage of the principal
        ProgressBar progress = findViewById(R.id.stats_progressbar);
        // For example, interest 2000 over principal 18000 gives 11.11, which the int cast
        // truncates to 11; the ProgressBar clamps any value outside its range.
        double progressive = Interest / Principal * 100;
        progress.setProgress((int) progressive);

        compareButton.setOnClickListener(new ClickActionListener(this, 0));

        scheduleButton.setOnClickListener(new ButtonClickListener(this, 0));

    }

    /**
     * Handles the drawer toggle first, then the share action; any other item goes to the default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(drawerToggle.onOptionsItemSelected(item)){
            return true;
        }
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_share) {

            // The texts are read back from the views, so the shared figures keep the same grouping
            // and two decimals that the screen shows.
            String payment = paymentView.getText().toString();
            String contribution = contributionView.getText().toString();
            String principal = principalView.getText().toString();
            String interest = interestView.getText().toString();
            String payments = totalPaymentsView.getText().toString();

            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            // The term is followed by "Months" with no space, and the down payment and rate get a
            // "%" added after their raw strings.
            String shareBody = "Your Estimated Auto Loan Details:\n" + "Your Monthly Payment:" +
                    payment + ",\n" + "Your Own Contribution:" + contribution + "," + "\n" +
                    "Your Total Principal Payment:" + principal + "," + "\n" +
                    "Your Total Interest Payment:" + interest + "," + "\n" +
                    "Your Total Loan Payments:" + payments + "," + "\n\n" +
                    "Above result is calculated based on your input:\n" +
                    "Your Vehicle Purchase Price:" + vehiclePrice + "," + "\n" +
                    "Your Down Payment:" + downPaymentPercent + "%," + "\n" +
                    "Your Loan Term:" + loanTerm + "Months," + "\n" +
                    "Your Rate of Interest:" + interestRate + "%.\n";
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Your Loan Information calculated by Northwind Apps: Android App - Loan Calculator");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            // A chooser lets the user pick the app that receives the plain-text message.
            startActivity(Intent.createChooser(sharingIntent, "Share using"));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Each recognized item sets the intent that the single startActivity call at the end launches;
     * the rate and apps items instead start their first intent directly and return early unless no
     * app can handle it.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        Intent intent;
        int id = menuItem.getItemId();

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
            // The market: scheme opens a store app; if no activity handles it,
            // ActivityNotFoundException switches to the same listing as a web URL.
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
            // The chooser is started by the shared startActivity call below, not here.
            intent = Intent.createChooser(sharingIntent, "Share using");
        } else if (id == R.id.nav_apps) {
            // Starts the browser view directly; if no activity handles it, the same link is
            // assigned to the intent and started below.
            try {
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID&hl=en");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                return true;
            } catch (ActivityNotFoundException e) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID&hl=en");
                intent = new Intent(Intent.ACTION_VIEW, uri);
            }
        } else {
            // Ids not listed above launch nothing, but the item still counts as handled.
            return true;
        }

        startActivity(intent);
        return true;
    }

    /**
     * Returning true makes the inflated menu, which holds the share action used in
     * onOptionsItemSelected, appear in the action bar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.tool_menu, menu);
        return true;
    }

    /**
     * Called when leaving the activity
     */
    @Override
    public void onPause() {
        // The ad is paused before the superclass call so it stops its work while the activity
        // leaves the foreground.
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
        // The superclass resumes first and then the ad, the reverse of the order in onPause.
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
        // Destroying the ad releases its resources before the activity itself is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}

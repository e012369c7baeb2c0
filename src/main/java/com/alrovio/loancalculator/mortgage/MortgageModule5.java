/*
 * Shows two mortgage results side by side: a first result read from one private preferences file
 * and a second from another. Each result fills its own set of nine text views, and the user can
 * share both as plain text. onCreate must run first: it builds the drawer, loads a banner and an
 * interstitial that is shown as soon as it loads, and binds the views that onOptionsItemSelected
 * later reads back for the share text. The navigation drawer starts other calculator screens or
 * store and share intents, and the banner follows the activity's pause, resume and destroy calls.
 */
package com.alrovio.loancalculator.mortgage;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

import app.loancalculator.ui.Module5AdCallback;

import java.util.Locale;

/**
 * Acts as its own navigation listener, so every tap in the drawer's navigation view registered in
 * onCreate arrives in onNavigationItemSelected.
 */
public class MortgageModule5 extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Created in onCreate and consulted first in onOptionsItemSelected, so a tap on the action
     * bar's home button toggles the drawer instead of reaching the share handling.
     */
    public androidx.appcompat.app.ActionBarDrawerToggle drawerToggle;

    /**
     * Banner created in onCreate and null-checked in the lifecycle methods before it is paused,
     * resumed or destroyed.
     */
    public AdView adView;
    /**
     * Assigned only from the asynchronous load callback, so it stays null until an ad arrives and
     * is set back to null when loading fails.
     */
    public InterstitialAd interstitialAd;

    /**
     * Views for the first result, filled from RESULT_MORTGAGE_PREFERENCES in onCreate and read
     * back as text when sharing.
     */
    public TextView homePurchaseResult1;
    public TextView downPaymentResult1;
    public TextView mortgageTermResult1;
    public TextView mortgageRateResult1;
    public TextView monthlyPaymentResult1;
    public TextView ownContributionResult1;
    public TextView mortgageAmountResult1;
    public TextView totalInterestPaidResult1;
    public TextView totalLoanPaymentResult1;

    /**
     * Views for the second result, filled from COMPARE_MORTGAGE_PREFERENCES; the share text labels
     * these Result# 2.
     */
    public TextView homePurchaseResult2;
    public TextView downPaymentResult2;
    public TextView mortgageTermResult2;
    public TextView mortgageRateResult2;
    public TextView monthlyPaymentResult2;
    public TextView ownContributionResult2;
    public TextView mortgageAmountResult2;
    public TextView totalInterestPaidResult2;
    public TextView totalLoanPaymentResult2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mortgage_module5);

        DrawerLayout drawer = findViewById(R.id.drawer);
        drawerToggle = new androidx.appcompat.app.ActionBarDrawerToggle(this, drawer, R.string.open, R.string.close);
        drawer.addDrawerListener(drawerToggle);
        // syncState after adding the listener makes the toggle icon match the drawer's current
        // open or closed state.
        drawerToggle.syncState();

        // getSupportActionBar returns null when the theme has no action bar, hence the check;
        // enabling the home button gives the drawer toggle something to tap.
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        NavigationView navigationView = findViewById(R.id.nav_view);
        // A null tint list leaves the menu icons in their own colours instead of tinting them all
        // one colour.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);

        // The banner is created in code and added to the placeholder container; its size has to be
        // set before loadAd is called.
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adContainerView.addView(adView);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Get the adaptive banner size for the screen width.
        AdSize adSize = getAdSize();

        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);

        // The interstitial is requested separately from the banner, and onAdLoaded shows it
        // straight away, so it appears over this screen as soon as loading finishes.
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                this,
                getString(R.string.interstitial_id),
                interstitialRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // The callback is given MortgageModule5.this because plain this inside the
                        // anonymous class would be the load callback, not the activity.
                        interstitialAd = ad;
                        Log.i("TAG", "onAdLoaded");
                        interstitialAd.setFullScreenContentCallback(new Module5AdCallback(MortgageModule5.this));
                        if (interstitialAd != null) {
                            interstitialAd.show(MortgageModule5.this);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // On failure the error message is logged and the field cleared, so no
                        // earlier ad is kept.
                        Log.i("TAG", loadAdError.getMessage());
                        interstitialAd = null;
                    }
                });

        homePurchaseResult1 = findViewById(R.id.home_purchase_result1);
        downPaymentResult1 = findViewById(R.id.down_payment_result1);
        mortgageTermResult1 = findViewById(R.id.mortgage_term_result1);
        mortgageRateResult1 = findViewById(R.id.mortgage_rate_result1);
        monthlyPaymentResult1 = findViewById(R.id.monthly_payment_result1);
        ownContributionResult1 = findViewById(R.id.own_contribution_result1);
        mortgageAmountResult1 = findViewById(R.id.mortgage_amount_result1);
        totalInterestPaidResult1 = findViewById(R.id.total_interest_paid_result1);
        totalLoanPaymentResult1 = findViewById(R.id.total_loan_payment_result1);

        // The first result is read as strings and shown as stored, except the purchase price,
        // which is parsed and reformatted.
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("RESULT_MORTGAGE_PREFERENCES", Context.MODE_PRIVATE);
        String strMonthlyPayment = sharedPreferences.getString("com.alrovio.loancalculator.mPayment","");
        String strOwnContribution = sharedPreferences.getString("com.alrovio.loancalculator.mContribution","");
        String strMortgageAmount = sharedPreferences.getString("com.alrovio.loancalculator.mPrincipal","");
        String strTotalInterestPaid = sharedPreferences.getString("com.alrovio.loancalculator.mInterest","");
        String strTotalLoanPayment = sharedPreferences.getString("com.alrovio.loancalculator.mPayments","");
        // The price must be stored as a number string: a missing key yields the empty default, and
        // Double.parseDouble then throws NumberFormatException, which ends onCreate.
        double dHomePurchase = Double.parseDouble(sharedPreferences.getString("com.alrovio.loancalculator.mPrice",""));
        String strDownPayment = sharedPreferences.getString("com.alrovio.loancalculator.mDownPayment","");
        String strMortgageTerm = sharedPreferences.getString("com.alrovio.loancalculator.mTerm","");
        String strMortgageRate = sharedPreferences.getString("com.alrovio.loancalculator.mRate","");

        // %,.2f groups thousands and keeps two decimals using the device locale: 250000 becomes
        // 250,000.00 under a US locale and 250.000,00 under a German one.
        homePurchaseResult1.setText(String.format(Locale.getDefault(),"%,.2f",dHomePurchase));
        downPaymentResult1.setText(strDownPayment);
        mortgageTermResult1.setText(strMortgageTerm);
        mortgageRateResult1.setText(strMortgageRate);
        monthlyPaymentResult1.setText(strMonthlyPayment);
        ownContributionResult1.setText(strOwnContribution);
        mortgageAmountResult1.setText(strMortgageAmount);
        totalInterestPaidResult1.setText(strTotalInterestPaid);
        totalLoanPaymentResult1.setText(strTotalLoanPayment);

        homePurchaseResult2 = findViewById(R.id.home_purchase_result2);
        downPaymentResult2 = findViewById(R.id.down_payment_result2);
        mortgageTermResult2 = findViewById(R.id.mortgage_term_result2);
        mortgageRateResult2 = findViewById(R.id.mortgage_rate_result2);
        monthlyPaymentResult2 = findViewById(R.id.monthly_payment_result2);
        ownContributionResult2 = findViewById(R.id.own_contribution_result2);
        mortgageAmountResult2 = findViewById(R.id.mortgage_amount_result2);
        totalInterestPaidResult2 = findViewById(R.id.total_interest_paid_result2);
        totalLoanPaymentResult2 = findViewById(R.id.total_loan_payment_result2);

        // For the second result the six money values are parsed to double, so all of them must be
        // present and numeric; down payment, term and rate stay strings.
        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("COMPARE_MORTGAGE_PREFERENCES", Context.MODE_PRIVATE);
        double dMonthlyPayment = Double.parseDouble(sharedPref.getString("com.alrovio.loancalculator.mPayment",""));
        double dOwnContribution = Double.parseDouble(sharedPref.getString("com.alrovio.loancalculator.mContribution",""));
        double dMortgageAmount = Double.parseDouble(sharedPref.getString("com.alrovio.loancalculator.mPrincipal",""));
        double dTotalInterestPaid = Double.parseDouble(sharedPref.getString("com.alrovio.loancalculator.mInterest",""));
        double dTotalLoanPayment = Double.parseDouble(sharedPref.getString("com.alrovio.loancalculator.mPayments",""));
        double dHomePurchase2 = Double.parseDouble(sharedPref.getString("com.alrovio.loancalculator.mPrice",""));
        String strDownPayment2 = sharedPref.getString("com.alrovio.loancalculator.mDownPayment","");
        String strMortgageTerm2 = sharedPref.getString("com.alrovio.loancalculator.mTerm","");
        String strMortgageRate2 = sharedPref.getString("com.alrovio.loancalculator.mRate","");

        homePurchaseResult2.setText(String.format(Locale.getDefault(),"%,.2f",dHomePurchase2));
        downPaymentResult2.setText(strDownPayment2);
        mortgageTermResult2.setText(strMortgageTerm2);
        mortgageRateResult2.setText(strMortgageRate2);
        // These five money values are reformatted here, so the second column always shows them
        // grouped with two decimals, whatever form they were stored in.
        monthlyPaymentResult2.setText(String.format(Locale.getDefault(),"%,.2f", dMonthlyPayment));
        ownContributionResult2.setText(String.format(Locale.getDefault(),"%,.2f", dOwnContribution));
        mortgageAmountResult2.setText(String.format(Locale.getDefault(),"%,.2f", dMortgageAmount));
        totalInterestPaidResult2.setText(String.format(Locale.getDefault(),"%,.2f", dTotalInterestPaid));
        totalLoanPaymentResult2.setText(String.format(Locale.getDefault(),"%,.2f", dTotalLoanPayment));
    }

    /**
     * Determine the adaptive ad size based on the screen width.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // getMetrics fills outMetrics in place; widthPixels is the display width in physical
        // pixels.
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Dividing by density converts pixels to dp, the unit the adaptive size expects: 1080 px
        // at density 2.625 gives 411.43, truncated by the cast to 411.
        int adWidth = (int) (adWidthPixels / density);

        // Returns an anchored banner size whose height the ads library picks for that width in the
        // current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggle gets the item first; returning true when it handled the home button
        // stops further handling.
        if (drawerToggle.onOptionsItemSelected(item))
            return true;

        // The share text is built from what the views currently display, not from the preferences,
        // so it matches the screen, including the reformatted numbers.
        if(item.getItemId() == R.id.action_share){
            String result11 = homePurchaseResult1.getText().toString();
            String result12 = downPaymentResult1.getText().toString();
            String result13 = mortgageTermResult1.getText().toString();
            String result14 = mortgageRateResult1.getText().toString();
            String result15 = monthlyPaymentResult1.getText().toString();
            String result16 = ownContributionResult1.getText().toString();
            String result17 = mortgageAmountResult1.getText().toString();
            String result18 = totalInterestPaidResult1.getText().toString();
            String result19 = totalLoanPaymentResult1.getText().toString();
            String result21 = homePurchaseResult2.getText().toString();
            String result22 = downPaymentResult2.getText().toString();
            String result23 = mortgageTermResult2.getText().toString();
            String result24 = mortgageRateResult2.getText().toString();
            String result25 = monthlyPaymentResult2.getText().toString();
            String result26 = ownContributionResult2.getText().toString();
            String result27 = mortgageAmountResult2.getText().toString();
            String result28 = totalInterestPaidResult2.getText().toString();
            String result29 = totalLoanPaymentResult2.getText().toString();

            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            // A % sign follows the down payment and the rate, and Years follows the term, so the
            // shared labels treat the down payment as a percentage and the term as a number of
            // years.
            String shareBody = "Result# 1\nYour Estimated Mortgage Loan Details:" +
                    "\nYour Monthly Payment:" + result15 +
                    ",\nYour Own Contribution:" + result16 +
                    ",\nYour Total Principal Payment:" + result17 +
                    ",\nYour Total Interest Payment:" + result18 +
                    ",\nYour Total Loan Payments:" + result19 +
                    ",\n\nAbove result is calculated based on your input:" +
                    "\nYour Home Purchase Price:" + result11 +
                    ",\nYour Down Payment:" + result12 +
                    "%,\nYour Loan Term:" + result13 + "Years," +
                    "\nYour Rate of Interest:" + result14 +
                    "%\n\n" +
                    "Result# 2\nYour Estimated Mortgage Loan Details:" +
                    "\nYour Monthly Payment:" + result25 +
                    ",\nYour Own Contribution:" + result26 +
                    ",\nYour Total Principal Payment:" + result27 +
                    ",\nYour Total Interest Payment:" + result28 +
                    ",\nYour Total Loan Payments:" + result29 +
                    ",\n\nAbove result is calculated based on your input:" +
                    "\nYour Home Purchase Price:" + result21 +
                    ",\nYour Down Payment:" + result22 +
                    "%,\nYour Loan Term:" + result23 + "Years," +
                    "\nYour Rate of Interest:" + result24 +
                    "%.\n";
            // createChooser makes the user pick a target app each time instead of using a saved
            // default.
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Your Loan Information calculated by Bluefield Apps: Android App - Loan Calculator");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share using"));
            return true;
        }

        // Any item not handled above goes to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Most branches assign an intent that is started once at the end, while branches that
        // start their own activity return early.
        Intent intent;
        int id = item.getItemId();

        // Calculator items open the first screen of each module as a new activity on top of this
        // one.
        if(id == R.id.nav_home){
            intent = new Intent(this, MainActivity.class);
        }else if (id == R.id.nav_mortgage){
            intent = new Intent(this, MortgageModule1.class);
        }else if (id == R.id.nav_mortgage_payment){
            intent = new Intent(this, MortgagePaymentModule1.class);
        }else if (id == R.id.nav_rental){
            intent = new Intent(this, RentalModule1.class);
        }else if (id == R.id.nav_rent){
            intent = new Intent(this, RentVersusBuyModule1.class);
        }else if (id == R.id.nav_affordability){
            intent = new Intent(this, AffordabilityModule1.class);
        }else if (id == R.id.nav_tracker){
            intent = new Intent(this, LoanTrackerModule1.class);
        }else if (id == R.id.nav_auto){
            intent = new Intent(this, AutoModule1.class);
        }else if (id == R.id.nav_personal){
            intent = new Intent(this, PersonalModule1.class);
        }else if (id == R.id.nav_card){
            intent = new Intent(this, CardModule1.class);
        }else if (id == R.id.nav_budget){
            intent = new Intent(this, BudgetModule1.class);
        }else if (id == R.id.nav_salary){
            intent = new Intent(this, SalaryModule1.class);
        }else if (id == R.id.nav_college){
            intent = new Intent(this, CollegeModule1.class);
        }else if (id == R.id.nav_student){
            intent = new Intent(this, StudentModule1.class);
        }else if (id == R.id.nav_rate){
            // The store app's market URI is tried first; if no app can handle it,
            // ActivityNotFoundException moves control to the web-page intent, which is started
            // below.
            try {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                return true;
            } catch (ActivityNotFoundException anfe) {
                // No store app installed: fall back to the web page.
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
                intent = new Intent(Intent.ACTION_VIEW, uri);
            }
        }else if (id == R.id.nav_share){
            // The share item wraps a plain-text ACTION_SEND in a chooser, and that chooser is what
            // gets started below.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out this great Loan Calculator app from Bluefield Apps");
            String shareBody = "Check out this great Loan Calculator app. This app helps you to estimate loan interest and payments\n\n"+
                    "Google Play store:\n" +
                    "https://play.google.com/store/apps/details?id=YOUR_APP_ID&hl=en\n";
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            intent = Intent.createChooser(sharingIntent, "Share using");
        }else if (id == R.id.nav_apps) {
            // Opens the developer page directly; if no app handles it, the catch path assigns an
            // intent for the same page to be started by the shared call below.
            try {
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                return true;
            } catch (ActivityNotFoundException anfe) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en");
                intent = new Intent(Intent.ACTION_VIEW, uri);
            }
        }else {
            // Unrecognised ids start nothing but still report the selection as handled.
            return true;
        }

        startActivity(intent);

        // Returning true tells the navigation view to show the tapped item as selected.
        return true;
    }

    /** Inflates the toolbar menu. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        // Inflating tool_menu adds the action_share item handled in onOptionsItemSelected;
        // returning true lets the menu be shown.
        getMenuInflater().inflate(R.menu.tool_menu,menu);

        return true;
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // The banner is released before the superclass tears the activity down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /** Called when leaving the activity */
    @Override
    public void onPause() {
        // The banner is paused before super.onPause, so it stops its work as the activity leaves
        // the foreground.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        // The banner is resumed after super.onResume, the reverse of the order used in onPause.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

}

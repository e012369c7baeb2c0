/*
 * Shows two credit card payoff results side by side and lets the user share both as plain text.
 * One set comes from the RESULT_CARD_PREFERENCES store and a comparison set from
 * COMPARE_CARD_PREFERENCES. onCreate sets up the navigation drawer, loads an adaptive banner,
 * requests an interstitial that is shown as soon as it loads, and then fills the fourteen result
 * views. The share action reads the text back out of those views, so what is shared matches what
 * is displayed. Drawer items launch other calculator screens or open store and share intents, and
 * the lifecycle callbacks pause, resume and destroy the banner.
 */
package com.alrovio.loancalculator.card;

import app.dialog.SecondCardAdCallback;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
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
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.alrovio.loancalculator.MainActivity;
import com.alrovio.loancalculator.R;
import com.alrovio.loancalculator.affordability.AffordabilityModule1;
import com.alrovio.loancalculator.auto.AutoModule1;
import com.alrovio.loancalculator.budget.BudgetModule1;
import com.alrovio.loancalculator.college.CollegeModule1;
import com.alrovio.loancalculator.mortgage.MortgageModule1;
import com.alrovio.loancalculator.payment.MortgagePaymentModule1;
import com.alrovio.loancalculator.personal.PersonalModule1;
import com.alrovio.loancalculator.rent.RentVersusBuyModule1;
import com.alrovio.loancalculator.rental.RentalModule1;
import com.alrovio.loancalculator.salary.SalaryModule1;
import com.alrovio.loancalculator.student.StudentModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule1;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Locale;

/**
 * Acts as its own drawer item listener, so onNavigationItemSelected receives every tap on the
 * navigation view registered in onCreate.
 */
public class CardModule5 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Created in onCreate and consulted first in onOptionsItemSelected, so the action bar home
     * button opens or closes the drawer before any other menu handling runs.
     */
    public ActionBarDrawerToggle drawerToggle;
    /**
     * Suffix 1 views hold the primary result and suffix 2 views hold the comparison result. They
     * are assigned in onCreate and read again by the share action, so they must be set before the
     * options menu can be used.
     */
    public TextView balanceResult1, rateResult1, payoffMonthsResult1, monthlyPaymentResult1,
            principalResult1, interestResult1, totalPaymentsResult1, balanceResult2, rateResult2,
            payoffMonthsResult2, monthlyPaymentResult2, principalResult2, interestResult2, totalPaymentsResult2;

    /**
     * Kept as a field so onPause, onResume and onDestroy can forward the activity lifecycle to the
     * same banner instance.
     */
    public AdView adView;
    // The interstitial ad
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, or every lookup would
        // return null.
        setContentView(R.layout.activity_card_module5);

        DrawerLayout drawer = findViewById(R.id.drawer);

        // The two string resources are the accessibility descriptions announced when the drawer
        // opens and closes.
        drawerToggle = new ActionBarDrawerToggle(this, drawer, R.string.open, R.string.close);
        drawer.addDrawerListener(drawerToggle);
        // syncState aligns the toggle icon with the drawer's current open or closed state, for
        // example after a configuration change.
        drawerToggle.syncState();

        // getSupportActionBar() may return null when there is no action bar, so the home-as-up call is guarded.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        NavigationView navigationView = findViewById(R.id.nav_view);
        // A null tint list shows the drawer icons in their own colours instead of tinting them
        // with the theme colour.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);

        //Banner Ads Code Start
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        // The banner is built in code rather than in the layout so its size can be computed from
        // the screen width before loading.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));


        // Request a banner ad.
        adContainerView.addView(adView);
        // A fresh request carries no targeting options; the same request object is reused only for
        // the banner.
        AdRequest adRequest = new AdRequest.Builder().build();


        // Determine bounding box
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // getMetrics fills outMetrics with the current display size in physical pixels and its
        // density factor.
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float scaling = outMetrics.density;
        // Converts pixels to density-independent units and truncates the result. For example, 1080
        // px at density 2.75 gives 392.7, which is stored as 392 dp.
        int adWidth = (int) (widthPixels / scaling);
        // Get an adaptive ad size
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);

        adView.loadAd(adRequest);
        // Banner Ads Code End

        // Interstitial code start
        AdRequest adRequest1 = new AdRequest.Builder().build();

        // Loading is asynchronous. onCreate continues to fill the result views, and one of the two
        // callbacks below runs later on the main thread.
        InterstitialAd.load(this, getString(R.string.interstitial_id), adRequest1, new InterstitialAdLoadCallback() {
            // Called when the interstitial has loaded
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // Storing the ad in the field lets other code see that an interstitial is
                // available.
                interstitialAd = ad;
                Log.i("TAG", "onAdLoaded");
                // The full-screen callback is attached before show so it receives the ad's
                // dismissal and failure events for this activity.
                interstitialAd.setFullScreenContentCallback(new SecondCardAdCallback(CardModule5.this));
                if (interstitialAd != null) {
                    // The ad is displayed immediately on load, over this results screen.
                    interstitialAd.show(CardModule5.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }

            }


            // Called when the interstitial failed to load
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // The error message is only logged; the screen remains usable without the
                // interstitial.
                Log.i("TAG", (String) loadAdError.getMessage());
                interstitialAd = null;
            }
        });

        //Interstitial ad end

        balanceResult1 = findViewById(R.id.card_balance_result1);
        rateResult1 = findViewById(R.id.card_rate_result1);
        payoffMonthsResult1 = findViewById(R.id.payoff_months_result1);
        monthlyPaymentResult1 = findViewById(R.id.monthly_payment_result1);
        principalResult1 = findViewById(R.id.card_principal_result1);
        interestResult1 = findViewById(R.id.card_interest_result1);
        totalPaymentsResult1 = findViewById(R.id.total_payments_result1);

        // Reads from the application context's private preferences file, so any screen in the app
        // that writes the same file name and keys supplies these values.
        SharedPreferences cardPrefs = getApplicationContext().getSharedPreferences("RESULT_CARD_PREFERENCES", MODE_PRIVATE);
        String monthlyPayment = cardPrefs.getString("com.alrovio.loancalculator.mPayment", "");
        String totalPrincipal = cardPrefs.getString("com.alrovio.loancalculator.mPrincipal", "");
        String totalInterest = cardPrefs.getString("com.alrovio.loancalculator.mInterest", "");
        String totalPayments = cardPrefs.getString("com.alrovio.loancalculator.mPayments", "");
        String creditCardBalance = cardPrefs.getString("com.alrovio.loancalculator.mBalance", "");
        // Precondition: the stored balance must be a parseable number. With the empty-string
        // default, Double.parseDouble throws NumberFormatException and onCreate does not finish.
        double mCreditCardBalance = Double.parseDouble(creditCardBalance);
        String rateOfInterest = cardPrefs.getString("com.alrovio.loancalculator.mRate", "");
        String desiredMonths = cardPrefs.getString("com.alrovio.loancalculator.mPayoff", "");

        // Grouped with two decimals in the device locale. For example, 12345.6 shows as 12,345.60
        // with US conventions or as 12.345,60 with German ones.
        balanceResult1.setText(String.format(Locale.getDefault(), "%,.2f", mCreditCardBalance));
        // Rate and payoff months are displayed exactly as stored, without parsing or formatting.
        rateResult1.setText(rateOfInterest);
        payoffMonthsResult1.setText(desiredMonths);
        // In the first result only the balance is reformatted; the payment, principal, interest
        // and total strings are shown exactly as they were stored.
        monthlyPaymentResult1.setText(monthlyPayment);
        principalResult1.setText(totalPrincipal);
        interestResult1.setText(totalInterest);
        totalPaymentsResult1.setText(totalPayments);

        //2nd Result

        balanceResult2 = findViewById(R.id.card_balance_result2);
        rateResult2 = findViewById(R.id.card_rate_result2);
        payoffMonthsResult2 = findViewById(R.id.payoff_months_result2);
        monthlyPaymentResult2 = findViewById(R.id.monthly_payment_result2);
        principalResult2 = findViewById(R.id.card_principal_result2);
        interestResult2 = findViewById(R.id.card_interest_result2);
        totalPaymentsResult2 = findViewById(R.id.total_payments_result2);

        // The comparison set uses the same keys as the first set but a separate preferences file,
        // so the two results never overwrite each other.
        SharedPreferences compareCardPrefs = getApplicationContext().getSharedPreferences("COMPARE_CARD_PREFERENCES", MODE_PRIVATE);
        String compareMonthlyPayment = compareCardPrefs.getString("com.alrovio.loancalculator.mPayment", "");
        // Each of these parses has the same precondition as the balance above: a missing or
        // non-numeric value throws NumberFormatException.
        double mMonthlyPayment = Double.parseDouble(compareMonthlyPayment);
        String compareTotalPrincipal = compareCardPrefs.getString("com.alrovio.loancalculator.mPrincipal", "");
        double mTotalPrincipal = Double.parseDouble(compareTotalPrincipal);
        String compareTotalInterest = compareCardPrefs.getString("com.alrovio.loancalculator.mInterest", "");
        double mTotalInterest = Double.parseDouble(compareTotalInterest);
        String compareTotalPayments = compareCardPrefs.getString("com.alrovio.loancalculator.mPayments", "");
        double mTotalPayments = Double.parseDouble(compareTotalPayments);
        String compareCreditCardBalance = compareCardPrefs.getString("com.alrovio.loancalculator.mBalance", "");
        double mCompareCreditCardBalance = Double.parseDouble(compareCreditCardBalance);
        String compareRateOfInterest = compareCardPrefs.getString("com.alrovio.loancalculator.mRate", "");
        String compareDesiredMonths = compareCardPrefs.getString("com.alrovio.loancalculator.mPayoff", "");

        // Unlike the first result, every monetary field here is parsed and reformatted with the
        // locale-aware "%,.2f" pattern.
        balanceResult2.setText(String.format(Locale.getDefault(), "%,.2f", mCompareCreditCardBalance));
        rateResult2.setText(compareRateOfInterest);
        // Months and rate remain raw strings in both results, so they appear exactly as saved.
        payoffMonthsResult2.setText(compareDesiredMonths);
        monthlyPaymentResult2.setText(String.format(Locale.getDefault(), "%,.2f", mMonthlyPayment));
        principalResult2.setText(String.format(Locale.getDefault(), "%,.2f", mTotalPrincipal));
        interestResult2.setText(String.format(Locale.getDefault(), "%,.2f", mTotalInterest));
        totalPaymentsResult2.setText(String.format(Locale.getDefault(), "%,.2f", mTotalPayments));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Returning true here consumes the home button tap as a drawer toggle, so it never reaches
        // the share branch or the superclass.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        // action_share comes from the tool_menu inflated in onCreateOptionsMenu.
        if (item.getItemId() == R.id.action_share) {

            // Values are read from the views rather than from preferences, so the shared text
            // carries the same locale formatting the user sees.
            String scBal1 = balanceResult1.getText().toString();
            String rate1 = rateResult1.getText().toString();
            String payoff1 = payoffMonthsResult1.getText().toString();
            String monthPay1 = monthlyPaymentResult1.getText().toString();
            String principal1 = principalResult1.getText().toString();
            String interest1 = interestResult1.getText().toString();
            String totalPay1 = totalPaymentsResult1.getText().toString();

            String scBal2 = balanceResult2.getText().toString();
            String rate2 = rateResult2.getText().toString();
            String payoff2 = payoffMonthsResult2.getText().toString();
            String monthPay2 = monthlyPaymentResult2.getText().toString();
            String principal2 = principalResult2.getText().toString();
            String interest2 = interestResult2.getText().toString();
            String totalPay2 = totalPaymentsResult2.getText().toString();

            // ACTION_SEND with a text/plain type lets any app that accepts plain text, such as
            // mail or messaging apps, receive the message.
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            // Labels and values are joined without a space, and the rate is followed by a literal
            // percent sign. For example, a displayed rate of 18 becomes "Your Rate of
            // Interest:18%,".
            String sharedResult1 = "Result# 1" + "\n" +
                    "Your Estimated Balance Payoff Details:" + "\n" +
                    "Your Monthly Payment:" + monthPay1 + ",\n" +
                    "Your Total Principal Payment:" + principal1 + ",\n" +
                    "Your Total Interest Payment:" + interest1 + ",\n" +
                    "Your Total Payments:" + totalPay1 + ",\n\n" +
                    "Above result is calculated based on your input:" + "\n" +
                    "Your Credit Card Balance:" + scBal1 + ",\n" +
                    "Your Rate of Interest:" + rate1 + "%,\n" +
                    "Desired Months to Payoff the Balance:" + payoff1 + "Months\n\n\n";

            String sharedResult2 = "Result# 2" + "\n" +
                    "Your Estimated Balance Payoff Details:" + "\n" +
                    "Your Monthly Payment:" + monthPay2 + ",\n" +
                    "Your Total Principal Payment:" + principal2 + ",\n" +
                    "Your Total Interest Payment:" + interest2 + ",\n" +
                    "Your Total Payments:" + totalPay2 + ",\n\n" +
                    "Above result is calculated based on your input:" + "\n" +
                    "Your Credit Card Balance:" + scBal2 + ",\n" +
                    "Your Rate of Interest:" + rate2 + "%,\n" +
                    "Desired Months to Payoff the Balance:" + payoff2 + "Months.\n";

            String sharedSubject = "Your Loan Information calculated by Bluefield Labs: Android App - Loan Calculator";

            share.putExtra(Intent.EXTRA_SUBJECT, sharedSubject);
            // Both results go into a single EXTRA_TEXT value, first result first, separated by the
            // blank lines that end sharedResult1.
            share.putExtra(Intent.EXTRA_TEXT, sharedResult1 + sharedResult2);
            // The chooser asks the user to pick a target every time, even if a default app for
            // plain text is set.
            startActivity(Intent.createChooser(share, "Share using"));
            return true;
        }

        // Any other item, such as the up arrow when it is not handled by the toggle, falls through
        // to the activity's default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * The lint warning is suppressed because resource ids used as switch labels are not guaranteed
     * to be constant in every build setup.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Intent intent;

        // Each destination case starts a new activity without finishing this one, so the Back
        // button returns to these results.
        switch (item.getItemId()) {
            case R.id.nav_home:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;

            case R.id.nav_mortgage:
                intent = new Intent(this, MortgageModule1.class);
                startActivity(intent);
                break;

            case R.id.nav_mortgage_payment:
                intent = new Intent(this, MortgagePaymentModule1.class);
                startActivity(intent);
                break;

            case R.id.nav_rental:
                intent = new Intent(this, RentalModule1.class);
                startActivity(intent);
                break;

            case R.id.nav_rent:
                intent = new Intent(this, RentVersusBuyModule1.class);
                startActivity(intent);
                break;

            case R.id.nav_affordability:
                intent = new Intent(this, AffordabilityModule1.class);
                startActivity(intent);
                break;

            case R.id.nav_tracker:
                intent = new Intent(this, LoanTrackerModule1.class);
                startActivity(intent);
                break;

            case R.id.nav_auto:
                intent = new Intent(this, AutoModule1.class);
                startActivity(intent);
                break;

            case R.id.nav_personal:
                intent = new Intent(this, PersonalModule1.class);
                startActivity(intent);
                break;

            case R.id.nav_card:
                // Selecting the card item restarts the card flow at its first screen rather than
                // staying on this one.
                intent = new Intent(this, CardModule1.class);
                startActivity(intent);
                break;

            case R.id.nav_student:
                intent = new Intent(this, StudentModule1.class);
                startActivity(intent);
                break;

            case R.id.nav_college:
                intent = new Intent(this, CollegeModule1.class);
                startActivity(intent);
                break;

            case R.id.nav_budget:
                intent = new Intent(this, BudgetModule1.class);
                startActivity(intent);
                break;

            case R.id.nav_salary:
                intent = new Intent(this, SalaryModule1.class);
                startActivity(intent);
                break;

            case R.id.nav_share:
                // Shares a fixed promotional message and store link, unrelated to the calculated
                // results shown here.
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Check out this great Loan Calculator app from Bluefield Labs");
                intent.putExtra(Intent.EXTRA_TEXT, "Check out this great Loan Calculator app. This app helps you to estimate loan interest and payments" + "\n\n" + "Google Play store:" + "\n" + "https://play.google.com/store/apps/details?id=com.bluefieldlabs.loancalculator&hl=en" + "\n");
                startActivity(Intent.createChooser(intent, "Share using"));
                break;

            case R.id.nav_rate:
                try {
                    // The market scheme opens the store app directly. If no installed app handles
                    // it, startActivity throws ActivityNotFoundException and the catch opens the
                    // web page instead.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (ActivityNotFoundException ae) {
                    Uri uri2 = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
                    intent = new Intent(Intent.ACTION_VIEW, uri2);
                    startActivity(intent);
                }
                break;

            case R.id.nav_apps:
                try {
                    // Opens the developer listing page; the catch block retries with the same
                    // address.
                    Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en");
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (ActivityNotFoundException ae) {
                    Uri uri2 = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en");
                    intent = new Intent(Intent.ACTION_VIEW, uri2);
                    startActivity(intent);
                }
                break;

        }
        // Returning true for every item, including any id not matched above, marks the tapped item
        // as selected in the drawer.
        return true;

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.tool_menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    //Banner ad code start

    @Override
    public void onDestroy() {
        // The null check covers a call to onDestroy that happens before onCreate has created the
        // banner.
        if (adView != null) {
            // Destroying the banner before super.onDestroy releases its resources while the
            // activity is still valid.
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // The banner is paused before the superclass pause so no ad refresh or request runs
            // while the activity is in the background.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The activity resumes first, and then the banner resumes, in the reverse order of
        // onPause.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

}

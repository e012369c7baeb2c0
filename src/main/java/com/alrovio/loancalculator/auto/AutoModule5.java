/*
 * Displays two auto loan results side by side and lets the user share both as plain text. The
 * first set comes from the "RESULT_AUTO_PREFERENCES" store and the second from
 * "COMPARE_AUTO_PREFERENCES". onCreate wires the navigation drawer, loads a banner and an
 * interstitial ad, then fills two groups of nine TextViews from those stores. The share action in
 * onOptionsItemSelected reads the text back out of those views, so it relies on onCreate having
 * filled them. Drawer items open other calculator screens or store pages, and the lifecycle
 * overrides pass pause, resume and destroy on to the banner.
 */
package com.alrovio.loancalculator.auto;

import static android.content.Intent.ACTION_SEND;
import static android.content.Intent.ACTION_VIEW;
import static android.content.Intent.EXTRA_SUBJECT;
import static android.content.Intent.EXTRA_TEXT;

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

import androidx.drawerlayout.widget.DrawerLayout;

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

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Locale;

import app.ads.AdSizeUtil;
import app.ads.AdViewConfigurator;

import app.listeners.AdCallback;

/*
 * Shows the saved auto loan result next to the compared result
 * and lets the user share both of them.
 * */

public class AutoModule5 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Created in onCreate and also used by onOptionsItemSelected, so taps on the home icon open
     * and close the drawer.
     */
    public ActionBarDrawerToggle drawerToggle;

    /**
     * Views for the first result; the share text is built from whatever these hold, not from the
     * stored preferences.
     */
    public TextView vehiclePurchaseResult1, downPaymentResult1, autoTermResult1, autoRateResult1,
            monthlyPaymentResult1, ownContributionResult1, autoAmountResult1, totalInterestPaidResult1,
            totalLoanPaymentResult1;

    /**
     * Views for the compared result, filled from the second preference store and read again when
     * sharing.
     */
    public TextView vehiclePurchaseResult2, downPaymentResult2, autoTermResult2, autoRateResult2,
            monthlyPaymentResult2, ownContributionResult2, autoAmountResult2, totalInterestPaidResult2,
            totalLoanPaymentResult2;

    /**
     * Kept as a field so onPause, onResume and onDestroy can forward the activity lifecycle to the
     * banner.
     */
    public AdView adView;
    /**
     * Assigned only inside the load callback, so it stays null until an ad arrives and is reset to
     * null on failure.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_module5);

        // create the drawer
        DrawerLayout drawerLayout = findViewById(R.id.drawer);
        // The toggle needs the open and close strings for accessibility descriptions of the drawer
        // state.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close);
        drawerLayout.addDrawerListener(drawerToggle);
        // Syncing after the listener is added makes the toolbar icon match whether the drawer
        // starts open or closed.
        drawerToggle.syncState();
        // Guarded because the theme may provide no support action bar, in which case the home
        // button cannot be shown.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // setup navigation view for the drawer
        NavigationView navigationView = findViewById(R.id.nav_view);
        // A null tint list keeps the menu icons in their own colours instead of the default tint.
        navigationView.setItemIconTintList(null);
        // Routes drawer taps to onNavigationItemSelected below.
        navigationView.setNavigationItemSelectedListener(this);

        // these next few lines of code add the Google Admobs banner to the view
        FrameLayout adContainer = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        // The configurator places the banner in its container and returns a request builder, which
        // is built into the banner request.
        AdRequest.Builder adRequestBuilder = AdViewConfigurator.attach(adContainer, adView);

        AdRequest adRequest = adRequestBuilder.build();

        Display display = getWindowManager().getDefaultDisplay();
        // Screen size in pixels plus density are needed to work out the banner width in
        // density-independent units.
        DisplayMetrics outMetrics = AdSizeUtil.getDisplayMetrics(display);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp, the unit the adaptive size expects; for example 1080 px at
        // density 2.625 gives 411.
        int adWidth = (int) (widthPixels / density);

        // The ad library picks a banner height that suits this width in the current orientation.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

        // The size has to be set before loadAd is called.
        adView.setAdSize(adSize);

        adView.loadAd(adRequest);

        // The interstitial gets its own plain request, separate from the banner request.
        AdRequest.Builder builder = new AdRequest.Builder();

        AdRequest interstitialAdRequest = builder.build();

        // Loading runs in the background; one of the two callbacks fires later, after onCreate has
        // returned.
        InterstitialAd.load(this, getString(R.string.interstitial_id), interstitialAdRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // Stores the loaded ad so the callback object passed below is attached to this
                // instance.
                interstitialAd = ad;
                Log.i("TAG", "onAdLoaded");
                // The AdCallback receives this activity and handles full-screen events such as
                // dismissal.
                interstitialAd.setFullScreenContentCallback(new AdCallback(AutoModule5.this));

                // The interstitial is shown as soon as it finishes loading, so it can cover the
                // results shortly after the screen opens.
                if (interstitialAd != null) {
                    interstitialAd.show(AutoModule5.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }

            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Only the failure message is logged; the results screen stays usable without the
                // interstitial.
                Log.i("TAG", adError.getMessage());
                // Clears any earlier reference so no stale ad is kept.
                interstitialAd = null;
            }
        });

        // find the text views of the first result
        vehiclePurchaseResult1 = findViewById(R.id.vehicle_purchase_result1);
        downPaymentResult1 = findViewById(R.id.down_payment_result1);
        autoTermResult1 = findViewById(R.id.auto_term_result1);
        autoRateResult1 = findViewById(R.id.auto_rate_result1);
        monthlyPaymentResult1 = findViewById(R.id.monthly_payment_result1);
        ownContributionResult1 = findViewById(R.id.own_contribution_result1);
        autoAmountResult1 = findViewById(R.id.auto_amount_result1);
        totalInterestPaidResult1 = findViewById(R.id.total_interest_paid_result1);
        totalLoanPaymentResult1 = findViewById(R.id.total_loan_payment_result1);

        // create shared preferences and access the result value from it and store in a string
        SharedPreferences resultSharedPreference = getApplicationContext()
                .getSharedPreferences("RESULT_AUTO_PREFERENCES", Context.MODE_PRIVATE);
        // Each value is read with an empty-string default, so a missing key leaves its view blank
        // rather than failing.
        String monthlyPayment = resultSharedPreference.getString("com.alrovio.loancalculator.mPayment", "");
        String ownContribution = resultSharedPreference.getString("com.alrovio.loancalculator.mContribution", "");
        String autoPrinciple = resultSharedPreference.getString("com.alrovio.loancalculator.mPrincipal", "");
        String autoInterest = resultSharedPreference.getString("com.alrovio.loancalculator.mInterest", "");
        String totalLoanPayment = resultSharedPreference.getString("com.alrovio.loancalculator.mPayments", "");
        // Only the price is parsed here, so this key must hold a numeric string;
        // Double.parseDouble throws NumberFormatException on the empty default.
        double vehiclePurchase = Double.parseDouble(resultSharedPreference.getString("com.alrovio.loancalculator.mPrice", ""));
        String downPayment = resultSharedPreference.getString("com.alrovio.loancalculator.mDownPayment", "");
        String autoTerm = resultSharedPreference.getString("com.alrovio.loancalculator.mTerm", "");
        String autoRate = resultSharedPreference.getString("com.alrovio.loancalculator.mRate", "");


        // "%,.2f" groups thousands and keeps two decimals using the device locale; for example
        // 25000 becomes "25,000.00" in a US locale. The other first-result values are shown
        // exactly as stored.
        String vehiclePurchaseText = String.format(Locale.getDefault(), "%,.2f", vehiclePurchase);
        vehiclePurchaseResult1.setText(vehiclePurchaseText);
        downPaymentResult1.setText(downPayment);
        autoTermResult1.setText(autoTerm);
        autoRateResult1.setText(autoRate);
        monthlyPaymentResult1.setText(monthlyPayment);
        ownContributionResult1.setText(ownContribution);
        autoAmountResult1.setText(autoPrinciple);
        totalInterestPaidResult1.setText(autoInterest);
        totalLoanPaymentResult1.setText(totalLoanPayment);

        // The second group is looked up only after the first is filled; the order does not matter
        // as long as all views exist in the layout.
        vehiclePurchaseResult2 = findViewById(R.id.vehicle_purchase_result2);
        downPaymentResult2 = findViewById(R.id.down_payment_result2);
        autoTermResult2 = findViewById(R.id.auto_term_result2);
        autoRateResult2 = findViewById(R.id.auto_rate_result2);
        monthlyPaymentResult2 = findViewById(R.id.monthly_payment_result2);
        ownContributionResult2 = findViewById(R.id.own_contribution_result2);
        autoAmountResult2 = findViewById(R.id.auto_amount_result2);
        totalInterestPaidResult2 = findViewById(R.id.total_interest_paid_result2);
        totalLoanPaymentResult2 = findViewById(R.id.total_loan_payment_result2);

        // create shared preferences and access the result value from it and store in a string
        SharedPreferences resultSharedPreference2 = getApplicationContext()
                .getSharedPreferences("COMPARE_AUTO_PREFERENCES", Context.MODE_PRIVATE);
        // Six of the compared values are parsed as doubles, so each of these keys must hold a
        // numeric string or parsing throws on the empty default.
        double monthlyPayment2 = Double.parseDouble(resultSharedPreference2.getString("com.alrovio.loancalculator.mPayment", ""));
        double ownContribution2 = Double.parseDouble(resultSharedPreference2.getString("com.alrovio.loancalculator.mContribution", ""));
        double autoPrinciple2 = Double.parseDouble(resultSharedPreference2.getString("com.alrovio.loancalculator.mPrincipal", ""));
        double autoInterest2 = Double.parseDouble(resultSharedPreference2.getString("com.alrovio.loancalculator.mInterest", ""));
        double totalLoanPayment2 = Double.parseDouble(resultSharedPreference2.getString("com.alrovio.loancalculator.mPayments", ""));
        double vehiclePurchase2 = Double.parseDouble(resultSharedPreference2.getString("com.alrovio.loancalculator.mPrice", ""));
        // Down payment, term and rate stay as stored strings and are shown unformatted.
        String downPayment2 = resultSharedPreference2.getString("com.alrovio.loancalculator.mDownPayment", "");
        String autoTerm2 = resultSharedPreference2.getString("com.alrovio.loancalculator.mTerm", "");
        String autoRate2 = resultSharedPreference2.getString("com.alrovio.loancalculator.mRate", "");

        // Same locale-aware two-decimal format as the first price, applied here to all six parsed
        // amounts; for example 312.5 becomes "312.50".
        String vehiclePurchaseText2 = String.format(Locale.getDefault(), "%,.2f", vehiclePurchase2);
        String monthlyPaymentText2 = String.format(Locale.getDefault(), "%,.2f", monthlyPayment2);
        String ownContributionText2 = String.format(Locale.getDefault(), "%,.2f", ownContribution2);
        String autoPrincipleText2 = String.format(Locale.getDefault(), "%,.2f", autoPrinciple2);
        String autoInterestText2 = String.format(Locale.getDefault(), "%,.2f", autoInterest2);
        String totalLoanPaymentText2 = String.format(Locale.getDefault(), "%,.2f", totalLoanPayment2);

        // After this the two groups display their values in the same order, which the share text
        // follows.
        vehiclePurchaseResult2.setText(vehiclePurchaseText2);
        downPaymentResult2.setText(downPayment2);
        autoTermResult2.setText(autoTerm2);
        autoRateResult2.setText(autoRate2);
        monthlyPaymentResult2.setText(monthlyPaymentText2);
        ownContributionResult2.setText(ownContributionText2);
        autoAmountResult2.setText(autoPrincipleText2);
        totalInterestPaidResult2.setText(autoInterestText2);
        totalLoanPaymentResult2.setText(totalLoanPaymentText2);

    }

    // next three methods - onOptionsItemSelected, onNavigationItemSelected and onCreateOptionsMenu
    // are required to setup the navigation panel drawer and populate it with the different modules navigation buttons
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Activate the navigation drawer toggle
        if (drawerToggle.onOptionsItemSelected(item)) {
            // The toggle consumes home-icon taps, so they never reach the share check or the
            // superclass.
            return true;
        }

        // The share item comes from the toolbar menu inflated in onCreateOptionsMenu.
        if (item.getItemId() == R.id.action_share) {

            //get the result values as strings for first result and save to a string
            String vehiclePurchaseResultValue1 = vehiclePurchaseResult1.getText().toString();
            // Values are taken from the displayed text, so the shared numbers carry the same
            // formatting the user sees.
            String downPaymentResultValue1 = downPaymentResult1.getText().toString();
            String autoTermResultValue1 = autoTermResult1.getText().toString();
            String autoRateResultValue1 = autoRateResult1.getText().toString();
            String monthlyPaymentResultValue1 = monthlyPaymentResult1.getText().toString();
            String ownContributionResultValue1 = ownContributionResult1.getText().toString();
            String autoAmountResultValue1 = autoAmountResult1.getText().toString();
            String totalInterestPaidResultValue1 = totalInterestPaidResult1.getText().toString();
            String totalLoanPaymentResultValue1 = totalLoanPaymentResult1.getText().toString();

            //get the result values as strings for second result and save to a string
            String vehiclePurchaseResultValue2 = vehiclePurchaseResult2.getText().toString();
            String downPaymentResultValue2 = downPaymentResult2.getText().toString();
            String autoTermResultValue2 = autoTermResult2.getText().toString();
            String autoRateResultValue2 = autoRateResult2.getText().toString();
            String monthlyPaymentResultValue2 = monthlyPaymentResult2.getText().toString();
            String ownContributionResultValue2 = ownContributionResult2.getText().toString();
            String autoAmountResultValue2 = autoAmountResult2.getText().toString();
            String totalInterestPaidResultValue2 = totalInterestPaidResult2.getText().toString();
            String totalLoanPaymentResultValue2 = totalLoanPaymentResult2.getText().toString();

            //creates a share intent carrying both results
            Intent share = new Intent(ACTION_SEND).setType("text/plain");
            // The body repeats one block per result: outputs first, then inputs. Down payment and
            // rate get a "%" suffix and the term gets "Months"; for example a term view showing
            // "60" is sent as "60Months".
            String shareBodyText =  "Result# 1" + "\n" + "Your Estimated Auto Loan Details:" + "\nYour Monthly Payment:" + monthlyPaymentResultValue1 + ","
                                    + "\nYour Own Contribution:" + ownContributionResultValue1 + ",\nYour Total Principal Payment:" + autoAmountResultValue1
                                    + ",\nYour Total Interest Payment:" + totalInterestPaidResultValue1 + ",\nYour Total Loan Payments:" + totalLoanPaymentResultValue1
                                    + "," + "\n\nAbove result is calculated based on your input:" + "\nYour Vehicle Purchase Price:" + vehiclePurchaseResultValue1
                                    + ",\nYour Down Payment:" + downPaymentResultValue1 + "%," + "\nYour Loan Term:" + autoTermResultValue1 + "Months,"
                                    + "\nYour Rate of Interest:" + autoRateResultValue1 + "%" + "\n\n" +"Result# 2" + "\n" + "Your Estimated Auto Loan Details:"
                                    + "\nYour Monthly Payment:" + monthlyPaymentResultValue2 + "," + "\nYour Own Contribution:" + ownContributionResultValue2 + ","
                                    + "\nYour Total Principal Payment:" + autoAmountResultValue2 + "," + "\nYour Total Interest Payment:" + totalInterestPaidResultValue2
                                    + "," + "\nYour Total Loan Payments:" + totalLoanPaymentResultValue2 + "," + "\n\nAbove result is calculated based on your input:"
                                    + "\nYour Vehicle Purchase Price:" + vehiclePurchaseResultValue2 + "," + "\nYour Down Payment:" + downPaymentResultValue2 +
                                    "%," + "\nYour Loan Term:" + autoTermResultValue2 + "Months," + "\nYour Rate of Interest:" + autoRateResultValue2 + "%." + "\n";

            // The subject is used by targets such as email clients; chat apps may ignore it.
            share.putExtra(EXTRA_SUBJECT, "Your Loan Information calculated by Northwind Labs: Android App - Loan Calculator");
            share.putExtra(EXTRA_TEXT, shareBodyText);
            // A chooser makes the user pick a target each time instead of using a default handler.
            startActivity(Intent.createChooser(share, "Share using"));
            return true;
        }

        // Any other item falls back to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

            // Stays null for rate, apps and unknown ids, which either start their own activity or
            // do nothing.
            Intent intent = null;

            int id = item.getItemId();

            // Each drawer id maps to one calculator screen; a new activity is started on top
            // rather than finishing this one.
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

                // The market scheme opens the store app directly if one is installed.
                Intent rate;
                try {
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    rate = new Intent(ACTION_VIEW, uri);
                    startActivity(rate);
                } catch (ActivityNotFoundException exp) {
                    Uri uri = Uri.parse("http://play.google.com/store/apps/details?id="
                            + getPackageName());
                    rate = new Intent(ACTION_VIEW, uri);
                    startActivity(rate);
                }

            } else if (id == R.id.nav_share) {

                // Sharing the app goes through the shared intent variable so the common
                // startActivity below launches the chooser.
                Intent share = new Intent(ACTION_SEND).setType("text/plain").putExtra(EXTRA_SUBJECT,
                        "Check out this great Loan Calculator app from Northwind Labs");
                String shareText = "Check out this great Loan Calculator app. This app helps you to estimate loan interest and payments\n\nGoogle Play store:\nhttps://play.google.com/store/apps/details?id=com.northwindlabs.loancalculator&hl=en\n";
                share.putExtra(EXTRA_TEXT, shareText);
                intent = Intent.createChooser(share, "Share using");

            } else if (id == R.id.nav_apps) {

                // The store page is launched here, so intent stays null for this branch.
                Intent more;
                try {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en");
                    more = new Intent(ACTION_VIEW, uri);
                    startActivity(more);
                } catch (ActivityNotFoundException exp) {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en");
                    more = new Intent(ACTION_VIEW, uri);
                    startActivity(more);
                }
            }

            // rate, apps and unknown items have already been handled
            if (intent != null) {
                // Starts the screen or chooser picked above; branches that left intent null start
                // nothing here.
                startActivity(intent);
            }
            // Always reports the item as handled, including ids that matched no branch.
            return true;
    }

    /**
     * Adds the toolbar menu that holds the share action used in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.tool_menu, menu);
        // Returning true makes the menu visible.
        return true;
    }

    /** Called when leaving the activity */
    @Override
    public void onPause() {
        // Pausing the banner before the superclass call stops ad refreshes while the screen is
        // hidden.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        // The superclass resumes first, then the banner restarts its refreshes.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        // Destroying the banner before the superclass call releases its resources while the
        // activity still exists.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}

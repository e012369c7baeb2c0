/*
 * Shows two personal loan results side by side, read from two private SharedPreferences files, and
 * lets the user share both as plain text. onCreate sets up the drawer and a banner ad, and starts
 * loading a full-screen interstitial ad that is shown as soon as it arrives. It then fills seven
 * TextViews per result: the first set mostly with the stored strings as they are, the second with
 * numbers parsed and reformatted to two grouped decimals. The share action in
 * onOptionsItemSelected reads those TextViews back, so the shared text matches what is on screen.
 * The banner is paused, resumed and destroyed with the activity.
 */
package com.alrovio.loancalculator.personal;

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

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.alrovio.loancalculator.MainActivity;
import com.alrovio.loancalculator.R;
import com.alrovio.loancalculator.affordability.AffordabilityModule1;
import com.alrovio.loancalculator.auto.AutoModule1;
import com.alrovio.loancalculator.budget.BudgetModule1;
import com.alrovio.loancalculator.card.CardModule1;
import com.alrovio.loancalculator.college.CollegeModule1;
import com.alrovio.loancalculator.mortgage.MortgageModule1;
import com.alrovio.loancalculator.payment.MortgagePaymentModule1;
import com.alrovio.loancalculator.rent.RentVersusBuyModule1;
import com.alrovio.loancalculator.rental.RentalModule1;
import com.alrovio.loancalculator.salary.SalaryModule1;
import com.alrovio.loancalculator.student.StudentModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule1;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdSize;

import adcallbacks.AdContentCallback;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Locale;

import app.ads.AdSizeUtil;
import app.ads.AdViewConfigurator;

/**
 * Implements the drawer listener, so onNavigationItemSelected handles taps on the NavigationView
 * registered in onCreate.
 */
public class PersonalModule5 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public ActionBarDrawerToggle drawerToggle;
    public AdView mAdView;
    /**
     * Assigned only from the load callback: null until loading finishes, and set back to null if
     * loading fails.
     */
    public InterstitialAd interstitialAd;
    /**
     * Views for the first result, filled from RESULT_PERSONAL_PREFERENCES and read back by the
     * share action.
     */
    public TextView loanAmountResult1, loanTermResult1, rateResult1, monthlyPaymentResult1,
            loanPrincipalResult1, totalInterestResult1, totalPaymentsResult1;
    /**
     * Views for the second result, filled from COMPARE_PERSONAL_PREFERENCES and also read back by
     * the share action.
     */
    public TextView loanAmountResult2, loanTermResult2, rateResult2, monthlyPaymentResult2,
            loanPrincipalResult2, totalInterestResult2, totalPaymentsResult2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_module5);

        // Attach the drawer toggle to the DrawerLayout
        DrawerLayout drawerLayout = findViewById(R.id.drawer);
        // The toggle ties the action bar's home button to the drawer; syncState matches its icon
        // to the drawer's current state, and onOptionsItemSelected forwards taps to it first.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        NavigationView navigationView = findViewById(R.id.nav_view);
        // Show the menu icons in their own colors
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        // Initialize and load the banner ad view.
        mAdView = new AdView(this);
        mAdView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        AdRequest.Builder adRequestBuilder = AdViewConfigurator.attach(adContainerView, mAdView);
        AdRequest adRequest = adRequestBuilder.build();
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = AdSizeUtil.getDisplayMetrics(display);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Adaptive banners take a width in density-independent pixels; for example 1440 px at
        // density 3.5 gives 411.4, which the cast truncates to 411.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        // Set the adaptive ad size on the ad view.
        mAdView.setAdSize(adSize);
        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);

        // Load an interstitial ad and show it as soon as it has loaded.
        AdRequest adRequest2 = new AdRequest.Builder().build();
        // Loading is asynchronous: onCreate goes on to fill the result views while the request
        // runs, and exactly one of the two callbacks below fires later.
        InterstitialAd.load(this, getString(R.string.interstitial_id), adRequest2,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // A failed load is only logged and the field is cleared; no retry is made
                        // here.
                        Log.i("TAG", (String) adError.getMessage());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.i("TAG", "onAdLoaded");
                        // The content callback is set before show so that it receives the ad's
                        // full-screen events; it is given this activity as its context.
                        interstitialAd.setFullScreenContentCallback(new AdContentCallback(PersonalModule5.this));
                        if (interstitialAd != null) {
                            interstitialAd.show(PersonalModule5.this);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }
                    }
                });

        loanAmountResult1 = findViewById(R.id.loan_amount_result1);
        loanTermResult1 = findViewById(R.id.loan_term_result1);
        rateResult1 = findViewById(R.id.rate_result1);
        monthlyPaymentResult1 = findViewById(R.id.monthly_payment_result1);
        loanPrincipalResult1 = findViewById(R.id.loan_principal_result1);
        totalInterestResult1 = findViewById(R.id.total_interest_result1);
        totalPaymentsResult1 = findViewById(R.id.total_payments_result1);

        // MODE_PRIVATE means only this app can read the stored results.
        SharedPreferences resultSharedPreferences = getApplicationContext().getSharedPreferences("RESULT_PERSONAL_PREFERENCES", MODE_PRIVATE);
        // A missing key yields the empty default, which shows as a blank field for the values kept
        // as text.
        String mPayment = resultSharedPreferences.getString("com.alrovio.loancalculator.mPayment", "");
        String mPrincipal = resultSharedPreferences.getString("com.alrovio.loancalculator.mPrincipal", "");
        String mInterest = resultSharedPreferences.getString("com.alrovio.loancalculator.mInterest", "");
        String mPayments = resultSharedPreferences.getString("com.alrovio.loancalculator.mPayments", "");
        // Only the loan amount of the first result is parsed. Its entry must exist and hold a
        // plain number, because Double.parseDouble throws NumberFormatException on the empty
        // default or on grouped text such as 1,234.
        double mLoan = Double.parseDouble(resultSharedPreferences.getString("com.alrovio.loancalculator.mLoan", ""));
        String mTerm = resultSharedPreferences.getString("com.alrovio.loancalculator.mTerm", "");
        String mRate = resultSharedPreferences.getString("com.alrovio.loancalculator.mRate", "");

        // %,.2f follows the device locale for grouping and decimal marks; 12500 shows as 12,500.00
        // under an English locale and as 12.500,00 under a German one.
        loanAmountResult1.setText(String.format(Locale.getDefault(), "%,.2f", mLoan));
        // The other six values of the first result are shown exactly as stored, so they keep
        // whatever formatting the stored strings already have.
        loanTermResult1.setText(mTerm);
        rateResult1.setText(mRate);
        monthlyPaymentResult1.setText(mPayment);
        loanPrincipalResult1.setText(mPrincipal);
        totalInterestResult1.setText(mInterest);
        totalPaymentsResult1.setText(mPayments);

        loanAmountResult2 = findViewById(R.id.loan_amount_result2);
        loanTermResult2 = findViewById(R.id.loan_term_result2);
        rateResult2 = findViewById(R.id.rate_result2);
        monthlyPaymentResult2 = findViewById(R.id.monthly_payment_result2);
        loanPrincipalResult2 = findViewById(R.id.loan_principal_result2);
        totalInterestResult2 = findViewById(R.id.total_interest_result2);
        totalPaymentsResult2 = findViewById(R.id.total_payments_result2);

        // Uses the same key names as the first file; the two results are told apart only by the
        // preference file name.
        SharedPreferences compareSharedPreferences = getApplicationContext().getSharedPreferences("COMPARE_PERSONAL_PREFERENCES", MODE_PRIVATE);
        // Five of the seven values here are parsed, so each of those keys must exist and hold a
        // plain number such as 215.34; an empty or grouped string makes parseDouble throw and
        // stops onCreate.
        double mPayment2 = Double.parseDouble(compareSharedPreferences.getString("com.alrovio.loancalculator.mPayment", ""));
        double mPrincipal2 = Double.parseDouble(compareSharedPreferences.getString("com.alrovio.loancalculator.mPrincipal", ""));
        double mInterest2 = Double.parseDouble(compareSharedPreferences.getString("com.alrovio.loancalculator.mInterest", ""));
        double mPayments2 = Double.parseDouble(compareSharedPreferences.getString("com.alrovio.loancalculator.mPayments", ""));
        double mLoan2 = Double.parseDouble(compareSharedPreferences.getString("com.alrovio.loancalculator.mLoan", ""));
        // Term and rate stay as stored text in both results.
        String mTerm2 = compareSharedPreferences.getString("com.alrovio.loancalculator.mTerm", "");
        String mRate2 = compareSharedPreferences.getString("com.alrovio.loancalculator.mRate", "");

        loanAmountResult2.setText(String.format(Locale.getDefault(), "%,.2f", mLoan2));
        loanTermResult2.setText(mTerm2);
        rateResult2.setText(mRate2);
        // The second result's money figures are reformatted, so 1234.5 shows as 1,234.50, while
        // the first result shows its stored strings unchanged.
        monthlyPaymentResult2.setText(String.format(Locale.getDefault(), "%,.2f", mPayment2));
        loanPrincipalResult2.setText(String.format(Locale.getDefault(), "%,.2f", mPrincipal2));
        totalInterestResult2.setText(String.format(Locale.getDefault(), "%,.2f", mInterest2));
        totalPaymentsResult2.setText(String.format(Locale.getDefault(), "%,.2f", mPayments2));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.tool_menu, menu);
        // Returning true displays the inflated tool_menu; its action_share item is handled in
        // onOptionsItemSelected.
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Handle navigation view item clicks here.
        int id = menuItem.getItemId();

        // Stays null for the rate and apps entries, which start their own activities and return
        // early; unknown ids also return early, so intent is set whenever startActivity below is
        // reached.
        Intent intent = null;
        if (id == R.id.nav_home) {
            intent = new Intent(PersonalModule5.this, MainActivity.class);
        } else if (id == R.id.nav_mortgage) {
            intent = new Intent(PersonalModule5.this, MortgageModule1.class);
        } else if (id == R.id.nav_mortgage_payment) {
            intent = new Intent(PersonalModule5.this, MortgagePaymentModule1.class);
        } else if (id == R.id.nav_rental) {
            intent = new Intent(PersonalModule5.this, RentalModule1.class);
        } else if (id == R.id.nav_rent) {
            intent = new Intent(PersonalModule5.this, RentVersusBuyModule1.class);
        } else if (id == R.id.nav_affordability) {
            intent = new Intent(PersonalModule5.this, AffordabilityModule1.class);
        } else if (id == R.id.nav_tracker) {
            intent = new Intent(PersonalModule5.this, LoanTrackerModule1.class);
        } else if (id == R.id.nav_auto) {
            intent = new Intent(PersonalModule5.this, AutoModule1.class);
        } else if (id == R.id.nav_personal) {
            intent = new Intent(PersonalModule5.this, PersonalModule1.class);
        } else if (id == R.id.nav_card) {
            intent = new Intent(PersonalModule5.this, CardModule1.class);
        } else if (id == R.id.nav_budget) {
            intent = new Intent(PersonalModule5.this, BudgetModule1.class);
        } else if (id == R.id.nav_salary) {
            intent = new Intent(PersonalModule5.this, SalaryModule1.class);
        } else if (id == R.id.nav_college) {
            intent = new Intent(PersonalModule5.this, CollegeModule1.class);
        } else if (id == R.id.nav_student) {
            intent = new Intent(PersonalModule5.this, StudentModule1.class);
        } else if (id == R.id.nav_rate) {
            // Tries the store app's market link first; if no app handles it,
            // ActivityNotFoundException switches to the web store page for the same package name.
            try {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(i);
            } catch (ActivityNotFoundException e) {
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(i);
            }
            return true;
        } else if (id == R.id.nav_share) {
            String subject = "Check out this great Loan Calculator app from Brightfield Labs";
            String body = "Check out this great Loan Calculator app. This app helps you to estimate loan interest and payments"
                    + "\n\nGoogle Play store:\nhttps://play.google.com/store/apps/details?id=com.example.loancalculator&hl=en\n";
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, body);
            // The chooser makes the system show a picker of share targets rather than using a
            // default app.
            intent = Intent.createChooser(sharingIntent, "Share using");
        } else if (id == R.id.nav_apps) {
            try {
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000&hl=en");
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(i);
            } catch (ActivityNotFoundException e) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000&hl=en");
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(i);
            }
            return true;
        } else {
            // Unknown items are still reported as handled, without starting anything.
            return true;
        }
        startActivity(intent);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Pass the event to the drawer toggle, if it returns true, then return true
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        // Handle the share action
        if (item.getItemId() == R.id.action_share) {
            // The names do not match their sources: mMPayment1 holds the loan amount and
            // mMPayment2 the monthly payment, and mMPayment3 and mMPayment4 do the same for the
            // second result.
            String mMPayment1 = loanAmountResult1.getText().toString();
            String mMTerm1 = loanTermResult1.getText().toString();
            String mRate1 = rateResult1.getText().toString();
            String mMPayment2 = monthlyPaymentResult1.getText().toString();
            String mPrincipal1 = loanPrincipalResult1.getText().toString();
            String mInterest1 = totalInterestResult1.getText().toString();
            String mPayments1 = totalPaymentsResult1.getText().toString();

            String mMPayment3 = loanAmountResult2.getText().toString();
            String mMTerm3 = loanTermResult2.getText().toString();
            String mRate3 = rateResult2.getText().toString();
            String mMPayment4 = monthlyPaymentResult2.getText().toString();
            String mPrincipal3 = loanPrincipalResult2.getText().toString();
            String mInterest3 = totalInterestResult2.getText().toString();
            String mPayments3 = totalPaymentsResult2.getText().toString();

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // Builds one message with Result# 1 followed by Result# 2. Each lists the payment,
            // principal, interest and total payments, then the inputs they came from. Because the
            // text is taken from the views as displayed, the first result carries its stored
            // strings and the second its reformatted numbers.
            StringBuilder body = new StringBuilder();
            body.append("Result# 1\n");
            body.append("Your Estimated Personal Loan Details:\n");
            body.append("Your Total Monthly Payment:");
            body.append(mMPayment2);
            body.append(",\n");
            body.append("Your Total Principal Payment:");
            body.append(mPrincipal1);
            body.append(",\n");
            body.append("Your Total Interest Payment:");
            body.append(mInterest1);
            body.append(",\n");
            body.append("Your Total Loan Payments:");
            body.append(mPayments1);
            body.append(",\n\n");
            body.append("Above result is calculated based on your input:\n");
            body.append("Your loan Amount:");
            body.append(mMPayment1);
            body.append(",\n");
            body.append("Your Loan Term:");
            body.append(mMTerm1);
            // The term is followed directly by "Months", so a stored term of 36 appears as "Your
            // Loan Term:36Months,".
            body.append("Months,\n");
            body.append("Your Rate of Interest:");
            body.append(mRate1);
            // A percent sign is appended after the rate, so a stored rate of 7.5 reads 7.5%.
            body.append("%\n\n");
            body.append("Result# 2\n");
            body.append("Your Estimated Personal Loan Details:\n");
            body.append("Your Total Monthly Payment:");
            body.append(mMPayment4);
            body.append(",\n");
            body.append("Your Total Principal Payment:");
            body.append(mPrincipal3);
            body.append(",\n");
            body.append("Your Total Interest Payment:");
            body.append(mInterest3);
            body.append(",\n");
            body.append("Your Total Loan Payments:");
            body.append(mPayments3);
            body.append(",\n\n");
            body.append("Above result is calculated based on your input:\n");
            body.append("Your loan Amount:");
            body.append(mMPayment3);
            body.append(",\n");
            body.append("Your Loan Term:");
            body.append(mMTerm3);
            body.append("Months,\n");
            body.append("Your Rate of Interest:");
            body.append(mRate3);
            // The second result ends with "%." rather than a blank line, because nothing follows
            // it.
            body.append("%.\n");

            // Add data to the intent, the receiving app will decide
            // what to do with it.
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Your Loan Information calculated by Brightfield Labs: Android App - Loan Calculator");
            shareIntent.putExtra(Intent.EXTRA_TEXT, body.toString());
            startActivity(Intent.createChooser(shareIntent, "Share using"));

            // Returning true marks the share item as consumed, so super never sees it.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Pauses the banner before the activity pauses, the reverse of onResume, which resumes it
        // after super.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

}

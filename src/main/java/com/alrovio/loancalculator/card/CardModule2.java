/*
 * Shows the results of a credit card payoff calculation, which arrive as string extras, and hosts
 * the shared navigation drawer and an adaptive banner ad. onCreate parses the four money amounts
 * and formats them with grouping and two decimals for the result views. It then works out the
 * principal and interest shares of their sum and sets a progress bar to interest as a percentage
 * of principal. The three input values are kept as raw strings so the toolbar share action can add
 * them, together with the displayed results, to a text message. Drawer selections open other
 * calculator screens or store and share intents, and the ad view follows the activity lifecycle.
 */
package com.alrovio.loancalculator.card;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBarDrawerToggle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.text.MessageFormat;
import java.util.Locale;

import app.ads.AdSizeUtil;
import app.ads.AdViewConfigurator;

import app.clicks.CalculatorClickListener2;
import app.listeners.PersonalLabelClickListener;

public class CardModule2 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Filled once in onCreate; onOptionsItemSelected later reads back their displayed text, so the
     * shared values carry the same formatting shown on screen.
     */
    public TextView resultPayment, resultPrincipal, resultInterest, resultTotalPayments,
            resultPrincipalPercent, resultInterestPercent;
    public Button compareButton, scheduleButton;
    /**
     * Raw extras as received, neither parsed nor formatted; a missing extra leaves null here,
     * which StringBuilder appends as the word null in the shared text.
     */
    public String creditBalance, interestRate, payoffMonths;

    public ActionBarDrawerToggle drawerToggle;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_module2);
        DrawerLayout drawerLayout = findViewById(R.id.drawer);
        // Links the drawer to the action bar's home button, and syncState aligns the indicator
        // with the drawer's current state.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        AdRequest.Builder adRequestBuilder = AdViewConfigurator.attach(adContainerView, adView);

        AdRequest adRequest = adRequestBuilder.build();
        DisplayMetrics displayMetrics = AdSizeUtil.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // Pixels divided by density give the width in density-independent pixels, for example 1080
        // / 2.625 = 411.43, truncated to 411.
        int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

        resultPayment = findViewById(R.id.result_1);
        resultPrincipal = findViewById(R.id.result_2);
        resultInterest = findViewById(R.id.result_3);
        resultTotalPayments = findViewById(R.id.result_4);
        resultPrincipalPercent = findViewById(R.id.result_5);
        resultInterestPercent = findViewById(R.id.result_6);
        compareButton = findViewById(R.id.button_compare);
        scheduleButton = findViewById(R.id.button_schedule);

        // getExtras returns null when the intent carries no extras, and getString returns null for
        // a missing key; either one makes the parsing below throw, so the caller must supply all
        // four amount keys.
        Bundle bundle = getIntent().getExtras();

        // A string that is not a valid Java double throws NumberFormatException here.
        double payment = Double.parseDouble(bundle.getString("com.alrovio.loancalculator.mPayment"));
        System.out.println(payment);
        // Formatted with the device locale, with grouping and exactly two decimals: 1234.5 becomes
        // 1,234.50 in an English locale and 1.234,50 in a German one.
        String formattedPayment = String.format(Locale.getDefault(), "%,.2f", payment);

        double principal = Double.parseDouble(bundle.getString("com.alrovio.loancalculator.mPrincipal"));
        System.out.println(principal);
        String formattedPrincipal = String.format(Locale.getDefault(), "%,.2f", principal);

        double interest = Double.parseDouble(bundle.getString("com.alrovio.loancalculator.mInterest"));
        System.out.println(interest);
        String formattedInterest = String.format(Locale.getDefault(), "%,.2f", interest);

        double totalPayments = Double.parseDouble(bundle.getString("com.alrovio.loancalculator.mPayments"));
        System.out.println(totalPayments);
        String formattedPayments = String.format(Locale.getDefault(), "%,.2f", totalPayments);

        // These three stay strings and are used only in the share text.
        creditBalance = bundle.getString("com.alrovio.loancalculator.mBalance");
        interestRate = bundle.getString("com.alrovio.loancalculator.mRate");
        payoffMonths = bundle.getString("com.alrovio.loancalculator.mPayoff");

        resultPayment.setText(formattedPayment);
        resultPrincipal.setText(formattedPrincipal);
        resultInterest.setText(formattedInterest);
        resultTotalPayments.setText(formattedPayments);

        // The percentages treat principal plus interest as the whole; the totalPayments extra is
        // not used for them.
        double total = (principal + interest);
        String result;

        // Math.round gives a long, cast to double, so the text always ends in .0. With principal
        // 1000 and interest 250, 1000 / 1250 * 100 = 80 is shown as 80.0%, and interest as 20.0%.
        // If both are zero the ratio is NaN, Math.round returns 0, and each view shows 0.0%.
        result = String.valueOf((double) Math.round((principal / total) * 100));
        resultPrincipalPercent.setText(MessageFormat.format("{0}%", result));
        result = String.valueOf((double) Math.round((interest / total) * 100));
        resultInterestPercent.setText(MessageFormat.format("{0}%", result));
        // Interest relative to principal, as a percentage
        int progress = (int) ((interest / principal) * 100);

        ProgressBar progressBar = findViewById(R.id.stats_progressbar);
        // With principal 1000 and interest 250 the progress is 25. A zero principal with non-zero
        // interest makes the ratio infinite, and the int cast gives Integer.MAX_VALUE; ProgressBar
        // clamps any value above its maximum.
        progressBar.setProgress(progress);

        compareButton.setOnClickListener(new CalculatorClickListener2(this, 3));

        scheduleButton.setOnClickListener(new PersonalLabelClickListener(this, 2));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggle gets the first chance at the tap; the share item is reached only when
        // the toggle declines it.
        if (drawerToggle.onOptionsItemSelected(item))
            return true;
        else if (item.getItemId() == R.id.action_share) {
            // Reads the already formatted text back from the views rather than reusing the parsed
            // numbers.
            String paymentOutput = resultPayment.getText().toString();
            String principalOutput = resultPrincipal.getText().toString();
            String interestOutput = resultInterest.getText().toString();
            String totalOutput = resultTotalPayments.getText().toString();
            Intent intentShare = new Intent(android.content.Intent.ACTION_SEND);
            intentShare.setType("text/plain");
            // Each label is followed directly by its value, lines are joined by a comma and a
            // newline, and the rate gets a trailing percent sign.
            StringBuilder builder = new StringBuilder();
            builder.append("Your Estimated Balance Payoff Details:");
            builder.append("\nYour Monthly Payment:");
            builder.append(paymentOutput);
            builder.append(",\nYour Total Principal Payment:");
            builder.append(principalOutput);
            builder.append(",\nYour Total Interest Payment:");
            builder.append(interestOutput);
            builder.append(",\nYour Total Payments:");
            builder.append(totalOutput);
            builder.append(",\n\nAbove result is calculated based on your input:");
            builder.append("\nYour Credit Card Balance:");
            builder.append(creditBalance);
            builder.append(",\nYour Rate of Interest:");
            builder.append(interestRate).append("%");
            builder.append(",\nDesired Months to Payoff the Balance:");
            builder.append(payoffMonths).append("Months.\n");

            String balanceOutput = builder.toString();
            intentShare.putExtra(Intent.EXTRA_SUBJECT, "Your Credit Card Balance Payoff calculated by Bluefield Apps: Android App - Loan Calculator");
            intentShare.putExtra(android.content.Intent.EXTRA_TEXT, balanceOutput);
            // The chooser forces the app picker; returning true marks the item as handled so it is
            // not passed on.
            startActivity(Intent.createChooser(intentShare, "Share using"));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        Intent intent;
        // Calculator items assign intent and fall through to the single startActivity at the end,
        // while the rate, apps and unmatched branches return early, so intent is always assigned
        // before use.
        if (id == R.id.nav_home)
            intent = new Intent(CardModule2.this, MainActivity.class);
        else if (id == R.id.nav_mortgage)
            intent = new Intent(CardModule2.this, MortgageModule1.class);
        else if (id == R.id.nav_mortgage_payment)
            intent = new Intent(CardModule2.this, MortgagePaymentModule1.class);
        else if (id == R.id.nav_rental)
            intent = new Intent(CardModule2.this, RentalModule1.class);
        else if (id == R.id.nav_rent)
            intent = new Intent(CardModule2.this, RentVersusBuyModule1.class);
        else if (id == R.id.nav_affordability)
            intent = new Intent(CardModule2.this, AffordabilityModule1.class);
        else if (id == R.id.nav_tracker)
            intent = new Intent(CardModule2.this, LoanTrackerModule1.class);
        else if (id == R.id.nav_auto)
            intent = new Intent(CardModule2.this, AutoModule1.class);
        else if (id == R.id.nav_personal)
            intent = new Intent(CardModule2.this, PersonalModule1.class);
        else if (id == R.id.nav_card)
            intent = new Intent(CardModule2.this, CardModule1.class);
        else if (id == R.id.nav_budget)
            intent = new Intent(CardModule2.this, BudgetModule1.class);
        else if (id == R.id.nav_salary)
            intent = new Intent(CardModule2.this, SalaryModule1.class);
        else if (id == R.id.nav_college)
            intent = new Intent(CardModule2.this, CollegeModule1.class);
        else if (id == R.id.nav_student)
            intent = new Intent(CardModule2.this, StudentModule1.class);
        else if (id == R.id.nav_rate) {
            // Tries the store app's market scheme first; if no activity handles it, the
            // ActivityNotFoundException is caught and the listing is opened through a web address.
            try {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            }
            return true;
        } else if (id == R.id.nav_share) {
            Intent intentShare = new Intent(Intent.ACTION_SEND);
            intentShare.setType("text/plain");
            intentShare.putExtra(Intent.EXTRA_SUBJECT, "Check out this great Loan Calculator app from Bluefield Apps");
            intentShare.putExtra(Intent.EXTRA_TEXT, "Check out this great Loan Calculator app. " +
                    "This app helps you to estimate loan interest and payments" + "\n\n" +
                    "Google Play store:\n" +
                    "https://play.google.com/store/apps/details?id=com.example.loancalculator&hl=en" + "\n");
            // The chooser intent is what the shared startActivity below launches.
            intent = Intent.createChooser(intentShare, "Share using");
        } else if (id == R.id.nav_apps) {
            try {
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID&hl=en");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID&hl=en");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            }
            return true;
        } else {
            // Unknown ids are reported as handled, and nothing is launched.
            return true;
        }
        startActivity(intent);
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true shows the menu, and the share branch of onOptionsItemSelected fires only
        // if an item with id action_share is in it.
        getMenuInflater().inflate(R.menu.tool_menu, menu);
        return true;
    }

    @Override
    public void onPause() {
        // The ad is paused before super.onPause and, in onResume, resumed after super.onResume, so
        // it idles while the screen is not in the foreground.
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
    }

    @Override
    public void onDestroy() {
        // Releases the ad view's resources when the activity ends, null-checked in case onCreate
        // never created it.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}

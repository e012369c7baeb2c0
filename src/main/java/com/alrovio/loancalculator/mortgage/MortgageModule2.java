/*
 * Results screen for the mortgage calculator. It reads the payment figures and the original inputs
 * as strings from the launching intent's extras and shows five money amounts with digit grouping
 * and two decimals. From those values it derives the principal and interest shares of their sum
 * and an interest-to-principal progress bar. It uses the same drawer, banner ad and drawer
 * navigation as the input screen. It also adds a toolbar share action that builds a text summary
 * from the displayed results and the raw inputs. The input strings and the derived loanAmount sit
 * in public fields, where any object handed this activity can read them.
 */
package com.alrovio.loancalculator.mortgage;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import app.clicks.AddLoanClickListener;
import app.clicks.MortgageResultListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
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

import java.text.MessageFormat;
import java.util.Locale;

import app.ads.AdSizeUtil;
import app.ads.AdViewConfigurator;

public class MortgageModule2 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public static final int INITIAL_STATE = 0;

    public ActionBarDrawerToggle drawerToggle;

    /**
     * result_1 to result_5 hold the formatted payment, contribution, principal, interest and total
     * payments. The share action reads this displayed text back rather than the parsed numbers.
     */
    public TextView paymentView;

    public TextView contributionView;

    public TextView principalView;

    public TextView interestView;

    public TextView totalPaymentsView;

    /**
     * Show principal and interest as rounded percentages of principal plus interest.
     */
    public TextView principalPercentView;

    public TextView interestPercentView;

    public Button compareButton;

    public Button scheduleButton;

    public AdView adView;

    /**
     * The four inputs are kept exactly as the strings received, with no formatting, and are reused
     * verbatim in the share text.
     */
    public String homePrice;

    public String downPaymentPercent;

    public String loanTerm;

    public String interestRate;

    /**
     * Home price minus the down payment, set in onCreate. It stays 0 until then.
     */
    public double loanAmount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mortgage_module2);

        DrawerLayout drawerLayout = findViewById(R.id.drawer);

        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close);

        drawerLayout.addDrawerListener(drawerToggle);

        drawerToggle.syncState();

        if (getSupportActionBar() != null) {

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);

        FrameLayout frameLayout = findViewById(R.id.ad_view_container);

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));

        AdRequest.Builder builder = AdViewConfigurator.attach(frameLayout, adView);
        AdRequest adRequest = builder.build();
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = AdSizeUtil.getDisplayMetrics(display);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

        // Set the adaptive ad size and load it.
        adView.setAdSize(adSize);

        // Start loading the ad.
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

        // The intent must carry extras with every key read below. A missing bundle or key makes
        // the parse calls throw a NullPointerException, and a non-numeric value throws
        // NumberFormatException.
        Bundle extra = getIntent().getExtras();

        double payment  = Double.parseDouble((extra.getString("com.alrovio.loancalculator.mPayment")));
        System.out.println(payment);
        // Uses the device locale to group thousands and fix two decimals. For example, 1234.5
        // becomes 1,234.50 in an English locale, while other locales use their own separators.
        String pmt = String.format(Locale.getDefault(),"%,.2f", payment);
        double contribution  = Double.parseDouble(extra.getString("com.alrovio.loancalculator.mContribution"));
        System.out.println(contribution);
        String cntr = String.format(Locale.getDefault(),"%,.2f", contribution);
        double principal  = Double.parseDouble(extra.getString("com.alrovio.loancalculator.mPrincipal"));
        System.out.println(principal);
        String princi = String.format(Locale.getDefault(),"%,.2f", principal);
        double interest  = Double.parseDouble(extra.getString("com.alrovio.loancalculator.mInterest"));
        System.out.println(interest);
        String intr = String.format(Locale.getDefault(),"%,.2f", interest);
        double payments  = Double.parseDouble(extra.getString("com.alrovio.loancalculator.mPayments"));
        System.out.println(payments);
        String pmts = String.format(Locale.getDefault(),"%,.2f", payments);

        homePrice = extra.getString("com.alrovio.loancalculator.mPrice");
        downPaymentPercent = extra.getString("com.alrovio.loancalculator.mDownPayment");
        loanTerm = extra.getString("com.alrovio.loancalculator.mTerm");
        interestRate = extra.getString("com.alrovio.loancalculator.mRate");

        paymentView.setText(pmt);
        contributionView.setText(cntr);
        principalView.setText(princi);
        interestView.setText(intr);
        totalPaymentsView.setText(pmts);

        double price = Double.parseDouble(homePrice);
        double downPayment = Double.parseDouble(downPaymentPercent);
        // The down payment is a percentage of the price. For example, 300000 with 20 gives 300000
        // - 60000 = 240000.
        loanAmount = price - price * downPayment/100d;

        // Both shares are taken of this sum. If principal and interest are both zero, the
        // divisions give NaN, Math.round turns NaN into 0, and the labels read 0.0%.
        double principalInterest = principal + interest;

        double percentPrincipal = principal/principalInterest * 100;

        // Math.round returns a whole long, and the cast back to double makes String.valueOf add
        // .0. For example, principal 200000 and interest 50000 give 80.0 here and 20.0 below. Each
        // share is rounded on its own, so 50.5 and 49.5 become 51 and 50.
        String percentPrin = String.valueOf((double) Math.round(percentPrincipal));

        // MessageFormat inserts the string argument unchanged, so only the percent sign is
        // appended.
        principalPercentView.setText(MessageFormat.format("{0}%", percentPrin));

        double percentInterest = interest/principalInterest * 100;

        String percentIntr = String.valueOf((double) Math.round(percentInterest));

        interestPercentView.setText(MessageFormat.format("{0}%", percentIntr));

        ProgressBar progressBar = findViewById(R.id.stats_progressbar);

        // Interest as a percentage of principal, truncated by the int cast. For example, 50000 on
        // 200000 gives 25. ProgressBar clamps values above its maximum. A zero principal gives
        // infinity, which the cast turns into Integer.MAX_VALUE.
        double ratio = interest/principal * 100;

        progressBar.setProgress((int) (ratio));

        compareButton.setOnClickListener(new MortgageResultListener(this, 1));

        scheduleButton.setOnClickListener(new AddLoanClickListener(this, 1));
    }

    @Override
    public void onPause() {

        // Same pairing as the input screen: the ad pauses before the activity pauses and resumes
        // after it resumes.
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

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (adView != null) {
            // Releases the ad view before the activity is torn down.
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Adds the toolbar menu, whose items reach onOptionsItemSelected. Returning true makes the
        // menu show.
        getMenuInflater().inflate(R.menu.tool_menu, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The drawer toggle is asked first, so a home tap opens or closes the drawer and never
        // reaches the share check.
        if (drawerToggle.onOptionsItemSelected(item)) {

            return true;
        }

        int itemId = item.getItemId();

        if (itemId == R.id.action_share) {

            // The money figures come from the views, so they carry the locale formatting set in
            // onCreate. The input values further down are the unformatted extras.
            String payment = paymentView.getText().toString();

            String contribution = contributionView.getText().toString();

            String principal = principalView.getText().toString();

            String interest = interestView.getText().toString();

            String totalPayment = totalPaymentsView.getText().toString();

            Intent shareIntent = new Intent(Intent.ACTION_SEND);

            shareIntent.setType("text/plain");

            // Plain concatenation with units added after the raw inputs. For example, a down
            // payment of 20 and a term of 30 read as 20% and 30Years. A null input string would
            // appear as the text null.
            String shareBody = "Your Estimated Mortgage Loan Details:" +
                    "\nYour Monthly Payment:" +
                    payment +
                    ",\nYour Own Contribution:" +
                    contribution +
                    ",\nYour Total Principal Payment:" +
                    principal +
                    ",\nYour Total Interest Payment:" +
                    interest +
                    ",\nYour Total Loan Payments:" +
                    totalPayment +
                    ",\n\nAbove result is calculated based on your input:\n" +
                    "Your Home Purchase Price:" +
                    homePrice +
                    ",\nYour Down Payment:" +
                    downPaymentPercent + "%" +
                    ",\nYour Loan Term:" +
                    loanTerm + "Years" +
                    ",\nYour Rate of Interest:" +
                    interestRate + "%.\n";

            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Your Loan Information calculated by Example Apps: Android App - Loan Calculator");

            shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

            // The chooser lets the user pick the target app, and returning true marks the item as
            // handled.
            startActivity(Intent.createChooser(shareIntent, "Share using"));

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        // Same routing as the input screen. Screen items build an intent for the single
        // startActivity at the end, and the rate, apps and unknown items return early.
        Intent intent = null;

        int itemId = menuItem.getItemId();

        if (itemId == R.id.nav_home) {

            intent = new Intent(this, MainActivity.class);
        }
        else if (itemId == R.id.nav_mortgage) {

            // Goes back to the input screen to start a new calculation.
            intent = new Intent(this, MortgageModule1.class);
        }
        else if (itemId == R.id.nav_mortgage_payment) {

            intent = new Intent(this, MortgagePaymentModule1.class);
        }
        else if (itemId == R.id.nav_rental) {

            intent = new Intent(this, RentalModule1.class);
        }
        else if (itemId == R.id.nav_rent) {

            intent = new Intent(this, RentVersusBuyModule1.class);
        }
        else if (itemId == R.id.nav_affordability) {

            intent = new Intent(this, AffordabilityModule1.class);
        }
        else if (itemId == R.id.nav_tracker) {

            intent = new Intent(this, LoanTrackerModule1.class);
        }
        else if (itemId == R.id.nav_auto) {

            intent = new Intent(this, AutoModule1.class);
        }
        else if (itemId == R.id.nav_personal) {

            intent = new Intent(this, PersonalModule1.class);
        }
        else if (itemId == R.id.nav_card) {

            intent = new Intent(this, CardModule1.class);
        }
        else if (itemId == R.id.nav_budget) {

            intent = new Intent(this, BudgetModule1.class);
        }
        else if (itemId == R.id.nav_salary) {

            intent = new Intent(this, SalaryModule1.class);
        }
        else if (itemId == R.id.nav_college) {

            intent = new Intent(this, CollegeModule1.class);
        }
        else if (itemId == R.id.nav_student) {

            intent = new Intent(this, StudentModule1.class);
        }
        else if (itemId == R.id.nav_rate) {

            // Tries the store app's market: URI first. If no app handles it,
            // ActivityNotFoundException sends the same listing to a web page instead.
            try {

                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));

                startActivity(intent);

            } catch (ActivityNotFoundException anf) {

                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "http://play.google.com/store/apps/details?id=" + getPackageName()));

                startActivity(intent);
            }

            return true;
        }
        else if (itemId == R.id.nav_share) {

            intent = new Intent(Intent.ACTION_SEND);

            intent.setType("text/plain");

            intent.putExtra(Intent.EXTRA_SUBJECT, "Check out this great Loan Calculator app from Example Apps");

            intent.putExtra(Intent.EXTRA_TEXT, "Check out this great Loan Calculator app. This app helps you to estimate loan interest and payments" + "\n\n" +
                    "Google Play store:" + "\n" +
                    "https://play.google.com/store/apps/details?id=YOUR_APP_ID&hl=en" +"\n");

            // The chooser replaces the share intent and is what the final startActivity launches.
            intent = Intent.createChooser(intent, "Share using");
        }
        else if (itemId == R.id.nav_apps) {

            try {

                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en"));
                startActivity(intent);

            } catch (ActivityNotFoundException anf) {

                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en"));

                startActivity(intent);
            }

            return true;
        }
        else {

            // Unmatched item ids are reported as handled without opening anything.
            return true;
        }

        startActivity(intent);

        return true;
    }
}

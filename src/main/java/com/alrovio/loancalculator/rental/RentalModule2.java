/*
 * Shows the results screen of a rental-property analysis. Figures and ratios already computed by
 * the launching screen arrive as string extras on the Intent; onCreate parses them, keeps them in
 * fields, and writes them into TextViews. The toolbar share action later reads those TextViews and
 * the cashInvested field, so it relies on onCreate having filled them. The same activity hosts a
 * navigation drawer that launches the other calculators or store pages. An adaptive banner ad is
 * also created in onCreate and paused, resumed and destroyed alongside the activity's own
 * lifecycle callbacks.
 */
package com.alrovio.loancalculator.rental;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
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
import com.alrovio.loancalculator.card.CardModule1;
import com.alrovio.loancalculator.college.CollegeModule1;
import com.alrovio.loancalculator.mortgage.MortgageModule1;
import com.alrovio.loancalculator.payment.MortgagePaymentModule1;
import com.alrovio.loancalculator.personal.PersonalModule1;
import com.alrovio.loancalculator.rent.RentVersusBuyModule1;
import com.alrovio.loancalculator.salary.SalaryModule1;
import com.alrovio.loancalculator.student.StudentModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule1;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Locale;

import app.ads.AdSizeUtil;
import app.ads.AdViewConfigurator;

import app.clicks.ClickHandler;

/**
 * Suppresses every lint and compiler warning for the whole class, so unchecked extras and
 * deprecated display calls produce no warnings here.
 */
@SuppressWarnings("ALL")
public class RentalModule2 extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Created in onCreate and later consulted first in onOptionsItemSelected, so the toolbar home
     * button opens and closes the drawer rather than being treated as a menu action.
     */
    public ActionBarDrawerToggle drawerToggle; /*for hamburger*/

    /**
     * These values are filled from the Intent extras in onCreate. Only cashInvested is read again
     * after that, when the share message is built.
     */
    public double holdingValue = 0.0; /*from key operating ratios */
    public double incomeAppraisal;
    public double expenseAppraisal;
    public double monthlyRent;
    public double annualRent;
    public double monthlyVacancy;
    public double annualVacancy;
    public double monthlyOtherIncome;
    public double annualOtherIncome;
    public double monthlyOperatingExpense;
    public double annualOperatingExpense;
    public double monthlyNetOperatingIncome;
    public double annualNetOperatingIncome;
    public double monthlyMortgagePayment;
    public double annualMortgagePayment;
    public double monthlyCashFlow;
    public double annualCashFlow;
    public double cashInvested;

    /**
     * Bound in onCreate before any text is set. futureValueButton is a TextView that is only given
     * a click listener, not data.
     */
    public TextView incomeMonthlyView,
            incomeAnnuallyView,
            vacancyMonthlyView,
            vacancyAnnuallyView,
            otherIncomeMonthlyView,
            otherIncomeAnnuallyView,
            operatingExpenseMonthlyView,
            operatingExpenseAnnuallyView,
            operatingIncomeMonthlyView,
            operatingIncomeAnnuallyView,
            mortgagePaymentMonthlyView,
            mortgagePaymentAnnuallyView,
            cashFlowMonthlyView,
            cashFlowAnnuallyView,
            resultCapitalizationView,
            resultCashFlowView,
            resultRentMultiplierView,
            resultIncomeMultiplierView,
            futureValueButton;

    /**
     * Kept as a field so onPause, onResume and onDestroy can reach the same banner that onCreate
     * built. Those callbacks check it for null.
     */
    public AdView adView; /*for banner ad*/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rental_module2);


        //------------------------------------------------------------------------------------------------------------
        // call addTool bar and enable setting home to up carat
        //------------------------------------------------------------------------------------------------------------
        DrawerLayout drawer = findViewById(R.id.drawer);
        // The toggle links the drawer to the action bar icon. syncState must follow
        // addDrawerListener so the icon starts in the drawer's current open or closed state.
        drawerToggle=new ActionBarDrawerToggle(this,drawer,R.string.open,R.string.close);
        drawer.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        //------------------------------------------------------------------------------------------------------------
        // add navigation drawer and set listener
        //------------------------------------------------------------------------------------------------------------
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Passing null removes the default tint, so icons are drawn in their own colours instead
        // of a single tint.
        navigationView.setItemIconTintList(null); // Show menu icons in their own colours
        navigationView.setNavigationItemSelectedListener(this);


        //------------------------------------------------------------------------------------------------------------
        // Banner Ad Implementation
        //------------------------------------------------------------------------------------------------------------
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        // Create an ad.
        adView = new AdView(this);
        // The ad unit id comes from a string resource. It must be set before loadAd is called
        // further down.
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        // Add the ad view to its container and create an ad request
        AdRequest.Builder requestBuilder = AdViewConfigurator.attach(adContainerView, adView);
        AdRequest adRequest = requestBuilder.build();
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = AdSizeUtil.getDisplayMetrics(display);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts the pixel width to density-independent units for the adaptive size, truncating
        // toward zero. For example, 1080 px at density 2.75 gives 392.7, which is cast to 392.
        int adWidth = (int) (widthPixels / density);
        // Get Adaptive ad size and assign
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        // The size must be set before loadAd, because the adaptive size is computed once for the
        // current orientation and width.
        adView.setAdSize(adSize);
        // Start loading the ad in the background.
        adView.loadAd(adRequest);


        //------------------------------------------------------------------------------------------------------------
        // Assign views and grab rental data from intent
        //------------------------------------------------------------------------------------------------------------

        incomeMonthlyView = findViewById(R.id.income_monthly);
        // Each id must exist in activity_rental_module2. Otherwise findViewById returns null and
        // the setText calls below fail.
        incomeAnnuallyView = findViewById(R.id.income_annually);
        vacancyMonthlyView = findViewById(R.id.vacancy_monthly);
        vacancyAnnuallyView = findViewById(R.id.vacancy_annually);
        otherIncomeMonthlyView = findViewById(R.id.other_income_monthly);
        otherIncomeAnnuallyView = findViewById(R.id.other_income_annually);
        operatingExpenseMonthlyView = findViewById(R.id.operating_expense_monthly);
        operatingExpenseAnnuallyView = findViewById(R.id.operating_expense_annually);
        operatingIncomeMonthlyView = findViewById(R.id.operating_income_monthly);
        operatingIncomeAnnuallyView = findViewById(R.id.operating_income_annually);
        mortgagePaymentMonthlyView = findViewById(R.id.mortgage_payment_monthly);
        mortgagePaymentAnnuallyView = findViewById(R.id.mortgage_payment_annually);
        cashFlowMonthlyView = findViewById(R.id.cash_flow_monthly);
        cashFlowAnnuallyView = findViewById(R.id.cash_flow_annually);
        resultCapitalizationView = findViewById(R.id.result_capitalization);
        resultCashFlowView = findViewById(R.id.result_cash_flow);
        resultRentMultiplierView = findViewById(R.id.result_rent_multiplier);
        resultIncomeMultiplierView = findViewById(R.id.result_income_multiplier);
        futureValueButton = findViewById(R.id.button_future_value);

        // Get the Intent that started this activity and extract the string
        Intent intent = getIntent();
        // getExtras returns null when the Intent carries no extras, so this screen requires the
        // launching screen to supply the bundle.
        Bundle bundle = intent.getExtras();

        // Rental income worksheet details
        monthlyRent = Double.parseDouble(bundle.getString(" com.alrovio.loancalculator.MONTHLY_RENT"));
        annualRent = Double.parseDouble(bundle.getString(" com.alrovio.loancalculator.ANNUAL_RENT"));
        monthlyVacancy = Double.parseDouble(bundle.getString(" com.alrovio.loancalculator.MONTHLY_VACANCY"));
        annualVacancy = Double.parseDouble(bundle.getString(" com.alrovio.loancalculator.ANNUAL_VACANCY"));
        monthlyOtherIncome = Double.parseDouble(bundle.getString(" com.alrovio.loancalculator.MONTHLY_OTHER_INCOME"));
        annualOtherIncome = Double.parseDouble(bundle.getString(" com.alrovio.loancalculator.ANNUAL_OTHER_INCOME"));
        monthlyOperatingExpense = Double.parseDouble(bundle.getString(" com.alrovio.loancalculator.MONTHLY_OPERATING_EXPENSE"));
        annualOperatingExpense = Double.parseDouble(bundle.getString(" com.alrovio.loancalculator.ANNUAL_OPERATING_EXPENSE"));
        monthlyNetOperatingIncome = Double.parseDouble(bundle.getString(" com.alrovio.loancalculator.MONTHLY_NET_OPERATING_INCOME"));
        annualNetOperatingIncome = Double.parseDouble(bundle.getString(" com.alrovio.loancalculator.ANNUAL_NET_OPERATING_INCOME"));
        monthlyMortgagePayment = Double.parseDouble(bundle.getString(" com.alrovio.loancalculator.MONTHLY_MORTGAGE_PAYMENT"));
        annualMortgagePayment = Double.parseDouble(bundle.getString(" com.alrovio.loancalculator.ANNUAL_MORTGAGE_PAYMENT"));
        monthlyCashFlow = Double.parseDouble(bundle.getString(" com.alrovio.loancalculator.MONTHLY_CASH_FLOW"));
        annualCashFlow = Double.parseDouble(bundle.getString(" com.alrovio.loancalculator.ANNUAL_CASH_FLOW"));
        // cashInvested is kept as a field because the share action appends it unformatted. For
        // example, 25000 is shared as 25000.0 rather than as a grouped two-decimal figure.
        cashInvested = Double.parseDouble(bundle.getString(" com.alrovio.loancalculator.CASH_INVESTED"));

        // Key operating ratio
        String capitalizationRate = Double.parseDouble(bundle.getString(" com.alrovio.loancalculator.CAP_RATE")) + " %";
        String cashFlowReturn = Double.parseDouble(bundle.getString(" com.alrovio.loancalculator.CASH_RETURN")) + " %";
        // Unlike the percentages, the multipliers get no suffix. A value of 10 displays as "10.0".
        String rentMultiplier = String.valueOf(Double.parseDouble(bundle.getString(" com.alrovio.loancalculator.RENT_MULTIPLIER")));
        String incomeMultiplier = String.valueOf(Double.parseDouble(bundle.getString(" com.alrovio.loancalculator.INCOME_MULTIPLIER")));

        // Appraisal and holding values
        incomeAppraisal = Double.parseDouble(bundle.getString(" com.alrovio.loancalculator.INCOME_APPRAISAL"));
        expenseAppraisal = Double.parseDouble(bundle.getString(" com.alrovio.loancalculator.EXPENSE_APPRAISAL"));
        holdingValue = Double.parseDouble(bundle.getString(" com.alrovio.loancalculator.HOLDING_VALUE"));

        // Parsed but not used here
        Double.parseDouble(bundle.getString(" com.alrovio.loancalculator.PROPERTY_TAX"));
        Double.parseDouble(bundle.getString(" com.alrovio.loancalculator.HOME_INSURANCE"));
        Double.parseDouble(bundle.getString(" com.alrovio.loancalculator.MAINTENANCE_EXPENSE"));

        // Uses the device locale with grouping and two decimals. For example, 12345.678 shows as
        // "12,345.68" in an English locale and as "12.345,68" in a German one.
        incomeMonthlyView.setText(String.format(Locale.getDefault(), "%,.2f", monthlyRent));
        incomeAnnuallyView.setText(String.format(Locale.getDefault(), "%,.2f", annualRent));
        vacancyMonthlyView.setText(String.format(Locale.getDefault(), "%,.2f", monthlyVacancy));
        vacancyAnnuallyView.setText(String.format(Locale.getDefault(), "%,.2f", annualVacancy));
        otherIncomeMonthlyView.setText(String.format(Locale.getDefault(), "%,.2f", monthlyOtherIncome));
        otherIncomeAnnuallyView.setText(String.format(Locale.getDefault(), "%,.2f", annualOtherIncome));
        operatingExpenseMonthlyView.setText(String.format(Locale.getDefault(), "%,.2f", monthlyOperatingExpense));
        operatingExpenseAnnuallyView.setText(String.format(Locale.getDefault(), "%,.2f", annualOperatingExpense));
        operatingIncomeMonthlyView.setText(String.format(Locale.getDefault(), "%,.2f", monthlyNetOperatingIncome));
        operatingIncomeAnnuallyView.setText(String.format(Locale.getDefault(), "%,.2f", annualNetOperatingIncome));
        mortgagePaymentMonthlyView.setText(String.format(Locale.getDefault(), "%,.2f", monthlyMortgagePayment));
        mortgagePaymentAnnuallyView.setText(String.format(Locale.getDefault(), "%,.2f", annualMortgagePayment));
        cashFlowMonthlyView.setText(String.format(Locale.getDefault(), "%,.2f", monthlyCashFlow));
        cashFlowAnnuallyView.setText(String.format(Locale.getDefault(), "%,.2f", annualCashFlow));
        // The four ratio views receive the strings prepared above rather than locale-formatted
        // numbers.
        resultCapitalizationView.setText(capitalizationRate);
        resultCashFlowView.setText(cashFlowReturn);
        resultRentMultiplierView.setText(rentMultiplier);
        resultIncomeMultiplierView.setText(incomeMultiplier);


        // Listener for the future value button
        futureValueButton.setOnClickListener(new ClickHandler(this, 3));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggle gets the first chance at the item. When it consumes the home button,
        // the share branch and the superclass are skipped.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        if (item.getItemId() == R.id.action_share){
            // The share text is taken from the views, so it carries the same locale formatting and
            // percent suffixes the user sees on screen.
            String incomeAnnually = incomeAnnuallyView.getText().toString();
            String vacancyAnnually = vacancyAnnuallyView.getText().toString();
            String otherIncomeAnnually = otherIncomeAnnuallyView.getText().toString();
            String operatingExpenseAnnually = operatingExpenseAnnuallyView.getText().toString();
            String operatingIncomeAnnually = operatingIncomeAnnuallyView.getText().toString();
            String cashFlowAnnually = cashFlowAnnuallyView.getText().toString();
            String capitalizationRate = resultCapitalizationView.getText().toString();
            String cashFlowReturn = resultCashFlowView.getText().toString();
            String rentMultiplier = resultRentMultiplierView.getText().toString();
            String incomeMultiplier = resultIncomeMultiplierView.getText().toString();
            // Create an intent to share information
            Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain");
            // Only the annual figures and the four ratios are included. The monthly values and the
            // mortgage payment do not appear in the message.
            String shareMessage =
                    "Your Estimated Key Operating Ratio:\n" +
                            "Your Capitalization Rate:" + capitalizationRate + ",\n" +
                            "Your Cash Flow Return on Investment (CFROI):" + cashFlowReturn + ",\n" +
                            "Your Rent Multiplier:" + rentMultiplier + ",\n" +
                            "Your Income Multiplier:" + incomeMultiplier + "\n\n" +
                            "Your Estimated Cash Flow for Year 1:\n" +
                            "Your Rental Income:" + incomeAnnually + ",\n" +
                            "Your Loss of Income due to Vacancy:" + vacancyAnnually + ",\n" +
                            "Your Other Income:" + otherIncomeAnnually + ",\n" +
                            "Your Operating Expense:" + operatingExpenseAnnually + ",\n" +
                            "Your Net Operating Income:" + operatingIncomeAnnually + ",\n" +
                            "Your Annual Cash Flow:" + cashFlowAnnually + ",\n" +
                            "Your Up_Front Cash Invested:" + cashInvested + ".\n";

            share.putExtra(Intent.EXTRA_SUBJECT, "Your Return on Property Information calculated by Maplewood Software: Android App - Loan Calculator");
            share.putExtra(Intent.EXTRA_TEXT, shareMessage);
            // createChooser always shows the picker, even when a default share app exists.
            startActivity(Intent.createChooser(share, "Share using"));
            return true;
        }
        // Items this method does not handle fall through to AppCompatActivity's default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Each screen branch only assigns intent, and the single startActivity after the chain
        // launches it. The rate and apps branches start their own activities and return early, and
        // unknown ids return true without navigating.
        int id = item.getItemId();
        Intent intent;
        if (id == R.id.nav_home) {
            intent = new Intent(this, MainActivity.class);
        } else if (id == R.id.nav_mortgage) {
            intent = new Intent(this, MortgageModule1.class);
        } else if (id == R.id.nav_mortgage_payment) {
                intent = new Intent(this, MortgagePaymentModule1.class);
        } else if (id == R.id.nav_rental) {
            // Returns to the input screen of this same rental module.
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
            // Open the app's page on the Play store, falling back to the web page
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent1);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
            // Returns here so control never reaches the shared startActivity below, where intent
            // would be unassigned.
            return true;
        } else if (id == R.id.nav_share) {
            // Create an intent to share information
            String shareSubject = "Check out this great Loan Calculator app from Maplewood Software";
            // Builds the plain-text share intent with its subject set in one chained expression.
            Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, shareSubject);
            String shareMessage = "Check out this great Loan Calculator app. This app helps you to estimate loan interest and payments\n\nGoogle Play store:\n"
                    + "https://play.google.com/store/apps/details?id=com.alrovio.loancalculator&hl=en\n";
            share.putExtra(Intent.EXTRA_TEXT, shareMessage);
            // The chooser becomes the intent launched by the common startActivity after the branch
            // chain.
            intent = Intent.createChooser(share, "Share using");
        }else if (id == R.id.nav_apps) {
            // Open the developer's apps page on the Play store
            Uri uri1 = Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID&hl=en");
            // The fallback opens the same URL with the same action as the first attempt.
            Intent intent1 = new Intent(Intent.ACTION_VIEW, uri1);
            try {
                startActivity(intent1);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID&hl=en")));
            }
            return true;
        } else {
            // Unrecognized items are reported as handled but launch nothing.
            return true;
        }
        // Reached only by branches that assigned intent. The drawer is not closed here before the
        // new activity starts.
        startActivity(intent);
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        // Inflates tool_menu, which supplies the action_share item handled in
        // onOptionsItemSelected. Returning true makes the menu visible.
        getMenuInflater().inflate(R.menu.tool_menu,menu);
        return true;
    }

    /**
     * Called before the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        // The ad is released before the superclass tears the activity down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    // Called for banner ad
    @Override
    public void onPause() {
        // Pausing the ad before super.onPause stops its work while the activity is still fully in
        // the foreground state.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    // Called for banner ad
    @Override
    public void onResume() {
        // The superclass resumes first, and only then is the ad restarted, reversing the order
        // used in onPause.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}

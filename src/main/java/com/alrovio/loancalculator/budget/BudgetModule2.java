/*
 * Shows a budget summary from values passed in the launching intent, then lets the user share it
 * or jump to other calculators. onCreate sets up an adaptive banner ad and a navigation drawer,
 * parses each numeric extra and fills monthly, annual (monthly × 12) and percentage views. For
 * each expense category, onCreate divides by income after tax to get a percentage and attaches an
 * info click listener that receives that number. onOptionsItemSelected later reads the filled
 * views back to build share text, so it depends on onCreate having run. The lifecycle overrides
 * pass pause, resume and destroy on to the ad view.
 */
package com.alrovio.loancalculator.budget;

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
import com.alrovio.loancalculator.auto.AutoModule1;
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

import app.ads.AdSizeUtil;
import app.ads.AdViewConfigurator;

import app.listeners2.ChildcareInfoClickListener;
import app.listeners2.DebtInfoClickListener;
import app.listeners2.HealthcareInfoClickListener;
import app.listeners2.HousingInfoClickListener;
import app.listeners2.LivingInfoClickListener;
import app.listeners2.MiscInfoClickListener;
import app.listeners2.SavingsInfoClickListener;
import app.listeners2.TravelInfoClickListener;

/**
 * An activity representing the budget converter module results.
 */
public class BudgetModule2 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
   /**
    * Monthly summary values, filled once in onCreate and read back as text by the share action in
    * onOptionsItemSelected.
    */
   public TextView incomeBeforeTaxMonthly;
   public TextView incomeTaxMonthly;
   public TextView incomeAfterTaxMonthly;
   public TextView totalExpensesMonthly;
   public TextView netCashMonthly;
   /**
    * Annual counterparts of the monthly views above; each holds the monthly figure multiplied by
    * 12.
    */
   public TextView incomeBeforeTaxAnnual;
   public TextView incomeTaxAnnual;
   public TextView incomeAfterTaxAnnual;
   public TextView totalExpensesAnnual;
   public TextView netCashAnnual;
   /**
    * Both ratio views show the passed value as it arrives, followed by " %"; it is not rescaled.
    */
   public TextView dtiRatioResult;
   public TextView frontEndDtiRatioResult;
   /**
    * Each expense category has three views: monthly amount, annual amount, and a description
    * showing its share of after-tax income, which also opens a category info listener when tapped.
    */
   public TextView housingMonthly;
   public TextView housingAnnual;
   public TextView housingDescription;
   public TextView transportationMonthly;
   public TextView transportationAnnual;
   public TextView transportationDescription;
   public TextView livingExpensesMonthly;
   public TextView livingExpensesAnnual;
   public TextView livingExpensesDescription;
   public TextView debtPaymentsMonthly;
   public TextView debtPaymentsAnnual;
   public TextView debtPaymentsDescription;
   public TextView healthcareMonthly;
   public TextView healthcareAnnual;
   public TextView healthcareDescription;
   public TextView childrenEducationMonthly;
   public TextView childrenEducationAnnual;
   public TextView childrenEducationDescription;
   public TextView savingsInvestmentsMonthly;
   public TextView savingsInvestmentsAnnual;
   public TextView savingsInvestmentsDescription;
   public TextView miscExpensesMonthly;
   public TextView miscExpensesAnnual;
   public TextView miscExpensesDescription;

   public static final int UNSET_VALUE = 0;
   /**
    * Kept as a field so onOptionsItemSelected can let it handle the toolbar home button before
    * other menu items.
    */
   public ActionBarDrawerToggle drawerToggle;
   /**
    * Stays null until onCreate creates it; the lifecycle methods below check for null before
    * forwarding calls.
    */
   public AdView adView;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_budget_module2);

      // load ads
      FrameLayout adContainer = findViewById(R.id.ad_view_container);
      // The ad unit ID and size must both be set on the AdView before loadAd is called.
      adView = new AdView(this);

      adView.setAdUnitId(getString(R.string.banner_ad_unit_id));

      // The helper returns a request builder; building it here gives the request passed to loadAd
      // after the size is set.
      final AdRequest.Builder adRequestBuilder = AdViewConfigurator.attach(adContainer, adView);
      final AdRequest adRequest = adRequestBuilder.build();

      // determine the screen width (less decorations) to use for the ad width.
      Display display = getWindowManager().getDefaultDisplay();
      // Only widthPixels and density are used from these metrics, to turn the screen width into
      // density-independent units.
      DisplayMetrics outMetrics = AdSizeUtil.getDisplayMetrics(display);

      float widthPixels = outMetrics.widthPixels;
      float density = outMetrics.density;

      // Pixels divided by density gives dp, and the cast truncates; for example 1080 px / 2.625 =
      // 411.43, which becomes 411.
      int adWidth = (int) (widthPixels / density);

      // Asks the Mobile Ads SDK for an anchored adaptive banner that fits that dp width in the
      // current orientation.
      AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
      adView.setAdSize(adSize);

      // Start loading the ad in the background.
      adView.loadAd(adRequest);

      // setup drawer navigation toggle
      final DrawerLayout drawer = findViewById(R.id.drawer);
      // The toggle ties the toolbar home button to the drawer; the two string resources are its
      // accessibility descriptions.
      drawerToggle = new ActionBarDrawerToggle(this, drawer, R.string.open, R.string.close);
      drawer.addDrawerListener(drawerToggle);
      // Matches the toolbar indicator to the drawer's current open or closed state after the
      // listener is attached.
      drawerToggle.syncState();
      if (getSupportActionBar() != null) {
         // Shows the home button that the toggle draws as the drawer indicator; taps on it arrive
         // in onOptionsItemSelected.
         getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      }

      // setup drawer view
      NavigationView navigationView = findViewById(R.id.nav_view);
      // A null tint list leaves the menu icons in their own colors instead of a uniform tint.
      navigationView.setItemIconTintList(null);
      // Drawer item taps are routed to onNavigationItemSelected below.
      navigationView.setNavigationItemSelectedListener(this);

      incomeBeforeTaxMonthly = this.findViewById(R.id.result_monthly1);
      incomeTaxMonthly = this.findViewById(R.id.result_monthly2);
      incomeAfterTaxMonthly = this.findViewById(R.id.result_monthly3);
      totalExpensesMonthly = this.findViewById(R.id.result_monthly4);
      netCashMonthly = this.findViewById(R.id.result_monthly5);

      incomeBeforeTaxAnnual  = this.findViewById(R.id.result_annual1);
      incomeTaxAnnual = this.findViewById(R.id.result_annual2);
      incomeAfterTaxAnnual = this.findViewById(R.id.result_annual3);
      totalExpensesAnnual = this.findViewById(R.id.result_annual4);
      netCashAnnual = this.findViewById(R.id.result_annual5);

      dtiRatioResult = this.findViewById(R.id.dti_ratio_result);
      frontEndDtiRatioResult = this.findViewById(R.id.result_front_end_dti_ratio);

      housingMonthly = this.findViewById(R.id.housing_utilities_monthly);
      housingAnnual = this.findViewById(R.id.housing_utilities_annual);
      housingDescription = this.findViewById(R.id.housing_utilities_description);

      transportationMonthly = this.findViewById(R.id.transportation_monthly);
      transportationAnnual = this.findViewById(R.id.transportation_annual);
      transportationDescription = this.findViewById(R.id.transportation_description);

      livingExpensesMonthly = this.findViewById(R.id.livingExpenses_monthly);
      livingExpensesAnnual = this.findViewById(R.id.livingExpenses_annual);
      livingExpensesDescription = this.findViewById(R.id.livingExpenses_description);

      debtPaymentsMonthly = this.findViewById(R.id.debt_LoanPayments_monthly);
      debtPaymentsAnnual = this.findViewById(R.id.debt_LoanPayments_annual);
      debtPaymentsDescription = this.findViewById(R.id.debt_LoanPayments_description);

      healthcareMonthly = this.findViewById(R.id.healthcare_monthly);
      healthcareAnnual = this.findViewById(R.id.healthcare_annual);
      healthcareDescription = this.findViewById(R.id.healthcare_description);

      childrenEducationMonthly = this.findViewById(R.id.childrenEducation_monthly);
      childrenEducationAnnual = this.findViewById(R.id.childrenEducation_annual);
      childrenEducationDescription = this.findViewById(R.id.childrenEducation_description);

      savingsInvestmentsMonthly = this.findViewById(R.id.savingsInvestments_monthly);
      savingsInvestmentsAnnual = this.findViewById(R.id.savingsInvestments_annual);
      savingsInvestmentsDescription = this.findViewById(R.id.savingsInvestments_description);

      miscExpensesMonthly = this.findViewById(R.id.misc_Expenses_monthly);
      miscExpensesAnnual = this.findViewById(R.id.misc_Expenses_annual);
      miscExpensesDescription = this.findViewById(R.id.misc_Expenses_description);

      // The launching intent must carry every key read below as a numeric string: with no extras
      // this is null, a missing key gives null to parseDouble (NullPointerException), and
      // non-numeric text throws NumberFormatException.
      Bundle extras = getIntent().getExtras();

      String totalIncomeRaw = extras.getString("com.alrovio.loancalculator.TOTAL_INCOME_BEFORE_TAX");
      // parseDouble expects a period as the decimal point whatever the device locale, while the
      // display formatting below is locale-dependent; "2500.5" shows as "2,500.50" in a US locale.
      double totalIncome = Double.parseDouble(totalIncomeRaw);

      incomeBeforeTaxMonthly.setText(String.format(Locale.getDefault(), "%,.2f", totalIncome));
      // Annual is the monthly value × 12; 2500.5 monthly gives "30,006.00".
      incomeBeforeTaxAnnual.setText(String.format(Locale.getDefault(), "%,.2f", totalIncome * 12.0));


      String incomeTaxRaw = extras.getString("com.alrovio.loancalculator.INCOME_TAX");
      double incomeTax = Double.parseDouble(incomeTaxRaw);

      incomeTaxMonthly.setText(String.format(Locale.getDefault(), "%,.2f", incomeTax));
      incomeTaxAnnual.setText(String.format(Locale.getDefault(), "%,.2f", incomeTax * 12.0));


      String incomeAfterTaxRaw = extras.getString("com.alrovio.loancalculator.INCOME_AFTER_TAX");
      double incomeAfterTax = Double.parseDouble(incomeAfterTaxRaw);

      incomeAfterTaxMonthly.setText(String.format(Locale.getDefault(), "%,.2f", incomeAfterTax));
      incomeAfterTaxAnnual.setText(String.format(Locale.getDefault(), "%,.2f", incomeAfterTax * 12.0));


      String totalExpensesRaw = extras.getString("com.alrovio.loancalculator.TOTAL_EXPENSES");
      double totalExpenses = Double.parseDouble(totalExpensesRaw);

      totalExpensesMonthly.setText(String.format(Locale.getDefault(), "%,.2f", totalExpenses));
      totalExpensesAnnual.setText(String.format(Locale.getDefault(), "%,.2f", totalExpenses * 12.0));


      String netCashRaw = extras.getString("com.alrovio.loancalculator.NET_CASH");
      double netCash = Double.parseDouble(netCashRaw);

      netCashMonthly.setText(String.format(Locale.getDefault(), "%,.2f", netCash));
      netCashAnnual.setText(String.format(Locale.getDefault(), "%,.2f", netCash * 12.0));


      String dtiRaw = extras.getString("com.alrovio.loancalculator.DTI");
      double dti = Double.parseDouble(dtiRaw);
      String dtiFormat = String.format(Locale.getDefault(), "%,.2f", dti);

      // The argument is an already formatted String, so MessageFormat inserts it unchanged; a DTI
      // of 36 shows as "36.00 %".
      dtiRatioResult.setText(MessageFormat.format("{0} %",dtiFormat));

      String frontEndDtiRaw = extras.getString("com.alrovio.loancalculator.FRONT_END_DTI_RATION");
      double frontEndDti = Double.parseDouble(frontEndDtiRaw);
      String frontEndDtiFormat = String.format(Locale.getDefault(), "%,.2f", frontEndDti);

      frontEndDtiRatioResult.setText(MessageFormat.format("{0} %",frontEndDtiFormat));

      // housing utility fields
      String housingRaw = extras.getString("com.alrovio.loancalculator.HOUSING");
      double housing = Double.parseDouble(housingRaw);

      // Category share of after-tax income as a percent: 1500 / 4000 × 100 = 37.5, shown as "37.50
      // %". If income after tax is 0, double division gives Infinity, or NaN when the category is
      // also 0, and these print as text rather than digits.
      double housingPercent = (housing / incomeAfterTax) * 100;

      housingMonthly.setText(String.format(Locale.getDefault(), "%,.2f", housing));
      housingAnnual.setText(String.format(Locale.getDefault(), "%,.2f", housing * 12.0));
      String housingPercentFormat = String.format(Locale.getDefault(), "%,.2f", housingPercent);

      housingDescription.setText(MessageFormat.format("{0} %",housingPercentFormat));
      // The listener receives the unrounded percentage, not the formatted text in the view.
      housingDescription.setOnClickListener(new HousingInfoClickListener(this, housingPercent));

      // transport utility fields
      String transportRaw = extras.getString("com.alrovio.loancalculator.TRANSPORT");
      double transport = Double.parseDouble(transportRaw);

      // Transport follows the same steps as housing: monthly, × 12 annual, and a percent of
      // after-tax income.
      double transportPercent = (transport / incomeAfterTax) * 100;

      transportationMonthly.setText(String.format(Locale.getDefault(), "%,.2f", transport));
      transportationAnnual.setText(String.format(Locale.getDefault(), "%,.2f", transport * 12.0));

      String transportPercentFormat = String.format(Locale.getDefault(), "%,.2f", transportPercent);

      transportationDescription.setText(MessageFormat.format("{0} %",transportPercentFormat));
      // The transport percentage goes to TravelInfoClickListener.
      transportationDescription.setOnClickListener(new TravelInfoClickListener(this, transportPercent));

      // living expenses fields
      String livingRaw = extras.getString("com.alrovio.loancalculator.LIVING");
      double living = Double.parseDouble(livingRaw);

      // Same percent-of-after-tax-income rule as housing, so the same zero-income behavior
      // applies.
      double livingPercent = (living / incomeAfterTax) * 100;

      livingExpensesMonthly.setText(String.format(Locale.getDefault(), "%,.2f", living));
      livingExpensesAnnual.setText(String.format(Locale.getDefault(), "%,.2f", living * 12.0));

      String livingPercentFormat = String.format(Locale.getDefault(), "%,.2f", livingPercent);

      livingExpensesDescription.setText(MessageFormat.format("{0} %",livingPercentFormat));
      livingExpensesDescription.setOnClickListener(new LivingInfoClickListener(this, livingPercent));

      // debt fields
      String debtRaw = extras.getString("com.alrovio.loancalculator.DEBT_LOAN");
      double debt = Double.parseDouble(debtRaw);

      // Monthly debt payments as a percent of after-tax income; for example 800 / 4000 × 100 =
      // 20.00 %.
      double debtPercent = (debt / incomeAfterTax) * 100;

      debtPaymentsMonthly.setText(String.format(Locale.getDefault(), "%,.2f", debt));
      debtPaymentsAnnual.setText(String.format(Locale.getDefault(), "%,.2f", debt * 12.0));

      String debtPercentFormat = String.format(Locale.getDefault(), "%,.2f", debtPercent);

      debtPaymentsDescription.setText(MessageFormat.format("{0} %",debtPercentFormat));
      debtPaymentsDescription.setOnClickListener(new DebtInfoClickListener(this, debtPercent));

      String healthcareRaw = extras.getString("com.alrovio.loancalculator.HEALTHCARE");
      double healthCare = Double.parseDouble(healthcareRaw);

      // Healthcare uses the same per-category steps as the blocks above.
      double healthcarePercent = (healthCare / incomeAfterTax) * 100;

      healthcareMonthly.setText(String.format(Locale.getDefault(), "%,.2f", healthCare));
      healthcareAnnual.setText(String.format(Locale.getDefault(), "%,.2f", healthCare * 12.0));

      String healthcarePercentFormat = String.format(Locale.getDefault(), "%,.2f", healthcarePercent);

      healthcareDescription.setText(MessageFormat.format("{0} %",healthcarePercentFormat));
      healthcareDescription.setOnClickListener(new HealthcareInfoClickListener(this, healthcarePercent));

      String childrenRaw = extras.getString("com.alrovio.loancalculator.CHILDREN");
      double children = Double.parseDouble(childrenRaw);

      // Children and education use the same per-category steps; this percentage goes to
      // ChildcareInfoClickListener.
      double childrenPercent = (children / incomeAfterTax) * 100;

      childrenEducationMonthly.setText(String.format(Locale.getDefault(), "%,.2f", children));
      childrenEducationAnnual.setText(String.format(Locale.getDefault(), "%,.2f", children * 12.0));

      String childrenPercentFormat = String.format(Locale.getDefault(), "%,.2f", childrenPercent);

      childrenEducationDescription.setText(MessageFormat.format("{0} %",childrenPercentFormat));
      childrenEducationDescription.setOnClickListener(new ChildcareInfoClickListener(this, childrenPercent));

      String savingsRaw = extras.getString("com.alrovio.loancalculator.SAVING_INVEST");
      double savings = Double.parseDouble(savingsRaw);

      // Savings are also shown as a share of after-tax income, using the same formula as the
      // expense categories.
      double savingsPercent = (savings / incomeAfterTax) * 100;

      savingsInvestmentsMonthly.setText(String.format(Locale.getDefault(), "%,.2f", savings));
      savingsInvestmentsAnnual.setText(String.format(Locale.getDefault(), "%,.2f", savings * 12.0));

      String savingsPercentFormat = String.format(Locale.getDefault(), "%,.2f", savingsPercent);

      savingsInvestmentsDescription.setText(MessageFormat.format("{0} %",savingsPercentFormat));
      savingsInvestmentsDescription.setOnClickListener(new SavingsInfoClickListener(this, savingsPercent));

      String miscRaw = extras.getString("com.alrovio.loancalculator.MISC_EXPENSES");
      double misc = Double.parseDouble(miscRaw);

      // Miscellaneous expenses are the last category; all eight category percentages share the
      // after-tax income denominator.
      double miscPercent = (misc / incomeAfterTax) * 100;

      miscExpensesMonthly.setText(String.format(Locale.getDefault(), "%,.2f", misc));
      miscExpensesAnnual.setText(String.format(Locale.getDefault(), "%,.2f", misc * 12.0));

      String miscPercentFormat = String.format(Locale.getDefault(), "%,.2f", miscPercent);

      miscExpensesDescription.setText(MessageFormat.format("{0} %",miscPercentFormat));
      miscExpensesDescription.setOnClickListener(new MiscInfoClickListener(this, miscPercent));
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // A tap on the drawer home button is consumed here, so the share branch is never reached for
      // it.
      if (drawerToggle.onOptionsItemSelected(item)) {
         return true;
      }

      int menuItemId = item.getItemId();
      if (menuItemId == R.id.action_share) {
         // Values are read from the views rather than recomputed, so the shared numbers carry the
         // same locale grouping and two decimals shown on screen.
         String incomeBeforeTaxMonthlyText  = incomeBeforeTaxMonthly.getText().toString();
         String incomeTaxMonthlyText = incomeTaxMonthly.getText().toString();
         String incomeAfterTaxMonthlyText = incomeAfterTaxMonthly.getText().toString();
         String totalExpensesMonthlyText = totalExpensesMonthly.getText().toString();
         String netCashMonthlyText = netCashMonthly.getText().toString();
         String incomeBeforeTaxAnnualText = incomeBeforeTaxAnnual.getText().toString();
         String incomeTaxAnnualText = incomeTaxAnnual.getText().toString();
         String incomeAfterTaxAnnualText = incomeAfterTaxAnnual.getText().toString();
         String totalExpensesAnnualText = totalExpensesAnnual.getText().toString();
         String netCashAnnualText = netCashAnnual.getText().toString();
         String dtiText = dtiRatioResult.getText().toString();
         String frontEndDtiText = frontEndDtiRatioResult.getText().toString();

         // A plain-text ACTION_SEND lets any app that accepts text receive the summary.
         Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
         shareIntent.setType("text/plain");

         // Each summary row is written as its label, the monthly text, " Per Month;  ", the annual
         // text and " Per Year", and each later label begins with a newline.
         StringBuilder plainText =
                 new StringBuilder("Income Before Tax");

         plainText.append(incomeBeforeTaxMonthlyText);
         plainText.append(" Per Month;  ");
         plainText.append(incomeBeforeTaxAnnualText);
         plainText.append(" Per Year");
         plainText.append("\nTax On Income");

         plainText.append(incomeTaxMonthlyText);
         plainText.append(" Per Month;  ");
         plainText.append(incomeTaxAnnualText);
         plainText.append(" Per Year");
         plainText.append("\nIncome After Tax");

         plainText.append(incomeAfterTaxMonthlyText);
         plainText.append(" Per Month;  ");
         plainText.append(incomeAfterTaxAnnualText);
         plainText.append(" Per Year");
         plainText.append("\nTotal Expenses");

         plainText.append(totalExpensesMonthlyText);
         plainText.append(" Per Month;  ");
         plainText.append(totalExpensesAnnualText);
         plainText.append(" Per Year");
         plainText.append("\nNet Cash Available");

         plainText.append(netCashMonthlyText);
         plainText.append(" Per Month;  ");
         plainText.append(netCashAnnualText);
         plainText.append(" Per Year");
         plainText.append("\n DTI Ratio :");
         plainText.append(dtiText);

         // the ratio texts already end with a percent sign
         plainText.append("\nFront End DTI Ratio : ");
         plainText.append(frontEndDtiText);
         plainText.append(".\n");

         // These literal keys are the values of Intent.EXTRA_SUBJECT and Intent.EXTRA_TEXT.
         shareIntent.putExtra("android.intent.extra.SUBJECT", "Budget Converter Results Powered by Acme Apps Android App - Loan Calculator  ");
         shareIntent.putExtra("android.intent.extra.TEXT", plainText.toString());

         // Wrapping the intent in a chooser shows the app picker on every share.
         startActivity(Intent.createChooser(shareIntent, "Share using"));

         return true;
      }

      // Any other menu item is handled by the superclass.
      return super.onOptionsItemSelected(item);
   }

   @Override
   public boolean onNavigationItemSelected(MenuItem item) {
      Intent intent;

      // Handle navigation view item clicks here.
      int id = item.getItemId();

      // Each calculator branch only creates the intent, and the single startActivity after the
      // chain launches it. Every branch that reaches that call assigns intent, which Java's
      // definite-assignment rule requires.
      if (id == R.id.nav_home) {
         intent = new Intent(this, MainActivity.class);
      }

      else if (id == R.id.nav_mortgage) {
         intent = new Intent(this, MortgageModule1.class);
      }

      else if (id == R.id.nav_mortgage_payment) {
         intent = new Intent(this, MortgagePaymentModule1.class);
      }

      else if (id == R.id.nav_rental) {
         intent = new Intent(this, RentalModule1.class);
      }

      else if (id == R.id.nav_rent) {
         intent = new Intent(this, RentVersusBuyModule1.class);
      }

      else if (id == R.id.nav_affordability) {
         intent = new Intent(this, AffordabilityModule1.class);
      }

      else if (id == R.id.nav_tracker) {
         intent = new Intent(this, LoanTrackerModule1.class);
      }

      else if (id == R.id.nav_auto) {
         intent = new Intent(this, AutoModule1.class);
      }

      else if (id == R.id.nav_personal) {
         intent = new Intent(this, PersonalModule1.class);
      }

      else if (id == R.id.nav_card) {
         intent = new Intent(this, CardModule1.class);
      }

      else if (id == R.id.nav_budget) {
         intent = new Intent(this, BudgetModule1.class);
      }

      else if (id == R.id.nav_salary) {
         intent = new Intent(this, SalaryModule1.class);
      }

      else if (id == R.id.nav_college) {
         intent = new Intent(this, CollegeModule1.class);
      }

      else if (id == R.id.nav_student) {
         intent = new Intent(this, StudentModule1.class);
      }
      else if (id == R.id.nav_rate) {
         // Tries the store app's market: scheme first; if no app handles it, startActivity throws
         // ActivityNotFoundException and the web store page opens instead.
         try {
            String marketUri = "market://details?id=" + this.getPackageName();
            Uri uri = Uri.parse(marketUri);
            intent = new Intent(Intent.ACTION_VIEW, uri);

            this.startActivity(intent);
         } catch (ActivityNotFoundException ex) {
            String marketUri = "http://play.google.com/store/apps/details?id=" + this.getPackageName();
            Uri uri = Uri.parse(marketUri);
            intent = new Intent(Intent.ACTION_VIEW, uri);

            this.startActivity(intent);
         }

         // Returns early because the activity has already started, so the shared startActivity
         // below does not run a second time.
         return true;
      }
      else if (id == R.id.nav_share) {
         // Builds a plain-text invitation to share the app; it is launched by the shared
         // startActivity below.
         intent = new Intent(android.content.Intent.ACTION_SEND);
         intent.setType("text/plain");
         intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Check out this great Loan Calculator app from Acme Apps");
         String shareBody = "Check out this great Loan Calculator app. This app helps you to estimate loan interest and payments\n\n"
                 + "Google Play store:\n" + "https://play.google.com/store/apps/details?id=com.example.loancalculator&hl=en\n";

         intent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);

         // The send intent is replaced by its chooser, so the shared startActivity call shows the
         // app picker.
         intent = Intent.createChooser(intent, "Share using");
      }
      else if (id == R.id.nav_apps) {
         // Opens the developer page with ACTION_VIEW, started here and followed by an early
         // return, like the rate branch.
         try {
            String developerUri = "https://play.google.com/store/apps/dev?id=DEVELOPER_ID&hl=en";
            Uri uri = Uri.parse(developerUri);
            intent = new Intent(Intent.ACTION_VIEW, uri);

            this.startActivity(intent);
         } catch (ActivityNotFoundException e) {
            String developerUri = "https://play.google.com/store/apps/dev?id=DEVELOPER_ID&hl=en";
            Uri uri = Uri.parse(developerUri);
            intent = new Intent(Intent.ACTION_VIEW, uri);

            this.startActivity(intent);
         }

         return true;
      }
      else {
         // An unrecognized item id is reported as handled and starts nothing, since intent has not
         // been assigned here.
         return true;
      }

      // Reached only by the calculator branches and the share branch.
      startActivity(intent);
      return true;
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      // The inflated menu supplies the action_share item handled in onOptionsItemSelected;
      // returning true displays it.
      getMenuInflater().inflate(R.menu.tool_menu, menu);
      return true;
   }

   /**
    * Called before the activity is destroyed.
    */
   @Override
   public void onDestroy() {
      // The ad view is destroyed before the superclass tears down the activity.
      if (adView != null) {
         adView.destroy();
      }
      super.onDestroy();
   }

   /** Called when returning to the activity. */
   @Override
   public void onResume() {
      super.onResume();
      if (adView != null) {
         // Resumes the ad after the superclass resume, reversing the pause done in onPause.
         adView.resume();
      }
   }

   @Override
   public void onPause() {
      if (adView != null) {
         // The ad is paused before the superclass pause runs.
         adView.pause();
      }
      super.onPause();
   }
}

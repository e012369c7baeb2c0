/*
 * Shows a mortgage payment breakdown that arrives as string extras from the launching activity,
 * parsing each number and displaying it with thousands grouping and two decimals. onCreate must
 * run before the menu handlers, because it binds the result views and stores the amount, term and
 * rate strings that the share action later reads back. A navigation drawer, handled by this same
 * class, opens the other calculator screens or store pages. An adaptive banner ad is created here,
 * and its pause, resume and destroy calls follow the activity's lifecycle callbacks.
 */
package com.alrovio.loancalculator.payment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;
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
import com.alrovio.loancalculator.budget.BudgetModule1;
import com.alrovio.loancalculator.card.CardModule1;
import com.alrovio.loancalculator.college.CollegeModule1;
import com.alrovio.loancalculator.mortgage.MortgageModule1;
import com.alrovio.loancalculator.personal.PersonalModule1;
import com.alrovio.loancalculator.rent.RentVersusBuyModule1;
import com.alrovio.loancalculator.rental.RentalModule1;
import com.alrovio.loancalculator.salary.SalaryModule1;
import com.alrovio.loancalculator.student.StudentModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule1;

import java.util.Locale;

import app.listeners.PersonalLabelClickListener;

/**
 * Acts as both the screen and the listener for its own navigation drawer, so drawer taps arrive at
 * onNavigationItemSelected.
 */
public class MortgagePaymentModule2 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener  {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Result views are bound by findViewById in onCreate and stay null until then; the share
     * action reads their displayed text back instead of recomputing anything.
     */
    public TextView mortgagePaymentsMonthly;
    public TextView mortgagePaymentsAnnually;
    public TextView propertyTaxMonthly;
    public TextView propertyTaxAnnually;
    public TextView homeInsuranceMonthly;
    public TextView homeInsuranceAnnually;
    public TextView homeFeeMonthly;
    public TextView homeFeeAnnually;
    public TextView mortgageInsuranceMonthly;
    public TextView mortgageInsuranceAnnually;
    public TextView totalPaymentsMonthly;
    public TextView totalPaymentsAnnually;
    public TextView totalMortgagePayments;
    public TextView totalPrincipal;
    public TextView totalInterest;
    /**
     * Raw extras are kept unparsed and unformatted for the share message; each is null if the
     * launching intent omitted its key.
     */
    public String mortgageAmount;
    public String mortgageTerm;
    public String mortgageInterest;
    /**
     * A text view used as a button; its click listener is attached at the end of onCreate.
     */
    public TextView futureValueButton;
    /**
     * Kept as a field because onOptionsItemSelected must offer every toolbar item to it before
     * handling the item itself.
     */
    public ActionBarDrawerToggle drawerToggle;
    /**
     * Created in code rather than in the layout; the lifecycle overrides null-check it before
     * calling it.
     */
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mortgage_payment_module2);
        DrawerLayout drawer = findViewById(R.id.drawer);
        // The toggle ties the action bar's home icon to the drawer; syncState after
        // addDrawerListener makes the icon match the drawer's current open or closed state.
        drawerToggle = new ActionBarDrawerToggle(this, drawer, R.string.open, R.string.close);
        drawer.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        if (getSupportActionBar() != null) {
            // Shows the home icon so the toggle has something to respond to; this is skipped when
            // the theme supplies no support action bar.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        NavigationView navigationView = findViewById(R.id.nav_view);
        // A null tint list keeps the drawer icons in their own colours instead of a uniform tint.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);
        FrameLayout ad = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        // The ad view is added to its container first so it has a parent to render into once the
        // ad loads.
        ad.addView(adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // Adaptive banner sized to the screen width in dp
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // The adaptive size API takes a width in dp, so pixels are divided by density; for
        // example, 1080 px at density 2.625 gives 411.43, which is truncated to 411.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        // The size has to be set before loadAd is called.
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        mortgagePaymentsMonthly = findViewById(R.id.mortgage_payments_monthly);
        mortgagePaymentsAnnually = findViewById(R.id.mortgage_payments_annually);
        propertyTaxMonthly = findViewById(R.id.property_tax_monthly);
        propertyTaxAnnually = findViewById(R.id.property_tax_annually);
        homeInsuranceMonthly = findViewById(R.id.home_insurance_monthly);
        homeInsuranceAnnually = findViewById(R.id.home_insurance_annually);
        homeFeeMonthly = findViewById(R.id.home_fee_monthly);
        homeFeeAnnually = findViewById(R.id.home_fee_annually);
        mortgageInsuranceMonthly = findViewById(R.id.mortgage_insurance_monthly);
        mortgageInsuranceAnnually = findViewById(R.id.mortgage_insurance_annually);
        totalPaymentsMonthly = findViewById(R.id.total_payments_monthly);
        totalPaymentsAnnually = findViewById(R.id.total_payments_annually);
        totalMortgagePayments = findViewById(R.id.total_mortgage_payments);
        totalPrincipal = findViewById(R.id.total_principal);
        totalInterest = findViewById(R.id.total_interest);
        futureValueButton = findViewById(R.id.button_future_value);
        Intent intent = getIntent();
        // Every numeric key below must be present and hold text that Double.parseDouble accepts. A
        // missing key yields a null string and a NullPointerException, and bad text throws a
        // NumberFormatException, so the caller must supply all fifteen values.
        Bundle extras = intent.getExtras();
        // Each key is the package prefix joined to a suffix, and the sending activity must build
        // the same strings.
        double monthlyLoanPayment = Double.parseDouble(extras.getString("com.alrovio.loancalculator." + "mMONTHLY_PAYMENT"));
        double annualLoanPayment = Double.parseDouble(extras.getString("com.alrovio.loancalculator." + "mANNUAL_PAYMENT"));
        double monthlyPropertyTax = Double.parseDouble(extras.getString("com.alrovio.loancalculator." + "mPROPERTY_TAX"));
        double annualPropertyTax = Double.parseDouble(extras.getString("com.alrovio.loancalculator." + "mANNUAL_PROPERTY_TAX"));
        double monthlyHomeInsurance = Double.parseDouble(extras.getString("com.alrovio.loancalculator." + "mHOME_INSURANCE"));
        double annualHomeInsurance = Double.parseDouble(extras.getString("com.alrovio.loancalculator." + "mANNUAL_HOME_INSURANCE"));
        double monthlyHomeFee = Double.parseDouble(extras.getString("com.alrovio.loancalculator." + "mHOME_FEE"));
        double annualHomeFee = Double.parseDouble(extras.getString("com.alrovio.loancalculator." + "mANNUAL_HOME_FEE"));
        double monthlyMortgageInsurance = Double.parseDouble(extras.getString("com.alrovio.loancalculator." + "mMORTGAGE_INSURANCE"));
        double annualMortgageInsurance = Double.parseDouble(extras.getString("com.alrovio.loancalculator." + "mANNUAL_MORTGAGE_INSURANCE"));
        double monthlyTotalPayments = Double.parseDouble(extras.getString("com.alrovio.loancalculator." + "mTOTAL_PAYMENTS"));
        double annualTotalPayments = Double.parseDouble(extras.getString("com.alrovio.loancalculator." + "mANNUAL_TOTAL_PAYMENTS"));
        double totalLoanPayments = Double.parseDouble(extras.getString("com.alrovio.loancalculator." + "mMORTGAGE_PAYMENTS"));
        double totalPrincipal = Double.parseDouble(extras.getString("com.alrovio.loancalculator." + "mTOTAL_PRINCIPAL"));
        double totalInterest = Double.parseDouble(extras.getString("com.alrovio.loancalculator." + "mTOTAL_INTEREST"));
        // These three values are stored as given rather than parsed, so they appear in the share
        // message exactly as the caller sent them.
        mortgageAmount = extras.getString("com.alrovio.loancalculator." + "mMORTGAGE_AMOUNT");
        mortgageTerm = extras.getString("com.alrovio.loancalculator." + "mMORTGAGE_TERM");
        mortgageInterest = extras.getString("com.alrovio.loancalculator." + "mMORTGAGE_INTEREST");
        // %,.2f rounds to two decimals and groups thousands using the device locale; for example,
        // 1234.5 shows as 1,234.50 under a US locale and 1.234,50 under a German one.
        mortgagePaymentsMonthly.setText(String.format(Locale.getDefault(), "%,.2f", monthlyLoanPayment));
        mortgagePaymentsAnnually.setText(String.format(Locale.getDefault(), "%,.2f", annualLoanPayment));
        propertyTaxMonthly.setText(String.format(Locale.getDefault(), "%,.2f", monthlyPropertyTax));
        propertyTaxAnnually.setText(String.format(Locale.getDefault(), "%,.2f", annualPropertyTax));
        homeInsuranceMonthly.setText(String.format(Locale.getDefault(), "%,.2f", monthlyHomeInsurance));
        homeInsuranceAnnually.setText(String.format(Locale.getDefault(), "%,.2f", annualHomeInsurance));
        homeFeeMonthly.setText(String.format(Locale.getDefault(), "%,.2f", monthlyHomeFee));
        homeFeeAnnually.setText(String.format(Locale.getDefault(), "%,.2f", annualHomeFee));
        mortgageInsuranceMonthly.setText(String.format(Locale.getDefault(), "%,.2f", monthlyMortgageInsurance));
        mortgageInsuranceAnnually.setText(String.format(Locale.getDefault(), "%,.2f", annualMortgageInsurance));
        totalPaymentsMonthly.setText(String.format(Locale.getDefault(), "%,.2f", monthlyTotalPayments));
        totalPaymentsAnnually.setText(String.format(Locale.getDefault(), "%,.2f", annualTotalPayments));
        totalMortgagePayments.setText(String.format(Locale.getDefault(), "%,.2f", totalLoanPayments));
        // this. is needed here because the local doubles of the same names shadow the fields.
        this.totalPrincipal.setText(String.format(Locale.getDefault(), "%,.2f", totalPrincipal));
        this.totalInterest.setText(String.format(Locale.getDefault(), "%,.2f", totalInterest));
        // The listener receives this activity and the integer 3; what the tap does is defined in
        // that listener class.
        futureValueButton.setOnClickListener(new PersonalLabelClickListener(this, 3));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Inflates the toolbar menu that holds the share action; returning true lets the menu be
        // shown.
        inflater.inflate(R.menu.tool_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle gets the first chance so the home icon opens or closes the drawer instead of
        // reaching the checks below.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        int id = item.getItemId();
        if (id == R.id.action_share) {
            // These values come from the views, so they already carry the locale formatting
            // applied in onCreate, while amount, term and rate come unformatted from the stored
            // extras.
            String monthlyLoanPayment = mortgagePaymentsMonthly.getText().toString();
            String monthlyPropertyTaxes = propertyTaxMonthly.getText().toString();
            String monthlyHomeInsurance = homeInsuranceMonthly.getText().toString();
            String monthlyHomeFees = homeFeeMonthly.getText().toString();
            String monthlyMortgageInsurance = mortgageInsuranceMonthly.getText().toString();
            String monthlyTotalPayments = totalPaymentsMonthly.getText().toString();
            String totalLoanPayments = totalMortgagePayments.getText().toString();
            String totalInterestPayments = totalInterest.getText().toString();
            String loanAmount = mortgageAmount;
            String totalpayments = mortgageTerm;
            // ACTION_SEND with text/plain lets any app that accepts plain text receive the
            // summary, and the chooser asks the user to pick one each time instead of using a
            // default.
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Your Loan Information calculated by Acme Apps: Android App - Loan Calculator");
            // The term is followed directly by the word Years and the rate by a percent sign, so
            // the caller is expected to send bare numbers; for example, a term of 30 produces
            // Mortgage Term:30Years, in the message.
            String emailText = "Your Estimated Mortgage Loan Payment Details:" + "\n" + "Mortgage Summary:" + "\n" + "Mortgage Loan Amount:" + loanAmount + ",\n" + "Mortgage Term:" +
                    totalpayments + "Years," + "\n" + "Mortgage Rate of Interest:" + mortgageInterest + "%," + "\n" + "Total Interest Payment:" + totalInterestPayments + ","
                    + "\n" + "Total Loan Payments:" + totalLoanPayments + ",\n" + "Total Monthly Payments:" + monthlyTotalPayments + "," + "\n\n" +
                    "Your Monthly Payment Summary:" + "\n" + "Monthly Mortgage Payment:" + monthlyLoanPayment + ",\n" + "Property Tax:" + monthlyPropertyTaxes + ","
                    + "\n" + "Home Insurance:" + monthlyHomeInsurance + ",\n" + "Home Association Fees (HOA):" + monthlyHomeFees + ",\n" + "Mortgage Insurance:" + monthlyMortgageInsurance + "." + "\n";

            sendIntent.putExtra(Intent.EXTRA_TEXT, emailText);
            startActivity(Intent.createChooser(sendIntent, "Share using"));
            return true;
        }
        // Items not matched above fall through to the superclass's default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // intent is assigned only in the branches that reach the shared startActivity at the end.
        // The rate, apps and unmatched branches start their own activity, or none, and return
        // early.
        Intent intent;
        int id = item.getItemId();

        // Each calculator item starts that screen's first activity on top of this one; this
        // activity is not finished, so Back returns here.
        if (id == R.id.nav_home) {
            intent = new Intent(MortgagePaymentModule2.this, MainActivity.class);
        } else if (id == R.id.nav_mortgage) {
            intent = new Intent(MortgagePaymentModule2.this, MortgageModule1.class);
        } else if (id == R.id.nav_mortgage_payment) {
            intent = new Intent(MortgagePaymentModule2.this, MortgagePaymentModule1.class);
        } else if (id == R.id.nav_rental) {
            intent = new Intent(MortgagePaymentModule2.this, RentalModule1.class);
        } else if (id == R.id.nav_rent) {
            intent = new Intent(MortgagePaymentModule2.this, RentVersusBuyModule1.class);
        } else if (id == R.id.nav_affordability) {
            intent = new Intent(MortgagePaymentModule2.this, AffordabilityModule1.class);
        } else if (id == R.id.nav_tracker) {
            intent = new Intent(MortgagePaymentModule2.this, LoanTrackerModule1.class);
        } else if (id == R.id.nav_auto) {
            intent = new Intent(MortgagePaymentModule2.this, AutoModule1.class);
        } else if (id == R.id.nav_personal) {
            intent = new Intent(MortgagePaymentModule2.this, PersonalModule1.class);
        } else if (id == R.id.nav_card) {
            intent = new Intent(MortgagePaymentModule2.this, CardModule1.class);
        } else if (id == R.id.nav_budget) {
            intent = new Intent(MortgagePaymentModule2.this, BudgetModule1.class);
        } else if (id == R.id.nav_salary) {
            intent = new Intent(MortgagePaymentModule2.this, SalaryModule1.class);
        } else if (id == R.id.nav_college) {
            intent = new Intent(MortgagePaymentModule2.this, CollegeModule1.class);
        } else if (id == R.id.nav_student) {
            intent = new Intent(MortgagePaymentModule2.this, StudentModule1.class);
        } else if (id == R.id.nav_rate) {
            // Tries the store app's market scheme first; if no app handles it, the
            // ActivityNotFoundException branch opens the same details page in a browser through a
            // web link.
            try {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(myAppLinkToMarket);
            } catch (ActivityNotFoundException e) {
                Uri link = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, link);
                startActivity(myAppLinkToMarket);
            }
            return true;
        } else if (id == R.id.nav_share) {
            // Builds fixed promotional text with a store link and wraps it in a chooser, which is
            // launched by the shared startActivity below.
            String emailText = "Check out this great Loan Calculator app. This app helps you to estimate loan interest and payments" + "\n\n" +
                    "Google Play store:" + "\n" + "https://play.google.com/store/apps/details?id=com.example.loancalculator&hl=en" + "\n";
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("text/plain");
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out this great Loan Calculator app from Acme Apps");
            emailIntent.putExtra(Intent.EXTRA_TEXT, emailText);
            intent = Intent.createChooser(emailIntent, "Share using");

        } else if (id == R.id.nav_apps) {
            try {
                // Opens a store listing page with ACTION_VIEW and returns early, the same way the
                // rate item does.
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en");
                Intent myAppMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(myAppMarket);
            } catch (ActivityNotFoundException e) {
                Uri link = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en");
                Intent myAppMarket = new Intent(Intent.ACTION_VIEW, link);
                startActivity(myAppMarket);
            }
            return true;
        } else {
            // Unrecognised ids are reported as handled without starting anything.
            return true;
        }
        startActivity(intent);
        // Returning true marks the item as handled, so the drawer shows it as the selected item.
        return true;
    }


    @Override
    public void onDestroy() {
        // The ad is destroyed before super.onDestroy so its resources are released while the
        // activity is still valid.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // Pauses ad activity while the screen is not in the foreground; onResume restarts it
            // only after super.onResume has run.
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
}

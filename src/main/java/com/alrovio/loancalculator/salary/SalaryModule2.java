/*
 * Shows a salary breakdown that another screen computed and passed in as intent extras, and lets
 * the user share it. onCreate loads an adaptive banner ad, wires the navigation drawer, parses ten
 * string extras into doubles and writes each one, locale-formatted with two decimals, into its own
 * TextView. The share menu action reads those TextViews back, so the shared text matches what is
 * on screen. The drawer handler either starts another calculator screen or opens store and share
 * intents. The banner is paused, resumed and destroyed in step with the activity lifecycle.
 */
package com.alrovio.loancalculator.salary;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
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
import com.alrovio.loancalculator.personal.PersonalModule1;
import com.alrovio.loancalculator.rent.RentVersusBuyModule1;
import com.alrovio.loancalculator.rental.RentalModule1;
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

/**
 * A display-only screen: it has no input fields and calculates nothing, and every value it shows
 * comes from the launching intent.
 */
public class SalaryModule2 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Created in onCreate; onOptionsItemSelected asks it first so the home/hamburger click opens
     * or closes the drawer.
     */
    public ActionBarDrawerToggle drawerToggle;
    /**
     * Null-checked in the lifecycle callbacks because they only act once onCreate has assigned it.
     */
    public AdView adView;
    /**
     * The ten result views are assigned in onCreate and read back as text by the share action, so
     * the shared values are the formatted strings and not the raw numbers.
     */
    public TextView hourlyResult;
    public TextView dailyResult;
    public TextView weeklyResult;
    public TextView biWeeklyResult;
    public TextView semiMonthlyResult;
    public TextView monthlyResult;
    public TextView annualResult;
    public TextView holidaysResult;
    public TextView vacationResult;
    public TextView totalResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salary_module2);

        final FrameLayout frameLayout = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        // attach receives the container and the new view and returns the builder that the request
        // is built from.
        final AdRequest.Builder adRequestBuilder = AdViewConfigurator.attach(frameLayout, adView);
        final AdRequest adRequest = adRequestBuilder.build();
        // Banner width in dp
        final DisplayMetrics displayMetrics = AdSizeUtil.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // The adaptive size takes a width in dp, so pixels are divided by density: for example
        // 1080 px / 2.625 = 411.4, truncated by the cast to 411 dp.
        final AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density));
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

        // Set up Toolbar and its navigation drawer icon
        DrawerLayout drawerLayout = findViewById(R.id.drawer);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
                R.string.open, R.string.close);
        drawerLayout.addDrawerListener(drawerToggle);
        // Matches the drawer icon to the drawer's current open or closed state.
        drawerToggle.syncState();
        if (getSupportActionBar() != null) {
            // Shows the home button so its clicks reach onOptionsItemSelected, where the toggle
            // handles them.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Listen for navigation events
        final NavigationView navigationView = findViewById(R.id.nav_view);
        // Disable icon tinting
        navigationView.setItemIconTintList(null);
        // Drawer item clicks are routed to onNavigationItemSelected below.
        navigationView.setNavigationItemSelectedListener(this);

        // Set references to result fields
        hourlyResult = findViewById(R.id.result_1);
        dailyResult = findViewById(R.id.result_2);
        weeklyResult = findViewById(R.id.result_3);
        biWeeklyResult = findViewById(R.id.result_4);
        semiMonthlyResult = findViewById(R.id.result_5);
        monthlyResult = findViewById(R.id.result_6);
        annualResult = findViewById(R.id.result_7);
        holidaysResult = findViewById(R.id.result_8);
        vacationResult = findViewById(R.id.result_9);
        totalResult = findViewById(R.id.result_10);


        // Receiving the values from the intent extras
        Intent intent = getIntent();
        // Precondition: the intent must carry all ten keys as numeric strings. A missing key gives
        // null from getString, and parseDouble then throws NullPointerException; non-numeric text
        // throws NumberFormatException. Either one ends onCreate.
        Bundle bundle = intent.getExtras();
        double result1;
        double result2;
        double result3;
        double result4;
        double result5;
        double result6;
        double result7;
        double result8;
        double result9;
        double result10;

        // The result numbering does not follow the view order. result1 is the annual figure,
        // result2 to result7 run from hourly to monthly, and result8 to result10 are holidays,
        // vacation and total.
        result1 = Double.parseDouble(bundle.getString("com.alrovio.loancalculator.ANNUAL"));
        result2 = Double.parseDouble(bundle.getString("com.alrovio.loancalculator.HOUR"));
        result3 = Double.parseDouble(bundle.getString("com.alrovio.loancalculator.DAY"));
        result4 = Double.parseDouble(bundle.getString("com.alrovio.loancalculator.WEEK"));
        result5 = Double.parseDouble(bundle.getString("com.alrovio.loancalculator.BI_WEEK"));
        result6 = Double.parseDouble(bundle.getString("com.alrovio.loancalculator.SEMI_MONTHLY"));
        result7 = Double.parseDouble(bundle.getString("com.alrovio.loancalculator.MONTHLY"));
        result8 = Double.parseDouble(bundle.getString("com.alrovio.loancalculator.HOLIDAYS"));
        result9 = Double.parseDouble(bundle.getString("com.alrovio.loancalculator.VACATION"));
        result10 = Double.parseDouble(bundle.getString("com.alrovio.loancalculator.TOTAL"));


        // "%,.2f" groups thousands and rounds to two decimals in the device locale. For example,
        // 52000.5 shows as "52,000.50" in a US locale and "52.000,50" in a German one.
        hourlyResult.setText(String.format(Locale.getDefault(), "%,.2f", result2));
        dailyResult.setText(String.format(Locale.getDefault(), "%,.2f", result3));
        weeklyResult.setText(String.format(Locale.getDefault(), "%,.2f", result4));
        biWeeklyResult.setText(String.format(Locale.getDefault(), "%,.2f", result5));
        semiMonthlyResult.setText(String.format(Locale.getDefault(), "%,.2f", result6));
        monthlyResult.setText(String.format(Locale.getDefault(), "%,.2f", result7));
        annualResult.setText(String.format(Locale.getDefault(), "%,.2f", result1));
        holidaysResult.setText(String.format(Locale.getDefault(), "%,.2f", result8));
        vacationResult.setText(String.format(Locale.getDefault(), "%,.2f", result9));
        totalResult.setText(String.format(Locale.getDefault(), "%,.2f", result10));

    }

    /**
     * Handles the toolbar: drawer toggle first, then the share item from tool_menu, and everything
     * else goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A true result means the toggle consumed a home click, so no other handling is needed.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        if (item.getItemId() == R.id.action_share) {

            // The views are read after onCreate has filled them, so these are the formatted
            // strings.
            String result1 = hourlyResult.getText().toString();
            String result2 = dailyResult.getText().toString();
            String result3 = weeklyResult.getText().toString();
            String result4 = biWeeklyResult.getText().toString();
            String result5 = semiMonthlyResult.getText().toString();
            String result6 = monthlyResult.getText().toString();
            String result7 = annualResult.getText().toString();
            String result8 = holidaysResult.getText().toString();
            String result9 = vacationResult.getText().toString();
            String result10 = totalResult.getText().toString();

            Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Salary Calculator Results Powered by Brightleaf Apps Android App - Loan Calculator");
            // The results are joined into one multi-line plain-text message, one labelled line per
            // value.
            intent.putExtra(Intent.EXTRA_TEXT, "Your Compensation Summary:\n" + "Hourly : " + result1 + "\n" +
                    "Daily : " + result2 +
                    "\n" + "Weekly:" + result3 + "\n" + "Bi Weekly: " + result4 + "\n" + "Semi Monthly: " + result5
                    + "\n" + " Monthly :" + result6 + "\n" + "Annual: " + result7 + "\n" + " Holidays per year  : " + result8 +
                    "\n" + "Vacation days per year:" + result9 + "\n" + "Total Package : " + result10 + ".\n");

            // A chooser lets the user pick the target app each time, with no default.
            startActivity(Intent.createChooser(intent, "Share using"));
            return true;

        }
        // Items this screen does not handle go to the standard processing.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Maps each drawer item to an intent. Intents are collected in one variable and launched once
     * at the end, except for the store links, which start directly.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Stays null for unknown ids and when a store link has already started, so nothing more is
        // launched.
        Intent intent = null;
        final int id = menuItem.getItemId();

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
            // Goes to the salary input screen as a new activity on top of this one.
            intent = new Intent(this, SalaryModule1.class);
        } else if (id == R.id.nav_college) {
            intent = new Intent(this, CollegeModule1.class);
        } else if (id == R.id.nav_student) {
            intent = new Intent(this, StudentModule1.class);
        } else if (id == R.id.nav_rate) {
            try {
                // Tries the market: scheme, which the store app handles. If no app can handle it,
                // the catch builds a web URL that is launched at the end of the method.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException anfe) {
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
            }
        } else if (id == R.id.nav_share) {
            intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, "Check out this great Loan Calculator app from Brightleaf Apps");
            intent.putExtra(Intent.EXTRA_TEXT, "Check out this great Loan Calculator app. This app helps you to estimate loan interest and payments\n\nGoogle Play store:\nhttps://play.google.com/store/apps/details?id=com.example.loancalculator&hl=en\n");
            // The chooser wrapper replaces the send intent, so the launch below shows the app
            // picker.
            intent = Intent.createChooser(intent, "Share using");
        } else if (id == R.id.nav_apps) {
            try {
                // Starts directly. Only when no activity can handle the URL does the catch set
                // intent, which is launched at the end.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en")));
            } catch (ActivityNotFoundException anfe) {
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en"));
            }
        }

        // Launches whichever intent a branch left behind.
        if (intent != null) {
            startActivity(intent);
        }
        // Returning true treats every drawer click as handled, including ids that matched no
        // branch.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.tool_menu, menu);
        // Returning true makes the inflated menu, including the share action, show.
        return true;
    }

    // Override ad lifecycle events
    @Override
    public void onDestroy() {
        // Destroys the ad before the activity is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the ad before the superclass pause.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the ad only after the superclass has resumed.
        if (adView != null) {
            adView.resume();
        }
    }


}

/*
 * Shows the results of a home-affordability calculation that another screen passes in as eleven
 * string extras, and lets the user share them as plain text. onCreate builds an adaptive banner
 * ad, wires the navigation drawer, then copies each extra into its own result TextView.
 * onOptionsItemSelected later reads those TextViews back, not the extras, to assemble the share
 * message. The drawer menu either opens another calculator screen or starts a store, share or apps
 * action, and the banner's pause, resume and destroy calls follow the activity lifecycle.
 */
package com.alrovio.loancalculator.affordability;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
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
import com.alrovio.loancalculator.auto.AutoModule1;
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

/**
 * The activity is its own drawer listener, so every tap in the navigation menu arrives at
 * onNavigationItemSelected below.
 */
public class AffordabilityModule2 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Result rows filled once in onCreate from the intent extras and read back when sharing;
     * result1 carries the borrowable amount and result2 to result11 the prices and costs listed
     * after it in the share text.
     */
    public TextView result1;
    public TextView result2;
    public TextView result3;
    public TextView result4;
    public TextView result5;
    public TextView result6;
    public TextView result7;
    public TextView result8;
    public TextView result9;
    public TextView result10;
    public TextView result11;

    /**
     * Links the drawer to the app bar's home button and is kept as a field so
     * onOptionsItemSelected can hand taps to it.
     */
    public ActionBarDrawerToggle drawerToggle;

    /**
     * Banner created in onCreate; the lifecycle methods at the end of the class pause, resume and
     * destroy it.
     */
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_affordability_module2);
        // The banner is created in code and added to this placeholder container from the layout.
        FrameLayout loAdLayout = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        // The ad unit id and the size set below must both be in place before loadAd is called.
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        loAdLayout.addView(adView);
        AdRequest req = new AdRequest.Builder().build();
        AdSize adSize;
        // Banner width in dp, taken from the full screen width
        DisplayMetrics adDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(adDisplayMetrics);
        int adWidthPixels = adDisplayMetrics.widthPixels;
        float adDensity = adDisplayMetrics.density;
        // Dividing pixels by density gives a width in dp, and the cast truncates: 1080 px at
        // density 2.75 is 392.7, which becomes 392 dp.
        int adWidth = (int) (adWidthPixels / adDensity);;
        // Asks the ads library for an anchored adaptive banner size that fits this width in the
        // current orientation.
        adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(req);
        DrawerLayout drawer = findViewById(R.id.drawer);
        drawerToggle = new ActionBarDrawerToggle(this,drawer ,R.string.open, R.string.close);
        drawer.addDrawerListener(drawerToggle);
        // Makes the toolbar indicator match whether the drawer is currently open or closed.
        drawerToggle.syncState();
        if (getSupportActionBar() != null) {
            // Shows the home button; its taps reach onOptionsItemSelected, where drawerToggle
            // consumes them.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        NavigationView navigationView = findViewById(R.id.nav_view);
        // A null tint list keeps each menu icon in its own colours instead of one tint.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);

        result1 = findViewById(R.id.result_1);
        result2 = findViewById(R.id.result_2);
        result3 = findViewById(R.id.result_3);
        result4 = findViewById(R.id.result_4);
        result5 = findViewById(R.id.result_5);
        result6 = findViewById(R.id.result_6);
        result7 = findViewById(R.id.result_7);
        result8 = findViewById(R.id.result_8);
        result9 = findViewById(R.id.result_9);
        result10 = findViewById(R.id.result_10);
        result11 = findViewById(R.id.result_11);
        // Each key below must match exactly the key the sending screen used, or the value read is
        // null.
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        String maxLoan = extras.getString("com.alrovio.loancalculator.Max_Loan");
        String homePrice = extras.getString("com.alrovio.loancalculator.Home_Price");
        String downPayment = extras.getString("com.alrovio.loancalculator.Down_Payment");
        String closingCost = extras.getString("com.alrovio.loancalculator.Closing_Cost");
        String oneTime = extras.getString("com.alrovio.loancalculator.One_Time");
        String monthlyPayment = extras.getString("com.alrovio.loancalculator.Monthly_Payment");
        String propertyTax = extras.getString("com.alrovio.loancalculator.Property_Tax");
        String hoaFee = extras.getString("com.alrovio.loancalculator.HOA_FEE");
        String homeIns = extras.getString("com.alrovio.loancalculator.Home_Insurance");
        String annualExp = extras.getString("com.alrovio.loancalculator.Annual_Expense");
        String monthlyTot = extras.getString("com.alrovio.loancalculator.Monthly_Cost");
        // String.valueOf turns a missing extra into the text null, while rows given the value
        // directly, such as result3 and result7 to result9, show empty text for a null value.
        result1.setText(String.valueOf(maxLoan));
        result2.setText(String.valueOf(homePrice));
        result3.setText(downPayment);
        result4.setText(String.valueOf(closingCost));
        result5.setText(String.valueOf(oneTime));
        result6.setText(String.valueOf(monthlyPayment));
        result7.setText(propertyTax);
        result8.setText(hoaFee);
        result9.setText(homeIns);
        result10.setText(String.valueOf(annualExp));
        result11.setText(String.valueOf(monthlyTot));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle gets the first chance at every item, so the home button opens and closes the
        // drawer before the share check runs.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        if (item.getItemId() == R.id.action_share) {

            // Values are taken from the displayed TextViews, so the shared text matches what the
            // screen shows.
            String res1= result1.getText().toString();
            String res2= result2.getText().toString();
            String res3= result3.getText().toString();
            String res4= result4.getText().toString();
            String res5= result5.getText().toString();
            String res6= result6.getText().toString();
            String res7= result7.getText().toString();
            String res8=result8.getText().toString();
            String res9= result9.getText().toString();
            String res10= result10.getText().toString();
            String res11= result11.getText().toString();


            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            // Labels and values alternate in a fixed order matching result1 to result11; for
            // example res3 follows the down payment label and res11 closes the text.
            String sendText = "You can borrow :\n" + res1 + "Above result based on following assumptions:"
            + "Total price of the house : " + res2 + "\nDown payment :" + res3 + "\nEstimated closing cost: "
            + res4 + "\nTotal one time payment at closing: " + res5 + ".\n Future Expenses : "
            + "Monthly mortgage payment " + res6 + "\nAnnual property tax :" + res7 + "\nAnnual HOA or CO-op Fee: "
            + res8 + "\nAnnual insurance cost: " + res9 + ".\nEstimated annual maintenance cost: "
            + res10 + ".\nTotal Monthly cost on the house: " + res11 + ".\n";
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Home Affordability Calculator Results Powered by Example Apps Android App - Loan Calculator");
            sendIntent.putExtra(Intent.EXTRA_TEXT, sendText);
            // Wrapping the send intent in a chooser shows the app picker on each share instead of
            // using a saved default.
            startActivity(Intent.createChooser(sendIntent, "Share using"));
            return true;
        }
        // Items neither the toggle nor the share branch handled go to the base class.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Intent intent;
        Uri uri;
        // Branches that open a screen only assign intent, which the single startActivity at the
        // end launches; the rate, share and apps branches start their own activity and return
        // early.
        if (item.getItemId() == R.id.nav_home) {
            intent = new Intent(AffordabilityModule2.this, MainActivity.class);
        } else if (item.getItemId() == R.id.nav_mortgage) {
            intent = new Intent(AffordabilityModule2.this, MortgageModule1.class);
        } else if (item.getItemId() == R.id.nav_mortgage_payment) {
            intent = new Intent(AffordabilityModule2.this, MortgagePaymentModule1.class);

        } else if (item.getItemId() == R.id.nav_rental) {
            intent = new Intent(AffordabilityModule2.this, RentalModule1.class);
        } else if (item.getItemId() == R.id.nav_rent) {
            intent = new Intent(AffordabilityModule2.this, RentVersusBuyModule1.class);
        } else if (item.getItemId() == R.id.nav_affordability) {
            intent = new Intent(AffordabilityModule2.this, AffordabilityModule1.class);
        } else if (item.getItemId() == R.id.nav_tracker) {
            intent = new Intent(AffordabilityModule2.this, LoanTrackerModule1.class);
        } else if (item.getItemId() == R.id.nav_auto) {
            intent = new Intent(AffordabilityModule2.this, AutoModule1.class);
        } else if (item.getItemId() == R.id.nav_personal) {
            intent = new Intent(AffordabilityModule2.this, PersonalModule1.class);
        } else if (item.getItemId() == R.id.nav_card) {
            intent = new Intent(AffordabilityModule2.this, CardModule1.class);
        } else if (item.getItemId() == R.id.nav_budget) {
            intent = new Intent(AffordabilityModule2.this, BudgetModule1.class);
        } else if (item.getItemId() == R.id.nav_salary) {
            intent = new Intent(AffordabilityModule2.this, SalaryModule1.class);
        } else if (item.getItemId() == R.id.nav_college) {
            intent = new Intent(AffordabilityModule2.this, CollegeModule1.class);
        } else if (item.getItemId() == R.id.nav_student) {
            intent = new Intent(AffordabilityModule2.this, StudentModule1.class);
        } else if (item.getItemId() == R.id.nav_rate) {
            // The market scheme opens the store app; if no app handles it,
            // ActivityNotFoundException sends control to the web page below.
            try {
                uri = Uri.parse("market://details?id=" + getPackageName());
                intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No store app installed: open the store page in a browser
                uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
                intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
            return true;
        } else if (item.getItemId() == R.id.nav_share) {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out this great Loan Calculator app from Example Apps");
            // The shared link is a fixed store address, not one built from getPackageName as in
            // the rate branch.
            String sendText = "Check out this great Loan Calculator app. This app helps you to estimate loan interest and payments"
                    + "\n" + "\n" + "Google Play store:" + "\n" + "https://play.google.com/store/apps/details?id=com.example.loancalculator&hl=en" +
                    "\n";
            sendIntent.putExtra(Intent.EXTRA_TEXT, sendText);
            Intent shareIntent = Intent.createChooser(sendIntent, "Share using");
            startActivity(shareIntent);
            return true;
        } else if (item.getItemId() == R.id.nav_apps) {
            try {
                uri = Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID&hl=en");
                intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                uri = Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID&hl=en");
                intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
            return true;
        } else {
            // An unknown item starts nothing but still reports the event as handled.
            return true;
        }
        // Reached only from branches that assigned intent above.
        startActivity(intent);
        // Returning true lets the navigation view mark the tapped item as selected.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates tool_menu into the app bar; returning true makes the menu visible.
        getMenuInflater().inflate(R.menu.tool_menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            // Releases the banner before the activity itself is torn down.
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // Pauses the banner before the base class pauses, so it stops working while the screen
            // is hidden.
            adView.pause();
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            // The banner resumes only after the base class has resumed the activity.
            adView.resume();
        }
    }
}

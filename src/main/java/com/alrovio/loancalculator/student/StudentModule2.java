/*
 * Shows a student loan repayment summary that arrives as string extras from the launching screen,
 * and derives two percentage shares and a progress value from the total interest and the balance
 * after grace. It also hosts an adaptive banner ad, a navigation drawer that opens the other
 * calculator screens, and a toolbar share action that sends the shown figures as plain text.
 * onCreate fills the view fields and the two numeric fields. The share action later reads the
 * displayed text back from those views. The banner's pause, resume and destroy calls follow the
 * activity's own lifecycle callbacks.
 */
package com.alrovio.loancalculator.student;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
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
import com.alrovio.loancalculator.payment.MortgagePaymentModule1;
import com.alrovio.loancalculator.personal.PersonalModule1;
import com.alrovio.loancalculator.rent.RentVersusBuyModule1;
import com.alrovio.loancalculator.rental.RentalModule1;
import com.alrovio.loancalculator.salary.SalaryModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule1;

import java.text.MessageFormat;

/**
 * Result screen of the student loan flow; it listens for its own drawer item clicks, so navigation
 * and the toolbar share are both handled here.
 */
public class StudentModule2 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public TextView monthlyRepaymentView;
    public TextView borrowedView;
    public TextView graduationBalanceView;
    public TextView graceBalanceView;
    public TextView totalInterestView;
    public TextView graceBalancePercentView;
    public TextView interestPercentView;
    public TextView labelThreeView;
    public TextView labelFourView;
    public ActionBarDrawerToggle drawerToggle;
    /**
     * Parsed from the total interest extra in onCreate; it is the interest part of the percentage
     * and progress sums.
     */
    public double totalInterest;
    /**
     * Parsed from the balance after grace extra even when the graduation and grace rows are
     * hidden, so that extra must be numeric in both layouts.
     */
    public double balanceAfterGrace;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_module2);

        // Get reference to the Ad View container
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);

        // Create an ad.
        adView = new AdView(this);
        // The ad unit id comes from a string resource, so it can change without code edits.
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));

        // Configure the ad view
        adContainerView.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        // Calculate adView size
        DisplayMetrics outMetrics = new DisplayMetrics();
        // The adaptive size wants a width in density independent pixels, so the raw pixel width is
        // divided by density; for example, 1080 pixels at density 3.0 gives 360.
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (outMetrics.widthPixels / outMetrics.density));
        adView.setAdSize(adSize);

        // Load the ad
        adView.loadAd(adRequest);


        // Initiate navigation drawer
        final DrawerLayout drawer = findViewById(R.id.drawer);
        // The toggle listens to the drawer and syncState sets the toolbar indicator to match the
        // drawer's current open or closed state.
        drawerToggle = new ActionBarDrawerToggle(this, drawer, R.string.open, R.string.close);
        drawer.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        //initiate home button functionality
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        //Navigation view
        NavigationView navigationView = findViewById(R.id.nav_view );
        // A null tint list keeps each menu icon in its own drawable colours instead of one theme
        // tint.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);


        //GET THE VIEWS REFERENCES
        monthlyRepaymentView = findViewById(R.id.result_1);
        borrowedView = findViewById(R.id.result_2);
        graduationBalanceView = findViewById(R.id.result_3);
        graceBalanceView = findViewById(R.id.result_4);
        totalInterestView = findViewById(R.id.result_5);
        graceBalancePercentView = findViewById(R.id.result_6);
        interestPercentView = findViewById(R.id.result_7);

        labelThreeView = findViewById(R.id.label_3);
        labelFourView = findViewById(R.id.label_4);


        ProgressBar statsChart = findViewById(R.id.stats_progressbar);


        //GET THE INTENT FOR EXTRAS
        Intent intent = getIntent();
        // Every value below is read as a string, and none is checked for null. The launching
        // intent must carry all these keys, with numeric text for interest, balance after grace
        // and the condition.
        Bundle extras = intent.getExtras();

        final String interestValue = extras.getString("com.alrovio.loancalculator._totalInterest");
        final String loanValue = extras.getString("com.alrovio.loancalculator._loanValue");
        final String monthlyEMI = extras.getString("com.alrovio.loancalculator._monthlyEMI");
        final String balanceAfterGraduation = extras.getString("com.alrovio.loancalculator.balanceAfterGraduation");
        final String balanceAfterGrace = extras.getString("com.alrovio.loancalculator.balanceAfterGrace");

        String checkBoxCondition = extras.getString("com.alrovio.loancalculator.radioButtonCondition");

        // Integer.parseInt throws NumberFormatException unless the condition extra is integer
        // text.
        int conditionValue = Integer.parseInt(checkBoxCondition);

        // Only 0 shows the graduation and grace rows; any other value hides them with GONE so they
        // take no layout space. Hidden rows keep their layout text, which the share action still
        // reads.
        if(conditionValue == 0)
        {
            labelThreeView.setVisibility(View.VISIBLE);
            labelFourView.setVisibility(View.VISIBLE);
            graduationBalanceView.setVisibility(View.VISIBLE);
            graceBalanceView.setVisibility(View.VISIBLE);
            graduationBalanceView.setText(balanceAfterGraduation);
            graceBalanceView.setText(balanceAfterGrace);

        }
        else
        {
            labelThreeView.setVisibility(View.GONE);
            labelFourView.setVisibility(View.GONE);
            graduationBalanceView.setVisibility(View.GONE);
            graceBalanceView.setVisibility(View.GONE);
        }

        // Double.parseDouble throws on text that is not a number, such as an already formatted
        // currency string.
        this.totalInterest = Double.parseDouble(interestValue);
        this.balanceAfterGrace = Double.parseDouble(balanceAfterGrace);

        //UPDATE VIEWS FOR USER
        monthlyRepaymentView.setText(monthlyEMI);
        borrowedView.setText(loanValue);
        totalInterestView.setText(interestValue);


        //Calculate Grace Balance Percentage
        double totalInterestAndAfterGracePrincipal = Double.parseDouble(balanceAfterGrace) + this.totalInterest;
        // With the example, 20000 / 25000 * 100 = 80. Math.round returns a long, which is cast
        // back to double, so the text is "80.0" and the view shows "80.0%". If both values are
        // zero the division is NaN and Math.round gives 0.
        String balanceAfterGracePercent = String.valueOf((double) Math.round(this.balanceAfterGrace/totalInterestAndAfterGracePrincipal*100));
        graceBalancePercentView.setText(MessageFormat.format("{0}%", balanceAfterGracePercent));

        //Calculate Total Interest Percentage
        String totalInterestPercent = String.valueOf((double) Math.round(this.totalInterest/totalInterestAndAfterGracePrincipal*100));
        interestPercentView.setText(MessageFormat.format("{0}%", totalInterestPercent));

        // Progress shows the total interest relative to the balance after grace
        int intermediate = (int)(this.totalInterest/(this.balanceAfterGrace)*100d);
        statsChart.setProgress(intermediate);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        //Initiate the toggle from the navigation drawer
        if(drawerToggle.onOptionsItemSelected(item)){
            return true;
        }

        if (item.getItemId() == R.id.action_share) {

            //GET THE STATISTICS TEXT VALUE
            String monthlyEMIText = monthlyRepaymentView.getText().toString();
            String amountBorrowedText = borrowedView.getText().toString();
            String balanceAfterGraduationText = this.graduationBalanceView.getText().toString();
            String balanceAfterGraceText = this.graceBalanceView.getText().toString();
            String interestText = totalInterestView.getText().toString();

            //CREATE INTENT AND ADD EXTRAS
            StringBuilder text = new StringBuilder();
            text.append("Your Estimated Student Loan Repayment Summary:\n");
            text.append("Monthly Repayment : ").append(monthlyEMIText).append("\n");
            text.append("Amount Borrowed : ").append(amountBorrowedText).append("\n");
            text.append("Balance After Graduation:").append(balanceAfterGraduationText).append("\n");
            text.append("Balance After Grace Period: ").append(balanceAfterGraceText).append("\n");
            text.append("Total Interest: ").append(interestText).append(".\n");


            // A plain text send intent wrapped in a chooser lets the user pick any app that
            // accepts shared text.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");

            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Student Loan Calculator Results Powered by Bluefield Apps Android App - Loan Calculator");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, text.toString());

            startActivity(Intent.createChooser(sharingIntent, "Share using"));
            return true;

        }

        // Items handled neither by the toggle nor by the share branch fall back to the default
        // handling.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each known item starts its screen without closing the drawer or finishing this activity,
        // so this result screen stays on the back stack.
        int id = item.getItemId();
        Intent intent;

        if (id == R.id.nav_home) {
            // Handle the home action
            intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            return true;

        } else if (id == R.id.nav_mortgage) {
            intent = new Intent(this, MortgageModule1.class);
            startActivity(intent);
            return true;

        } else if (id == R.id.nav_mortgage_payment){
            intent = new Intent(this, MortgagePaymentModule1.class);
            startActivity(intent);
            return true;

        } else if (id == R.id.nav_rental) {
            intent = new Intent(this, RentalModule1.class);
            startActivity(intent);
            return true;

        }
        else if (id == R.id.nav_rent) {
            intent = new Intent(this, RentVersusBuyModule1.class);
            startActivity(intent);
            return true;

        }
        else if (id == R.id.nav_affordability) {
            intent = new Intent(this, AffordabilityModule1.class);
            startActivity(intent);
            return true;

        }
        else if (id == R.id.nav_tracker) {
            intent = new Intent(this, LoanTrackerModule1.class);
            startActivity(intent);
            return true;

        } else if (id == R.id.nav_auto) {
            intent = new Intent(this, AutoModule1.class);
            startActivity(intent);
            return true;

        } else if (id == R.id.nav_personal) {
            intent = new Intent(this, PersonalModule1.class);
            startActivity(intent);
            return true;

        } else if (id == R.id.nav_card) {

            intent = new Intent(this, CardModule1.class);
            startActivity(intent);
            return true;

        } else if (id == R.id.nav_budget) {
            intent = new Intent(this, BudgetModule1.class);
            startActivity(intent);
            return true;

        } else if (id == R.id.nav_salary){
            intent = new Intent(this, SalaryModule1.class);
            startActivity(intent);
            return true;

        } else if (id == R.id.nav_college) {
            intent = new Intent(this, CollegeModule1.class);
            startActivity(intent);
            return true;

        } else if (id == R.id.nav_student) {
            //Student Module 1
            intent = new Intent(this, StudentModule1.class);
            startActivity(intent);
            return true;

        }
        else if (id == R.id.nav_rate){
            // The market scheme opens the store app directly. If no app handles it, startActivity
            // throws ActivityNotFoundException and the catch opens the same listing as a web page.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent playStoreIntent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(playStoreIntent);
            } catch (ActivityNotFoundException e) {
                playStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(playStoreIntent);
            }
            return true;
        }
        else if (id == R.id.nav_share){
            // These action and extra strings hold the same values as the Intent.ACTION_SEND,
            // EXTRA_SUBJECT and EXTRA_TEXT constants used by the toolbar share.
            Intent shareIntent = new Intent("android.intent.action.SEND");
            shareIntent.setType("text/plain");
            shareIntent.putExtra("android.intent.extra.SUBJECT", "Check out this great Loan Calculator app from Bluefield Apps");
            shareIntent.putExtra("android.intent.extra.TEXT", "Check out this great Loan Calculator app. " +
                    "This app helps you to estimate loan interest and payments\n" +
                    "\n" +
                    "Google Play store:\n" +
                    "https://play.google.com/store/apps/details?id=YOUR_APP_ID&hl=en\n");

            Intent chooserIntent = Intent.createChooser(shareIntent, "Share using");
            startActivity(chooserIntent);
            return true;

        }
        else if(id == R.id.nav_apps){
            // Opens the developer listing page in whatever app handles the web link.
            Uri store = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en");
            Intent intentStore = new Intent(Intent.ACTION_VIEW, store);
            try{
                startActivity(intentStore);
            }catch (ActivityNotFoundException anf){
                store = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en");
                intentStore = new Intent(Intent.ACTION_VIEW, store);
                startActivity(intentStore);
            }
            return true;
        }
        // An id not matched above is still reported as handled.
        return true;
    }


    // Set up the share icon on the Tool bar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.tool_menu, menu);
        // Returning true makes the inflated toolbar menu, which holds the share item, visible.
        return true;
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy that comes before onCreate has created the banner;
        // destroying it first releases its resources before the activity tears down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // The ad is paused before the activity pauses so it stops its work while hidden.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming after super.onResume lets the ad restart only once the activity is active
        // again.
        if (adView != null) {
            adView.resume();
        }
    }

}

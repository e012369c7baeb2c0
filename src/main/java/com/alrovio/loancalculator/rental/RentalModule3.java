/*
 * Builds a year-by-year cash flow projection for a rental property from values passed in the
 * launching Intent's extras, and shows it as a table under a header row. onCreate reads nine
 * numeric strings and stores them in fields. It then loops once per holding year, rounding the
 * field values for display and compounding income and expense by their appraisal percentages to
 * produce the next row. addTableRow renders each row and advances rowIndex, which drives the
 * alternating shading. The activity also hosts a navigation drawer, an adaptive banner ad whose
 * lifecycle follows onPause, onResume and onDestroy, and an interstitial ad shown as soon as it
 * loads.
 */
package com.alrovio.loancalculator.rental;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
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

import java.text.DateFormat;
import java.util.Calendar;

import app.ads.AdSizeUtil;
import app.ads.AdViewConfigurator;

import callback.InterstitialContentCallback;

public class RentalModule3 extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener {
    /**
     * Created in onCreate and consulted first by onOptionsItemSelected, which dereferences it, so
     * taps on the home icon open or close the drawer.
     */
    public ActionBarDrawerToggle drawerToggle;
    public AdView adView;
    /**
     * Set only by the load callback when an interstitial arrives, and set to null when loading
     * fails.
     */
    public InterstitialAd interstitialAd;

    /**
     * The income, expense, operatingIncome, mortgage and cashFlow fields hold the unrounded
     * running values for the row being built; the loop compounds them after each row, while
     * onCreate's same-named locals carry the rounded copies shown in the table.
     */
    public double income = 0;
    public double expense = 0;
    public double operatingIncome = 0;
    public double mortgage = 0;
    public double cashFlow = 0;
    /**
     * Cash flow as a percentage of cash invested, rounded to two decimals; for example a cash flow
     * of 2280 on 20000 invested gives 11.4.
     */
    public double cashFlowRoi = 0;
    /**
     * Yearly growth percentages: a value of 3 means income rises by 3% from one row to the next.
     */
    public double rentAppraisal = 0;
    public double expenseAppraisal = 0;

    /**
     * Number of data rows to generate, taken from the holding-period extra with its fractional
     * part dropped by the short cast, so 5.9 gives 5 rows; zero or a negative value leaves only
     * the header.
     */
    public short propertyHoldingYears = 0;
    /**
     * Count of rows added so far, header included; addTableRow reads it for the shading parity and
     * the cell ids, then increments it.
     */
    public int rowIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rental_module3);

        // Begin programmatically code
        DrawerLayout drawerLayout = findViewById(R.id.drawer);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        // display hamburger icon
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        NavigationView nvDrawer = findViewById(R.id.nav_view);
        // Setup drawer view
        nvDrawer.setItemIconTintList(null);
        nvDrawer.setNavigationItemSelectedListener(this);

        // Start programmatically code for banner ad
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        AdRequest adRequest = AdViewConfigurator.attach(adContainerView, adView).build();
        DisplayMetrics outMetrics = AdSizeUtil.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // The adaptive banner needs the width in density-independent pixels, so the pixel width is
        // divided by density and truncated; for example 1080 px at density 2.75 gives 392.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                (int) (outMetrics.widthPixels / outMetrics.density)));
        adView.loadAd(adRequest);

        AdRequest interstitialAdRequest = new AdRequest.Builder().build();

        // The interstitial is shown as soon as it finishes loading, so it can appear over the
        // table at any moment after creation.
        InterstitialAdLoadCallback interstitialAdLoadCallback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                RentalModule3.this.interstitialAd = interstitialAd;
                Log.i("TAG", "onAdLoaded");
                // The full-screen callback is attached before show so it receives the events of
                // this display.
                RentalModule3.this.interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(RentalModule3.this));
                if (RentalModule3.this.interstitialAd != null) {
                    RentalModule3.this.interstitialAd.show(RentalModule3.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Handle the error
                Log.i("TAG", loadAdError.getMessage());
                interstitialAd = null;
            }
        };

        // Loading is asynchronous; onCreate carries on and builds the table while the request is
        // outstanding.
        InterstitialAd.load(this,getString(R.string.interstitial_id), interstitialAdRequest,
                interstitialAdLoadCallback );

        // End programmatically code for banner ad

        TableLayout tableLayout = findViewById(R.id.tableLayout);
        String[] row = {"Year#", "Date", "Income", "Expense", "NOI", "Mortgage", "Cash Flow", "CFROI (%)"};
        // The header is added first, so it takes rowIndex 0 and stays unshaded.
        addTableRow(tableLayout, row);

        // Every extra is a string under a fixed key; a missing key makes getString return null and
        // parseDouble throw NullPointerException, and non-numeric text throws
        // NumberFormatException, either of which ends onCreate before any data row is drawn.
        Bundle extraBundle = getIntent().getExtras();
        String value = extraBundle.getString("com.alrovio.loancalculator.mINCOME");
        double income = Double.parseDouble(value);

        value = extraBundle.getString("com.alrovio.loancalculator.mEXPENSE");
        double expense = Double.parseDouble(value);

        value = extraBundle.getString("com.alrovio.loancalculator.mOPERATING_INCOME");
        double operatingIncome = Double.parseDouble(value);

        value = extraBundle.getString("com.alrovio.loancalculator.mMORTGAGE");
        double mortgage = Double.parseDouble(value);

        value = extraBundle.getString("com.alrovio.loancalculator.mCASH_FLOW");
        double cashFlow = Double.parseDouble(value);

        value = extraBundle.getString("com.alrovio.loancalculator.mRENT_APPRAISAL");
        double rentAppraisal = Double.parseDouble(value);

        value = extraBundle.getString("com.alrovio.loancalculator.mEXPENSE_APPRAISAL");
        double expenseAppraisal = Double.parseDouble(value);

        value = extraBundle.getString("com.alrovio.loancalculator.mPROPERTY_HOLDING");
        double propertyHoldingYears = Double.parseDouble(value);

        value = extraBundle.getString("com.alrovio.loancalculator.mCASH_INVESTED");
        double cashInvested = Double.parseDouble(value);

        // The first row's return comes straight from the passed cash flow; with zero cash invested
        // the double division gives Infinity or NaN rather than throwing.
        cashFlowRoi = (cashFlow/cashInvested)*100;
        this.propertyHoldingYears = (short) propertyHoldingYears;
        this.income = income;
        this.expense = expense;
        this.operatingIncome = operatingIncome;
        this.mortgage = mortgage;
        // operatingIncome and cashFlow are stored as passed, so the first row shows them
        // unchanged; only later rows recompute them from income, expense and mortgage.
        this.cashFlow = cashFlow;

        this.rentAppraisal = rentAppraisal;
        this.expenseAppraisal = expenseAppraisal;

        // One row per holding period; income and expense grow by their appraisal rates each step
        String outPut;
        Calendar calendar = Calendar.getInstance();
        for (int i=0; i<this.propertyHoldingYears; i++) {
            int year = i + 1;
            // The calendar moves forward one year per row, like the first column.
            // The first row is dated one year after today.
            calendar.add(Calendar.YEAR, +1);
            outPut = DateFormat.getDateInstance(DateFormat.MEDIUM).format(calendar.getTime());

            // Each value is rounded to two decimals into the local variable, leaving the field
            // unrounded for compounding: 1234.567 becomes 123456.7, rounds to 123457, and divides
            // back to 1234.57.
            income = ((double) Math.round(this.income * 100)) / 100;
            System.out.println(income);
            expense = ((double) Math.round(this.expense * 100)) / 100;
            System.out.println(expense);
            operatingIncome = ((double) Math.round(this.operatingIncome * 100)) / 100;
            System.out.println(operatingIncome);
            mortgage = ((double) Math.round(this.mortgage * 100)) / 100;
            System.out.println(mortgage);
            cashFlow = ((double) Math.round(this.cashFlow * 100)) / 100;
            System.out.println(cashFlow);
            // cashFlowRoi has no local copy, so this writes the field itself; from the second row
            // on it was already rounded at the end of the previous iteration.
            cashFlowRoi = ((double) Math.round(this.cashFlowRoi * 100)) / 100;
            System.out.println(cashFlowRoi);


            // Concatenation formats doubles with Double.toString, so 1234.5 shows one decimal and
            // values of ten million or more appear in scientific notation.
            String[] stringDoubles1 = {""+year, outPut, ""+income, ""+expense, ""+ operatingIncome, ""+mortgage, ""+cashFlow, ""+cashFlowRoi};
            // Add row to table.
            addTableRow(tableLayout, stringDoubles1);

            // Compounding happens after the row is added, so the first row shows the starting
            // values and row n shows growth applied n-1 times; for example income 12000 at 3% and
            // expense 4000 at 2% become 12360 and 4080 for row two.
            this.income += this.income * this.rentAppraisal / 100;
            this.expense += this.expense * this.expenseAppraisal / 100;
            // NOI and cash flow are rebuilt from the grown income and expense with the mortgage
            // held constant; continuing the example, 12360 - 4080 = 8280, and with a 6000 mortgage
            // the cash flow is 2280.
            this.operatingIncome = this.income - this.expense;
            this.cashFlow = this.operatingIncome - this.mortgage;
            this.cashFlowRoi = this.cashFlow / cashInvested * 100;
            // Rounding here means the display rounding at the top of the next iteration acts on an
            // already rounded return.
            this.cashFlowRoi = ((double) Math.round(this.cashFlowRoi * 100)) / 100;

        }

    }

    /**
     * Each drawer item starts the matching screen on top of this one; ids with no branch do
     * nothing, and every path returns true so the tapped item is treated as handled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        Intent intent;

        // Handle navigation view item clicks here.
        int id = menuItem.getItemId();

        if (id == R.id.nav_home) {
            intent = new Intent(RentalModule3.this, MainActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_mortgage) {
            intent = new Intent(RentalModule3.this, MortgageModule1.class);
            startActivity(intent);
        } else if (id == R.id.nav_mortgage_payment) {
            intent = new Intent(RentalModule3.this, MortgagePaymentModule1.class);
            startActivity(intent);
        } else if (id == R.id.nav_rental) {
            intent = new Intent(RentalModule3.this, RentalModule1.class);
            startActivity(intent);
        } else if (id == R.id.nav_rent) {
            intent = new Intent(RentalModule3.this, RentVersusBuyModule1.class);
            startActivity(intent);
        } else if (id == R.id.nav_affordability) {
            intent = new Intent(RentalModule3.this, AffordabilityModule1.class);
            startActivity(intent);
        } else if (id == R.id.nav_tracker) {
            intent = new Intent(RentalModule3.this, LoanTrackerModule1.class);
            startActivity(intent);
        } else if (id == R.id.nav_auto) {
            intent = new Intent(RentalModule3.this, AutoModule1.class);
            startActivity(intent);
        } else if (id == R.id.nav_personal) {
            intent = new Intent(RentalModule3.this, PersonalModule1.class);
            startActivity(intent);
        } else if (id == R.id.nav_card) {
            intent = new Intent(RentalModule3.this, CardModule1.class);
            startActivity(intent);
        } else if (id == R.id.nav_budget) {
            intent = new Intent(RentalModule3.this, BudgetModule1.class);
            startActivity(intent);
        } else if (id == R.id.nav_salary) {
            intent = new Intent(RentalModule3.this, SalaryModule1.class);
            startActivity(intent);
        } else if (id == R.id.nav_college) {
            intent = new Intent(RentalModule3.this, CollegeModule1.class);
            startActivity(intent);
        } else if (id == R.id.nav_student) {
            intent = new Intent(RentalModule3.this, StudentModule1.class);
            startActivity(intent);
        } else if (id == R.id.nav_rate) {

            String packageName = getPackageName();
            Uri uri;

            // The market scheme opens a store app when one is installed; if no activity handles
            // it, startActivity throws ActivityNotFoundException and the same listing is opened as
            // a web URL instead.
            try {
                uri = Uri.parse("market://details?id=" + packageName);
                intent = new Intent("android.intent.action.VIEW", uri);
                startActivity(intent);
            } catch (android.content.ActivityNotFoundException anfe) {
                uri = Uri.parse("http://play.google.com/store/apps/details?id=" + packageName);
                intent = new Intent("android.intent.action.VIEW", uri);
                startActivity(intent);
            }
        } else if (id == R.id.nav_share) {

            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Check out this great Loan Calculator app from Example Software");
            String msg = "Check out this great Loan Calculator app. This app helps you to estimate loan interest and payments\n\n";
            msg += "Google Play store:\n";
            msg += "https://play.google.com/store/apps/details?id=" + "com.example.loancalculator";
            msg += "&hl=en\n";
            intent.putExtra(android.content.Intent.EXTRA_TEXT, msg);
            // Wrapping the send intent in a chooser lets the user pick the sharing app each time.
            startActivity(Intent.createChooser(intent, "Share using"));
        } else if (id == R.id.nav_apps) {

            String packageName = "https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en";
            Uri uri;
            Intent intent1;

            try {
                uri = Uri.parse(packageName);
                intent1 = new Intent("android.intent.action.VIEW", uri);
                startActivity(intent1);
            } catch (android.content.ActivityNotFoundException anfe) {
                uri = Uri.parse(packageName);
                intent1 = new Intent("android.intent.action.VIEW", uri);
                startActivity(intent1);
            }
        }
        return true;
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle claims the home icon tap and opens or closes the drawer; any other item falls
        // through to the default handling.
        if (drawerToggle.onOptionsItemSelected(item)){
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Called when leaving the activity. */
    @Override
    public void onPause() {
        // The banner is paused before the superclass call here and resumed after it in onResume,
        // matching the activity becoming hidden and visible again.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity. */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Builds one bordered TableRow holding a centred black TextView per string, in array order,
     * and appends it to the table; the column count equals the array length, so header and data
     * rows pass arrays of the same size to stay aligned.
     */
    public final void addTableRow(TableLayout tableLayout, String[] row) {
        TableRow tableRow = new TableRow(this);
        TableLayout.LayoutParams layParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
        TableRow.LayoutParams rowParams = new TableRow.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
        tableRow.setLayoutParams(rowParams);
        tableRow.setBackgroundResource(R.drawable.row_border);
        tableRow.setPadding(5, 15, 5, 15);

        // Odd rows get a solid light green colour, which replaces the border drawable set above;
        // with the header at index 0, the first, third and fifth data rows are shaded.
        if((rowIndex % 2) == 1) {
            tableRow.setBackgroundColor(tableRow.getContext().getResources().getColor(R.color.light_green));
        }

        for (String i : row) {
            TextView textView = new TextView(this);
            // All cells of a row share the id rowIndex, so an id identifies a row rather than a
            // single cell.
            textView.setId(rowIndex);
            textView.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT));
            textView.setTextColor(Color.BLACK);
            textView.setText(i);
            // getDimension already returns pixels for the current screen, so the size is applied
            // in pixel units to avoid scaling it a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size));
            textView.setGravity(Gravity.CENTER);
            textView.setWidth(40);
            textView.setPadding(5,5,5,5);
            tableRow.addView(textView);
        }
        tableLayout.addView(tableRow, layParams);
        // Incremented only after the row is added so the parity check and ids above use this row's
        // own index.
        rowIndex +=1;
    }
}

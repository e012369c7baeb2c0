/*
 * Builds a month-by-month repayment table for a card balance. The balance, annual rate in percent
 * and payoff months arrive as string extras on the launching intent. They are parsed and turned
 * into a fixed monthly payment with the annuity formula, then each month appends one table row
 * through addRow. addRow uses the shared RowCount to shade alternate rows. The activity also hosts
 * a navigation drawer that opens the other calculators, an adaptive banner ad tied to the activity
 * lifecycle, and an interstitial that is shown as soon as it loads.
 */
package com.alrovio.loancalculator.card;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.text.DateFormat;
import java.util.Calendar;

import app.ads.AdSizeUtil;
import app.ads.AdViewConfigurator;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.dialog.CardAdCallback;

public class CardModule3 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private static final String TAG = "TAG";
    /**
     * Working values of the amortization loop in onCreate. interest and principal are overwritten
     * every month and balance shrinks, so after onCreate they hold the final month's figures. rate
     * keeps the annual percentage.
     */
    public double principal = 0, balance = 0, interest = 0, rate = 0.0;
    /**
     * Loop bound for the schedule, taken from the whole-month payoff value in onCreate.
     */
    public short term = 0;
    public ActionBarDrawerToggle drawerToggle;
    public AdView adView;
    public InterstitialAd interstitialAd;
    /**
     * Number of rows added so far, header included. Its parity picks the row shading, and it also
     * becomes the id of that row's cells. The header is row 0, so payment 1 is row 1 and is
     * shaded.
     */
    public int RowCount=0;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_module3);

        DrawerLayout drawer = findViewById(R.id.drawer);
        // Create the drawer toggle with the open and close descriptions
        drawerToggle = new ActionBarDrawerToggle(this, drawer, R.string.open, R.string.close);
        drawer.addDrawerListener(drawerToggle);
        // Aligns the toggle's indicator with the drawer's current open or closed state.
        drawerToggle.syncState();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        //Creating hamburger menu for the Navigation Drawer
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setItemIconTintList(null);//this enables display actual color of svg color(svg icon is set to gray by default)
        navigationView.setNavigationItemSelectedListener(this);//Set our current class as onNavigationItemSelectedListener for the NavigationView

        // In the OnCreate() method, we call the loadAd() method.
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        // Step 1 - Create an AdView and set the ad unit ID on it.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        AdRequest.Builder adRequestBuilder = AdViewConfigurator.attach(adContainerView, adView);


        // Create an ad request.
        AdRequest adRequest = adRequestBuilder.build();

// Get the DisplayMetrics from the WindowManager
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = AdSizeUtil.getDisplayMetrics(display);
// Calculate the screen width in DPs
        int screenWidthDp = (int) (displayMetrics.widthPixels / displayMetrics.density);
// Get the adaptive ad size for the calculated width
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, screenWidthDp);
// Set the AdSize on your AdView
        adView.setAdSize(adSize);

        // Step 4 - Start loading the ad in the background.
        adView.loadAd(adRequest);

        //Interstitial Ad setup
        AdRequest.Builder builder2 = new AdRequest.Builder();
        // Create an ad request.
        AdRequest adRequest2 = builder2.build();

        // Loading is asynchronous, so interstitialAd stays null until onAdLoaded runs on success.
        InterstitialAd.load(this, getString(R.string.interstitial_id), adRequest2, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                Log.i(TAG, "onAdLoaded");
                // The full-screen callback is registered before show so it is in place for the
                // ad's display events.
                interstitialAd.setFullScreenContentCallback(new CardAdCallback(CardModule3.this));
                if (interstitialAd != null) {
                    interstitialAd.show(CardModule3.this);
                } else {
                    Log.d(TAG, "The interstitial ad wasn't ready yet.");
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                Log.i(TAG, (String) adError.getMessage());
                // Clears the field so no earlier ad object is kept after a failed load.
                interstitialAd = null;
            }
        });


        TableLayout tl = findViewById(R.id.tableLayout);

        //adds headers the table
        String[] tableHeader = {"Payment#", "Date", "Payment","Interest", "Principal", "Balance"};
        // The header goes in first, so it takes RowCount 0 and the unshaded background.
        addRow(tl,tableHeader);


        //se - reception from Android
        Bundle se = getIntent().getExtras();
        // All three values are read as strings under these keys and parsed below.
        String mBalance = se.getString("com.alrovio.loancalculator.mBalance");
        String mRate = se.getString("com.alrovio.loancalculator.mRate");
        String mPayoff = se.getString("com.alrovio.loancalculator.mPayoff");

        // Values go through Float.parseFloat and are then widened, so they carry only float
        // precision. Text that is not a number throws NumberFormatException.
        double amount = Float.parseFloat(mBalance);
        double ir = Float.parseFloat(mRate);
        double tm = Float.parseFloat(mPayoff);

        // perform simple loan computation using interest and time
        double ro = ir / 100 / 12.0;
        // Fractional months are truncated, so a payoff of 12.9 gives 12 payments.
        int no = (int) tm;
        // Annuity payment em = P·r·(1+r)^n / ((1+r)^n − 1). For example, 1000 at 12% over 12
        // months: ro = 0.01, co = 1.01^12 ≈ 1.126825, em ≈ 1000·0.01·1.126825/0.126825 ≈ 88.85.
        // With a zero rate co is 1 and the expression is 0/0, giving NaN.
        double co = Math.pow(1 + ro, no), em = amount * ro * co / (co - 1);
        term = (short) no;
        balance = amount;

        // rate is divided by 12 and 100 again inside the loop, which gives the same monthly rate
        // as ro.
        rate = ir;

        // amortize loans
        Calendar calendar = Calendar.getInstance();
        for (int x = 0; x < term; x++) {
            // For the 1000 at 12% example, month 1 has interest 1000·12/12/100 = 10.00 and
            // principal 88.85 − 10.00 = 78.85, leaving a balance of 921.15.
            interest = balance * rate / 12 / 100; // compute the interest component
            principal = em - interest; // compute the principal component
            balance -= principal; // reduce balance by the monthly principal
            // After the last subtraction the balance holds only floating-point drift, slightly
            // above or below zero. Folding it into em makes the final payment close the loan, and
            // the final row shows a balance of 0.
            if (x == term - 1 && balance != em) {
                em += balance; // add any unpaid balance to last month's emi
                balance = 0; // set balance to 0
            }
            calendar.add(Calendar.MONTH, 1); // increments the calendar by one month

            // Formats the date in the device locale's medium style.
            String date = DateFormat.getDateInstance(DateFormat.MEDIUM).format(calendar.getTime());

            // show results, rounded to two decimals
            double roundedPayment = Math.round(em * 100.0) / 100.0;
            System.out.println(roundedPayment);
            double roundedInterest = Math.round(interest * 100.0) / 100.0;
            System.out.println(roundedInterest);
            double roundedPrincipal = Math.round(principal * 100.0) / 100.0;
            System.out.println(roundedPrincipal);
            double roundedBalance = Math.round(balance * 100.0) / 100.0;
            System.out.println(roundedBalance);

            // Columns follow the header order: payment number, date, payment, interest, principal,
            // balance.
            String[] items={String.valueOf(x+1),date, String.valueOf(roundedPayment),String.valueOf(roundedInterest),String.valueOf(roundedPrincipal),String.valueOf(roundedBalance)};
            addRow(tl, items);

        }



    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Holds the intent to start after the id match. Entries that start their own activity
        // leave it null.
        Intent prog = null;
        int id = item.getItemId();
        if (id == R.id.nav_home) {
            prog = new Intent(this, MainActivity.class);
        } else if (id == R.id.nav_mortgage) {
            prog = new Intent(this, MortgageModule1.class);
        } else if (id == R.id.nav_mortgage_payment) {
            prog = new Intent(this, MortgagePaymentModule1.class);
        } else if (id == R.id.nav_rental) {
            prog = new Intent(this, RentalModule1.class);
        } else if (id == R.id.nav_rent) {
            prog = new Intent(this, RentVersusBuyModule1.class);
        } else if (id == R.id.nav_affordability) {
            prog = new Intent(this, AffordabilityModule1.class);
        } else if (id == R.id.nav_tracker) {
            prog = new Intent(this, LoanTrackerModule1.class);
        } else if (id == R.id.nav_auto) {
            prog = new Intent(this, AutoModule1.class);
        } else if (id == R.id.nav_personal) {
            prog = new Intent(this, PersonalModule1.class);
        } else if (id == R.id.nav_card) {
            prog = new Intent(this, CardModule1.class);
        } else if (id == R.id.nav_budget) {
            prog = new Intent(this, BudgetModule1.class);
        } else if (id == R.id.nav_salary) {
            prog = new Intent(this, SalaryModule1.class);
        } else if (id == R.id.nav_college) {
            prog = new Intent(this, CollegeModule1.class);
        } else if (id == R.id.nav_student) {
            prog = new Intent(this, StudentModule1.class);
        } else if (id == R.id.nav_rate) {
            //Prompt user to rate our app
            try {
                // The market scheme opens the store app. If no activity handles it,
                // ActivityNotFoundException falls through to the web store address.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            }
        } else if (id == R.id.nav_share) {
            //Share our app with friends and colleagues
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out this great Loan Calculator app from Acme Apps");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Check out this great Loan Calculator app. This app helps you to estimate loan interest and payments\n\nGoogle Play store:\nhttps://play.google.com/store/apps/details?id=com.example.loancalculator&hl=en\n");
            // The chooser wraps the send intent and is started by the common startActivity below.
            prog = Intent.createChooser(sendIntent, "Share using");
        } else if (id == R.id.nav_apps) {
            //Show our other mobile apps on Google Play
            try {
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            }
        }

        // The rate and apps entries have already started their own activity
        if (prog != null) {
            startActivity(prog);
        }

        // Returns true for every id, matched or not, which marks the selection as handled.
        return true;
    }

    
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // Pass the event to ActionBarDrawerToggle, if it returns
        // true => click event has been handled
        if (drawerToggle.onOptionsItemSelected(item)) {
            // The toggle consumes taps on the home button to open or close the drawer.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (adView != null) {
            // Releases the banner before the activity itself is torn down.
            adView.destroy();
        }
        super.onDestroy();
    }

    /** Called when returning to the activity. */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            // Resumes the banner after the activity resumes.
            adView.resume();
        }
    }

    /** Called when leaving the activity. */
    @Override
    public void onPause() {
        if (adView != null) {
            // Pauses the banner before the activity pauses.
            adView.pause();
        }
        super.onPause();
    }
    
    //Automatically adds a row and a TextView view in that row
    public final void addRow(TableLayout tl, String[] items) {
        // Builds one TableRow per call with one TextView per string in items, appends it to tl,
        // and then advances RowCount.
        TableRow tr = new TableRow(this);
        tr.setLayoutParams(new TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.MATCH_PARENT));
        tr.setBackgroundResource(R.drawable.row_border);
        tr.setPadding(5,15,5,15);

        //alternating rows
        if ((RowCount % 2) == 1){  //oddrow
            // setBackgroundColor replaces the row_border drawable set above with a solid colour on
            // odd rows.
            tr.setBackgroundColor(tr.getContext().getResources().getColor(R.color.light_green));
        }

        for (String item : items) {
            TextView tv1 = new TextView(this);
            // Every cell in a row gets the current row index as its id.
            tv1.setId(RowCount);
            tv1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
                    TableRow.LayoutParams.MATCH_PARENT));
            tv1.setTextColor(Color.BLACK);
            tv1.setText(item);
            // getDimension returns pixels, so the size is applied in PX units to avoid scaling it
            // a second time.
            tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size));
            tv1.setGravity(Gravity.CENTER);
            // Sets the cell width in pixels.
            tv1.setWidth(50);
            tv1.setPadding(5, 5, 5, 5);
            tr.addView(tv1);
        }
        tl.addView(tr, new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.MATCH_PARENT));

        // Incremented only after the row is added, so the parity checked above matches this row's
        // position.
        RowCount++;
    }
}

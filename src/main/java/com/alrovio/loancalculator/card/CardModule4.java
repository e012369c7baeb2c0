package com.alrovio.loancalculator.card;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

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

import app.ads.AdSizeUtil;
import app.ads.AdViewConfigurator;

import app.clicks.ActionClickListener;
import app.clicks.CardNavigationListener;

import app.validation.LowerBoundFocusListener;
import app.validation.RangeFocusListener;
import app.validation.UpperBoundFocusListener;
import app.validation.ValueRangeFocusListener;

/**
 * Input screen for a card balance, interest rate and payoff month count. The calculate button
 * stays disabled until all three fields contain text.
 */
public class CardModule4 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public static final int ZERO = 0;
    public EditText balanceInput;
    public EditText rateInput;
    public EditText payoffInput;
    public ActionBarDrawerToggle drawerToggle;
    public AdView adView;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_module4);

        DrawerLayout drawer = findViewById(R.id.drawer);
        // Create the drawer toggle with the open and close descriptions
        drawerToggle = new ActionBarDrawerToggle(this, drawer, R.string.open, R.string.close);
        drawer.addDrawerListener(drawerToggle);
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


        // Step 3 - Create an ad request.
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

        //Reference to respective widgets
        balanceInput = findViewById(R.id.user_input1);
        rateInput = findViewById(R.id.user_input2);
        payoffInput = findViewById(R.id.user_input3);
        Button calculate = findViewById(R.id.button_calculate);
        Button redo=findViewById(R.id.redo);

        // The redo button goes through a shared navigation listener with selector 1.
        redo.setOnClickListener(new CardNavigationListener(CardModule4.this,1));

        //Adding TextWatcher listener to the input fields
        balanceInput.addTextChangedListener(inputWatcher);
        rateInput.addTextChangedListener(inputWatcher);
        payoffInput.addTextChangedListener(inputWatcher);

        //Set the initial state of the calculate button
        updateCalculateButton();

        balanceInput.setOnFocusChangeListener(new LowerBoundFocusListener(CardModule4.this,1));
        rateInput.setOnFocusChangeListener(new ValueRangeFocusListener(CardModule4.this,1));
        // A view holds only one focus listener, so this one replaces the ValueRangeFocusListener
        // set on the line above, and only the upper-bound check stays active on the rate field.
        rateInput.setOnFocusChangeListener(new UpperBoundFocusListener(CardModule4.this,1));
        payoffInput.setOnFocusChangeListener(new RangeFocusListener(CardModule4.this,1));

        //On calculate button click
        calculate.setOnClickListener(new ActionClickListener(CardModule4.this,1));
    }

    //TextWatcher listener
    public final TextWatcher inputWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Call each time a text changed is made on any of the input fields. Update the calculate button
         * @param editable the edited text
         */
        @Override
        public void afterTextChanged(Editable editable) {
            // Runs after every edit to any of the three fields, including a change made in code.
            updateCalculateButton();
        }
    };



    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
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
            prog = Intent.createChooser(sendIntent, "Share using");
        } else if (id == R.id.nav_apps) {
            //Show our other mobile apps on Google Play
            try {
                // The try and catch branches open the same URL, so the catch gives no fallback if
                // the first attempt fails.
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

        return true;
    }

    
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // Pass the event to ActionBarDrawerToggle, if it returns
        // true => click event has been handled
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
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

    /** Called when returning to the activity. */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /** Called when leaving the activity. */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }
    
    /**
     * Determines if calculate button should be active or not.
     */
    public void updateCalculateButton() {
        // The button is looked up again here instead of being kept in a field, because this method
        // is also called from the watcher.
        Button calculate = findViewById(R.id.button_calculate);
        //Extract input values and put them into respective string variable
        String amountS = balanceInput.getText().toString();
        String rateS = rateInput.getText().toString();
        String tenorS = payoffInput.getText().toString();

        // Only checks that each field is non-empty. Values such as "." or "0" still enable the
        // button, so numeric checks are left to the focus and click listeners.
        boolean enable = !(amountS.equals("")
                || rateS.equals("")
                || tenorS.equals(""));
        calculate.setEnabled(enable);
    }
}

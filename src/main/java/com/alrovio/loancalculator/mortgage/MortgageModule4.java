/*
 * Collects four values for the mortgage calculator on an input form and enables the Calculate
 * button only while none of them is empty, with the same banner ad and navigation drawer as the
 * other calculator screens. onCreate looks up the four EditText fields and registers one shared
 * TextWatcher on each, so every edit re-runs validateInputs. It then runs validateInputs once for
 * the starting state and gives each field its own focus listener. Calculate and Redo clicks are
 * handed to listener objects built with this activity. The banner follows the activity lifecycle
 * through onPause, onResume and onDestroy.
 */
package com.alrovio.loancalculator.mortgage;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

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

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.ads.AdSizeUtil;
import app.ads.AdViewConfigurator;

import app.clicks.CalculatorClickListener;
import app.clicks.ModuleNavClickListener;

import app.validation.FieldFocusValidatorThree;
import app.validation.MinimumValueFocusListener;
import app.validation.RangeCheckFocusListener;

import app.listeners2.MaximumFocusListener;

import focus.InputFocusListener;

public class MortgageModule4 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener
{

    /**
     * Kept as a field because onOptionsItemSelected passes home button taps to it.
     */
    public ActionBarDrawerToggle drawerToggle;
    public AdView bannerAdView;
    /**
     * Read by validateInputs on every text change and set in onCreate.
     */
    public EditText userInput1;
    public EditText userInput2;
    public EditText userInput3;
    public EditText userInput4;
    public final static int defaultValue = 0;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mortgage_module4);
        DrawerLayout drawerLayout = findViewById(R.id.drawer);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
                R.string.open, R.string.close);
        drawerLayout.addDrawerListener(drawerToggle);

        drawerToggle.syncState();

        if(getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        // Step 1 - Create an AdView and set the ad unit ID on it.
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        AdRequest.Builder adRequestBuilder = AdViewConfigurator.attach(adContainerView, bannerAdView);
        AdRequest adRequest = adRequestBuilder.build();


        // Get the ad size.
        DisplayMetrics displayMetrics = AdSizeUtil.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // The adaptive banner size takes a width in dp: pixel width divided by density, so 1080 px
        // at density 3.0 gives 360 dp.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density));

        // Set the adaptive ad size on the ad view.
        bannerAdView.setAdSize(adSize);

        // The size is set before loadAd, because an AdView needs its size fixed before it loads.
        bannerAdView.loadAd(adRequest);

        // These lookups have to come before the watchers are registered and before the first
        // validateInputs call, which reads all four fields and would fail on a null field.
        userInput1 = findViewById(R.id.user_input1);
        userInput2 = findViewById(R.id.user_input2);
        userInput3 = findViewById(R.id.user_input3);
        userInput4 = findViewById(R.id.user_input4);



        final Button calculate= findViewById(R.id.button_calculate);
        Button redo = findViewById(R.id.redo);
        // Redo's click is handled by a listener object that is given this activity and the
        // argument 1.
        redo.setOnClickListener(new CalculatorClickListener(this,1));


        // Validate inputs
        userInput1.addTextChangedListener(inputWatcher);
        userInput2.addTextChangedListener(inputWatcher);
        userInput3.addTextChangedListener(inputWatcher);
        userInput4.addTextChangedListener(inputWatcher);

        // Runs once at the start because the watcher fires only on later edits; it sets the
        // button's initial state from whatever the fields hold when the layout loads.
        validateInputs();

        // Focus listeners run when a field gains or loses focus, apart from the per-keystroke
        // enabling done by the watcher.
        userInput1.setOnFocusChangeListener(new FieldFocusValidatorThree(this,2));
        userInput2.setOnFocusChangeListener(new RangeCheckFocusListener(this,2));
        userInput3.setOnFocusChangeListener(new MinimumValueFocusListener(this,2));
        userInput4.setOnFocusChangeListener(new MaximumFocusListener (this,1));
        userInput4.setOnFocusChangeListener (new InputFocusListener(this, 2));

        // Calculate's click goes to a listener that is given this activity; the click can only
        // happen once validateInputs has enabled the button.
        calculate.setOnClickListener(new ModuleNavClickListener(
                this, 2));

    }


    /**
     * Maps each drawer item to an Intent and starts it; every branch returns true, and ids not
     * matched here start nothing.
     */
    @Override
    @SuppressWarnings("StatementWithEmptyBody")
    public boolean onNavigationItemSelected(MenuItem menuItem)
    {
        int id = menuItem.getItemId();
        Intent i;
        if(id == R.id.nav_home)
        {
            i = new Intent(this, MainActivity.class);
        }
        else if(id == R.id.nav_mortgage)
        {
            i = new Intent(this, MortgageModule1.class);
        }
        else if(id == R.id.nav_mortgage_payment)
        {
            i = new Intent(this, MortgagePaymentModule1.class);
        }
        else if(id == R.id.nav_rental)
        {
            i = new Intent(this, RentalModule1.class);
        }
        else if(id == R.id.nav_rent)
        {
            i = new Intent(this, RentVersusBuyModule1.class);
        }
        else if(id == R.id.nav_affordability)
        {
            i = new Intent(this, AffordabilityModule1.class);
        }
        else if(id == R.id.nav_tracker)
        {
            i = new Intent(this, LoanTrackerModule1.class);
        }
        else if(id == R.id.nav_auto)
        {
            i = new Intent(this, AutoModule1.class);
        }
        else if(id == R.id.nav_personal)
        {
            i = new Intent(this, PersonalModule1.class);
        }
        else if(id == R.id.nav_card)
        {
            i = new Intent(this, CardModule1.class);
        }
        else if(id == R.id.nav_budget)
        {
            i = new Intent(this, BudgetModule1.class);
        }
        else if(id == R.id.nav_salary)
        {
            i = new Intent(this, SalaryModule1.class);
        }
        else if(id == R.id.nav_college)
        {
            i = new Intent(this, CollegeModule1.class);
        }
        else if(id == R.id.nav_student)
        {
            i = new Intent(this, StudentModule1.class);
        }
        else if(id == R.id.nav_rate) {

            Uri uri;
            // Tries the store app's market scheme first; if no activity handles it,
            // ActivityNotFoundException leads to the web address started below.
            try {
                uri = Uri.parse("market://details?id=" + this.getPackageName());
                i = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(i);
                return true;
            } catch (ActivityNotFoundException anfe) {
                uri = Uri.parse("http://play.google.com/store/apps/details?id="
                        + this.getPackageName());
                i = new Intent(Intent.ACTION_VIEW, uri);

            }
            startActivity(i);
            return true;
        }
        else if(id == R.id.nav_share)
        {
            // A plain-text share is wrapped in a chooser so the user picks the target app; the
            // common startActivity after the chain starts it.
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out this great Loan Calculator app from Example Apps");
            String shareMessage = "Check out this great Loan Calculator app. This app helps you to estimate loan interest and payments" + "\n\n";
            shareMessage = shareMessage + "Google Play store:" + "\n" + "https://play.google.com/store/apps/details?id=com.example.loancalculator&hl=en" + "\n";
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            i = Intent.createChooser(shareIntent, "Share using");

        }
        else if(id == R.id.nav_apps) {

            Uri uri;
            try {
                uri = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en");
                i = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(i);
                return true;
            } catch (ActivityNotFoundException anfe) {
                uri = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en");
                i = new Intent(Intent.ACTION_VIEW, uri);

            }
            startActivity(i);
            return true;
        }
        else
        {
            return true;
        }

        // Only the screen branches and the share branch reach this point, because the rate and
        // apps branches start their own intents and return early.
        startActivity(i);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Lets the toggle take the home button tap to open or close the drawer; other items fall
        // through to the default handling.
        if(drawerToggle.onOptionsItemSelected(item))
        {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // The banner is torn down before super.onDestroy so that it releases its resources while
        // the activity still exists.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        // It resumes after super here and pauses before super in onPause, so the banner runs only
        // while the activity is in the foreground.
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
    }

    /** Called when leaving the activity */
    @Override
    public void onPause() {
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        super.onPause();
    }

    /**
     * Enables Calculate only when all four fields are non-empty, and a field holding only spaces
     * counts as filled. It is called from onCreate and after every text change, and it looks the
     * button up again on each call instead of keeping a reference.
     */
    public void validateInputs() {

        Button calculate= findViewById(R.id.button_calculate);

        String input1 = userInput1.getText().toString();
        String input2 = userInput2.getText().toString();
        String input3 = userInput3.getText().toString();
        String input4 = userInput4.getText().toString();


        // With three fields filled and one empty this is false and the button is disabled;
        // clearing any field after all four were filled disables it again.
        boolean enableButton = !input1.equals("") && !input2.equals("") && !input3.equals("") && !input4.equals("");
        calculate.setEnabled(enableButton);
    }

    /**
     * Created along with the instance, before onCreate runs, so it already exists when onCreate
     * registers it. Only afterTextChanged does any work; the other two callbacks are required by
     * the interface and left empty.
     */
    public final TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            validateInputs();
        }
    };

}

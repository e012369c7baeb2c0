/*
 * Sets up a form screen of twenty-one text inputs. onCreate inflates the layout, loads an adaptive
 * banner ad, wires the navigation drawer, binds the inputs and attaches a focus listener to each
 * field plus click listeners on the calculate and redo buttons. One shared TextWatcher calls
 * updateButtonState after every edit, so the calculate button's enabled state tracks whether the
 * fields are filled. Drawer menu taps start other calculator activities or open store and share
 * intents. The lifecycle overrides pass resume, pause and destroy on to the banner so it does no
 * work while the screen is hidden.
 */
package com.alrovio.loancalculator.rent;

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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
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
import com.alrovio.loancalculator.rental.RentalModule1;
import com.alrovio.loancalculator.salary.SalaryModule1;
import com.alrovio.loancalculator.student.StudentModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule1;

import app.ads.AdSizeUtil;
import app.ads.AdViewConfigurator;

import app.clicks.ActionClickListener;
import app.clicks.CalculatorClickListener;

import app.validation.AutoBudgetFocusValidator;
import app.validation.FieldFocusValidatorFive;
import app.validation.FieldFocusValidatorFour;
import app.validation.FieldFocusValidatorOne;
import app.validation.FieldFocusValidatorTwo;
import app.validation.InterestRateFocusListener;
import app.validation.LowerBoundFocusListener;
import app.validation.MinimumValueFocusListener;
import app.validation.ModuleFocusValidator;
import app.validation.RangeCheckFocusListener;
import app.validation.RequiredFieldFocusListener2;
import app.validation.UpperBoundFocusListener;
import app.validation.ValueRangeFocusListener;

import app.listeners.MinValueFocusListener;
import app.listeners.MinimumValueFocusValidator;
import app.listeners.ModuleFocusListener;
import app.listeners.RangeFocusValidator;

import app.listeners2.DialogNoOpListenerB;
import app.listeners2.MaximumFocusListener;
import app.listeners2.ZeroMaxFocusListener;

import app.focus.FieldFocusListener;

/**
 * Acts as its own drawer item listener, so onNavigationItemSelected below receives each tap on a
 * NavigationView menu item once onCreate registers it.
 */
public class RentVersusBuyModule1 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public static final int ZERO = 0;
    /**
     * Banner created in onCreate and driven by onResume, onPause and onDestroy, each of which
     * null-checks it before use.
     */
    public AdView adView;
    public ActionBarDrawerToggle drawerToggle;
    /**
     * The userInputN fields are bound in onCreate from the matching user_inputN ids.
     * updateButtonState reads them directly, so all of them must be assigned before the shared
     * watcher can fire.
     */
    public EditText userInput1;
    public EditText userInput10;
    public EditText userInput11;
    public EditText userInput12;
    public EditText userInput13;
    public EditText userInput14;
    public EditText userInput15;
    public EditText userInput16;
    public EditText userInput17;
    public EditText userInput18;
    public EditText userInput19;
    public EditText userInput2;
    public EditText userInput20;
    public EditText userInput21;
    public EditText userInput3;
    public EditText userInput4;
    public EditText userInput5;
    public EditText userInput6;
    public EditText userInput7;
    public EditText userInput8;
    public EditText userInput9;
    /**
     * Named aliases that onCreate assigns, in order, to the same EditText objects as userInput1
     * through userInput21. For example, homePriceInput is userInput1 and taxRateInput is
     * userInput21. Both names reach one view, so reassigning one field does not move the other.
     */
    public EditText homePriceInput, downPaymentInput, interestRateInput, loanTermInput, closingCostInput, propertyTaxInput, taxIncreaseInput, homeInsuranceInput, mortgageInsuranceInput, hoaFeeInput, maintenanceInput, appreciationInput, insuranceIncreaseInput, sellingCostInput, monthlyRentInput, rentIncreaseInput, renterInsuranceInput, securityDepositInput, upfrontCostInput, averageReturnInput, taxRateInput;

    /**
     * Shows a modal message with a single OK button. setCancelable(false) means a back press or an
     * outside tap cannot dismiss it, so the button is the way out. The button's click listener is
     * a shared static instance taken from DialogNoOpListenerB.
     */
    public final void showMessageDialog(final String message) {
        AlertDialog.Builder adBuilder = new AlertDialog.Builder(this);
        adBuilder.setMessage(message);
        adBuilder.setCancelable(false);
        adBuilder.setPositiveButton("OK", DialogNoOpListenerB.noOpThird);
        adBuilder.create().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_versus_buy_module1);
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        // The view is created in code rather than in the layout so that its size can be computed
        // from the screen width below.
        AdView finalView = new AdView(this);
        this.adView = finalView;
        // The unit id and the size must both be set before loadAd below. The ads SDK refuses to
        // load without them and lets the size be set only once.
        finalView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        // AdViewConfigurator receives the container and the new view and returns the request
        // builder used for the single load.
        AdRequest.Builder adRequestBuilder = AdViewConfigurator.attach(adContainerView, this.adView);
        AdRequest adRequest = adRequestBuilder.build();
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = AdSizeUtil.getDisplayMetrics(display);
        float additionalMetrics = outMetrics.density;
        float additionalMetrics2 = (float) outMetrics.widthPixels;
        // Converts the screen width from pixels to density-independent units, because the adaptive
        // size call takes dp. For example, 1080 px at density 2.625 gives 411.4, which the int
        // cast truncates to 411.
        int adWidth = (int) (additionalMetrics2 / additionalMetrics);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        this.adView.setAdSize(adSize);
        this.adView.loadAd(adRequest);
        DrawerLayout drawer = findViewById(R.id.drawer);
        // The toggle serves both as a drawer listener, animating the icon as the drawer slides,
        // and as the home-button handler in onOptionsItemSelected. syncState matches the icon to
        // the drawer's current open or closed state.
        this.drawerToggle = new ActionBarDrawerToggle(this, drawer, R.string.open, R.string.close);
        drawer.addDrawerListener(this.drawerToggle);
        this.drawerToggle.syncState();
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // Shows the home button, which the toggle turns into the drawer icon. Without it the
            // user has nothing to tap to open the drawer from the action bar.
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        NavigationView navSideBar = findViewById(R.id.nav_view);
        // A null tint list keeps the menu icons in their own colors instead of the theme's default
        // tint.
        navSideBar.setItemIconTintList(null);
        navSideBar.setNavigationItemSelectedListener(this);
        this.userInput1 = findViewById(R.id.user_input1);
        this.userInput2 = findViewById(R.id.user_input2);
        this.userInput3 = findViewById(R.id.user_input3);
        this.userInput4 = findViewById(R.id.user_input4);
        this.userInput5 = findViewById(R.id.user_input5);
        this.userInput6 = findViewById(R.id.user_input6);
        this.userInput7 = findViewById(R.id.user_input7);
        this.userInput8 = findViewById(R.id.user_input8);
        this.userInput9 = findViewById(R.id.user_input9);
        this.userInput10 = findViewById(R.id.user_input10);
        this.userInput11 = findViewById(R.id.user_input11);
        this.userInput12 = findViewById(R.id.user_input12);
        this.userInput13 = findViewById(R.id.user_input13);
        this.userInput14 = findViewById(R.id.user_input14);
        this.userInput15 = findViewById(R.id.user_input15);
        this.userInput16 = findViewById(R.id.user_input16);
        this.userInput17 = findViewById(R.id.user_input17);
        this.userInput18 = findViewById(R.id.user_input18);
        this.userInput19 = findViewById(R.id.user_input19);
        this.userInput20 = findViewById(R.id.user_input20);
        this.userInput21 = findViewById(R.id.user_input21);
        this.homePriceInput = this.userInput1;
        this.downPaymentInput = this.userInput2;
        this.interestRateInput = this.userInput3;
        this.loanTermInput = this.userInput4;
        this.closingCostInput = this.userInput5;
        this.propertyTaxInput = this.userInput6;
        this.taxIncreaseInput = this.userInput7;
        this.homeInsuranceInput = this.userInput8;
        this.mortgageInsuranceInput = this.userInput9;
        this.hoaFeeInput = this.userInput10;
        this.maintenanceInput = this.userInput11;
        this.appreciationInput = this.userInput12;
        this.insuranceIncreaseInput = this.userInput13;
        this.sellingCostInput = this.userInput14;
        this.monthlyRentInput = this.userInput15;
        this.rentIncreaseInput = this.userInput16;
        this.renterInsuranceInput = this.userInput17;
        this.securityDepositInput = this.userInput18;
        this.upfrontCostInput = this.userInput19;
        this.averageReturnInput = this.userInput20;
        this.taxRateInput = this.userInput21;
        this.redoButton = findViewById(R.id.redo);
        this.calculateButton = findViewById(R.id.button_calculate);
        // One watcher instance serves all twenty-one fields. It ignores which field changed and
        // rechecks every field on each edit.
        this.userInput1.addTextChangedListener(this.textWatcher);
        this.userInput2.addTextChangedListener(this.textWatcher);
        this.userInput3.addTextChangedListener(this.textWatcher);
        this.userInput4.addTextChangedListener(this.textWatcher);
        this.userInput5.addTextChangedListener(this.textWatcher);
        this.userInput6.addTextChangedListener(this.textWatcher);
        this.userInput7.addTextChangedListener(this.textWatcher);
        this.userInput8.addTextChangedListener(this.textWatcher);
        this.userInput9.addTextChangedListener(this.textWatcher);
        this.userInput10.addTextChangedListener(this.textWatcher);
        this.userInput11.addTextChangedListener(this.textWatcher);
        this.userInput12.addTextChangedListener(this.textWatcher);
        this.userInput13.addTextChangedListener(this.textWatcher);
        this.userInput14.addTextChangedListener(this.textWatcher);
        this.userInput15.addTextChangedListener(this.textWatcher);
        this.userInput16.addTextChangedListener(this.textWatcher);
        this.userInput17.addTextChangedListener(this.textWatcher);
        this.userInput18.addTextChangedListener(this.textWatcher);
        this.userInput19.addTextChangedListener(this.textWatcher);
        this.userInput20.addTextChangedListener(this.textWatcher);
        this.userInput21.addTextChangedListener(this.textWatcher);
        // Runs once by hand because the watcher fires only on later edits. This sets the starting
        // state, so a form opened with blank fields starts with calculate disabled.
        updateButtonState();
        // Each field gets its own focus-change listener, built from this activity and a small
        // integer. What each listener checks, and what the integer means, live in those classes,
        // so changing a field's rules means changing which listener is attached here.
        this.userInput1.setOnFocusChangeListener(new ModuleFocusValidator(this, 4));
        this.userInput2.setOnFocusChangeListener(new ValueRangeFocusListener(this, 3));
        this.userInput3.setOnFocusChangeListener(new RangeCheckFocusListener(this, 3));
        this.userInput4.setOnFocusChangeListener(new MinimumValueFocusListener(this, 3));
        this.userInput5.setOnFocusChangeListener(new MaximumFocusListener(this, 2));
        this.userInput6.setOnFocusChangeListener(new FieldFocusListener(this, 3));
        this.userInput7.setOnFocusChangeListener(new ZeroMaxFocusListener(this, 1));
        this.userInput8.setOnFocusChangeListener(new MinValueFocusListener(this, 3));
        this.userInput9.setOnFocusChangeListener(new RangeFocusValidator(this, 3));
        this.userInput10.setOnFocusChangeListener(new MinimumValueFocusValidator(this, 3));
        this.userInput11.setOnFocusChangeListener(new FieldFocusValidatorFive(this, 3));
        this.userInput12.setOnFocusChangeListener(new RequiredFieldFocusListener2(this, 4));
        this.userInput13.setOnFocusChangeListener(new FieldFocusValidatorFour(this, 4));
        this.userInput14.setOnFocusChangeListener(new FieldFocusValidatorTwo(this, 3));
        this.userInput15.setOnFocusChangeListener(new AutoBudgetFocusValidator(this, 3));
        this.userInput16.setOnFocusChangeListener(new ModuleFocusListener(this, 2));
        this.userInput17.setOnFocusChangeListener(new app.listeners2.ModuleFocusListener(this, 1));
        this.userInput18.setOnFocusChangeListener(new FieldFocusValidatorOne(this, 2));
        this.userInput19.setOnFocusChangeListener(new InterestRateFocusListener(this, 1));
        this.userInput20.setOnFocusChangeListener(new LowerBoundFocusListener(this, 3));
        this.userInput21.setOnFocusChangeListener(new UpperBoundFocusListener(this, 3));
        // Calculation and reset are handled by these click listener classes, which receive this
        // activity. Calculate can only be tapped while updateButtonState has it enabled.
        this.calculateButton.setOnClickListener(new CalculatorClickListener(this, 2));
        this.redoButton.setOnClickListener(new ActionClickListener(this, 3));
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Maps the tapped item's id to a target. Each activity branch only builds an intent, and
        // the single startActivity after the chain launches it; the rate, apps and unknown-id
        // branches return early instead. Every path returns true, marking the item as handled.
        int id = menuItem.getItemId();
        Intent intent;
        if (id == R.id.nav_home) {
            intent = new Intent(this, MainActivity.class);
        } else if (id == R.id.nav_mortgage) {
            intent = new Intent(this, MortgageModule1.class);
        } else if (id == R.id.nav_mortgage_payment) {
            intent = new Intent(this, MortgagePaymentModule1.class);
        } else if (id == R.id.nav_rental) {
            intent = new Intent(this, RentalModule1.class);
        } else if (id == R.id.nav_rent) {
            // Targets this same class, so choosing it starts another instance of this screen; the
            // exact result depends on the launch mode declared for the activity.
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
            Intent webIntent;
            try {
                // The market scheme opens the store app directly. When no app handles it,
                // startActivity throws ActivityNotFoundException, and the catch builds an
                // equivalent web-page intent that is started after the try.
                Uri webRateSelector = Uri.parse("market://details?id=" + getPackageName());
                startActivity(new Intent("android.intent.action.VIEW", webRateSelector));
                return true;
            } catch (ActivityNotFoundException e) {
                // No store app installed: open the store page in the browser instead
                Uri webOfferSelector = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
                webIntent = new Intent("android.intent.action.VIEW", webOfferSelector);
            }
            startActivity(webIntent);
            return true;
        } else if (id == R.id.nav_share) {
            // Builds a SEND intent carrying plain text. The chooser lets the user pick the target
            // app, and the shared startActivity after the chain launches it.
            Intent shareIntent = new Intent("android.intent.action.SEND");
            shareIntent.setType("text/plain");
            shareIntent.putExtra("android.intent.extra.SUBJECT", "Check out this great Loan Calculator app from Example Apps");
            shareIntent.putExtra("android.intent.extra.TEXT",
                    "Check out this great Loan Calculator app. This app helps you to estimate loan interest and payments\n\nGoogle Play store:\nhttps://play.google.com/store/apps/details?id=com.example.loancalculator&hl=en\n");
            intent = Intent.createChooser(shareIntent, "Share using");
        } else if (id == R.id.nav_apps) {
            Intent webIntent;
            try {
                // Opens the developer's store page. If nothing can view it, the catch prepares a
                // second view intent, which is started after the try.
                Uri webAppSelector = Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID&hl=en");
                startActivity(new Intent("android.intent.action.VIEW", webAppSelector));
                return true;
            } catch (ActivityNotFoundException e) {
                Uri webOfferSelector = Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID&hl=en");
                webIntent = new Intent("android.intent.action.VIEW", webOfferSelector);
            }
            startActivity(webIntent);
            return true;
        } else {
            // Ids not listed above are ignored but still reported as handled.
            return true;
        }
        startActivity(intent);
        return true;
    }

    /**
     * The field initializer runs when the activity object is constructed, before onCreate, so the
     * instance already exists when onCreate registers it on each field. Only afterTextChanged
     * acts; the other two callbacks are required by the interface.
     */
    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The qualified this reaches the enclosing activity from inside the anonymous class.
            RentVersusBuyModule1.this.updateButtonState();
        }
    };
    public Button redoButton;
    public Button calculateButton;

    // Enables the calculate button only when every input holds a value
    public void updateButtonState() {
        // Looks the button up by id on each call rather than using calculateButton, so this method
        // does not depend on that field having been assigned.
        Button button = findViewById(R.id.button_calculate);
        String insertValue1 = this.userInput1.getText().toString();
        String insertValue2 = this.userInput2.getText().toString();
        String insertValue3 = this.userInput3.getText().toString();
        String insertValue4 = this.userInput4.getText().toString();
        String insertValue5 = this.userInput5.getText().toString();
        String insertValue6 = this.userInput6.getText().toString();
        String insertValue7 = this.userInput7.getText().toString();
        String insertValue8 = this.userInput8.getText().toString();
        String insertValue9 = this.userInput9.getText().toString();
        String insertValue10 = this.userInput10.getText().toString();
        String insertValue11 = this.userInput11.getText().toString();
        String insertValue12 = this.userInput12.getText().toString();
        String insertValue13 = this.userInput13.getText().toString();
        String insertValue14 = this.userInput14.getText().toString();
        String insertValue15 = this.userInput15.getText().toString();
        String insertValue16 = this.userInput16.getText().toString();
        String insertValue17 = this.userInput17.getText().toString();
        String insertValue18 = this.userInput18.getText().toString();
        String insertValue19 = this.userInput19.getText().toString();
        String insertValue20 = this.userInput20.getText().toString();
        String insertValue21 = this.userInput21.getText().toString();
        // The button is disabled if any field is empty, or if field 1 or field 3 holds only a
        // decimal point; a lone point in any other field still counts as filled. For example,
        // 250000 in field 1 with every other field filled enables the button, and changing field 1
        // to "." disables it again.
        boolean isEnabled = (insertValue1.equals("") || insertValue1.equals(".") || insertValue2.equals("") || insertValue3.equals("") || insertValue3.equals(".") || insertValue4.equals("") || insertValue5.equals("") || insertValue6.equals("") || insertValue7.equals("") || insertValue8.equals("") || insertValue9.equals("") || insertValue10.equals("") || insertValue11.equals("") || insertValue12.equals("") || insertValue13.equals("") || insertValue14.equals("") || insertValue15.equals("") || insertValue16.equals("") || insertValue17.equals("") || insertValue18.equals("") || insertValue19.equals("") || insertValue20.equals("") || insertValue21.equals("")) ? false : true;
        button.setEnabled(isEnabled);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Lets the drawer toggle claim the home-button tap to open or close the drawer. Any other
        // item falls through to the default handling.
        if (this.drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        AdView adView = this.adView;
        if (adView != null) {
            // Runs after super.onResume to restart the ad work stopped in onPause, so the banner
            // is active only while the screen is in the foreground.
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        AdView adView = this.adView;
        if (adView != null) {
            // Paused before super.onPause so the banner stops refreshing while the screen is
            // hidden.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        AdView adView = this.adView;
        if (adView != null) {
            // Releases the banner before the activity is torn down. After destroy the view must
            // not be loaded or resumed again.
            adView.destroy();
        }
        super.onDestroy();
    }
}

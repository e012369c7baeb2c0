/*
 * Builds the budget form screen: a banner sized to the screen width, a navigation drawer, 26 text
 * inputs, most kept under two field names and nine under three, and 25 Month/Year period spinners.
 * One shared TextWatcher reruns updateCalculateButton after every edit, so the calculate button
 * stays enabled only while every input holds text. Inputs 1 to 19 each get a focus listener built
 * from this activity and a kind number, while inputs 20 to 26 get none. All view lookups must
 * finish before the watcher, listeners and button check are wired, which is why onCreate runs in
 * this order. The drawer dispatches to the other calculators or to store and share intents, and
 * the banner follows the activity's pause, resume and destroy.
 */
package com.alrovio.loancalculator.budget;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;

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

import app.ads.AdSizeUtil;
import app.ads.AdViewConfigurator;

import app.listeners.ButtonClickListener;
import app.listeners.ClickActionListener;
import app.listeners.InterestFocusValidator;
import app.listeners.MinValueFocusListener;
import app.listeners.MinimumValueFocusValidator;
import app.listeners.ModuleFocusListener;
import app.listeners.RangeFocusValidator;

import app.listeners2.FieldFocusListener;
import app.listeners2.LowerBoundFocusListener;
import app.listeners2.MaximumFocusListener;
import app.listeners2.MinimumFocusListener;
import app.listeners2.NonNegativeFocusListener;
import app.listeners2.RangeFocusListener;
import app.listeners2.ZeroMaxFocusListener;

import app.validation.AutoBudgetFocusValidator;
import app.validation.FieldFocusValidatorOne;
import app.validation.FieldFocusValidatorThree;
import app.validation.MinimumValueFocusListener;
import app.validation.RangeCheckFocusListener;
import app.validation.RequiredFieldFocusListener;

/**
 * Input screen for the budget converter: four incomes, the tax rate and 21 expenses, each amount
 * with a Month or Year spinner. Calculate opens BudgetModule2; reset clears the 26 fields.
 */
public class BudgetModule1 extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener {
    /**
     * Kept as a field so onOptionsItemSelected can hand it the hamburger click that opens and
     * closes the drawer.
     */
    public ActionBarDrawerToggle drawerToggle;
    /**
     * Kept so onPause, onResume and onDestroy can drive the banner; it stays null until onCreate
     * assigns it, hence their null checks.
     */
    public AdView adView;
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_STATE = 0;

    // The 26 inputs in form order; the reset listener clears them by these names.
    public EditText userInput1, userInput2, userInput3, userInput4, userInput5, userInput6,
            userInput7, userInput8, userInput9, userInput10, userInput11, userInput12, userInput13,
            userInput14, userInput15, userInput16, userInput17, userInput18, userInput19,
            userInput20, userInput21, userInput22, userInput23, userInput24, userInput25,
            userInput26;
    // The same inputs under the names the calculate listener reads.
    public EditText grossIncomeInput, investIncomeInput, rentalIncomeInput, otherIncomeInput,
            taxRateInput, mortgageInput, propertyTaxInput, insuranceInput, utilitiesInput,
            hoaFeeInput, rentalExpenseInput, autoLoanInput, autoInsuranceInput,
            autoMaintenanceInput, travelExpenseInput, studentLoanInput, personalLoanInput,
            creditCardInput, livingExpenseInput, healthInsuranceInput, healthCareInput,
            childrenEducationInput, savingInvestInput, giftsDonationInput, vacationInput,
            otherExpenseInput;
    // The names some focus listeners read; each one is one of the inputs above.
    public EditText firstBudgetInput, secondBudgetInput, thirdBudgetInput, budgetInput, input,
            amountInput, expenseInput, incomeInput;
    // One period spinner per amount (the tax rate has none), and the code the calculate listener
    // stores for each: 1 Month, 2 Year.
    public Spinner grossIncomePeriodSpinner, investIncomePeriodSpinner, rentalIncomePeriodSpinner,
            otherIncomePeriodSpinner, mortgagePeriodSpinner, propertyTaxPeriodSpinner,
            insurancePeriodSpinner, utilitiesPeriodSpinner, hoaFeePeriodSpinner,
            rentalExpensePeriodSpinner, autoLoanPeriodSpinner, autoInsurancePeriodSpinner,
            autoMaintenancePeriodSpinner, travelExpensePeriodSpinner, studentLoanPeriodSpinner,
            personalLoanPeriodSpinner, creditCardPeriodSpinner, livingExpensePeriodSpinner,
            healthInsurancePeriodSpinner, healthCarePeriodSpinner, childrenEducationPeriodSpinner,
            savingInvestPeriodSpinner, giftsDonationPeriodSpinner, vacationPeriodSpinner,
            otherExpensePeriodSpinner;
    /**
     * Java starts each of these at 0, which is neither the Month code nor the Year code, until a
     * value is stored.
     */
    public int grossIncomePeriod, investIncomePeriod, rentalIncomePeriod, otherIncomePeriod,
            mortgagePeriod, propertyTaxPeriod, insurancePeriod, utilitiesPeriod, hoaFeePeriod,
            rentalExpensePeriod, autoLoanPeriod, autoInsurancePeriod, autoMaintenancePeriod,
            travelExpensePeriod, studentLoanPeriod, personalLoanPeriod, creditCardPeriod,
            livingExpensePeriod, healthInsurancePeriod, healthCarePeriod, childrenEducationPeriod,
            savingInvestPeriod, giftsDonationPeriod, vacationPeriod, otherExpensePeriod;
    /**
     * Its enabled state is recomputed by updateCalculateButton on start and after every text
     * change.
     */
    public Button calculateButton;
    public Button resetButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, or those lookups return
        // null.
        setContentView(R.layout.activity_budget_module1);

        // Start programmatically code for banner ad
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        // The unit id comes from resources and must be set before loadAd.
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        // attach adds the banner to its container and returns a fresh builder; building it as is
        // gives a request with no extra targeting.
        AdRequest adRequest = AdViewConfigurator.attach(adContainerView, adView).build();
        DisplayMetrics outMetrics = AdSizeUtil.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // The width in dp is pixels divided by density, truncated by the cast. Example: 1080 px at
        // density 2.75 gives 392.7, so 392 dp is passed and the banner height is chosen for that
        // width in the current orientation.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                (int) (outMetrics.widthPixels / outMetrics.density)));
        // Loading comes last because the ad needs both its size and unit id already set.
        adView.loadAd(adRequest);
        // End programmatically code for banner ad

        DrawerLayout drawerLayout = findViewById(R.id.drawer);
        // The two string resources are the accessibility descriptions for the open and closed
        // drawer states.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close);
        drawerLayout.addDrawerListener(drawerToggle);
        // Aligns the hamburger icon with the drawer's current open or closed state.
        drawerToggle.syncState();
        // display hamburger icon
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        NavigationView nvDrawer = findViewById(R.id.nav_view);
        // A null tint list shows the menu icons in their own colors instead of a theme tint.
        nvDrawer.setItemIconTintList(null);
        nvDrawer.setNavigationItemSelectedListener(this);

        // Each chained assignment runs right to left, so every name on the line points at the same
        // EditText; editing through one name is seen through the others.
        grossIncomeInput = userInput1 = findViewById(R.id.user_input1);
        investIncomeInput = userInput2 = findViewById(R.id.user_input2);
        rentalIncomeInput = userInput3 = findViewById(R.id.user_input3);
        otherIncomeInput = userInput4 = findViewById(R.id.user_input4);
        taxRateInput = userInput5 = findViewById(R.id.user_input5);
        mortgageInput = userInput6 = findViewById(R.id.user_input6);
        propertyTaxInput = userInput7 = findViewById(R.id.user_input7);
        insuranceInput = userInput8 = findViewById(R.id.user_input8);
        // Input 9 carries a third name, as do inputs 12 to 15 and 17 to 19.
        utilitiesInput = userInput9 = firstBudgetInput = findViewById(R.id.user_input9);
        hoaFeeInput = userInput10 = findViewById(R.id.user_input10);
        rentalExpenseInput = userInput11 = findViewById(R.id.user_input11);
        autoLoanInput = userInput12 = secondBudgetInput = findViewById(R.id.user_input12);
        autoInsuranceInput = userInput13 = thirdBudgetInput = findViewById(R.id.user_input13);
        autoMaintenanceInput = userInput14 = budgetInput = findViewById(R.id.user_input14);
        travelExpenseInput = userInput15 = input = findViewById(R.id.user_input15);
        studentLoanInput = userInput16 = findViewById(R.id.user_input16);
        personalLoanInput = userInput17 = amountInput = findViewById(R.id.user_input17);
        creditCardInput = userInput18 = expenseInput = findViewById(R.id.user_input18);
        livingExpenseInput = userInput19 = incomeInput = findViewById(R.id.user_input19);
        healthInsuranceInput = userInput20 = findViewById(R.id.user_input20);
        healthCareInput = userInput21 = findViewById(R.id.user_input21);
        childrenEducationInput = userInput22 = findViewById(R.id.user_input22);
        savingInvestInput = userInput23 = findViewById(R.id.user_input23);
        giftsDonationInput = userInput24 = findViewById(R.id.user_input24);
        vacationInput = userInput25 = findViewById(R.id.user_input25);
        otherExpenseInput = userInput26 = findViewById(R.id.user_input26);

        // Selector ids run one behind the input ids from the mortgage onward, because the tax rate
        // (input 5) has no spinner: selector_5 belongs to the mortgage, user_input6.
        grossIncomePeriodSpinner = findViewById(R.id.selector_1);
        investIncomePeriodSpinner = findViewById(R.id.selector_2);
        rentalIncomePeriodSpinner = findViewById(R.id.selector_3);
        otherIncomePeriodSpinner = findViewById(R.id.selector_4);
        mortgagePeriodSpinner = findViewById(R.id.selector_5);
        propertyTaxPeriodSpinner = findViewById(R.id.selector_6);
        insurancePeriodSpinner = findViewById(R.id.selector_7);
        utilitiesPeriodSpinner = findViewById(R.id.selector_8);
        hoaFeePeriodSpinner = findViewById(R.id.selector_9);
        rentalExpensePeriodSpinner = findViewById(R.id.selector_10);
        autoLoanPeriodSpinner = findViewById(R.id.selector_11);
        autoInsurancePeriodSpinner = findViewById(R.id.selector_12);
        autoMaintenancePeriodSpinner = findViewById(R.id.selector_13);
        travelExpensePeriodSpinner = findViewById(R.id.selector_14);
        studentLoanPeriodSpinner = findViewById(R.id.selector_15);
        personalLoanPeriodSpinner = findViewById(R.id.selector_16);
        creditCardPeriodSpinner = findViewById(R.id.selector_17);
        livingExpensePeriodSpinner = findViewById(R.id.selector_18);
        healthInsurancePeriodSpinner = findViewById(R.id.selector_19);
        healthCarePeriodSpinner = findViewById(R.id.selector_20);
        childrenEducationPeriodSpinner = findViewById(R.id.selector_21);
        savingInvestPeriodSpinner = findViewById(R.id.selector_22);
        giftsDonationPeriodSpinner = findViewById(R.id.selector_23);
        vacationPeriodSpinner = findViewById(R.id.selector_24);
        otherExpensePeriodSpinner = findViewById(R.id.selector_25);
        // The button must be found before updateCalculateButton runs below, since that method
        // dereferences it.
        calculateButton = findViewById(R.id.button_calculate);
        resetButton = findViewById(R.id.reset);

        // Every spinner shows Month (the default) and Year, the two texts the calculate listener
        // switches on.
        for (Spinner spinner : new Spinner[]{grossIncomePeriodSpinner, investIncomePeriodSpinner,
                rentalIncomePeriodSpinner, otherIncomePeriodSpinner, mortgagePeriodSpinner,
                propertyTaxPeriodSpinner, insurancePeriodSpinner, utilitiesPeriodSpinner,
                hoaFeePeriodSpinner, rentalExpensePeriodSpinner, autoLoanPeriodSpinner,
                autoInsurancePeriodSpinner, autoMaintenancePeriodSpinner, travelExpensePeriodSpinner,
                studentLoanPeriodSpinner, personalLoanPeriodSpinner, creditCardPeriodSpinner,
                livingExpensePeriodSpinner, healthInsurancePeriodSpinner, healthCarePeriodSpinner,
                childrenEducationPeriodSpinner, savingInvestPeriodSpinner, giftsDonationPeriodSpinner,
                vacationPeriodSpinner, otherExpensePeriodSpinner}) {
            // Each spinner gets its own adapter over the same period array; the item layout styles
            // the closed spinner and the dropdown layout the open list.
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                    R.array.budget_period_items, R.layout.spinner_selector_items);
            adapter.setDropDownViewResource(R.layout.spinner_dropdown);
            spinner.setAdapter(adapter);
        }

        // Register all fields to receive text-changed alerts
        for (EditText field : allInputs()) {
            // The same watcher object serves every field; it ignores which one changed and
            // rechecks all of them.
            field.addTextChangedListener(textWatcher);
        }
        // Called once on start, so the button begins disabled while the fields are empty.
        updateCalculateButton();

        userInput1.setOnFocusChangeListener(new FieldFocusValidatorThree(this, 1));
        // Fully qualified because app.listeners.ModuleFocusListener is also imported and is used
        // for input 14.
        userInput2.setOnFocusChangeListener(new app.listeners2.ModuleFocusListener(this, 0));
        userInput3.setOnFocusChangeListener(new MaximumFocusListener(this, 0));
        userInput4.setOnFocusChangeListener(new ZeroMaxFocusListener(this, 0));
        userInput5.setOnFocusChangeListener(new NonNegativeFocusListener(this, 0));
        userInput6.setOnFocusChangeListener(new MinimumFocusListener(this, 0));
        userInput7.setOnFocusChangeListener(new RangeFocusListener(this, 0));
        userInput8.setOnFocusChangeListener(new LowerBoundFocusListener(this, 0));
        // Registered through the third name of input 9, which is the same view as utilitiesInput
        // and userInput9.
        firstBudgetInput.setOnFocusChangeListener(new RangeFocusValidator(this, 1));
        userInput10.setOnFocusChangeListener(new FieldFocusValidatorOne(this, 1));
        userInput11.setOnFocusChangeListener(new RangeCheckFocusListener(this, 1));
        secondBudgetInput.setOnFocusChangeListener(new MinimumValueFocusValidator(this, 1));
        thirdBudgetInput.setOnFocusChangeListener(new InterestFocusValidator(this, 1));
        budgetInput.setOnFocusChangeListener(new ModuleFocusListener(this, 1));
        input.setOnFocusChangeListener(new FieldFocusListener(this, 0));
        userInput16.setOnFocusChangeListener(new MinValueFocusListener(this, 1));
        amountInput.setOnFocusChangeListener(new AutoBudgetFocusValidator(this, 2));
        expenseInput.setOnFocusChangeListener(new MinimumValueFocusListener(this, 1));
        incomeInput.setOnFocusChangeListener(new RequiredFieldFocusListener(this, 1));

        // Both buttons get kind 1 listeners constructed with this activity.
        calculateButton.setOnClickListener(new ButtonClickListener(this, 1));
        resetButton.setOnClickListener(new ClickActionListener(this, 1));
    }

    /** Shows the rule a negative amount breaks; the calculate listener passes the field's label. */
    public void showFieldError(String label) {
        // Example: a label of "Mortgage" gives the message "Mortgage should be minimum value of 0
        // or greater value".
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(label + " should be minimum value of 0 or greater value");
        // With cancelable off, back and outside taps do not close the dialog; only the OK button
        // does, by cancelling it.
        dialog.setCancelable(false);
        dialog.setPositiveButton("OK", (dialogInterface, which) -> dialogInterface.cancel());
        dialog.create().show();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Most branches only build the intent, and a single startActivity at the end launches it;
        // rate and unmatched items return before that point.
        Intent intent;
        int id = menuItem.getItemId();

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
            // Choosing this screen from its own drawer launches another BudgetModule1 instance.
            intent = new Intent(this, BudgetModule1.class);
        } else if (id == R.id.nav_salary) {
            intent = new Intent(this, SalaryModule1.class);
        } else if (id == R.id.nav_college) {
            intent = new Intent(this, CollegeModule1.class);
        } else if (id == R.id.nav_student) {
            intent = new Intent(this, StudentModule1.class);
        } else if (id == R.id.nav_rate) {
            // The market URI opens the store app; if no activity handles it,
            // ActivityNotFoundException switches to the web store page instead.
            try {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                startActivity(intent);
            } catch (android.content.ActivityNotFoundException anfe) {
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(intent);
            }
            // This branch already started its activity, so it returns rather than reaching the
            // shared startActivity.
            return true;
        } else if (id == R.id.nav_share) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Check out this great Loan Calculator app from Acme Apps");
            intent.putExtra(Intent.EXTRA_TEXT, "Check out this great Loan Calculator app. This app helps you to estimate loan interest and payments\n\n"
                    + "Google Play store:\n" + "https://play.google.com/store/apps/details?id=com.example.loancalculator&hl=en\n");
            // The chooser wraps the send intent so the user picks a target app on each share.
            intent = Intent.createChooser(intent, "Share using");
        } else if (id == R.id.nav_apps) {
            intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID&hl=en"));
        } else {
            // Unmatched items are reported as handled without navigating anywhere.
            return true;
        }
        startActivity(intent);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home button click so the drawer opens instead of up navigation.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        if (adView != null) {
            // Releases the banner's resources before the activity goes away.
            adView.destroy();
        }
        super.onDestroy();
    }

    /** Called when leaving the activity. */
    @Override
    public void onPause() {
        if (adView != null) {
            // The banner is paused before super.onPause, and resumed only after super.onResume
            // below.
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
     * Builds a new array on each call, in form order; both the watcher registration and the enable
     * check depend on it listing all 26 inputs.
     */
    public final EditText[] allInputs() {
        return new EditText[]{userInput1, userInput2, userInput3, userInput4, userInput5, userInput6,
                userInput7, userInput8, userInput9, userInput10, userInput11, userInput12, userInput13,
                userInput14, userInput15, userInput16, userInput17, userInput18, userInput19,
                userInput20, userInput21, userInput22, userInput23, userInput24, userInput25,
                userInput26};
    }

    /** Enables calculate only when no field is empty; the values are checked on click. */
    public final void updateCalculateButton() {
        boolean filled = true;
        for (EditText field : allInputs()) {
            // A field counts as filled if it has any text at all, spaces included. Example: 25
            // filled fields and one empty leave filled false, so the button is disabled.
            filled = filled && !field.getText().toString().equals("");
        }
        calculateButton.setEnabled(filled);
    }

    /**
     * Initialised with the instance, before onCreate, but it only reads calculateButton once a
     * registered field changes, by which time the button has been found.
     */
    public final TextWatcher textWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // Text set in code also reaches this callback, so clearing fields through setText disables
        // the button again.
        public void afterTextChanged(Editable s) {
            updateCalculateButton();
        }
    };
}

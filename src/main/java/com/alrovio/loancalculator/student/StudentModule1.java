/*
 * The input screen for the student loan calculator. onCreate loads a banner ad, wires the
 * navigation drawer, binds six input fields, two radio buttons and two buttons, then fills the
 * fields with starting values. One shared TextWatcher runs updateCalculateButton after any edit,
 * so Calculate is enabled only while all six fields hold text. Radio, focus and button behavior is
 * handed to separate listener classes, each built with this activity and an integer. The public
 * fields and showMessageDialog are open to them. The banner follows the activity lifecycle through
 * the overridden pause, resume and destroy callbacks.
 */
package com.alrovio.loancalculator.student;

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
import android.widget.RadioButton;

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
import com.alrovio.loancalculator.salary.SalaryModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule1;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.ads.AdSizeUtil;
import app.ads.AdViewConfigurator;

import app.clicks.CardNavigationListener;
import app.clicks.StudentLoanClickListener;

import app.dialog.MinValueErrorOkListener;

import app.handlers.CollegeLabelClickListener;

import app.listeners.PersonalLabelClickListener;

import app.validation.FieldFocusValidatorThree;
import app.validation.LowerBoundFocusListener;
import app.validation.RangeCheckFocusListener;
import app.validation.RangeFocusListener;
import app.validation.UpperBoundFocusListener;
import app.validation.ValueRangeFocusListener;

/**
 * Public fields expose the views and numeric state to the listener objects that are given this
 * activity.
 */
public class StudentModule1 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public Button calculateButton;
    public Button redoButton;
    /**
     * runningTotal, radioCondition, subtotal, total, accruedInterest and savedValueTwo are not
     * read or written in this class. Because they are public, any code holding the activity can
     * reach them.
     */
    public double runningTotal = 0.0;
    public int radioCondition = 0;
    public double subtotal = 0.0;
    public double total = 0.0;
    public double accruedInterest;
    public double savedValueTwo;
    public static final int DEFAULT_VALUE = 0;
    public AdView adView;
    public ActionBarDrawerToggle drawerToggle;
    public RadioButton yesRadio;
    public RadioButton noRadio;
    public EditText userInput1;
    public EditText userInput2;
    public EditText userInput3;
    public EditText userInput4;
    public EditText userInput5;
    public EditText userInput6;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_module1);

        final FrameLayout frameLayout = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        final AdRequest.Builder adRequestBuilder = AdViewConfigurator.attach(frameLayout, adView);
        final AdRequest adRequest = adRequestBuilder.build();
        // Banner width in dp
        final DisplayMetrics displayMetrics = AdSizeUtil.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // Pixels are divided by density to get the dp width the adaptive banner needs. For
        // example, 1440 / 3.5 = 411.4, which becomes 411 after the cast.
        final AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density));
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

        // Set up Toolbar and its navigation drawer icon
        DrawerLayout drawerLayout = findViewById(R.id.drawer);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
                R.string.open, R.string.close);
        drawerLayout.addDrawerListener(drawerToggle);
        // Matches the drawer icon to the drawer's current state.
        drawerToggle.syncState();
        if (getSupportActionBar() != null) {
            // Makes the home button visible so the toggle receives its clicks in
            // onOptionsItemSelected.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Listen for navigation events
        final NavigationView navigationView = findViewById(R.id.nav_view);
        // Disable icon tinting
        navigationView.setItemIconTintList(null);
        // Drawer clicks go to onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);

        // Link variables with controls
        userInput1 = findViewById(R.id.user_input1);
        userInput2 = findViewById(R.id.user_input2);
        userInput3 = findViewById(R.id.user_input3);
        userInput4 = findViewById(R.id.user_input4);
        userInput5 = findViewById(R.id.user_input5);
        userInput6 = findViewById(R.id.user_input6);
        calculateButton = findViewById(R.id.button_calculate);
        redoButton = findViewById(R.id.redo);
        yesRadio = findViewById(R.id.radio_yes);
        noRadio = findViewById(R.id.radio_no);


        // The watcher is attached before the default values are written, so each setText below
        // also re-checks the button.
        userInput1.addTextChangedListener(textWatcher);
        userInput2.addTextChangedListener(textWatcher);
        userInput3.addTextChangedListener(textWatcher);
        userInput4.addTextChangedListener(textWatcher);
        userInput5.addTextChangedListener(textWatcher);
        userInput6.addTextChangedListener(textWatcher);
        // Sets the button state from whatever text the fields hold before any default is written.
        updateCalculateButton();


        // Set initial values
        userInput1.setText(String.valueOf(2));
        userInput2.setText(String.valueOf(10000));
        userInput3.setText(String.valueOf(20000));
        userInput4.setText(String.valueOf(10));
        userInput5.setText(String.valueOf(6));
        userInput6.setText(String.valueOf(6.8));
        // Each listener is given this activity and an integer; what the integer selects is decided
        // inside that listener class.
        noRadio.setOnClickListener(new PersonalLabelClickListener(this,4));
        yesRadio.setOnClickListener(new CardNavigationListener(this,3));
        // Each field gets its own focus listener, which runs when the field gains or loses focus.
        userInput1.setOnFocusChangeListener(new LowerBoundFocusListener(this, 5));
        userInput2.setOnFocusChangeListener(new ValueRangeFocusListener(this,5));
        userInput3.setOnFocusChangeListener(new UpperBoundFocusListener(this, 5));
        userInput4.setOnFocusChangeListener(new RangeFocusListener(this,4));
        userInput5.setOnFocusChangeListener(new FieldFocusValidatorThree(this,4));
        userInput6.setOnFocusChangeListener(new RangeCheckFocusListener(this, 5));
        // The calculation runs in StudentLoanClickListener, not in this activity.
        calculateButton.setOnClickListener(new StudentLoanClickListener(this, 1));
        redoButton.setOnClickListener(new CollegeLabelClickListener(this, 2));
    }

    /**
     * One instance serves all six fields; only afterTextChanged acts, and any edit to any field
     * re-checks all six.
     */
    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            updateCalculateButton();
        }
    };

    /**
     * Enables Calculate only when none of the six fields is empty. For example, "2", "",
     * "20000"... leaves it disabled. Whitespace such as " " counts as non-empty and enables it.
     */
    public void updateCalculateButton() {
        // Finds the same view as the calculateButton field again, by id.
        final Button calculateButton = findViewById(R.id.button_calculate);
        final String input1 = userInput1.getText().toString();
        final String input2 = userInput2.getText().toString();
        final String input3 = userInput3.getText().toString();
        final String input4 = userInput4.getText().toString();
        final String input5 = userInput5.getText().toString();
        final String input6 = userInput6.getText().toString();

        final boolean enable = !input1.equals("") && !input2.equals("")
                && !input3.equals("") && !input4.equals("") && !input5.equals("") &&
                !input6.equals("");
        calculateButton.setEnabled(enable);
    }

    /**
     * Shows a message that cannot be dismissed with Back or an outside tap, so the user must press
     * OK. The OK click goes to the shared static MinValueErrorOkListener.studentChoice.
     */
    public final void showMessageDialog(String message) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(
                this);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("OK", MinValueErrorOkListener.studentChoice);
        builder.create().show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A true result means the toggle handled the home click by opening or closing the drawer.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        // This screen has no other toolbar items of its own.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Same routing as the other calculator screens: build one intent, except for store links,
     * which start directly, and launch it at the end.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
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
            intent = new Intent(this, SalaryModule1.class);
        } else if (id == R.id.nav_college) {
            intent = new Intent(this, CollegeModule1.class);
        } else if (id == R.id.nav_student) {
            // Selecting this screen starts a new instance of it on top of the current one.
            intent = new Intent(this, StudentModule1.class);
        } else if (id == R.id.nav_rate) {
            try {
                // The market: scheme opens the store app. If no app handles it, the catch sets a
                // web URL that is launched at the end of the method.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException anfe) {
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
            }
        } else if (id == R.id.nav_share) {
            intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, "Check out this great Loan Calculator app from Brightleaf Apps");
            intent.putExtra(Intent.EXTRA_TEXT, "Check out this great Loan Calculator app. This app helps you to estimate loan interest and payments\n\nGoogle Play store:\nhttps://play.google.com/store/apps/details?id=com.example.loancalculator&hl=en\n");
            // Wrapping in a chooser makes the launch below show the app picker.
            intent = Intent.createChooser(intent, "Share using");
        } else if (id == R.id.nav_apps) {
            try {
                // Started directly. The catch sets intent only when no activity can handle the
                // URL.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en")));
            } catch (ActivityNotFoundException anfe) {
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en"));
            }
        }

        // Launches whatever intent a branch left; it stays null when a store link already started
        // or the id matched nothing.
        if (intent != null) {
            startActivity(intent);
        }
        // Every drawer click is reported as handled.
        return true;
    }

    // Override ad lifecycle events
    @Override
    public void onDestroy() {
        if (adView != null) {
            // Releases the ad before the superclass destroy.
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // Pauses the ad before the superclass pause.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            // Resumes the ad after the superclass has resumed.
            adView.resume();
        }
    }
}

/*
 * Shows a form with seventeen text fields, four radio buttons, calculate and reset buttons, an
 * adaptive banner ad and a navigation drawer. onCreate looks up every view and stores it in a
 * public field. It then hands this activity to the listener objects it attaches: a shared text
 * watcher, one focus listener per field, and click listeners for the radio, reset and calculate
 * buttons. The watcher calls updateCalculateButton after each edit, so calculate is enabled only
 * while none of the seventeen fields is empty. Drawer taps open other calculator screens, a share
 * chooser or a store page. The banner follows the activity's pause, resume and destroy.
 */
package com.alrovio.loancalculator.rental;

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
import com.alrovio.loancalculator.salary.SalaryModule1;
import com.alrovio.loancalculator.student.StudentModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule1;

import app.ads.AdSizeUtil;
import app.ads.AdViewConfigurator;

import app.clicks.AutoOrHideRentalListener;
import app.clicks.CalculatorClickListener2;
import app.clicks.ClearDueDate3Listener;
import app.clicks.LoanCalcClickListener;
import app.clicks.MortgageClickListener;
import app.clicks.ScreenActionListener;

import app.listeners2.FieldFocusListener;
import app.listeners2.MinimumFocusListener;
import app.listeners2.NonNegativeFocusListener;

import app.validation.FieldFocusValidatorFive;
import app.validation.FieldFocusValidatorFour;
import app.validation.FieldFocusValidatorOne;
import app.validation.FieldFocusValidatorThree;
import app.validation.InterestRateFocusListener;
import app.validation.LowerBoundFocusListener;
import app.validation.ModuleFocusValidator;
import app.validation.RangeCheckFocusListener;
import app.validation.RangeFocusListener;
import app.validation.RequiredFieldFocusListener;
import app.validation.SalaryFocusValidator;
import app.validation.UpperBoundFocusListener;
import app.validation.ValueRangeFocusListener;

public class RentalModule1 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {



    /**
     * Created in onCreate; the lifecycle methods check it for null before pausing, resuming or
     * destroying it.
     */
    public AdView adView;

    /**
     * Set in onCreate and dereferenced without a check in onOptionsItemSelected.
     */
    public ActionBarDrawerToggle drawerToggle;

    /**
     * userInput1 to userInput17 are all assigned in onCreate before any watcher is attached;
     * updateCalculateButton reads every one of them, so each must be non-null whenever it runs.
     */
    public EditText userInput1;
    public EditText userInput2;
    public EditText userInput3;
    public EditText userInput4;

    public EditText userInput5;
    public EditText userInput6;
    public EditText userInput7;
    public EditText userInput8;

    public EditText userInput9;
    public EditText userInput10;
    public EditText userInput11;
    public EditText userInput12;
    public EditText userInput13;
    public EditText userInput14;
    public EditText userInput15;
    public EditText userInput16;
    public EditText userInput17;


    /**
     * Two pairs of radio buttons; onCreate gives each button its own click listener object.
     */
    public RadioButton yesRadioButton;
    public RadioButton noRadioButton;
    public RadioButton noRadioButton2;
    public RadioButton yesRadioButton2;


    /**
     * Starts at zero; it is public, so the objects handed this activity can read or change it.
     */
    public double amount = 0.00;

    /**
     * Label views looked up in onCreate and kept in public fields alongside the inputs.
     */
    public TextView label2View;
    public TextView label3View;
    public TextView label4View;
    public TextView label6View;

    public static final int DEFAULT_VALUE = 0;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rental_module1);

        // Set up navbar
        DrawerLayout drawer = findViewById(R.id.drawer);
        // Links the drawer to the action-bar home button so that onOptionsItemSelected can open
        // and close it.
        drawerToggle = new ActionBarDrawerToggle(this, drawer, R.string.open,R.string.close);
        drawer.addDrawerListener(drawerToggle);
        // syncState sets the toggle icon to match the drawer's current open or closed state.
        drawerToggle.syncState(); //toggle syncing of open/close state

        if (getSupportActionBar()!=null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        NavigationView nv = findViewById(R.id.nav_view);
        // A null tint list keeps the menu icons in their own colours instead of a single tint.
        nv.setItemIconTintList(null);
        nv.setNavigationItemSelectedListener(this);


        // Ad config

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);

        // Gather the ad unit ID from string values.
        adView = new AdView(this);
        // The unit ID has to be in place before loadAd is called below.
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        // attach places the banner in the container and returns the builder for its request.
        AdRequest.Builder adRequestBuilder = AdViewConfigurator.attach(adContainerView, adView);
        AdRequest adRequest = adRequestBuilder.build();

        DisplayMetrics display = AdSizeUtil.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        float widthPixels = display.widthPixels;
        float density = display.density;
        // Adaptive banner sizes need a width in density-independent pixels; for example 720 px at
        // density 2.0 gives 360, and any fraction is truncated by the cast.
        int adWidth = (int) (widthPixels / density);

        // The size is chosen for the current orientation and set before loadAd, so the request
        // goes out with a size.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);

        adView.loadAd(adRequest);


        // Labels : Assign associated label id to a TextView variable
        label2View = findViewById(R.id.label_2);
        label3View = findViewById(R.id.label_3);
        label4View = findViewById(R.id.label_4);
        label6View = findViewById(R.id.label_6);

        // User inputs : Assign associated editText id to a variable of type EditText
        userInput1 = findViewById(R.id.user_input1);
        userInput2 = findViewById(R.id.user_input2);
        userInput3 = findViewById(R.id.user_input3);
        userInput4 = findViewById(R.id.user_input4);
        userInput5 = findViewById(R.id.user_input5);
        userInput6 = findViewById(R.id.user_input6);
        userInput7 = findViewById(R.id.user_input7);
        userInput8 = findViewById(R.id.user_input8);
        userInput9 = findViewById(R.id.user_input9);
        userInput10 = findViewById(R.id.user_input10);
        userInput11 = findViewById(R.id.user_input11);
        userInput12 = findViewById(R.id.user_input12);
        userInput13 = findViewById(R.id.user_input13);
        userInput14 = findViewById(R.id.user_input14);
        userInput15 = findViewById(R.id.user_input15);
        userInput16 = findViewById(R.id.user_input16);
        userInput17 = findViewById(R.id.user_input17);

        // Radio : Assign associated radio id to a variable of type RadioButton
        yesRadioButton = findViewById(R.id.radio_yes);
        noRadioButton = findViewById(R.id.radio_no);
        yesRadioButton2 = findViewById(R.id.radio_yes2);
        noRadioButton2 = findViewById(R.id.radio_no2);

        // Button : Assign associated button id to a variable of type Button
        Button calculationButton = findViewById(R.id.button_calculate);
        Button resetButton = findViewById(R.id.reset);

        // The integer passed with the activity is interpreted by LoanCalcClickListener itself.
        resetButton.setOnClickListener(new LoanCalcClickListener(this,2));


        // Every field shares the one textWatcher. It is a final field initialized when the object
        // is constructed, so it is non-null here even though it is declared lower in the class.
        userInput1.addTextChangedListener(textWatcher);
        userInput2.addTextChangedListener(textWatcher);
        userInput3.addTextChangedListener(textWatcher);
        userInput4.addTextChangedListener(textWatcher);
        userInput5.addTextChangedListener(textWatcher);
        userInput6.addTextChangedListener(textWatcher);
        userInput7.addTextChangedListener(textWatcher);
        userInput8.addTextChangedListener(textWatcher);
        userInput9.addTextChangedListener(textWatcher);
        userInput10.addTextChangedListener(textWatcher);
        userInput11.addTextChangedListener(textWatcher);
        userInput12.addTextChangedListener(textWatcher);
        userInput13.addTextChangedListener(textWatcher);
        userInput14.addTextChangedListener(textWatcher);
        userInput15.addTextChangedListener(textWatcher);
        userInput16.addTextChangedListener(textWatcher);
        userInput17.addTextChangedListener(textWatcher);

        // This will update button based on whether inputs have been entered
        updateCalculateButton();



        // Each field gets a focus listener built from this activity and an integer argument; the
        // listener class decides what happens when the field gains or loses focus.
        userInput1.setOnFocusChangeListener(new FieldFocusValidatorFour(this, 5));
        userInput2.setOnFocusChangeListener(new FieldFocusValidatorOne(this, 3));
        userInput3.setOnFocusChangeListener(new InterestRateFocusListener(this,2));
        userInput4.setOnFocusChangeListener(new LowerBoundFocusListener(this, 4));

        userInput4.setOnFocusChangeListener(new ValueRangeFocusListener(this, 4));

        userInput5.setOnFocusChangeListener(new UpperBoundFocusListener(this, 4));

        userInput6.setOnFocusChangeListener(new RangeFocusListener(this, 3));
        userInput7.setOnFocusChangeListener(new FieldFocusValidatorThree(this, 3));
        userInput8.setOnFocusChangeListener(new RangeCheckFocusListener(this, 4));
        userInput9.setOnFocusChangeListener(new FieldFocusListener(this, 3));
        userInput10.setOnFocusChangeListener(new NonNegativeFocusListener(this,2));
        userInput11.setOnFocusChangeListener(new MinimumFocusListener(this,2));
        // Fully qualified because app.validation.RangeFocusListener and
        // app.validation.LowerBoundFocusListener are imported under the same simple names, so
        // these two classes come from app.listeners2.
        userInput12.setOnFocusChangeListener(new app.listeners2.RangeFocusListener(this,2));
        userInput13.setOnFocusChangeListener(new app.listeners2.LowerBoundFocusListener(this,3));
        userInput14.setOnFocusChangeListener(new RequiredFieldFocusListener(this,4));
        userInput15.setOnFocusChangeListener(new SalaryFocusValidator(this,4));
        userInput16.setOnFocusChangeListener(new ModuleFocusValidator(this,5));
        userInput17.setOnFocusChangeListener(new FieldFocusValidatorFive(this,4));

        // Add listener to second radio buttons

        yesRadioButton2.setOnClickListener(new ClearDueDate3Listener(this,1));

        noRadioButton2.setOnClickListener(new MortgageClickListener(this, 2));

        noRadioButton.setOnClickListener(new AutoOrHideRentalListener(this,1));
        yesRadioButton.setOnClickListener(new ScreenActionListener(this, 2));


        // Attached whatever the current enabled state; a disabled button does not deliver taps, so
        // in practice it fires only once all seventeen fields hold text.
        calculationButton.setOnClickListener(new CalculatorClickListener2(this, 4));




    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Stays null for the rate, apps and default branches, which return before the
        // startActivity call at the end.
        Intent intent = null;

        switch(item.getItemId()){
            case R.id.nav_home:
                intent = new Intent(this, MainActivity.class);
                break;
            case R.id.nav_mortgage:
                intent = new Intent(this, MortgageModule1.class);
                break;
            case R.id.nav_mortgage_payment:
                intent = new Intent(this, MortgagePaymentModule1.class);
                break;
            case R.id.nav_rental:
                intent = new Intent(this, RentalModule1.class);
                break;
            case R.id.nav_auto:
                intent = new Intent(this, AutoModule1.class);
                break;
            case R.id.nav_rent:
                intent = new Intent(this, RentVersusBuyModule1.class);
                break;
            case R.id.nav_affordability:
                intent = new Intent(this, AffordabilityModule1.class);
                break;
            case R.id.nav_tracker:
                intent = new Intent(this, LoanTrackerModule1.class);
                break;
            case R.id.nav_personal:
                intent = new Intent(this, PersonalModule1.class);
                break;
            case R.id.nav_card:
                intent = new Intent(this, CardModule1.class);
                break;
            case R.id.nav_budget:
                intent = new Intent(this, BudgetModule1.class);
                break;
            case R.id.nav_salary:
                intent = new Intent(this, SalaryModule1.class);
                break;
            case R.id.nav_college:
                intent = new Intent(this, CollegeModule1.class);
                break;
            case R.id.nav_student:
                intent = new Intent(this, StudentModule1.class);
                break;
            case R.id.nav_rate:
                try {
                    // The market scheme opens the store app; if no activity handles it,
                    // ActivityNotFoundException is caught and the same package page opens as a web
                    // URL.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                return true;
            case R.id.nav_share:
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                String shareBody = "Check out this great Loan Calculator app. This app helps you to estimate loan interest and payments\n\nGoogle Play store:\nhttps://play.google.com/store/apps/details?id=YOUR_APP_ID&hl=en\n";

                intent.putExtra(Intent.EXTRA_SUBJECT, "Check out this great Loan Calculator app from Example Apps");
                intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // Wraps the plain-text send intent in a chooser titled "Share using", so the user
                // picks the receiving app.
                intent = Intent.createChooser(intent, "Share using");
                break;
            case R.id.nav_apps:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en")));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en")));
                }
                // The page was already opened inside the branch, so it returns here and skips the
                // shared startActivity.
                return true;
            default:
                // Unknown item IDs are reported as handled but start nothing.
                return true;
        }
        // Reached only from the branches that break, each after assigning a non-null intent.
        startActivity(intent);


        return true;
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            // Releases the banner's resources before super.onDestroy tears the activity down.
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home-button tap and opens or closes the drawer; any other item
        // falls through to the default handling.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPause() {
        if (adView != null) {
            // Pauses the banner before the superclass pause runs.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The superclass resume runs first, then the banner resumes.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }


    /**
     * Enables calculate only when all seventeen fields contain at least one character, reading
     * each field's current text on every call. It tests only for the empty string and does no
     * parsing, so a field holding just a space or a lone "." counts as filled. For example, with
     * sixteen fields filled and userInput9 empty, ip9.equals("") is true and the button is
     * disabled; typing one digit there re-runs this method through the watcher and enables it.
     */
    public void updateCalculateButton()
    {
        // Looked up again on each call because onCreate keeps the button only in a local variable.
        Button calculationButton = findViewById(R.id.button_calculate);

        String ip1 = userInput1.getText().toString();
        String ip2 = userInput2.getText().toString();
        String ip3 = userInput3.getText().toString();
        String ip4 = userInput4.getText().toString();
        String ip5 = userInput5.getText().toString();
        String ip6 = userInput6.getText().toString();
        String ip7 = userInput7.getText().toString();
        String ip8 = userInput8.getText().toString();
        String ip9 = userInput9.getText().toString();
        String ip10 = userInput10.getText().toString();
        String ip11 = userInput11.getText().toString();
        String ip12 = userInput12.getText().toString();
        String ip13 = userInput13.getText().toString();
        String ip14 = userInput14.getText().toString();
        String ip15 = userInput15.getText().toString();
        String ip16 = userInput16.getText().toString();
        String ip17 = userInput17.getText().toString();

        // A single empty field is enough to disable the button; the || chain stops at the first
        // empty one it finds.
        if (ip1.equals("") || ip2.equals("") || ip3.equals("") || ip4.equals("") || ip5.equals("") || ip6.equals("")
                ||ip7.equals("") || ip8.equals("") || ip9.equals("") || ip10.equals("") || ip11.equals("") ||
                ip12.equals("") || ip13.equals("") || ip14.equals("") || ip15.equals("") || ip16.equals("") || ip17.equals(""))
        {
            calculationButton.setEnabled(false);
        }
        else
        {
            calculationButton.setEnabled(true);
        }

    }

    /**
     * Shared by all seventeen fields; only afterTextChanged does any work, so every finished edit
     * in any field re-checks the button state.
     */
    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Rechecks every field, not just the edited one, because the Editable passed in does
            // not say which field it belongs to.
            updateCalculateButton();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
        }
    };

}

/*
 * Hosts the app's home screen: a grid of thirteen icon-and-label pairs, a side navigation drawer
 * and an adaptive banner ad. onCreate sets things up in a fixed order: light theme and layout,
 * then analytics and the ads SDK, then a first-run tap-target tutorial over the grid icons, then
 * the banner, the drawer, and finally one click listener per icon and per label, each handed this
 * activity. Drawer selections arrive in onNavigationItemSelected, which opens a calculator screen,
 * the store page or a share sheet. The banner view is the only state shared with the lifecycle
 * callbacks, which pause, resume and destroy it.
 */
package com.alrovio.loancalculator;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import app.clicks.ActionClickListener;
import app.clicks.AddLoanClickListener;
import app.clicks.AutoOrHideRentalListener;
import app.clicks.CalculatorClickListener;
import app.clicks.CalculatorClickListener2;
import app.clicks.CardNavigationListener;
import app.clicks.ClearDueDate3Listener;
import app.clicks.ClearDueDate4Listener;
import app.clicks.ClickHandler;
import app.clicks.DatePickerClickListener;
import app.clicks.DialogCancelListener;
import app.clicks.ExitDialogPositiveListener;
import app.clicks.IdleListener;
import app.clicks.LoanCalcClickListener;
import app.clicks.LoanEditClickListener;
import app.clicks.ModuleNavClickListener;
import app.clicks.MortgageClickListener;
import app.clicks.MortgageResultListener;
import app.clicks.RentVsBuyOrClearListener;
import app.clicks.RentalOrDeleteLoanListener;
import app.clicks.RentalOrSaveLoanListener;
import app.clicks.SalaryClickListener;
import app.clicks.SaveLoanDetailsListener;
import app.clicks.ScreenActionListener;
import app.clicks.StudentClickListener;
import app.clicks.StudentLoanClickListener;
import app.clicks.TutorialListener;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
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
import com.alrovio.loancalculator.student.StudentModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule1;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetSequence;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import app.ads.AdSizeUtil;
import app.ads.AdViewConfigurator;

import app.listeners.PersonalLabelClickListener;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import app.handlers.CollegeLabelClickListener;
import app.ui.MortgagePaymentLabelClickListener;

/**
 * Implements OnNavigationItemSelectedListener so that the drawer's NavigationView, once registered
 * in onCreate, delivers item taps straight to this activity.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Request code handed to most grid listeners; the mortgage payment, personal and college label
     * listeners get 1 instead, and the salary label and student icon listeners take no code at
     * all.
     */
    public static final int REQUEST_NONE = 0;
    /**
     * Created in onCreate and then paused, resumed and destroyed by the lifecycle methods below,
     * so it is the one field those callbacks depend on.
     */
    public AdView bannerAdView;
    /**
     * Links the drawer to the action bar's home button; onOptionsItemSelected forwards taps to it,
     * so it must be set in onCreate before any menu event arrives.
     */
    public ActionBarDrawerToggle drawerToggle;
    /**
     * Grid icons, public so code holding the activity can read them; each is bound in onCreate to
     * the same view id that its tutorial prompt targets.
     */
    public ImageView mortgageIcon;
    public ImageView mortgagePaymentIcon;
    public ImageView rentalPropertyIcon;
    public ImageView rentVsBuyIcon;
    public ImageView homeAffordabilityIcon;
    public ImageView loanTrackerIcon;
    public ImageView autoLoanIcon;
    public ImageView personalLoanIcon;
    public ImageView balancePayoffIcon;
    public ImageView budgetIcon;
    public ImageView salaryIcon;
    public ImageView collegeIcon;
    public ImageView studentLoanIcon;
    /**
     * Text labels under the grid icons; each gets its own listener class, separate from its
     * icon's, in onCreate.
     */
    public TextView mortgageLabel;
    public TextView mortgagePaymentLabel;
    public TextView rentalPropertyLabel;
    public TextView rentVsBuyLabel;
    public TextView homeAffordabilityLabel;
    public TextView loanTrackerLabel;
    public TextView autoLoanLabel;
    public TextView personalLoanLabel;
    public TextView balancePayoffLabel;
    public TextView budgetLabel;
    public TextView salaryLabel;
    public TextView collegeLabel;
    public TextView studentLoanLabel;

    @Override// Asks for confirmation before quitting on system back button press
    public void onBackPressed() {
        // Cancelable is true, so a tap outside the dialog or a second back press dismisses it
        // without quitting; only the positive button's listener, which receives this activity,
        // acts on the choice.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage("Are you sure you want to quit?")
                .setCancelable(true)
                .setPositiveButton("Ok", new ExitDialogPositiveListener(this))
                .setNegativeButton("Cancel", DialogCancelListener.dismissMainDialog)
                .create();
        // The dialog is the whole response to back; nothing here hands the press on to the default
        // back handling.
        dialog.show();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run first so the AppCompat machinery is ready before the theme mode and content
        // view are set.
        super.onCreate(savedInstanceState);
        //SHOW LIGHT MODE ONLY
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // Every findViewById call below, including the tutorial prompt targets, depends on this
        // layout being inflated first.
        setContentView(R.layout.activity_main);
        // The returned instance is not kept; the call only makes sure the shared analytics
        // instance exists for this app context.
        FirebaseAnalytics.getInstance(this);

        //INITIALIZE MOBILE ADS SDK
        MobileAds.initialize(this, IdleListener.INSTANCE);

        // The tutorial runs unless the private preference file "TAP_Targets" holds the string
        // "true" under key "val"; a missing key defaults to "false", so a fresh install always
        // sees it, and nothing in this method writes the flag.
        if (!getApplicationContext().getSharedPreferences("TAP_Targets",Context.MODE_PRIVATE).getString("val","false").equals("true")) {
            // Prompts play in the order they are added below, which follows the grid from mortgage
            // to student loan.
            final MaterialTapTargetSequence sequence = new MaterialTapTargetSequence();
            // Each finished prompt is queued to show for 2 s, then a builder is started for the next one
            final MaterialTapTargetPrompt.Builder mortgageIconTT = new MaterialTapTargetPrompt.Builder(this);
            // Each prompt targets a grid icon by the same id that is bound to a field later in
            // onCreate, so renaming an id means changing both places.
            mortgageIconTT.setTarget(findViewById(R.id.menu_mortgage_calculator));
            mortgageIconTT.setPrimaryText("Mortgage Loan Calculator");
            mortgageIconTT.setPrimaryTextSize(11.0F);
            mortgageIconTT.setFocalPadding(50.0F);
            mortgageIconTT.setBackgroundColour(getResources().getColor(R.color.light_green));
            // Only this first prompt uses a rectangular focal; the other twelve set no focal and
            // use the library default.
            mortgageIconTT.setPromptFocal(new RectanglePromptFocal());

            // This first prompt gets no animation interpolator, while every later prompt sets
            // FastOutSlowInInterpolator.
            sequence.addPrompt(mortgageIconTT.create(), 2000L);
            final MaterialTapTargetPrompt.Builder mortgagePaymentIconTT = new MaterialTapTargetPrompt.Builder(this);
            mortgagePaymentIconTT.setTarget(findViewById(R.id.menu_mortgage_payment_calculator));
            mortgagePaymentIconTT.setPrimaryText("Mortgage Payment Calculator");
            // All prompts share the same text size, padding and background colour; only the target
            // id and title text differ, so a new calculator tile needs a copy of this block.
            mortgagePaymentIconTT.setAnimationInterpolator(new FastOutSlowInInterpolator());
            mortgagePaymentIconTT.setPrimaryTextSize(11.0F);
            mortgagePaymentIconTT.setFocalPadding(50.0F);
            mortgagePaymentIconTT.setBackgroundColour(getResources().getColor(R.color.light_green));

            sequence.addPrompt(mortgagePaymentIconTT.create(), 2000L);
            final MaterialTapTargetPrompt.Builder rentalPropertyIconTT = new MaterialTapTargetPrompt.Builder(this);
            rentalPropertyIconTT.setTarget(findViewById(R.id.menu_rental_property_calculator));
            rentalPropertyIconTT.setPrimaryText("Rental Property Calculator");
            rentalPropertyIconTT.setAnimationInterpolator(new FastOutSlowInInterpolator());
            rentalPropertyIconTT.setPrimaryTextSize(11.0F);
            rentalPropertyIconTT.setFocalPadding(50.0F);
            rentalPropertyIconTT.setBackgroundColour(getResources().getColor(R.color.light_green));

            sequence.addPrompt(rentalPropertyIconTT.create(), 2000L);
            final MaterialTapTargetPrompt.Builder rentVsBuyIconTT = new MaterialTapTargetPrompt.Builder(this);
            rentVsBuyIconTT.setTarget(findViewById(R.id.menu_rent_vs_buy));
            rentVsBuyIconTT.setPrimaryText("Rent Vs Buy Calculator");
            rentVsBuyIconTT.setAnimationInterpolator(new FastOutSlowInInterpolator());
            rentVsBuyIconTT.setPrimaryTextSize(11.0F);
            rentVsBuyIconTT.setFocalPadding(50.0F);
            rentVsBuyIconTT.setBackgroundColour(getResources().getColor(R.color.light_green));

            sequence.addPrompt(rentVsBuyIconTT.create(), 2000L);
            final MaterialTapTargetPrompt.Builder homeAffordabilityIconTT = new MaterialTapTargetPrompt.Builder(this);
            homeAffordabilityIconTT.setTarget(findViewById(R.id.menu_home_affordability));
            homeAffordabilityIconTT.setPrimaryText("Home Affordability Calculator");
            homeAffordabilityIconTT.setAnimationInterpolator(new FastOutSlowInInterpolator());
            homeAffordabilityIconTT.setPrimaryTextSize(11.0F);
            homeAffordabilityIconTT.setFocalPadding(50.0F);
            homeAffordabilityIconTT.setBackgroundColour(getResources().getColor(R.color.light_green));

            sequence.addPrompt(homeAffordabilityIconTT.create(), 2000L);
            final MaterialTapTargetPrompt.Builder loanTrackerIconTT = new MaterialTapTargetPrompt.Builder(this);
            loanTrackerIconTT.setTarget(findViewById(R.id.menu_loan_tracker));
            loanTrackerIconTT.setPrimaryText("Loan Payment Tracker");
            loanTrackerIconTT.setAnimationInterpolator(new FastOutSlowInInterpolator());
            loanTrackerIconTT.setPrimaryTextSize(11.0F);
            loanTrackerIconTT.setFocalPadding(50.0F);
            loanTrackerIconTT.setBackgroundColour(getResources().getColor(R.color.light_green));

            sequence.addPrompt(loanTrackerIconTT.create(), 2000L);
            final MaterialTapTargetPrompt.Builder autoLoanIconTT = new MaterialTapTargetPrompt.Builder(this);
            autoLoanIconTT.setTarget(findViewById(R.id.menu_auto_calculator));
            autoLoanIconTT.setPrimaryText("Auto Loan Calculator");
            autoLoanIconTT.setAnimationInterpolator(new FastOutSlowInInterpolator());
            autoLoanIconTT.setPrimaryTextSize(11.0F);
            autoLoanIconTT.setFocalPadding(50.0F);
            autoLoanIconTT.setBackgroundColour(getResources().getColor(R.color.light_green));

            sequence.addPrompt(autoLoanIconTT.create(), 2000L);
            final MaterialTapTargetPrompt.Builder personalLoanIconTT = new MaterialTapTargetPrompt.Builder(this);
            personalLoanIconTT.setTarget(findViewById(R.id.menu_personal_calculator));
            personalLoanIconTT.setPrimaryText("Personal Loan calculator");
            personalLoanIconTT.setAnimationInterpolator(new FastOutSlowInInterpolator());
            personalLoanIconTT.setPrimaryTextSize(11.0F);
            personalLoanIconTT.setFocalPadding(50.0F);
            personalLoanIconTT.setBackgroundColour(getResources().getColor(R.color.light_green));

            sequence.addPrompt(personalLoanIconTT.create(), 2000L);
            final MaterialTapTargetPrompt.Builder balancePayoffIconTT = new MaterialTapTargetPrompt.Builder(this);
            balancePayoffIconTT.setTarget(findViewById(R.id.menu_balance_payoff_calculator));
            balancePayoffIconTT.setPrimaryText("Balance Payoff Calculator");
            balancePayoffIconTT.setAnimationInterpolator(new FastOutSlowInInterpolator());
            balancePayoffIconTT.setPrimaryTextSize(11.0F);
            balancePayoffIconTT.setFocalPadding(50.0F);
            balancePayoffIconTT.setBackgroundColour(getResources().getColor(R.color.light_green));

            sequence.addPrompt(balancePayoffIconTT.create(), 2000L);
            final MaterialTapTargetPrompt.Builder budgetIconTT = new MaterialTapTargetPrompt.Builder(this);
            budgetIconTT.setTarget(findViewById(R.id.menu_budget_calculator));
            budgetIconTT.setPrimaryText("Budget Calculator");
            budgetIconTT.setAnimationInterpolator(new FastOutSlowInInterpolator());
            budgetIconTT.setPrimaryTextSize(11.0F);
            budgetIconTT.setFocalPadding(50.0F);
            budgetIconTT.setBackgroundColour(getResources().getColor(R.color.light_green));
            // From the budget prompt on, the last four prompts capture touches outside themselves,
            // so taps elsewhere on screen do not reach the views underneath while they are
            // showing; the first nine do not set this.
            budgetIconTT.setCaptureTouchEventOutsidePrompt(true);

            sequence.addPrompt(budgetIconTT.create(), 2000L);
            final MaterialTapTargetPrompt.Builder salaryIconTT = new MaterialTapTargetPrompt.Builder(this);
            salaryIconTT.setTarget(findViewById(R.id.menu_salary_calculator));
            salaryIconTT.setPrimaryText("Salary Calculator");
            salaryIconTT.setAnimationInterpolator(new FastOutSlowInInterpolator());
            salaryIconTT.setPrimaryTextSize(11.0F);
            salaryIconTT.setFocalPadding(50.0F);
            salaryIconTT.setBackgroundColour(getResources().getColor(R.color.light_green));
            salaryIconTT.setCaptureTouchEventOutsidePrompt(true);

            sequence.addPrompt(salaryIconTT.create(), 2000L);
            final MaterialTapTargetPrompt.Builder collegeIconTT = new MaterialTapTargetPrompt.Builder(this);
            collegeIconTT.setTarget(findViewById(R.id.menu_college));
            collegeIconTT.setPrimaryText("College Calculator");
            collegeIconTT.setAnimationInterpolator(new FastOutSlowInInterpolator());
            collegeIconTT.setPrimaryTextSize(11.0F);
            collegeIconTT.setFocalPadding(50.0F);
            collegeIconTT.setBackgroundColour(getResources().getColor(R.color.light_green));
            collegeIconTT.setCaptureTouchEventOutsidePrompt(true);

            sequence.addPrompt(collegeIconTT.create(), 2000L);
            final MaterialTapTargetPrompt.Builder studentLoanIconTT = new MaterialTapTargetPrompt.Builder(this);
            studentLoanIconTT.setTarget(findViewById(R.id.menu_student));
            studentLoanIconTT.setPrimaryText("Student Loan Calculator");
            studentLoanIconTT.setAnimationInterpolator(new FastOutSlowInInterpolator());
            studentLoanIconTT.setPrimaryTextSize(11.0F);
            studentLoanIconTT.setFocalPadding(50.0F);
            studentLoanIconTT.setBackgroundColour(getResources().getColor(R.color.light_green));
            studentLoanIconTT.setCaptureTouchEventOutsidePrompt(true);
            // Only the final prompt gets a state change listener, so whatever TutorialListener
            // does on state changes happens at the end of the sequence, not after each prompt.
            studentLoanIconTT.setPromptStateChangeListener(new TutorialListener(this));
            sequence.addPrompt(studentLoanIconTT.create(), 2000L);

            // Start the sequence from its first prompt
            sequence.show();
        }
        //AD VIEW SETUP
        final FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        // Step 1 - Create an AdView and set the ad UNIT ID.
        bannerAdView = new AdView(this);
        // The ad unit id comes from a string resource, so different builds can swap it without
        // touching code.
        bannerAdView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        // Adds the ad view to its container and builds the request
        AdRequest adRequest = AdViewConfigurator.attach(adContainerView, bannerAdView).build();//Step 2 - Determine the screen width (less decorations) to use for the ad width

        // Screen width is read from the default display's metrics, so the ad width tracks the
        // current orientation.
        DisplayMetrics adWindowMetrics = AdSizeUtil.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        float adCurrentWindowDensity = adWindowMetrics.density;// Ad dimension respective to current screen rotation
        // Converts pixels to density-independent units, which the adaptive size API expects; for
        // example 1080 px at density 2.625 gives 411.43, which the int cast truncates to 411.
        int adCurrentWindowWidth = (int) (adWindowMetrics.widthPixels / adCurrentWindowDensity);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adCurrentWindowWidth);// Step 3 - Get adaptive ad size and return for setting on the ad view.
        bannerAdView.setAdSize(adSize);// Step 4 - Set the adaptive ad size on the ad view.
        bannerAdView.loadAd(adRequest);// Step 5 - Start loading the ad

        //SET DRAWER
        final DrawerLayout drawer = findViewById(R.id.drawer);
        // The open and close string resources are the accessibility descriptions the toggle
        // announces as the drawer changes state.
        drawerToggle = new ActionBarDrawerToggle(this, drawer, R.string.open, R.string.close);
        // Registered as a drawer listener so the toggle's icon animates as the drawer slides.
        drawer.addDrawerListener(drawerToggle);
        // Brings the toggle's indicator in line with the drawer's current open or closed state
        // after setup.
        drawerToggle.syncState();
        if(getSupportActionBar()!=null) {
            // The home button shown here is what onOptionsItemSelected hands to the toggle; the
            // null check covers themes that provide no action bar.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        final NavigationView navigationView = findViewById(R.id.nav_view);
        // A null tint list leaves each menu icon in its own drawable colours instead of the
        // default tint.
        navigationView.setItemIconTintList(null);
        // Routes drawer selections to onNavigationItemSelected below.
        navigationView.setNavigationItemSelectedListener(this);

        //DEFINE ICONS
        mortgageIcon = findViewById(R.id.menu_mortgage_calculator);
        // Icon and label views are looked up in pairs; the icon ids repeat those used as tutorial
        // targets above.
        mortgageLabel = findViewById(R.id.label_mortgage);
        mortgagePaymentIcon = findViewById(R.id.menu_mortgage_payment_calculator);
        mortgagePaymentLabel = findViewById(R.id.label_mortgage_payment_calculator);
        rentalPropertyIcon = findViewById(R.id.menu_rental_property_calculator);
        rentalPropertyLabel = findViewById(R.id.label_rental_property_calculator);
        rentVsBuyIcon = findViewById(R.id.menu_rent_vs_buy);
        rentVsBuyLabel = findViewById(R.id.label_rent_vs_buy);
        homeAffordabilityIcon = findViewById(R.id.menu_home_affordability);
        homeAffordabilityLabel = findViewById(R.id.label_home_affordability);
        loanTrackerIcon = findViewById(R.id.menu_loan_tracker);
        loanTrackerLabel = findViewById(R.id.label_loan_tracker);
        autoLoanIcon = findViewById(R.id.menu_auto_calculator);
        autoLoanLabel = findViewById(R.id.label_auto);
        personalLoanIcon = findViewById(R.id.menu_personal_calculator);
        personalLoanLabel = findViewById(R.id.label_personal);
        balancePayoffIcon = findViewById(R.id.menu_balance_payoff_calculator);
        balancePayoffLabel = findViewById(R.id.label_balance_payoff_calculator);
        budgetIcon = findViewById(R.id.menu_budget_calculator);
        budgetLabel = findViewById(R.id.label_budget_calculator);
        salaryIcon = findViewById(R.id.menu_salary_calculator);
        salaryLabel = findViewById(R.id.label_salary_calculator);
        collegeIcon = findViewById(R.id.menu_college);
        collegeLabel = findViewById(R.id.label_college);
        studentLoanIcon = findViewById(R.id.menu_student);
        studentLoanLabel = findViewById(R.id.label_student);

        //ICONS CLICK METHOD
        mortgageIcon.setOnClickListener(new AddLoanClickListener(this,REQUEST_NONE));
        // Icon and label of the same calculator get different listener classes, so changing what a
        // tile opens means checking both of its listeners.
        mortgageLabel.setOnClickListener(new SaveLoanDetailsListener(this, REQUEST_NONE));
        mortgagePaymentIcon.setOnClickListener(new ClearDueDate4Listener(this,REQUEST_NONE));
        // This label listener and the personal and college label listeners are the only ones given
        // request code 1 rather than REQUEST_NONE.
        mortgagePaymentLabel.setOnClickListener(new MortgagePaymentLabelClickListener(this, 1));
        rentalPropertyIcon.setOnClickListener(new RentalOrSaveLoanListener(this, REQUEST_NONE));
        rentalPropertyLabel.setOnClickListener(new RentalOrDeleteLoanListener(this, REQUEST_NONE));
        rentVsBuyIcon.setOnClickListener(new LoanCalcClickListener(this,REQUEST_NONE));
        rentVsBuyLabel.setOnClickListener(new RentVsBuyOrClearListener(this,REQUEST_NONE));
        homeAffordabilityIcon.setOnClickListener(new ClickHandler(this, REQUEST_NONE));
        homeAffordabilityLabel.setOnClickListener(new ClearDueDate3Listener(this, REQUEST_NONE));
        loanTrackerIcon.setOnClickListener(new LoanEditClickListener(this, REQUEST_NONE));
        loanTrackerLabel.setOnClickListener(new MortgageClickListener(this, REQUEST_NONE));
        autoLoanIcon.setOnClickListener(new AutoOrHideRentalListener(this, REQUEST_NONE));
        autoLoanLabel.setOnClickListener(new ScreenActionListener(this, REQUEST_NONE));
        personalLoanIcon.setOnClickListener(new CalculatorClickListener2(this, REQUEST_NONE));
        personalLoanLabel.setOnClickListener(new PersonalLabelClickListener(this, 1));
        balancePayoffIcon.setOnClickListener(new CardNavigationListener(this, REQUEST_NONE));
        balancePayoffLabel.setOnClickListener(new DatePickerClickListener(this, REQUEST_NONE));
        budgetIcon.setOnClickListener(new MortgageResultListener(this, REQUEST_NONE));
        budgetLabel.setOnClickListener(new CalculatorClickListener(this, REQUEST_NONE));
        salaryIcon.setOnClickListener(new ActionClickListener(this, REQUEST_NONE));
        // Built from the activity alone, like the student icon's listener, with no request code.
        salaryLabel.setOnClickListener(new SalaryClickListener(this));
        collegeIcon.setOnClickListener(new StudentLoanClickListener(this, REQUEST_NONE));
        collegeLabel.setOnClickListener(new CollegeLabelClickListener(this, 1));
        studentLoanIcon.setOnClickListener(new StudentClickListener(this));
        studentLoanLabel.setOnClickListener(new ModuleNavClickListener(this, REQUEST_NONE));
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each branch below is chosen by comparing the tapped item's id with a menu resource id.
        final int id = item.getItemId();
        Intent intent;
        // Calculator entries only build an explicit intent and fall through to the single
        // startActivity at the end; rate, apps and unknown ids return early instead.
        if (id == R.id.nav_home) {
            // Home starts a new instance of this same activity on top of the current one.
            intent = new Intent(MainActivity.this, MainActivity.class);
        } else if (id == R.id.nav_mortgage) {
            intent = new Intent(MainActivity.this, MortgageModule1.class);
        } else if (id == R.id.nav_mortgage_payment) {
            intent = new Intent(MainActivity.this, MortgagePaymentModule1.class);
        } else if (id == R.id.nav_rental) {
            intent = new Intent(MainActivity.this, RentalModule1.class);
        } else if (id == R.id.nav_rent) {
            intent = new Intent(MainActivity.this, RentVersusBuyModule1.class);
        } else if (id == R.id.nav_affordability) {
            intent = new Intent(MainActivity.this, AffordabilityModule1.class);
        } else if (id == R.id.nav_tracker) {
            intent = new Intent(MainActivity.this, LoanTrackerModule1.class);
        } else if (id == R.id.nav_auto) {
            intent = new Intent(MainActivity.this, AutoModule1.class);
        } else if (id == R.id.nav_personal) {
            intent = new Intent(MainActivity.this, PersonalModule1.class);
        } else if (id == R.id.nav_card) {
            intent = new Intent(MainActivity.this, CardModule1.class);
        } else if (id == R.id.nav_budget) {
            intent = new Intent(MainActivity.this, BudgetModule1.class);
        } else if (id == R.id.nav_salary) {
            intent = new Intent(MainActivity.this, SalaryModule1.class);
        } else if (id == R.id.nav_college) {
            intent = new Intent(MainActivity.this, CollegeModule1.class);
        } else if (id == R.id.nav_student) {
            intent = new Intent(MainActivity.this, StudentModule1.class);
        } else if (id == R.id.nav_rate) {
            // Tries the market scheme first and falls back to the web store address when no
            // installed app handles it.
            try {
                Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
                intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (ActivityNotFoundException e) {  // if GoogleMarket App is not installed
                // The fallback URL carries the same package name, so both paths open the listing
                // for this app.
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName());
                intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
            // Returns here so the shared startActivity at the end does not launch the intent a
            // second time.
            return true;
        } else if (id == R.id.nav_share) {
            // A plain text ACTION_SEND intent with a subject and a message body holding the store
            // link.
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Check out this great Loan Calculator app from Maple Ridge Apps");
            intent.putExtra(Intent.EXTRA_TEXT, "Check out this great Loan Calculator app. This app helps you to estimate loan interest and payments" +
                    "\n\nGoogle Play store:"+"\nhttps://play.google.com/store/apps/details?id=com.alrovio.loancalculator&hl=en"+"\n");
            // Wrapped in a chooser so the user always picks the target app; this intent is then
            // started by the shared call at the end.
            intent = Intent.createChooser(intent, "Share using");
        }  else if (id == R.id.nav_apps) {
            try {
                // Both the attempt and the catch branch use the same address, so the catch
                // launches the same intent again.
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID&hl=en");
                intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID&hl=en");
                intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
            return true;
        } else {
            // Unknown item ids start nothing but still report the event as handled.
            return true;
        }
        // Reached only by the home, calculator and share branches, which leave a ready intent in
        // this variable.
        startActivity(intent);
        // Returning true marks the tapped item as selected in the drawer.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toggle consumes taps on the home button and opens or closes the drawer; other menu
        // items go to the default handling.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override// Called when leaving the activity
    public void onPause() {
        // The banner pauses before super.onPause, so its ad refresh stops as the activity leaves
        // the foreground.
        if (bannerAdView != null) {//Pause method of AD view
            bannerAdView.pause();
        }
        // super is called last here, mirroring onResume, which calls super first and then resumes
        // the banner.
        super.onPause();
    }

    @Override//Called when the activity will start interacting with the user.
    public void onResume() {
        // super runs first so the activity is back in the foreground before the banner resumes
        // loading.
        super.onResume();
        if (bannerAdView != null) {//Resume method of AD view
            bannerAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before super.onDestroy so its resources are released while the
        // activity still exists.
        if (bannerAdView != null) {//Destroy method of AD view
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

}

/*
 * Input screen for the mortgage calculator. It hosts a navigation drawer, an adaptive banner ad
 * and four text fields, and it keeps the calculate button disabled until every field holds text.
 * onCreate wires things in a fixed order: the drawer, the ad, the field lookups, the shared text
 * watcher, a first button check, the focus listeners and then the click listeners. After that,
 * every edit in any field runs updateCalculateButton through the watcher. The fields are public,
 * so objects built with this activity can read them. The drawer menu routes to the other
 * calculator screens or to store and share intents.
 */
package com.alrovio.loancalculator.mortgage;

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

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import app.clicks.MortgageClickListener;
import app.loancalculator.ui.ModuleOpenClickListener;
import app.validation.FieldFocusValidatorFive;
import app.validation.FieldFocusValidatorFour;
import app.validation.ModuleFocusValidator;
import app.validation.RequiredFieldFocusListener2;
import app.validation.SalaryFocusValidator;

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
import com.alrovio.loancalculator.payment.MortgagePaymentModule1;
import com.alrovio.loancalculator.personal.PersonalModule1;
import com.alrovio.loancalculator.rent.RentVersusBuyModule1;
import com.alrovio.loancalculator.rental.RentalModule1;
import com.alrovio.loancalculator.salary.SalaryModule1;
import com.alrovio.loancalculator.student.StudentModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule1;

import app.ads.AdSizeUtil;
import app.ads.AdViewConfigurator;

public class MortgageModule1 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public static final int INITIAL_STATE = 0;

    /**
     * Kept as a field because onOptionsItemSelected asks it whether a home-button tap was meant to
     * open or close the drawer.
     */
    public ActionBarDrawerToggle drawerToggle;

    /**
     * Public, so objects handed this activity can read the entries. updateCalculateButton reads
     * all four, so they must be assigned before it first runs.
     */
    public EditText firstInput;

    public EditText secondInput;

    public EditText thirdInput;

    public EditText fourthInput;

    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mortgage_module1);

        DrawerLayout drawerLayout = findViewById(R.id.drawer);
        // The toggle listens to the drawer to animate the action-bar indicator, and through
        // onOptionsItemSelected it opens or closes the drawer on a home tap.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close);
        drawerLayout.addDrawerListener(drawerToggle);

        // Aligns the indicator with the drawer's current open or closed state right after the
        // listener is attached.
        drawerToggle.syncState();

        // A theme without an action bar makes this null, so the up arrow is only enabled when a
        // bar exists.
        if (getSupportActionBar() != null) {

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        NavigationView navigationView = findViewById(R.id.nav_view);

        // A null tint list lets the menu icons draw in their own colours instead of one shared
        // tint.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);

        FrameLayout frameLayout = findViewById(R.id.ad_view_container);

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));

        AdRequest.Builder builder = AdViewConfigurator.attach(frameLayout, adView);
        AdRequest adRequest = builder.build();
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = AdSizeUtil.getDisplayMetrics(display);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // The adaptive banner size is requested in dp, so the pixel width is divided by density.
        // For example, 1080 px at density 2.625 gives 411.4, and the int cast keeps 411.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

        // Set the adaptive ad size and load it.
        adView.setAdSize(adSize);

        // Start loading the ad.
        adView.loadAd(adRequest);

        firstInput = findViewById(R.id.user_input1);
        secondInput = findViewById(R.id.user_input2);
        thirdInput = findViewById(R.id.user_input3);
        fourthInput = findViewById(R.id.user_input4);

        Button calculate = findViewById(R.id.button_calculate);

        Button back = findViewById(R.id.redo);

        back.setOnClickListener(new ModuleOpenClickListener(this, INITIAL_STATE));

        // One shared watcher is attached to all four fields, so an edit in any of them re-runs the
        // enable check.
        firstInput.addTextChangedListener(textWatcher);

        secondInput.addTextChangedListener(textWatcher);

        thirdInput.addTextChangedListener(textWatcher);

        fourthInput.addTextChangedListener(textWatcher);

        // Sets the starting state, which is disabled while the four fields are empty. This has to
        // follow the four findViewById assignments, or reading their text would throw a
        // NullPointerException.
        updateCalculateButton();

        firstInput.setOnFocusChangeListener(new SalaryFocusValidator(this, 2));

        secondInput.setOnFocusChangeListener(new ModuleFocusValidator(this, 2));

        thirdInput.setOnFocusChangeListener(new FieldFocusValidatorFive(this, 2));

        fourthInput.setOnFocusChangeListener(new RequiredFieldFocusListener2(this, 3));

        fourthInput.setOnFocusChangeListener(new FieldFocusValidatorFour(this, 3));

        // A disabled button receives no clicks, so this listener is reached only while all four
        // fields hold text.
        calculate.setOnClickListener(new MortgageClickListener(this, 1));
    }

    @Override
    public void onPause() {

        // The ad is paused before super.onPause, and onResume resumes it after super.onResume, so
        // the ad runs only while the activity is in the foreground.
        if (adView != null) {

            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (adView != null) {
            // Releases the ad view before the activity tears down. The view is not used again
            // after this.
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Created by a field initializer, so it already exists when onCreate attaches it, even though
     * it is written below that method.
     */
    public final TextWatcher textWatcher = new TextWatcher() {

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // The check only needs the final text, so it runs once per edit after the change is
        // applied. The other two callbacks stay empty.
        public void afterTextChanged(Editable s) {

            updateCalculateButton();
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Lets the drawer toggle consume the home or up tap. Every other item falls through to the
        // default handling.
        if (drawerToggle.onOptionsItemSelected(item)) {

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        // Each screen branch only builds an intent and falls through to the single startActivity
        // at the end. The rate and apps branches launch their own intents and return early, and
        // unknown items return without launching anything.
        Intent intent = null;

        int itemId = menuItem.getItemId();

        if (itemId == R.id.nav_home) {

            intent = new Intent(this, MainActivity.class);
        } else if (itemId == R.id.nav_mortgage) {

            intent = new Intent(this, MortgageModule1.class);
        } else if (itemId == R.id.nav_mortgage_payment) {

            intent = new Intent(this, MortgagePaymentModule1.class);
        } else if (itemId == R.id.nav_rental) {

            intent = new Intent(this, RentalModule1.class);
        } else if (itemId == R.id.nav_rent) {

            intent = new Intent(this, RentVersusBuyModule1.class);
        } else if (itemId == R.id.nav_affordability) {

            intent = new Intent(this, AffordabilityModule1.class);
        } else if (itemId == R.id.nav_tracker) {

            intent = new Intent(this, LoanTrackerModule1.class);
        } else if (itemId == R.id.nav_auto) {

            intent = new Intent(this, AutoModule1.class);
        } else if (itemId == R.id.nav_personal) {

            intent = new Intent(this, PersonalModule1.class);
        } else if (itemId == R.id.nav_card) {

            intent = new Intent(this, CardModule1.class);
        } else if (itemId == R.id.nav_budget) {

            intent = new Intent(this, BudgetModule1.class);
        } else if (itemId == R.id.nav_salary) {

            intent = new Intent(this, SalaryModule1.class);
        } else if (itemId == R.id.nav_college) {

            intent = new Intent(this, CollegeModule1.class);
        } else if (itemId == R.id.nav_student) {

            intent = new Intent(this, StudentModule1.class);
        } else if (itemId == R.id.nav_rate) {

            // A market: URI needs a store app to handle it. Without one, startActivity throws
            // ActivityNotFoundException and the same listing opens as a web page instead.
            try {

                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + getPackageName()));

                startActivity(intent);

            } catch (ActivityNotFoundException anf) {

                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id="
                                + getPackageName()));

                startActivity(intent);
            }

            return true;
        } else if (itemId == R.id.nav_share) {

            intent = new Intent(Intent.ACTION_SEND);

            intent.setType("text/plain");

            intent.putExtra(Intent.EXTRA_SUBJECT,
                    "Check out this great Loan Calculator app from Example Apps");

            intent.putExtra(Intent.EXTRA_TEXT,
                    "Check out this great Loan Calculator app. This app helps you to estimate loan interest and payments" + "\n\n" +
                            "Google Play store:" + "\n" +
                            "https://play.google.com/store/apps/details?id=YOUR_APP_ID&hl=en" + "\n");

            // Wrapped in a chooser so the user picks the sharing app. The chooser is what the
            // closing startActivity launches.
            intent = Intent.createChooser(intent, "Share using");
        } else if (itemId == R.id.nav_apps) {

            try {

                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en"));
                startActivity(intent);

            } catch (ActivityNotFoundException anf) {

                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en"));

                startActivity(intent);
            }

            return true;
        } else {

            // Unmatched item ids are reported as handled without opening anything.
            return true;
        }

        startActivity(intent);

        return true;
    }

    public void updateCalculateButton() {

        // The button is looked up again on each call rather than kept in a field.
        Button calculateButton = findViewById(R.id.button_calculate);
        String string1 = firstInput.getText().toString();
        String string2 = secondInput.getText().toString();
        String string3 = thirdInput.getText().toString();
        String string4 = fourthInput.getText().toString();
        // Enabled only when none of the four texts is empty. Whitespace counts as text, so a field
        // holding a single space passes. For example, 300000, 20, 30 and an empty fourth field
        // leave the button disabled.
        calculateButton.setEnabled(!(string1.equals("") || string2.equals("") || string3.equals("") || string4.equals("")));
    }
}

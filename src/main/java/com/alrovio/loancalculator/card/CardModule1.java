/*
 * Collects the three inputs of the credit card payoff screen and hosts the shared navigation
 * drawer and an adaptive banner ad. onCreate sets up the drawer first. It then loads the ad, sized
 * to the screen width, and binds the inputs. Every edit in any input runs textWatcher, which calls
 * updateCalculateButton, so the calculate button stays disabled while any field is empty. The
 * focus, redo and calculate listeners each receive this activity plus an integer argument. Drawer
 * selections open other calculator screens or store and share intents, and the ad view is paused,
 * resumed and destroyed along with the activity.
 */
package com.alrovio.loancalculator.card;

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
import com.alrovio.loancalculator.college.CollegeModule1;
import com.alrovio.loancalculator.mortgage.MortgageModule1;
import com.alrovio.loancalculator.payment.MortgagePaymentModule1;
import com.alrovio.loancalculator.personal.PersonalModule1;
import com.alrovio.loancalculator.rent.RentVersusBuyModule1;
import com.alrovio.loancalculator.rental.RentalModule1;
import com.alrovio.loancalculator.salary.SalaryModule1;
import com.alrovio.loancalculator.student.StudentModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule1;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBarDrawerToggle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.ads.AdSizeUtil;
import app.ads.AdViewConfigurator;

import app.dialog.DeleteDataClickListener;
import app.listeners.ModuleClickListener;
import app.listeners2.LowerBoundFocusListener;
import app.validation.ModuleFocusValidator;
import app.validation.RequiredFieldFocusListener;

public class CardModule1 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Bound in onCreate and null until then, so updateCalculateButton must not run before these
     * three are assigned.
     */
    public EditText firstInput, secondInput, thirdInput;
    public static final int unusedIndex = 0;

    /**
     * Kept as a field because onOptionsItemSelected forwards toolbar taps to it.
     */
    public ActionBarDrawerToggle drawerToggle;
    /**
     * A field rather than a local so the lifecycle overrides can reach the same view; they
     * null-check it because it is only created in onCreate.
     */
    public AdView adView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_card_module1);
        DrawerLayout drawerLayout = findViewById(R.id.drawer);
        // Ties the drawer to the action bar's home button; syncState, called after the listener is
        // added, makes the indicator match the drawer's current open or closed state.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // A null tint list keeps the menu icons in their own colors instead of the default tint.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        // The request below is built from the builder that AdViewConfigurator.attach returns after
        // being given the container and the view.
        AdRequest.Builder adRequestBuilder = AdViewConfigurator.attach(adContainerView, adView);

        AdRequest adRequest = adRequestBuilder.build();
        DisplayMetrics displayMetrics = AdSizeUtil.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // Converts the screen width from pixels to density-independent pixels, which the adaptive
        // size expects; for example, 1080 px at density 2.625 gives 411.43, truncated to 411.
        int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        // The ad size and unit id must both be set before loadAd is called.
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

        firstInput = findViewById(R.id.user_input1);
        secondInput = findViewById(R.id.user_input2);
        thirdInput = findViewById(R.id.user_input3);
        Button calcButton = findViewById(R.id.button_calculate);

        final Button button = findViewById(R.id.redo);
        button.setOnClickListener(new DeleteDataClickListener(this, 0));

        // One watcher instance serves all three fields because it rechecks every field, not just
        // the one that changed.
        firstInput.addTextChangedListener(textWatcher);
        secondInput.addTextChangedListener(textWatcher);
        thirdInput.addTextChangedListener(textWatcher);
        // Called once by hand because the watcher only fires on later edits; it must come after
        // the three fields are assigned, and with empty fields the button starts disabled.
        updateCalculateButton();

        firstInput.setOnFocusChangeListener(new LowerBoundFocusListener(this, 1));
        secondInput.setOnFocusChangeListener(new ModuleFocusValidator(this, 2));
        secondInput.setOnFocusChangeListener(new RequiredFieldFocusListener(this, 2));
        thirdInput.setOnFocusChangeListener(new ModuleFocusValidator(this, 1));

        calcButton.setOnClickListener(new ModuleClickListener(this, 1));
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each calculator item assigns intent and falls through to the single startActivity at the
        // end. The rate, apps and unmatched branches return early, so intent is always assigned
        // before it is used. Choosing nav_card here starts a fresh instance of this same screen.
        int id = item.getItemId();
        Intent intent;
        if (id == R.id.nav_home)
            intent = new Intent(CardModule1.this, MainActivity.class);
        else if (id == R.id.nav_mortgage)
            intent = new Intent(CardModule1.this, MortgageModule1.class);
        else if (id == R.id.nav_mortgage_payment)
            intent = new Intent(CardModule1.this, MortgagePaymentModule1.class);
        else if (id == R.id.nav_rental)
            intent = new Intent(CardModule1.this, RentalModule1.class);
        else if (id == R.id.nav_rent)
            intent = new Intent(CardModule1.this, RentVersusBuyModule1.class);
        else if (id == R.id.nav_affordability)
            intent = new Intent(CardModule1.this, AffordabilityModule1.class);
        else if (id == R.id.nav_tracker)
            intent = new Intent(CardModule1.this, LoanTrackerModule1.class);
        else if (id == R.id.nav_auto)
            intent = new Intent(CardModule1.this, AutoModule1.class);
        else if (id == R.id.nav_personal)
            intent = new Intent(CardModule1.this, PersonalModule1.class);
        else if (id == R.id.nav_card)
            intent = new Intent(CardModule1.this, CardModule1.class);
        else if (id == R.id.nav_budget)
            intent = new Intent(CardModule1.this, BudgetModule1.class);
        else if (id == R.id.nav_salary)
            intent = new Intent(CardModule1.this, SalaryModule1.class);
        else if (id == R.id.nav_college)
            intent = new Intent(CardModule1.this, CollegeModule1.class);
        else if (id == R.id.nav_student)
            intent = new Intent(CardModule1.this, StudentModule1.class);
        else if (id == R.id.nav_rate) {
            // Tries the store app's market scheme first; if no activity can handle it, the
            // ActivityNotFoundException is caught and the same listing is opened through a web
            // address instead.
            try {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            }
            return true;
        } else if (id == R.id.nav_share) {
            Intent intentShare = new Intent(Intent.ACTION_SEND);
            intentShare.setType("text/plain");
            intentShare.putExtra(Intent.EXTRA_SUBJECT, "Check out this great Loan Calculator app from Bluefield Apps");
            intentShare.putExtra(Intent.EXTRA_TEXT, "Check out this great Loan Calculator app. " +
                    "This app helps you to estimate loan interest and payments" + "\n\n" +
                    "Google Play store:\n" +
                    "https://play.google.com/store/apps/details?id=com.example.loancalculator&hl=en" + "\n");
            // Wrapping the intent in a chooser makes the system show the app picker each time
            // rather than using a default target; this chooser intent is what reaches
            // startActivity below.
            intent = Intent.createChooser(intentShare, "Share using");
        } else if (id == R.id.nav_apps) {
            try {
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID&hl=en");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID&hl=en");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            }
            return true;
        } else {
            // Unrecognised ids are still reported as handled, and nothing is started.
            return true;
        }
        startActivity(intent);
        return true;
    }

    @Override
    public void onPause() {
        // The ad is paused before super.onPause and, in onResume, resumed after super.onResume, so
        // ad processing stops while the activity is not in the foreground.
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

    @Override
    public void onDestroy() {
        if (adView != null) {
            // Releases the ad view's resources when the activity ends; the null check covers an
            // onCreate that stopped before the view was created.
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home button tap by opening or closing the drawer; other items go
        // to the default handling.
        if (drawerToggle.onOptionsItemSelected(item))
            return true;
        return super.onOptionsItemSelected(item);
    }

    // Enables the calculate button only when all three inputs are filled in.
    public void updateCalculateButton() {
        // Looked up on each call instead of cached; this runs after every keystroke in any of the
        // three fields.
        Button calcButton = findViewById(R.id.button_calculate);
        String input1 = firstInput.getText().toString();
        String input2 = secondInput.getText().toString();
        String input3 = thirdInput.getText().toString();
        // Only exact emptiness disables the button: a field holding just a space counts as filled,
        // and the content is not checked for being numeric here.
        calcButton.setEnabled(!input1.equals("") && !input2.equals("") && !input3.equals(""));
    }

    /**
     * Initialised with the instance, before onCreate runs, so it is non-null when onCreate
     * registers it; only afterTextChanged does any work, and the other two callbacks exist because
     * the interface requires them.
     */
    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            updateCalculateButton();
        }
    };
}

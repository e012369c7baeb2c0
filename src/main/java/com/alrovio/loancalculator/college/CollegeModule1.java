/*
 * Collects seven numeric inputs for a college savings calculation, prefilled with defaults, and
 * hands the calculation to the click handler on the calculate button. onCreate sets up the banner
 * ad, then the navigation drawer, then the form. One shared TextWatcher re-runs
 * updateCalculateButton on every edit, so the button stays disabled while any field is empty. Each
 * field gets its own focus listener, and the drawer menu starts other calculator activities, a
 * store page or a share chooser. The ad view is paused, resumed and destroyed along with the
 * activity.
 */
package com.alrovio.loancalculator.college;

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

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.alrovio.loancalculator.MainActivity;
import com.alrovio.loancalculator.R;
import com.alrovio.loancalculator.affordability.AffordabilityModule1;
import com.alrovio.loancalculator.auto.AutoModule1;
import com.alrovio.loancalculator.budget.BudgetModule1;
import com.alrovio.loancalculator.card.CardModule1;
import com.alrovio.loancalculator.mortgage.MortgageModule1;
import com.alrovio.loancalculator.payment.MortgagePaymentModule1;
import com.alrovio.loancalculator.personal.PersonalModule1;
import com.alrovio.loancalculator.rent.RentVersusBuyModule1;
import com.alrovio.loancalculator.rental.RentalModule1;
import com.alrovio.loancalculator.salary.SalaryModule1;
import com.alrovio.loancalculator.student.StudentModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule1;

import app.actions.RedoClickListener;
import app.clicks.ClickHandler;
import app.ui.FocusValidationListener;
import app.listeners.AutoCollegePersonalClickListener;
import app.listeners.InterestFocusValidator;
import app.listeners.MinValueFocusListener;
import app.listeners.MinimumValueFocusValidator;
import app.listeners.RangeFocusValidator;
import app.listeners2.FieldFocusListener;
import app.listeners2.MinimumThresholdFocusListener;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * The activity is its own navigation listener, so every drawer tap is routed through
 * onNavigationItemSelected below.
 */
@SuppressWarnings("all")
public class CollegeModule1 extends AppCompatActivity
		implements NavigationView.OnNavigationItemSelectedListener {

	public static final int DEFAULT_VALUE = 0;
	public static final int DEFAULT_FLAG = 0;

	public EditText userInput1;
	public EditText userInput2;
	public EditText userInput3;
	public EditText userInput4;
	public EditText userInput5;
	public EditText userInput6;
	public EditText userInput7;
	public Button calculateButton;
	public Button redoButton;
	// the total cost of the college
	public double totalCollegeCost;
	// the percentage the user plans to save
	public double savingsGoalPercent;
	// advertisement code
	public AdView adView;

	/**
	 * Links the drawer to the action bar's home icon. It is kept as a field because
	 * onOptionsItemSelected must pass menu taps to it.
	 */
	public ActionBarDrawerToggle drawerToggle;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_college_module1);

		// The banner is created in code and added to the container because its size depends on the
		// screen width measured below.
		FrameLayout adContainerView = findViewById(R.id.ad_view_container);
		adView = new AdView(this);
		adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
		adContainerView.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		// adaptive banner as wide as the screen, in dp
		DisplayMetrics outMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		// Width in dp is pixel width divided by density, and the int cast truncates it; for
		// example 1080 px at density 2.625 gives 411.43, so 411 dp.
		AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
				(int) (outMetrics.widthPixels / outMetrics.density));
		adView.setAdSize(adSize);
		// The request is made only after setAdSize, because an AdView needs its size before the
		// first load.
		adView.loadAd(adRequest);


		DrawerLayout drawer = findViewById(R.id.drawer);
		drawerToggle = new ActionBarDrawerToggle(this, drawer, R.string.open, R.string.close);
		drawer.addDrawerListener(drawerToggle);
		// syncState makes the toggle icon match the drawer's current open or closed state.
		drawerToggle.syncState();
		// Whether there is an action bar depends on the theme, so the up button is enabled only
		// when one exists.
		if(getSupportActionBar() != null)
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		NavigationView navigationView = findViewById(R.id.nav_view);
		// A null tint list shows the menu icons in their own colours instead of one uniform tint.
		navigationView.setItemIconTintList(null);
		navigationView.setNavigationItemSelectedListener(CollegeModule1.this);


		// The views must be bound before the defaults and watchers below, which read and write
		// them.
		userInput1 = findViewById(R.id.user_input1);
		userInput2 = findViewById(R.id.user_input2);
		userInput3 = findViewById(R.id.user_input3);
		userInput4 = findViewById(R.id.user_input4);
		userInput5 = findViewById(R.id.user_input5);
		userInput6 = findViewById(R.id.user_input6);
		userInput7 = findViewById(R.id.user_input7);
		calculateButton = findViewById(R.id.button_calculate);
		redoButton = findViewById(R.id.redo);

		// general defaults
		userInput1.setText(String.valueOf(36000));
		userInput2.setText(String.valueOf(5));
		userInput3.setText(String.valueOf(4));
		userInput4.setText(String.valueOf(10));
		userInput5.setText(String.valueOf(1000));
		userInput6.setText(String.valueOf(5));
		userInput7.setText(String.valueOf(3));

		// Watchers are attached after the defaults, so the setText calls above do not trigger
		// updateCalculateButton; that is why it is called once explicitly below.
		userInput1.addTextChangedListener(inputWatcher);
		userInput2.addTextChangedListener(inputWatcher);
		userInput3.addTextChangedListener(inputWatcher);
		userInput4.addTextChangedListener(inputWatcher);
		userInput5.addTextChangedListener(inputWatcher);
		userInput6.addTextChangedListener(inputWatcher);
		userInput7.addTextChangedListener(inputWatcher);

		// All seven defaults are filled in, so this first check enables the button.
		updateCalculateButton();

		// Each field uses a different focus listener class, and each one is given this activity
		// and an integer whose meaning lies in that class.
		userInput1.setOnFocusChangeListener(new MinValueFocusListener(this, 2));

		userInput2.setOnFocusChangeListener(new RangeFocusValidator(this, 2));

		userInput3.setOnFocusChangeListener(new MinimumValueFocusValidator(this, 2));

		userInput4.setOnFocusChangeListener(new FocusValidationListener(this, 3));

		userInput5.setOnFocusChangeListener(new InterestFocusValidator(this, 2));

		userInput6.setOnFocusChangeListener(new MinimumThresholdFocusListener(this, 1));

		userInput7.setOnFocusChangeListener(new FieldFocusListener(this, 1));

		// The calculate and redo logic live in the listener classes, which receive this activity;
		// its input fields are public.
		calculateButton.setOnClickListener(new ClickHandler(this, 1));

		redoButton.setOnClickListener(new RedoClickListener(this, 0));

	}

	/**
	 * Shows a modal message with a single OK button. setCancelable(false) stops back presses and
	 * outside taps from closing it, so only the button dismisses it.
	 */
	public final void showAlert(String value) {
		AlertDialog.Builder builder = new AlertDialog.Builder(CollegeModule1.this );
		builder.setMessage(value);
		builder.setCancelable(false);
		builder.setPositiveButton("OK", AutoCollegePersonalClickListener.COLLEGE);
		AlertDialog alert11 = builder.create();
		alert11.show();

	}

	/**
	 * One watcher instance is shared by all seven fields. It is a field initialiser, so it already
	 * exists when onCreate attaches it.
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
			// The check runs after each change so that it sees the field's final text.
			updateCalculateButton();
		}
	};

	/**
	 * Enables the calculate button only when all seven fields are non-empty. For example, clearing
	 * field three alone disables it, and typing any character back enables it again. The content
	 * is not parsed here, so a lone '.' still counts as filled.
	 */
	public void updateCalculateButton() {
		Button calculateButton = findViewById(R.id.button_calculate);

		String input1 = userInput1.getText().toString();
		String input2 = userInput2.getText().toString();
		String input3 = userInput3.getText().toString();
		String input4 = userInput4.getText().toString();
		String input5 = userInput5.getText().toString();
		String input6 = userInput6.getText().toString();
		String input7 = userInput7.getText().toString();

		boolean isDataValid = !input1.equals("") && !input2.equals("") 
				&& !input3.equals("") && !input4.equals("") && !input5.equals("") && !input6.equals("") && !input7.equals("");
		calculateButton.setEnabled(isDataValid); 
	}

	@Override
	public void onDestroy() {
		// The ad is torn down before super.onDestroy, matching onPause, so the banner stops before
		// the activity does.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onResume() {
		// The ad resumes after super.onResume, the reverse order of onPause, so it restarts only
		// once the activity is active.
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toggle consumes taps on the home icon to open or close the drawer; every other item
		// gets the default handling.
		if (drawerToggle.onOptionsItemSelected(item)) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem menuItem) {
		// Each menu id launches an explicit intent for its screen. This activity is not finished,
		// so it stays on the back stack, and choosing the college item starts a new copy of this
		// form with its defaults.
		Intent intent = null;
		int id = menuItem.getItemId();
		if (id == R.id.nav_home) {
			intent = new Intent(this, MainActivity.class);
			startActivity(intent);
		} else if (id == R.id.nav_mortgage) {
			intent = new Intent(this, MortgageModule1.class);
			startActivity(intent);
		} else if (id == R.id.nav_mortgage_payment) {
			intent = new Intent(this, MortgagePaymentModule1.class);
			startActivity(intent);
		} else if (id == R.id.nav_rental) {
			intent = new Intent(this, RentalModule1.class);
			startActivity(intent);
		} else if (id == R.id.nav_rent) {
			intent = new Intent(this, RentVersusBuyModule1.class);
			startActivity(intent);
		} else if (id == R.id.nav_affordability) {
			intent = new Intent(this, AffordabilityModule1.class);
			startActivity(intent);
		} else if (id == R.id.nav_tracker) {
			intent = new Intent(this, LoanTrackerModule1.class);
			startActivity(intent);
		} else if (id == R.id.nav_auto) {
			intent = new Intent(this, AutoModule1.class);
			startActivity(intent);
		} else if (id == R.id.nav_personal) {
			intent = new Intent(this, PersonalModule1.class);
			startActivity(intent);
		} else if (id == R.id.nav_card) {
			intent = new Intent(this, CardModule1.class);
			startActivity(intent);
		} else if (id == R.id.nav_budget) {
			intent = new Intent(this, BudgetModule1.class);
			startActivity(intent);
		} else if (id == R.id.nav_salary) {
			intent = new Intent(this, SalaryModule1.class);
			startActivity(intent);
		} else if (id == R.id.nav_college) {
			intent = new Intent(this, CollegeModule1.class);
			startActivity(intent);
		} else if (id == R.id.nav_student) {
			intent = new Intent(this, StudentModule1.class);
			startActivity(intent);
		} else if (id == R.id.nav_rate) {
			// The store app's market scheme is tried first. If no app handles it, startActivity
			// throws ActivityNotFoundException and the web page is opened instead.
			try {
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				intent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id="
						+ getPackageName()));
				startActivity(intent);
			}
		} else if (id == R.id.nav_share) {
			// The share text is fixed and passed to a chooser, so the user picks the target app.
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out this great Loan Calculator app from Bluefield Apps");
			String sAux = "Check out this great Loan Calculator app. This app helps you to estimate loan interest and payments"
					+ "\n\nGoogle Play store:\nhttps://play.google.com/store/apps/details?id=com.bluefieldapps.loancalculator&hl=en\n";
			sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);
			startActivity(Intent.createChooser(sendIntent, "Share using"));
		} else if (id == R.id.nav_apps) {
			String url = "https://play.google.com/store/apps/dev?id=1234567890123456789&hl=en";
			try {
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse(url));
				startActivity(intent);
			}
		}
		// Returns true for every id, including ids not matched above, so the drawer treats each
		// tap as handled.
		return true;
	}
}

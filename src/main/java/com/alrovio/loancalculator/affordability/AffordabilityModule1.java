/*
 * Runs the affordability screen as an activity that builds its layout, an adaptive banner ad, a
 * navigation drawer, seventeen text inputs, a debt-to-income spinner and Redo and Calculate
 * buttons in onCreate. Each input gets a shared TextWatcher that calls updateCalculateButton after
 * every edit, so Calculate stays disabled until the required fields hold usable text. Validation
 * on focus loss and the button actions live in separate listener objects that receive this
 * activity. Those objects reach the public fields and showErrorDialog through that reference. The
 * pause, resume and destroy callbacks forward to the banner so it follows the activity lifecycle.
 */
package com.alrovio.loancalculator.affordability;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.alrovio.loancalculator.MainActivity;
import com.alrovio.loancalculator.R;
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

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.ads.AdSizeUtil;
import app.ads.AdViewConfigurator;

import app.clicks.CalculatorClickListener2;
import app.clicks.ScreenActionListener;

import app.validation.ModuleFocusValidator;
import app.validation.AutoBudgetFocusValidator;
import app.validation.FieldFocusValidatorFive;
import app.validation.FieldFocusValidatorFour;
import app.validation.FieldFocusValidatorOne;
import app.validation.FieldFocusValidatorThree;
import app.validation.FieldFocusValidatorTwo;
import app.validation.InterestRateFocusListener;
import app.validation.LowerBoundFocusListener;
import app.validation.ModuleDialogClickListener;
import app.validation.MinimumValueFocusListener;
import app.validation.RangeCheckFocusListener;
import app.validation.RangeFocusListener;
import app.validation.RequiredFieldFocusListener;
import app.validation.RequiredFieldFocusListener2;
import app.validation.SalaryFocusValidator;
import app.validation.UpperBoundFocusListener;
import app.validation.ValueRangeFocusListener;

public class AffordabilityModule1 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener
{
	/**
	 * Public so the focus and click listener objects, which receive this activity, can read and
	 * reset the fields; they stay null until onCreate assigns them from the layout.
	 */
	public EditText userInput1, userInput2, userInput3, userInput4, userInput5, userInput6, userInput7, userInput8, userInput9, userInput10,
			userInput11, userInput12, userInput13, userInput14, userInput15, userInput16, userInput17;
	public Spinner debtRatioSpinner;
	public ActionBarDrawerToggle drawerToggle;
	public Button calculateButton, redoButton;
	/**
	 * Starts at INITIAL_STATE, which is 0; because that is a compile-time constant, declaring it
	 * further down does not matter.
	 */
	public int selectedIndex = INITIAL_STATE;

	/**
	 * AdView shown in the ad view container
	 */
	public AdView adView;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Must run before any findViewById call, since every view lookup below reads from this
		// layout.
		setContentView(R.layout.activity_affordability_module1);

		// Layout setup for ad
		FrameLayout adViewContainer = findViewById(R.id.ad_view_container);
		adView = new AdView(this);

		// The unit id and the size are both set before loadAd, since the banner needs them in
		// place before a request can be made.
		adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
		AdRequest adRequest =
				AdViewConfigurator.attach(adViewContainer, adView).build();

		// Initiate a generic request to load it with an ad
		AdRequest request = adRequest;

		// Get the current default display and initialize ad size
		Display display = getWindowManager().getDefaultDisplay();
		// The width is converted from pixels to density-independent units, so the banner spans the
		// full screen width; for example, 1080 pixels at density 2.625 gives 411.43, and the int
		// cast truncates that to 411.
		DisplayMetrics outMetrics = AdSizeUtil.getDisplayMetrics(display);
		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;
		int adWidth = (int) (widthPixels / density);
		// Asks for an anchored adaptive banner that fits the current orientation at that width;
		// the returned height is chosen by the ads library.
		AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
		adView.setAdSize(adSize);

		// Start loading the ad
		adView.loadAd(request);

		DrawerLayout drawer = findViewById(R.id.drawer);
		drawerToggle = new ActionBarDrawerToggle(this, drawer, R.string.open, R.string.close);
		drawer.addDrawerListener(drawerToggle);
		// Brings the toggle's hamburger or arrow indicator in line with whether the drawer is
		// currently open.
		drawerToggle.syncState();

		if (getSupportActionBar() != null)
		{
			// Shows the home affordance in the action bar, and onOptionsItemSelected hands its
			// taps to drawerToggle to open or close the drawer.
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}

		NavigationView navigationView = findViewById(R.id.nav_view);
		// Passing null turns off the default tint, so the menu icons show in their own colours.
		navigationView.setItemIconTintList(null);
		navigationView.setNavigationItemSelectedListener(this);

		// Find the input fields, the spinner and the buttons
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
		debtRatioSpinner = findViewById(R.id.selector_1);
		redoButton = findViewById(R.id.redo);
		calculateButton = findViewById(R.id.button_calculate);

		// Custom Text Change Listener tells when only we need to enable the Calculate button
		userInput1.addTextChangedListener(inputWatcher);
		userInput2.addTextChangedListener(inputWatcher);
		userInput3.addTextChangedListener(inputWatcher);
		userInput4.addTextChangedListener(inputWatcher);
		userInput5.addTextChangedListener(inputWatcher);
		userInput6.addTextChangedListener(inputWatcher);
		userInput7.addTextChangedListener(inputWatcher);
		userInput8.addTextChangedListener(inputWatcher);
		userInput9.addTextChangedListener(inputWatcher);
		userInput10.addTextChangedListener(inputWatcher);
		userInput11.addTextChangedListener(inputWatcher);
		userInput12.addTextChangedListener(inputWatcher);
		userInput13.addTextChangedListener(inputWatcher);
		userInput14.addTextChangedListener(inputWatcher);
		userInput15.addTextChangedListener(inputWatcher);
		userInput16.addTextChangedListener(inputWatcher);
		userInput17.addTextChangedListener(inputWatcher);

		// Use the proper Custom Layout for the Spinner item views in the Spinner.
		// DEBT-TO-INCOME SPINNER HANDLING
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
						R.array.debt_to_income, R.layout.spinner_selector_items);
		// Drop-down layout style
		adapter.setDropDownViewResource(R.layout.spinner_dropdown);

		// Attach the adapter to the spinner
		debtRatioSpinner.setAdapter(adapter);

		// Sets the initial button state once all fields are bound; with an empty layout, Calculate
		// starts disabled until the user types.
		updateCalculateButton();

		// Each field gets its own focus listener class, built with this activity and 0; the checks
		// that run on focus change live in those classes.
		userInput1.setOnFocusChangeListener(new RequiredFieldFocusListener(this, 0));
		userInput2.setOnFocusChangeListener(new FieldFocusValidatorOne(this, 0));
		userInput3.setOnFocusChangeListener(new InterestRateFocusListener(this, 0));
		userInput4.setOnFocusChangeListener(new LowerBoundFocusListener(this, 0));
		userInput5.setOnFocusChangeListener(new ValueRangeFocusListener(this, 0));
		userInput6.setOnFocusChangeListener(new UpperBoundFocusListener(this, 0));
		userInput7.setOnFocusChangeListener(new RangeFocusListener(this, 0));
		userInput8.setOnFocusChangeListener(new FieldFocusValidatorThree(this, 0));
		userInput9.setOnFocusChangeListener(new RangeCheckFocusListener(this, 0));
		userInput10.setOnFocusChangeListener(new MinimumValueFocusListener(this, 0));
		userInput11.setOnFocusChangeListener(new SalaryFocusValidator(this, 0));
		userInput12.setOnFocusChangeListener(new ModuleFocusValidator(this, 0));
		userInput13.setOnFocusChangeListener(new FieldFocusValidatorFive(this, 0));
		userInput14.setOnFocusChangeListener(new RequiredFieldFocusListener2(this, 0));
		userInput15.setOnFocusChangeListener(new FieldFocusValidatorFour(this, 0));
		userInput16.setOnFocusChangeListener(new FieldFocusValidatorTwo(this, 0));
		userInput17.setOnFocusChangeListener(new AutoBudgetFocusValidator(this, 0));

		// Both buttons get listener objects built with this activity and 1; what Redo and
		// Calculate do is handled inside those classes.
		redoButton.setOnClickListener(new ScreenActionListener(this, 1));
		calculateButton.setOnClickListener(new CalculatorClickListener2(this, 1));
	}

	/**
	 * Shows an Alert Dialog Box displaying an error message
	 *
	 * @param msg - The error message to be displayed to the user by a dialog box
	 */
	public final void showErrorDialog(String msg)
	{
		AlertDialog.Builder aBuilder = new AlertDialog.Builder(this);
		// Message, cancelable flag and positive button of the dialog
		aBuilder.setMessage(msg);
		aBuilder.setCancelable(false);
		aBuilder.setPositiveButton("OK", ModuleDialogClickListener.AFFORDABILITY_CLICK);
		AlertDialog alerter = aBuilder.create();
		alerter.show();
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem item)
	{
		Intent intent = null;
		int itemId = item.getItemId();
		if (itemId == R.id.nav_home)
		{
			intent = new Intent(this, MainActivity.class);
		}
		else if (itemId == R.id.nav_mortgage)
		{
			intent = new Intent(this, MortgageModule1.class);
		}
		else if (itemId == R.id.nav_mortgage_payment)
		{
			intent = new Intent(this, MortgagePaymentModule1.class);
		}
		else if (itemId == R.id.nav_rental)
		{
			intent = new Intent(this, RentalModule1.class);
		}
		else if (itemId == R.id.nav_rent)
		{
			intent = new Intent(this, RentVersusBuyModule1.class);
		}
		else if (itemId == R.id.nav_affordability)
		{
			intent = new Intent(this, AffordabilityModule1.class);
		}
		else if (itemId == R.id.nav_tracker)
		{
			intent = new Intent(this, LoanTrackerModule1.class);
		}
		else if (itemId == R.id.nav_auto)
		{
			intent = new Intent(this, AutoModule1.class);
		}
		else if (itemId == R.id.nav_personal)
		{
			intent = new Intent(this, PersonalModule1.class);
		}
		else if (itemId == R.id.nav_card)
		{
			intent = new Intent(this, CardModule1.class);
		}
		else if (itemId == R.id.nav_budget)
		{
			intent = new Intent(this, BudgetModule1.class);
		}
		else if (itemId == R.id.nav_salary)
		{
			intent = new Intent(this, SalaryModule1.class);
		}
		else if (itemId == R.id.nav_college)
		{
			intent = new Intent(this, CollegeModule1.class);
		}
		else if (itemId == R.id.nav_student)
		{
			intent = new Intent(this, StudentModule1.class);
		}
		else if (itemId == R.id.nav_rate)
		{
			// This first tries the store app's market URI; if no app can handle it,
			// ActivityNotFoundException is thrown and the catch builds a web URL intent instead,
			// which is started at the end of the method.
			try
			{
				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(myAppLinkToMarket);
			}
			catch (ActivityNotFoundException e)
			{
				// Fall back to the web page of the store
				Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
				intent = new Intent(Intent.ACTION_VIEW, uri);
			}
		}
		else if (itemId == R.id.nav_share)
		{
			// createChooser always shows the app picker, letting the user choose among every app
			// that accepts plain-text ACTION_SEND.
			Intent shareIntent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(
					Intent.EXTRA_SUBJECT, "Check out this great Loan Calculator app from Brightleaf Apps");
			shareIntent.putExtra(Intent.EXTRA_TEXT,
					"Check out this great Loan Calculator app. This app helps you to estimate loan interest and payments\n\nGoogle Play store:\nhttps://play.google.com/store/apps/details?id=com.brightleafapps.loancalculator&hl=en\n");
			startActivity(Intent.createChooser(shareIntent, "Share using"));
		}
		else if (itemId == R.id.nav_apps)
		{
			try
			{
				Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID&hl=en");
				startActivity(new Intent(Intent.ACTION_VIEW, uri));
			}
			catch (ActivityNotFoundException e)
			{
				Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID&hl=en");
				startActivity(new Intent(Intent.ACTION_VIEW, uri));
			}
		}

		// Stays null when the share, more-apps or successful market branch ran, or when the item
		// id matched no branch, so nothing else is started.
		if (intent != null) startActivity(intent);
		return true;
	}

	@Override
	public void onDestroy()
	{
		// Destroy the AdView.
		if (adView != null)
		{
			// The banner is destroyed before super.onDestroy, so it releases its resources while
			// the activity is still being torn down.
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Returns true when the item is the drawer's home toggle, which it opens or closes; any
		// other item falls through to the default handling.
		if (drawerToggle.onOptionsItemSelected(item))
		{
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause()
	{
		// Pause the AdView.
		if (adView != null)
		{
			// The banner is paused before super.onPause; onResume reverses that order, calling
			// super first and then resuming the banner.
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Resume the AdView.
		if (adView != null)
		{
			adView.resume();
		}
	}

	// Establish the state of the Calculate button. Disabled if 1 or more fields left empty
	public void updateCalculateButton()
	{
		Button calcButton = findViewById(R.id.button_calculate);
		String sInput1 = userInput1.getText().toString();
		String sInput2 = userInput2.getText().toString();
		String sInput3 = userInput3.getText().toString();
		String sInput4 = userInput4.getText().toString();
		String sInput5 = userInput5.getText().toString();
		String sInput6 = userInput6.getText().toString();
		String sInput7 = userInput7.getText().toString();
		String sInput8 = userInput8.getText().toString();
		String sInput9 = userInput9.getText().toString();
		String sInput10 = userInput10.getText().toString();
		String sInput11 = userInput11.getText().toString();
		String sInput12 = userInput12.getText().toString();
		String sInput13 = userInput13.getText().toString();
		String sInput14 = userInput14.getText().toString();
		String sInput15 = userInput15.getText().toString();
		String sInput16 = userInput16.getText().toString();
		String sInput17 = userInput17.getText().toString();

		boolean boolEnable = !(sInput1.equals("")) && !(sInput1.equals(".")) && !(sInput2.equals("")) && !(sInput3.equals("")) && !(sInput3.equals(".")) && !(sInput4.equals("")) && !(sInput5.equals(""))
				&& !(sInput6.equals("")) && !(sInput7.equals("")) && !(sInput8.equals("")) && !(sInput9.equals("")) && !(sInput10.equals(""))
				&& !(sInput11.equals("")) && !(sInput12.equals("")) && !(sInput13.equals("")) && !(sInput14.equals(""))
				&& !(sInput15.equals("")) && !(sInput16.equals("")) && !(sInput17.equals("")) ;
		calcButton.setEnabled(boolEnable);
	}

	/**
	 * Used as the starting value of selectedIndex.
	 */
	public static final int INITIAL_STATE = 0;

	/**
	 * A TextWatcher that tells us whether the text has been modified
	 */
	public final TextWatcher inputWatcher = new TextWatcher()
	{
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
									  int after)
		{

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
								  int count)
		{

		}

		@Override
		public void afterTextChanged(Editable s)
		{
			// Runs after every edit to any of the seventeen fields, including edits made in code
			// through setText, so clearing a field this way also disables Calculate.
			updateCalculateButton();
		}
	};
}

/*
 * Shows the results of a personal loan calculation that another screen passes in as string extras:
 * the monthly payment, total principal, total interest and total of payments. These are formatted
 * with grouping and two decimals, along with the principal and interest shares of the total and a
 * progress bar set from the interest-to-principal ratio. onCreate also wires the navigation drawer
 * and loads an adaptive banner ad, and the pause, resume and destroy overrides forward their
 * lifecycle calls to that ad. The share action reads the formatted numbers back from the result
 * views and the raw inputs from the str_ fields, so onCreate must have set both first.
 */
package com.alrovio.loancalculator.personal;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import com.alrovio.loancalculator.rent.RentVersusBuyModule1;
import com.alrovio.loancalculator.rental.RentalModule1;
import com.alrovio.loancalculator.salary.SalaryModule1;
import com.alrovio.loancalculator.student.StudentModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule1;

import app.clicks.ClearDueDate4Listener;
import app.clicks.SaveLoanDetailsListener;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.text.MessageFormat;
import java.util.Locale;

import app.ads.AdSizeUtil;
import app.ads.AdViewConfigurator;

public class PersonalModule2 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

	/**
	 * Raw loan amount, term and rate strings copied from the extras without formatting;
	 * onOptionsItemSelected places them as they are in the shared text.
	 */
	public String str_loan, str_rate, str_term;
	public TextView txt_pay, txt_pri, txt_in, txt_pays, txt_r_1, txt_r_2;
	public Button compareButton, scheduleButton;
	public static final int ZERO = 0;

	public ActionBarDrawerToggle drawerToggle;

	public AdView adView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_personal_module2);

		DrawerLayout drawerLayout = findViewById(R.id.drawer);

		// The toggle is kept in a field because onOptionsItemSelected must offer it each menu item
		// first, so the home button opens and closes the drawer; syncState matches the indicator
		// to the drawer's current open or closed state.
		drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close);
		drawerLayout.addDrawerListener(drawerToggle);
		drawerToggle.syncState();

		if(getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}

		NavigationView navigationView = findViewById(R.id.nav_view);
		// A null tint list keeps the menu icons in their own colors instead of the view's default
		// tint.
		navigationView.setItemIconTintList(null);
		navigationView.setNavigationItemSelectedListener(this);

		FrameLayout adContainerView = findViewById(R.id.ad_view_container);
		adView = new AdView(this);

		adView.setAdUnitId(getString(R.string.banner_ad_unit_id));

		AdRequest.Builder adRequestBuilder = AdViewConfigurator.attach(adContainerView, adView);
		AdRequest adRequest = adRequestBuilder.build();

		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = AdSizeUtil.getDisplayMetrics(display);
		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;
		// Converts the screen width from pixels to density-independent units, which the adaptive
		// banner size expects; for example, 1080 px at density 2.75 gives 392.
		int adWidth = (int) (widthPixels / density);

		AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize((Context) this, adWidth);
		// Size and unit id are both set before loadAd, since the ad view needs them when it loads.
		adView.setAdSize(adSize);

		adView.loadAd(adRequest);

		txt_pay = findViewById(R.id.result_1);
		txt_pri = findViewById(R.id.result_2);
		txt_in = findViewById(R.id.result_3);
		txt_pays = findViewById(R.id.result_4);
		txt_r_1 = findViewById(R.id.result_5);
		txt_r_2 = findViewById(R.id.result_6);
		compareButton = findViewById(R.id.button_compare);
		scheduleButton = findViewById(R.id.button_schedule);

		// Precondition: the launching intent must carry each key below as a numeric string; a
		// missing extras bundle or key, or non-numeric text, throws here and the screen never
		// shows.
		Bundle vari = getIntent().getExtras();

		double mTotalPay = Double.parseDouble(vari.getString("com.alrovio.loancalculator.mPayment"));
		System.out.println(mTotalPay);
		// The default locale decides the separators, so 12345.6 becomes "12,345.60" in an English
		// locale but uses other marks elsewhere; these strings are what the share action later
		// sends.
		String str_pay = String.format(Locale.getDefault(), "%,.2f", mTotalPay);

		double mPrinPay = Double.parseDouble(vari.getString("com.alrovio.loancalculator.mPrincipal"));
		System.out.println(mPrinPay);
		String str_pri = String.format(Locale.getDefault(), "%,.2f", mPrinPay);

		double mTotalInt = Double.parseDouble(vari.getString("com.alrovio.loancalculator.mInterest"));
		System.out.println(mTotalInt);
		String str_in = String.format(Locale.getDefault(), "%,.2f", mTotalInt);

		double mLoanPays = Double.parseDouble(vari.getString("com.alrovio.loancalculator.mPayments"));
		System.out.println(mLoanPays);
		String str_pays = String.format(Locale.getDefault(), "%,.2f", mLoanPays);

		str_loan = vari.getString("com.alrovio.loancalculator.mLoan");
		str_term = vari.getString("com.alrovio.loancalculator.mTerm");
		str_rate = vari.getString("com.alrovio.loancalculator.mRate");

		txt_pay.setText(str_pay);
		txt_pri.setText(str_pri);
		txt_in.setText(str_in);
		txt_pays.setText(str_pays);

		double r_1, r_2;

		// Share of principal and of interest in the total paid, as whole percents
		r_1 = mPrinPay + mTotalInt;
		// Converting the rounded value back through a double keeps a ".0". Principal 10000 and
		// interest 2000 give 10000/12000*100 = 83.33, rounded to 83 and shown as "83.0%"; the
		// interest share below gives 16.67, shown as "17.0%". If both totals are zero the division
		// is NaN, Math.round returns 0, and the text is "0.0%".
		String r1 = String.valueOf((double) Math.round(mPrinPay / r_1 * 100));
		txt_r_1.setText(MessageFormat.format("{0}%", r1));

		r_2 = mPrinPay + mTotalInt;
		String r2 = String.valueOf((double) Math.round(mTotalInt / r_2 * 100));
		txt_r_2.setText(MessageFormat.format("{0}%", r2));

		ProgressBar pr = findViewById(R.id.stats_progressbar);

		// Progress is interest as a percent of principal, not of the total, truncated toward zero:
		// 2000 interest on 10000 principal gives 20. The bar clamps any value beyond its own
		// maximum.
		double r_3 = mTotalInt / mPrinPay * 100;
		int result = (int) r_3;
		pr.setProgress(result);

		compareButton.setOnClickListener(new SaveLoanDetailsListener(this, 1));
		scheduleButton.setOnClickListener(new ClearDueDate4Listener(this, 1));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The drawer toggle gets the first chance so that a home-button tap only opens or closes
		// the drawer and is not treated as another action.
		if (drawerToggle.onOptionsItemSelected(item)) {
			return true;
		}
		if (item.getItemId() == R.id.action_share) {
			// Reads the already formatted figures back from the views instead of recomputing them,
			// so the shared numbers match what the screen shows.
			String cal_pay = txt_pay.getText().toString();

			String cal_pri = txt_pri.getText().toString();

			String cal_in = txt_in.getText().toString();

			String cal_pays = txt_pays.getText().toString();

			Intent eIntent = new Intent(Intent.ACTION_SEND).setType("text/plain");
			String mSub = "Your Estimated Personal Loan Details:";
			String mBody = "Your Monthly Payment:" + cal_pay + ",\nYour Total Principal Payment:" +
					cal_pri + ",\nYour Total Interest Payment:" + cal_in + ",\nYour Total Loan Payments:" +
					cal_pays + ",\n\nAbove result is calculated based on your input:\nYour Loan Amount:" + str_loan +
					",\nYour Loan Term:" + str_term + "Months," + "\nYour Rate of Interest:" + str_rate + "%.\n";
			eIntent.putExtra(Intent.EXTRA_SUBJECT, "Your Loan Information calculated by Brightleaf Studio: Android App - Loan Calculator");
			eIntent.putExtra(Intent.EXTRA_TEXT, mSub + "\n" + mBody);
			// Wrapping in a chooser makes the system show the app picker on every share rather
			// than going straight to a default app.
			startActivity(Intent.createChooser(eIntent, "Share using"));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true makes the inflated menu visible; without it, no toolbar items would reach
		// onOptionsItemSelected.
		getMenuInflater().inflate(R.menu.tool_menu, menu);
		return true;
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		Intent intent;
		int id = item.getItemId();
        // Screen cases only pick an intent and break to the single startActivity after the switch,
        // and the share case builds a chooser the same way. The rate and apps cases start their
        // own activity and return, and unmatched ids return true without starting anything.
        switch (id) {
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
            case R.id.nav_rent:
                intent = new Intent(this, RentVersusBuyModule1.class);
                break;
            case R.id.nav_affordability:
                intent = new Intent(this, AffordabilityModule1.class);
                break;
            case R.id.nav_tracker:
                intent = new Intent(this, LoanTrackerModule1.class);
                break;
            case R.id.nav_auto:
                intent = new Intent(this, AutoModule1.class);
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
            case R.id.nav_share:
                String appDetails = "Check out this great Loan Calculator app. This app helps you to estimate loan interest and payments\n\nGoogle Play store:\nhttps://play.google.com/store/apps/details?id=com.example.loancalculator&hl=en\n";
                Intent share = new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.SUBJECT", "Check out this great Loan Calculator app from Brightleaf Studio");
                share.putExtra("android.intent.extra.TEXT", appDetails);
                intent = Intent.createChooser(share, "Share using");
                break;
            case R.id.nav_rate:
                final String appPackageName = getPackageName();
                // Prefer the store app, fall back to the web page
                try {
                    // The market scheme resolves only when a store app can handle it; otherwise
                    // startActivity throws ActivityNotFoundException and the catch opens the same
                    // page over http.
                    intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + appPackageName));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    intent = new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder("http://play.google.com/store/apps/details?id=").append(appPackageName).toString()));
                    startActivity(intent);
                }
				return true;
			case R.id.nav_apps:
				final String appDevelopment = "https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en";
				try {
					intent = new Intent("android.intent.action.VIEW", Uri.parse(appDevelopment));
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					intent = new Intent("android.intent.action.VIEW", Uri.parse(appDevelopment));
					startActivity(intent);
				}
				return true;
			default:
				return true;
		}
		startActivity(intent);
		return true;
	}

	@Override
	public void onDestroy() {
		// Destroying the banner before super.onDestroy stops its loading and refresh work while
		// the activity is still valid.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		if (adView != null) {
			// The banner is paused before super here and resumed after super in onResume, so it
			// only refreshes while the screen is in the foreground.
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
}

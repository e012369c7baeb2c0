/*
 * Shows a month-by-month repayment table for a loan whose amount, term in years and annual rate
 * arrive as string extras on the launching intent. onCreate sets up the navigation drawer, loads a
 * banner and an interstitial ad, then computes a fixed monthly payment. It walks the balance down
 * one payment at a time and hands each six-string row to addRow. addRow builds one row of centered
 * text cells and uses the shared rowCount field to shade alternate rows. The other methods route
 * drawer selections to other screens and pass lifecycle events on to the banner.
 */
package com.alrovio.loancalculator.payment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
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
import com.alrovio.loancalculator.personal.PersonalModule1;
import com.alrovio.loancalculator.rent.RentVersusBuyModule1;
import com.alrovio.loancalculator.rental.RentalModule1;
import com.alrovio.loancalculator.salary.SalaryModule1;
import com.alrovio.loancalculator.student.StudentModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule1;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.ads.AdSizeUtil;
import app.ads.AdViewConfigurator;

import callbacks.FullScreenAdCallback;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.text.DateFormat;
import java.util.Calendar;

public class MortgagePaymentModule3 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

	/**
	 * Working state of the repayment loop: annualRate is the percentage rate and numberOfPayments
	 * the month count, while the last three are overwritten each iteration with that month's
	 * balance and its principal and interest split.
	 */
	public double annualRate;
	public short numberOfPayments;
	public double remainingBalance;
	public double principalPaid;
	public double interestPaid;

	public ActionBarDrawerToggle drawerToggle;
	public AdView adView;
	public InterstitialAd interstitialAd;

	/**
	 * Count of rows added so far, header included; addRow reads it for shading and cell ids, then
	 * increments it.
	 */
	public int rowCount = 0;

	public MortgagePaymentModule3() {
		super();
		annualRate = 0.0;
		numberOfPayments = 0;
		principalPaid = 0.0;
		interestPaid = 0.0;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mortgage_payment_module3);

		DrawerLayout drawer = findViewById(R.id.drawer);
		// The toggle ties the action bar home button to the drawer, and syncState makes the icon
		// match the drawer's current open or closed state.
		drawerToggle = new ActionBarDrawerToggle(this, drawer,
				R.string.open, R.string.close);
		drawer.addDrawerListener(drawerToggle);
		drawerToggle.syncState();
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}

		NavigationView navigationView = findViewById(R.id.nav_view);
		// A null tint list keeps each menu icon in its own colors instead of one uniform tint.
		navigationView.setItemIconTintList(null);
		navigationView.setNavigationItemSelectedListener(this);
		FrameLayout adContainerView = findViewById(R.id.ad_view_container);

		adView = new AdView(this);
		adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
		AdRequest.Builder adRequestBuilder =
				AdViewConfigurator.attach(adContainerView, adView);
		AdRequest adRequest = adRequestBuilder.build();

		DisplayMetrics displayMetrics = AdSizeUtil.getDisplayMetrics(getWindowManager().getDefaultDisplay());

		// Adaptive banner width is given in dp, so pixels are divided by density; for example,
		// 1080 px at density 2.625 gives 411 dp.
		int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
		AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
		adView.setAdSize(adSize);

		adView.loadAd(adRequest);

		AdRequest.Builder interstitialAdBuilder =
				new AdRequest.Builder();
		AdRequest adRequest1 = interstitialAdBuilder.build();
		// Loading is asynchronous, so the callback runs later and shows the ad over the table as
		// soon as it arrives.
		InterstitialAd.load(
				this,
				getString(R.string.interstitial_id),
				adRequest1,
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						// On failure the reason is logged and the field stays null, so no
						// interstitial is shown.
						Log.i("TAG", loadAdError.getMessage());
						interstitialAd = null;
					}

					@Override
					public void onAdLoaded(InterstitialAd ad) {
						interstitialAd = ad;
						Log.i("TAG", "onAdLoaded");
						interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(MortgagePaymentModule3.this));
						if (interstitialAd != null) {
							interstitialAd.show(MortgagePaymentModule3.this);
						} else {
							Log.d("TAG", "The interstitial ad wasn't ready yet.");
						}
					}
				});

		TableLayout tableLayout = findViewById(R.id.tableLayout);

		// The six headers match the six cells that each payment row fills.
		String[] headerRow = {"Payment#", "Date", "Payment", "Interest", "Principal", "Balance"};

		addRow(tableLayout, headerRow);

		// Float.parseFloat throws NumberFormatException on non-numeric text and
		// NullPointerException if an extra is absent, and neither is caught here.
		Bundle bundle = getIntent().getExtras();
		// Strings
		String loanDigit = bundle.getString("com.alrovio.loancalculator.mLoan_Amount");
		String yearDigit = bundle.getString("com.alrovio.loancalculator.mLoan_Term");
		String rateDigit = bundle.getString("com.alrovio.loancalculator.mLoan_Rate");

		// Floats
		float loanAmount = Float.parseFloat(loanDigit);
		float loanYearTerm = Float.parseFloat(yearDigit);

		float loanMonthTerm = 12 * loanYearTerm;

		float loanRate = Float.parseFloat(rateDigit);

		// Fixed-payment formula P·r·(1+r)^n / ((1+r)^n − 1), with monthly rate r = rate/100/12 and
		// n months; 100000 at 6% for 30 years gives r = 0.005, n = 360, (1.005)^360 ≈ 6.0226 and a
		// payment of about 599.55.
		double monthlyAmount = (loanAmount * (loanRate / 100.0 / 12.0) * Math.pow(1.0 + (loanRate / 100.0 / 12.0), (int) loanMonthTerm)) / (Math.pow(1.0 + (loanRate / 100.0 / 12.0), (int) loanMonthTerm) - 1);

		// The month count is truncated to a whole number, so a 2.5-year term gives 30 payments.
		numberOfPayments = (short) loanMonthTerm;
		remainingBalance = loanAmount;
		annualRate = loanRate;

		// Starts at the current date; each iteration adds one month before formatting, so payment
		// 1 is dated a month from today.
		Calendar cal = Calendar.getInstance();

		// Each month charges interest on the balance left after the previous month and applies the
		// rest of the fixed payment to principal; month 1 of the example gives interest 500.00,
		// principal 99.55 and balance 99900.45.
		for (int i = 0; i < numberOfPayments; i++) {
			interestPaid = (annualRate * remainingBalance / 12.0 / 100.0);
			principalPaid = monthlyAmount - interestPaid;
			remainingBalance = remainingBalance - principalPaid;

			// Fold any remaining balance into the last payment.
			if (i == numberOfPayments - 1) {
				if (remainingBalance != monthlyAmount) {
					// Float residue left after the final principal step, such as 0.004, is added
					// to the last payment so that its row shows a zero balance.
					monthlyAmount += remainingBalance;
					remainingBalance = 0.0;
				}
			}

			String[] rowString = new String[6];

			rowString[0] = String.valueOf(i + 1);
			cal.add(Calendar.MONTH, 1);
			rowString[1] = DateFormat.getDateInstance(DateFormat.MEDIUM).format(cal.getTime());
			// Rounds to cents for display: 599.5505 becomes 59955.05, rounds to 59955, then back
			// to 599.55; String.valueOf keeps no fixed decimals, so 500.0 prints as "500.0".
			double formattedMonthlyAmount = Math.round(monthlyAmount * 100.0) / 100.0;
			System.out.println(formattedMonthlyAmount);
			rowString[2] = String.valueOf(formattedMonthlyAmount);
			double formattedInterestAmount = Math.round(interestPaid * 100.0) / 100.0;
			System.out.println(formattedInterestAmount);
			rowString[3] = String.valueOf(formattedInterestAmount);
			double formattedPrincipalAmount = Math.round(principalPaid * 100.0) / 100.0;
			System.out.println(formattedPrincipalAmount);
			rowString[4] = String.valueOf(formattedPrincipalAmount);
			double formattedBalanceAmount = Math.round(remainingBalance * 100.0) / 100.0;
			System.out.println(formattedBalanceAmount);
			rowString[5] = String.valueOf(formattedBalanceAmount);

			addRow(tableLayout, rowString);
		}

	}

	/**
	 * Appends one row of centered cells to the table and must be called in display order, because
	 * shading and ids come from rowCount.
	 */
	public final void addRow(TableLayout tableLayout, String[] rowString) {

		TableRow tR = new TableRow(this);
		tR.setLayoutParams(new TableRow.LayoutParams(
				TableLayout.LayoutParams.MATCH_PARENT,
				TableLayout.LayoutParams.MATCH_PARENT));

		tR.setBackgroundResource(R.drawable.row_border);
		tR.setPadding(5, 15, 5, 15);

		// Odd rows swap the border drawable for solid light green, so the header (row 0) and
		// even-numbered payments keep the border while odd-numbered payments are shaded.
		if (rowCount % 2 == 1) {
			tR.setBackgroundColor((tR.getContext().getResources().getColor(R.color.light_green)));
		}

		for (String s : rowString) {

			TextView tv = new TextView(this);
			// Every cell in a row gets the row index as its id.
			tv.setId(rowCount);
			tv.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
					TableLayout.LayoutParams.MATCH_PARENT));
			tv.setTextColor(Color.BLACK);
			tv.setText(s);
			// getDimension already returns pixels, so the size is applied in PX units to avoid
			// scaling it a second time.
			float textSize = getResources().getDimension(R.dimen.text_size);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			tv.setGravity(Gravity.CENTER);
			tv.setWidth(50);
			tv.setPadding(5, 5, 5, 5);
			tR.addView(tv);
		}
		tableLayout.addView(tR, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
				TableLayout.LayoutParams.MATCH_PARENT));
		rowCount++;

	}

	/**
	 * Screen items build an explicit intent and fall through to the single startActivity at the
	 * end; the rate and more-apps items start their own activity and return early, and an unknown
	 * id returns true without navigating.
	 */
	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		// Handle navigation view item clicks here.
		Intent intent;
		int id = item.getItemId();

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
			intent = new Intent(this, StudentModule1.class);
		} else if (id == R.id.nav_rate) {
			try {
				// Rate this app.
				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			} catch (ActivityNotFoundException anfe) {
				Uri uri =
						Uri.parse("http://play.google.com/store/apps/details?id=" +
								getPackageName());
				intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}

			return true;
		} else if (id == R.id.nav_share) {
			intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT,
					"Check out this great Loan Calculator app from Acme Apps");
			intent.putExtra(Intent.EXTRA_TEXT,
					"Check out this great Loan Calculator app. This app helps you to estimate loan interest and payments\n\nGoogle Play store:\nhttps://play.google.com/store/apps/details?id=YOUR_APP_ID&hl=en\n");
			// Wrapping the intent in a chooser lets the user pick the sharing app each time.
			intent = Intent.createChooser(intent, "Share using");
		} else if (id == R.id.nav_apps) {
			try {
				// Other apps.

				Uri uri = Uri.parse(
						"https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en");
				intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			} catch (ActivityNotFoundException anfe) {

				Uri uri = Uri.parse(
						"https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en");
				intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}

			return true;
		} else {
			// If we got here, the user's action was not recognized.
			return true;
		}

		startActivity(intent);

		return true;
	}

	/**
	 * The banner is paused before the superclass call, resumed after it in onResume, and destroyed
	 * before the activity is torn down.
	 */
	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Lets the drawer toggle consume the home-button tap to open or close the drawer; all
		// other items get the default handling.
		if (drawerToggle.onOptionsItemSelected(item)) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}

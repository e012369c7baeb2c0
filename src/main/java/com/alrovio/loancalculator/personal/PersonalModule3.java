/*
 * Builds a month-by-month amortization table for a loan whose amount, term in months and annual
 * rate arrive as string extras. onCreate computes a fixed monthly payment with the annuity
 * formula, then walks the term, splitting each payment into interest on the current balance and
 * principal, and hands each formatted row to addRow. The running balance, interest, principal,
 * term and rate live in fields that the loop updates in place. addRow's rowCount drives row
 * striping and view ids, so the header must go in first as row 0. The screen also loads a banner
 * and an interstitial ad and wires the drawer navigation.
 */
package com.alrovio.loancalculator.personal;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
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
import com.alrovio.loancalculator.payment.MortgagePaymentModule1;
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

import adhandlers.InterstitialAdHandler;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.text.DateFormat;
import java.util.Calendar;

import app.ads.AdSizeUtil;
import app.ads.AdViewConfigurator;

public class PersonalModule3 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

	public double annualRate = 0;
	/**
	 * The term is held as a short; loanTerm is truncated to int and then narrowed, so 12.7 months
	 * becomes 12.
	 */
	public short termMonths = (short) 0;
	public InterstitialAd interstitialAd;
	public ActionBarDrawerToggle drawerToggle;

	public AdView adView;
	public double monthlyPrincipal = (double) 0.0f;
	public double monthlyInterest = (double) 0.0f;
	public double remainingBalance;
	/**
	 * Number of rows already added, header included; addRow reads it for striping and view ids and
	 * increments it after each row.
	 */
	public int rowCount = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_personal_module3);
		DrawerLayout drawerLayout = findViewById(R.id.drawer);

		drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close);
		drawerLayout.addDrawerListener(drawerToggle);
		drawerToggle.syncState();

		if(getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}

		NavigationView navigationView = findViewById(R.id.nav_view);
		navigationView.setItemIconTintList(null);
		navigationView.setNavigationItemSelectedListener(this);

		FrameLayout adContainerView = findViewById(R.id.ad_view_container);
		adView = new AdView(this);

		adView.setAdUnitId(getString(R.string.banner_ad_unit_id));

		AdRequest.Builder adRequestBuilder = AdViewConfigurator.attach(adContainerView, adView);
		AdRequest adRequest = adRequestBuilder.build();

		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = AdSizeUtil.getDisplayMetrics(display);
		float widthPixels = (float) outMetrics.widthPixels;
		float density = (float) outMetrics.density;
		// Pixels divided by density give the width in density-independent units that the adaptive
		// banner size expects; for example, 1080 px at density 2.75 gives 392.
		int adWidth = (int) (widthPixels / density);

		AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize((Context) this, adWidth);
		adView.setAdSize(adSize);

		adView.loadAd(adRequest);

		// The interstitial gets a request of its own, separate from the banner's.
		AdRequest.Builder adRequestBuilder1 = new AdRequest.Builder();
		AdRequest adRequest1 = adRequestBuilder1.build();

		// Loading is asynchronous: one of the callbacks below runs later, possibly after the table
		// is built, and interstitialAd stays null until then.
		InterstitialAd.load(this, getString(R.string.interstitial_id), adRequest1, new InterstitialAdLoadCallback() {
			@Override
			public final void onAdFailedToLoad(LoadAdError loadAdError) {
				// A failed load leaves interstitialAd null, so no interstitial appears on this
				// screen.
				Log.i("TAG", (String) loadAdError.getMessage());
				interstitialAd = null;
			}

			@Override
			public final void onAdLoaded(InterstitialAd obj) {
				interstitialAd = obj;
				Log.i("TAG", "onAdLoaded");
				// The full-screen callback is attached before show so that the handler receives
				// the ad's show and dismiss events; the ad is then shown as soon as it loads, with
				// no user action needed.
				interstitialAd.setFullScreenContentCallback(new InterstitialAdHandler(PersonalModule3.this));
				if (interstitialAd != null) {
					interstitialAd.show(PersonalModule3.this);
				} else {
					Log.d("TAG", "The interstitial ad wasn't ready yet.");
				}
			}
		});

		TableLayout tableLayout = findViewById(R.id.tableLayout);
		// The header row goes in first and takes rowCount 0, which leaves it untinted and makes
		// payment 1 the first tinted row.
		addRow(tableLayout, new String[]{
				"Payment#",
				"Date",
				"Payment",
				"Interest",
				"Principal",
				"Balance"
		});

		// Precondition: the extras must contain the three keys as numeric strings; a missing
		// bundle or key, or non-numeric text, throws and the screen does not open.
		Bundle vari = getIntent().getExtras();
		String mLoan_Amount = vari.getString("com.alrovio.loancalculator.mLoan_Amount");
		String mLoan_Term = vari.getString("com.alrovio.loancalculator.mLoan_Term");
		String mLoan_Rate = vari.getString("com.alrovio.loancalculator.mLoan_Rate");

		// Values are parsed as float and then widened, so inputs carry float precision: "10000.55"
		// becomes 10000.5498046875 before any math.
		double loanAmount = Float.parseFloat(mLoan_Amount);
		double loanTerm = Float.parseFloat(mLoan_Term);
		double loanRate = Float.parseFloat(mLoan_Rate);

		// baseAmt is 1 plus the monthly rate; it is raised to the whole number of months because
		// loanTerm is cast to int.
		double baseAmt = loanRate / 100 / 12 + 1.0f;
		double poweredBaseAmt = Math.pow(baseAmt, (int) loanTerm);

		// Annuity payment P·r·(1+r)^n/((1+r)^n−1), where r is the monthly rate. For 12000 at 12%
		// over 12 months, r = 0.01, (1.01)^12 ≈ 1.126825, and the payment is about 1066.19. At a
		// 0% rate both r and (1+r)^n−1 are zero, so the payment is NaN.
		double monthlyPayment = loanAmount * (loanRate / 100 / 12) * poweredBaseAmt / (poweredBaseAmt - 1.0f);

		termMonths = (short) (int) loanTerm;
		remainingBalance = loanAmount;
		annualRate = loanRate;

		Calendar calendar = Calendar.getInstance();
		for (int i = 0; i < termMonths; i++) {
			// Interest is charged on the balance before this month's principal comes off: in the
			// example, month 1 has interest 12000·12/12/100 = 120, principal 946.19 and balance
			// 11053.81.
			monthlyInterest = (remainingBalance * annualRate) / 12 / 100;
			monthlyPrincipal = monthlyPayment - monthlyInterest;
			remainingBalance -= monthlyPrincipal;

			// Fold any leftover balance into the final payment
			if ((i == (termMonths - 1)) && !(remainingBalance == monthlyPayment)) {
				monthlyPayment += remainingBalance;
				remainingBalance = 0.0f;
			}

			// The date advances before formatting, so the first row falls one month after today.
			// Because the same Calendar keeps accumulating, a day clamped when moving from the
			// 31st into a 28-day month stays at 28 for all later rows.
			calendar.add(Calendar.MONTH, 1);
			// Medium-style dates in the device's default locale, so the row text differs between
			// locales.
			DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
			String date = format.format(calendar.getTime());

			// Rounds to cents: 1066.1879 becomes round(106618.79) = 106619, then 1066.19.
			// String.valueOf drops trailing zeros, so 946.20 shows as "946.2", and values of ten
			// million or more switch to exponent notation.
			double mPayment = (double) Math.round(monthlyPayment * 100) / 100;
			System.out.println(mPayment);
			double mPaid = (double) Math.round(monthlyInterest * 100) / 100;
			System.out.println(mPaid);
			double mPrinciple = (double) Math.round(monthlyPrincipal * 100) / 100;
			System.out.println(mPrinciple);
			double mRemaining = (double) Math.round(remainingBalance * 100) / 100;
			System.out.println(mRemaining);

			addRow(tableLayout, new String[]{
					String.valueOf(i + 1),
					date,
					String.valueOf(mPayment),
					String.valueOf(mPaid),
					String.valueOf(mPrinciple),
					String.valueOf(mRemaining)
			});
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the drawer toggle is handled here: a home-button tap opens or closes the drawer,
		// and every other item goes to the superclass.
		if (drawerToggle.onOptionsItemSelected(item)) {
			return true;
		} else
			return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		Intent intent;
		int id = item.getItemId();
		// Screen branches only pick an intent and fall through to the single startActivity at the
		// end. The rate and apps branches launch their own activity and return, and unmatched ids
		// return true with no navigation.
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
		} else if (id == R.id.nav_share) {
			String appDetails = "Check out this great Loan Calculator app. This app helps you to estimate loan interest and payments" +
					"\n\nGoogle Play store:\nhttps://play.google.com/store/apps/details?id=" +
					"com.example.loancalculator&hl=en\n";
			String mSub = "Check out this great Loan Calculator app from Brightleaf Studio";
			Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, mSub);
			share.putExtra(Intent.EXTRA_TEXT, appDetails);
			intent = Intent.createChooser(share, "Share using");
		} else if (id == R.id.nav_rate) {
			final String appPackageName = getPackageName();
			// Prefer the store app, fall back to the web page
			try {
				// The market scheme resolves only when a store app can handle it; otherwise
				// startActivity throws ActivityNotFoundException and the catch opens the same page
				// over http.
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
				startActivity(intent);
			} catch (android.content.ActivityNotFoundException anfe) {
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse(new StringBuilder("http://play.google.com/store/apps/details?id=").append(appPackageName).toString()));
				startActivity(intent);
			}
			return true;
		} else if (id == R.id.nav_apps) {
			final String appDevelopment = "https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en";
			try {
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appDevelopment));
				startActivity(intent);
			} catch (android.content.ActivityNotFoundException anfe) {
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appDevelopment));
				startActivity(intent);
			}
			return true;
		} else {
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

	/**
	 * Appends one TableRow holding a centered text view for each string in rowData, so the number
	 * of cells follows the array length; both the header and payment rows pass six strings.
	 */
	public final void addRow(TableLayout tableLayout, String[] rowData) {
		TableRow tableRow = new TableRow(this);
		TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT);
		tableRow.setLayoutParams(layoutParams);
		tableRow.setBackgroundResource(R.drawable.row_border);
		tableRow.setPadding(5, 15, 5, 15);

		// Odd rows get a tinted background
		if (rowCount % 2 == 1) {
			Context context = tableRow.getContext();
			Resources res = context.getResources();
			tableRow.setBackgroundColor(res.getColor(R.color.light_green));
		}

		for (String s : rowData) {
			TextView textView = new TextView(this);
			// Every cell in a row gets the same id, rowCount, so ids repeat within a row and the
			// header cells all get id 0.
			textView.setId(rowCount);
			TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT);
			textView.setLayoutParams(params);
			textView.setTextColor(Color.BLACK);
			textView.setText(s);
			float textSize = getResources().getDimension(R.dimen.text_size);
			// getDimension already returns pixels, so the size is not scaled a second time.
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			textView.setGravity(Gravity.CENTER);
			// Width in pixels, applied as both the minimum and the maximum width of each cell.
			textView.setWidth(50);
			textView.setPadding(5, 5, 5, 5);
			tableRow.addView(textView);
		}
		tableLayout.addView(tableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT));
		// Incremented only after the row is added, so the parity test above sees 0 for the header,
		// 1 for payment 1, and so on.
		rowCount++;
	}
}

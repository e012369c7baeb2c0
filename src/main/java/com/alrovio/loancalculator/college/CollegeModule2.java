/*
 * Shows the results of the college savings calculation, which are read once from string extras of
 * the launching intent, in ten result views plus a heading with the savings percentage. It repeats
 * the input screen's drawer, navigation and adaptive banner setup. A toolbar share action rebuilds
 * a plain-text report from what the result views show and passes it to a chooser. The ad view
 * follows the activity's pause, resume and destroy calls.
 */
package com.alrovio.loancalculator.college;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;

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

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.text.MessageFormat;

@SuppressWarnings("all")
public class CollegeModule2 extends AppCompatActivity
		implements NavigationView.OnNavigationItemSelectedListener {

	/**
	 * Views 1 to 5 hold the pay-in-full scenario and views 6 to 10 the partial-savings scenario,
	 * in the order the share text lists them.
	 */
	public TextView resultView1;
	public TextView resultView2;
	public TextView resultView3;
	public TextView resultView4;
	public TextView resultView5;
	public TextView resultView6;
	public TextView resultView7;
	public TextView resultView8;
	public TextView resultView9;
	public TextView resultView10;
	/**
	 * Heading for the second scenario, built from the savings percentage.
	 */
	public TextView collegeCostPercentText;
	
	public AdView adView;
	public ActionBarDrawerToggle drawerToggle;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_college_module2);

		FrameLayout adContainerView = findViewById(R.id.ad_view_container);
		adView = new AdView(this);
		adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
		adContainerView.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		// adaptive banner as wide as the screen, in dp
		DisplayMetrics outMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		// This uses the same dp conversion as the input screen: pixel width divided by density,
		// truncated by the cast.
		AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
				(int) (outMetrics.widthPixels / outMetrics.density));
		adView.setAdSize(adSize);
		adView.loadAd(adRequest);

		// The drawer and toggle are set up as on the input screen, so the home icon opens the
		// navigation menu here too.
		DrawerLayout drawer = findViewById(R.id.drawer);
		drawerToggle = new ActionBarDrawerToggle(this, drawer, R.string.open, R.string.close);
		drawer.addDrawerListener(drawerToggle);
		drawerToggle.syncState();
		if(getSupportActionBar() != null)
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		NavigationView navigationView = findViewById(R.id.nav_view);
		navigationView.setItemIconTintList(null);
		navigationView.setNavigationItemSelectedListener(CollegeModule2.this);


		// Views are bound before the extras are read, because each extra is written straight into
		// its view.
		resultView1 = findViewById(R.id.result_1);
		resultView2 = findViewById(R.id.result_2);
		resultView3 = findViewById(R.id.result_3);
		resultView4 = findViewById(R.id.result_4);
		resultView5 = findViewById(R.id.result_5);
		resultView6 = findViewById(R.id.result_6);
		resultView7 = findViewById(R.id.result_7);
		resultView8 = findViewById(R.id.result_8);
		resultView9 = findViewById(R.id.result_9);
		resultView10 = findViewById(R.id.result_10);
		collegeCostPercentText = findViewById(R.id.college_cost_percentage);


		Intent intent = getIntent();
		Bundle b = intent.getExtras();

		// Keys must match exactly, spaces and punctuation included, and Bundle.getString returns
		// null for an absent key. Each variable's number follows the view it fills, not the order
		// it is read in.
		String result1 = b.getString("com.alrovio.loancalculator.total_college_cost");
		String result5 = b.getString("com.alrovio.loancalculator.Equivalent monthly saving");
		String result10 = b.getString("com.alrovio.loancalculator.Plan to Save/Savings Goal (%)");
		String result2 = b.getString("com.alrovio.loancalculator.Cash in hand");
		String result4 = b.getString("com.alrovio.loancalculator.Terms");
		String result3 = b.getString("com.alrovio.loancalculator.Additional");
		String result8 = b.getString("com.alrovio.loancalculator.Additional1");
		String result9 = b.getString("com.alrovio.loancalculator.monthlySavings");
		String result6 = b.getString("com.alrovio.loancalculator.totalCostAfterSaving");
		resultView1.setText(result1);
		resultView2.setText(result2);
		// resultView3, resultView6 and resultView8 go through String.valueOf, which turns a
		// missing extra into the text "null". The plain setText calls show an empty view for null
		// instead.
		resultView3.setText(String.valueOf(result3));
		resultView4.setText(result4);
		resultView5.setText(result5);
		resultView6.setText(String.valueOf(result6));
		// The same cash-in-hand and term values also fill views 7 and 9, so both scenarios show
		// identical amounts there.
		resultView7.setText(result2);
		resultView8.setText(String.valueOf(result8));
		resultView9.setText(result4);
		resultView10.setText(result9);
		// MessageFormat puts result10 in place of {0}; for example "50" gives "If 50% of college
		// costs come from savings".
		collegeCostPercentText.setText(MessageFormat.format("If {0}% of college costs come from savings", result10));
	}

	@Override
	public void onDestroy() {
		// The ad is destroyed before the superclass call, as in onPause.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onResume() {
		// The ad resumes only after the activity itself has resumed.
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

	// Override onCreateOptionsMenu to inflate tool_menu.xml
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflating tool_menu adds the share action handled below, and returning true makes the
		// menu show.
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.tool_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The drawer toggle gets the first chance at each tap, so the home icon opens the drawer
		// instead of reaching the switch.
		if (drawerToggle.onOptionsItemSelected(item)) {
			return true;
		}
		
		switch (item.getItemId()) {
		case R.id.action_share: {
			// The report reads the views' current text, not the intent extras, so it matches what
			// is on screen.
			final String result1 = resultView1.getText().toString();
			final String result2 = resultView2.getText().toString();
			final String result3 = resultView3.getText().toString();
			final String result4 = resultView4.getText().toString();
			final String result5 = resultView5.getText().toString();
			final String result6 = resultView6.getText().toString();
			final String result7 = resultView7.getText().toString();
			final String result8 = resultView8.getText().toString();
			final String result9 = resultView9.getText().toString();
			final String result10 = resultView10.getText().toString();
			final String result11 = collegeCostPercentText.getText().toString();

			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("text/plain");

			// The text lists the pay-in-full figures first, then result11's percentage sentence
			// and the partial-savings figures, each label followed by its value.
			StringBuilder buffer = new StringBuilder();
			buffer.append("If paying college cost in full:\n").append(" Total College Cost in future money: ").append(result1)
			.append("\nLess Current Savings in Hand: ").append(result2).append("\nAdditional Amount to Save:")
			.append(result3).append("\nTime to Save/Term (Year): ").append(result4).append("\nEquivalent Monthly Saving: ")
			.append(result5).append(".").append("\n\n\n").append(result11).append("\n You will need to save: ")
			.append(result6).append("\nLess Current Savings in Hand: ").append(result7).append("\nAdditional Amount to Save:")
			.append(result8).append("\nTime to Save/Term (Year): ").append(result9).append("\nEquivalent Monthly Saving: ")
			.append(result10).append("\n.\n").append(".\n");
			String sendthis = buffer.toString();
			share.putExtra(Intent.EXTRA_SUBJECT, "College Cost Calculator Results Powered by Bluefield Apps Android App - Loan Calculator");
			share.putExtra(Intent.EXTRA_TEXT, sendthis);
			startActivity(Intent.createChooser(share, "Share using"));
			return true;
		}

		default:
			// Any other item falls through to the superclass handling.
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem menuItem) {
		// Routing is the same as on the input screen. Each id starts the matching activity while
		// this one stays on the back stack, and the college item opens a new input form with its
		// defaults.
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

			// The market-scheme link is tried first, and the web page opens if no app can handle
			// it.
			try {
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				intent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id="
						+ getPackageName()));
				startActivity(intent);
			}
		} else if (id == R.id.nav_share) {
			// The fixed promotional text is passed to a share chooser.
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
		// Returns true for every id, so each drawer tap counts as handled.
		return true;
	}
}

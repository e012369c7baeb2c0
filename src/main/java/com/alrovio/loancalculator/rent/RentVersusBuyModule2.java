/*
 * Reads about two dozen numeric strings from the launching intent's extras and turns them into
 * buying-side and renting-side totals over the loan term. Each formatted figure is written into
 * its own TextView, and a verdict label is set by comparing the two average monthly costs. The
 * results live only in those views and a few fields, so the share action rebuilds its message by
 * reading the view text back, which needs onCreate to have run first. A banner ad is sized to the
 * screen width, loaded, and paused, resumed and destroyed with the activity. A navigation drawer
 * and a toolbar menu lead to other calculator screens, the store listing or a share chooser.
 */
package com.alrovio.loancalculator.rent;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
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
import com.alrovio.loancalculator.college.CollegeModule1;
import com.alrovio.loancalculator.mortgage.MortgageModule1;
import com.alrovio.loancalculator.payment.MortgagePaymentModule1;
import com.alrovio.loancalculator.personal.PersonalModule1;
import com.alrovio.loancalculator.rental.RentalModule1;
import com.alrovio.loancalculator.salary.SalaryModule1;
import com.alrovio.loancalculator.student.StudentModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule1;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Locale;

import app.ads.AdSizeUtil;
import app.ads.AdViewConfigurator;

/**
 * Purpose: Displays the Rent vs. Buy results for the values passed in from RentVersusBuyModule1.
 *          Calculates closing costs, tax savings, insurance, HOA, maintenance,
 *          property tax, renting costs, and net returns for both buying and renting.
 *          Compares the average monthly costs and shows whether buying or renting is cheaper.
 *
 * Global Variables:
 *   - drawerToggle: Toggles the navigation drawer.
 *   - adView: Manages the banner ad view.
 *   - averageBuyingCostText, averageRentingCostText: Display average monthly buying and renting costs.
 *   - labelText: Label indicating whether buying or renting is cheaper.
 *   - The other TextView fields display the buying and renting cost breakdowns and net returns.
 *   - propertyTaxYearly, propertyTaxTotal, futureHomeValue, currentYearRent, yearlyRentingCost:
 *     Hold property tax, appreciated home value and rent totals.
 *
 * Methods:
 *   - onCreate(Bundle): Initializes views, calculates costs, and displays results.
 *   - onOptionsItemSelected(MenuItem): Handles action bar item selection; shares results.
 *   - onNavigationItemSelected(MenuItem): Manages navigation drawer item selection.
 *   - onCreateOptionsMenu(Menu): Inflates the tool menu.
 *   - onDestroy(): Cleans up ad view.
 *   - onPause(): Pauses the ad view.
 *   - onResume(): Resumes the ad view.
 */


public class RentVersusBuyModule2 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{

    /**
     * Created in onCreate and then driven by onPause, onResume and onDestroy, each of which checks
     * it for null before use.
     */
    public AdView adView;
    /**
     * Consulted first in onOptionsItemSelected, so a tap on the action bar's home icon opens or
     * closes the drawer before any other menu handling.
     */
    public ActionBarDrawerToggle drawerToggle;
    /**
     * Each view shows one result formatted with the default locale's grouping separators.
     * onOptionsItemSelected reads these strings back, so the shared text matches the screen
     * exactly rather than the raw doubles.
     */
    public TextView averageBuyingCostText, averageRentingCostText, labelText, downPaymentText, rentalDepositText,
            buyingClosingCostText, upfrontCostText, initialBuyingCostText, initialRentingCostText, principalText,
            interestText, taxSavingText, mortgageInsuranceText, homeInsuranceText, hoaText, propertyTaxText,
            maintenanceText, yearlyRentText, renterInsuranceText, totalBuyingCostText, totalRentingCostText,
            sellingClosingCostText, homeSaleText, initialCostText, ownershipCostText, rentDepositRefundText,
            buyingNetReturnText, rentingNetReturnText;
    // Property tax per year and in total, estimated home sale price, renting cost for a year and total renting cost
    public double propertyTaxYearly, propertyTaxTotal, futureHomeValue, currentYearRent, yearlyRentingCost;




    /**
     * Does all the work in one pass: sets up the ad and the drawer, binds the views, parses the
     * extras, computes every figure in dependency order and writes each one as soon as it is
     * known. Nothing is recalculated afterwards.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_versus_buy_module2);

        // Banner ad
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);

        // Initialize AdView
        adView = new AdView(this);
        // The ad unit id and the ad size below are both set before loadAd, because the request
        // uses them.
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));

        // The configurator is given the container and the new view and returns the builder that
        // the request is built from.
        AdRequest.Builder builder = AdViewConfigurator.attach(adContainerView, adView);
        AdRequest adRequest = builder.build();

        // Dynamically calculate width from display
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = AdSizeUtil.getDisplayMetrics(display);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts the pixel width to density-independent units for the adaptive size. For
        // example, 1080 px at density 2.75 gives 392.7, which the int cast truncates to 392.
        int adWidth = (int) (widthPixels / density);

        // Get the ad size for the activity context and adWidth
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        // The size is computed for the current orientation only, so it reflects the width at the
        // moment the activity was created.
        adView.setAdSize(adSize);

        // Load the banner ad
        adView.loadAd(adRequest);


        // Navigation Drawer Setup
        DrawerLayout drawerLayout = findViewById(R.id.drawer);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close);
        drawerLayout.addDrawerListener(drawerToggle);
        // syncState makes the toggle icon match the drawer's current open or closed state, which
        // matters when the activity is recreated with the drawer already open.
        drawerToggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);

        // Prevent icons from being forced to the tint color
        navigationView.setItemIconTintList(null);
        // Drawer item taps are routed to onNavigationItemSelected below.
        navigationView.setNavigationItemSelectedListener(this);
        // Show the drawer icon in the action bar
        if (getSupportActionBar() != null) {
            // Taps on this home affordance reach onOptionsItemSelected, where drawerToggle claims
            // them.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Initialize UI components
        labelText = findViewById(R.id.activity_label);
        averageBuyingCostText = findViewById(R.id.activity_average_buying_cost);
        averageRentingCostText = findViewById(R.id.activity_average_cost_rent);
        downPaymentText = findViewById(R.id.result_down_payment);
        buyingClosingCostText = findViewById(R.id.result_buying_closing_cost);
        rentalDepositText = findViewById(R.id.result_rental_deposit);
        upfrontCostText = findViewById(R.id.result_upfront_cost);
        initialBuyingCostText = findViewById(R.id.result_initial_buying_cost);
        initialRentingCostText = findViewById(R.id.result_initial_renting_cost);
        principalText = findViewById(R.id.result_principal);
        interestText = findViewById(R.id.result_interest);
        taxSavingText = findViewById(R.id.result_tax_saving);
        mortgageInsuranceText = findViewById(R.id.result_mortgage_insurance);
        homeInsuranceText = findViewById(R.id.result_home_insurance);
        hoaText = findViewById(R.id.result_HOA);
        maintenanceText = findViewById(R.id.result_maintenance);
        propertyTaxText = findViewById(R.id.result_property_tax);
        yearlyRentText = findViewById(R.id.result_yearly_rent);
        renterInsuranceText = findViewById(R.id.result_yearly_renter_insurance);
        totalBuyingCostText = findViewById(R.id.total_yearly_buying_cost);
        totalRentingCostText = findViewById(R.id.total_yearly_renting_cost);
        sellingClosingCostText = findViewById(R.id.result_selling_closing_cost);
        homeSaleText = findViewById(R.id.result_home_sale);
        initialCostText = findViewById(R.id.result_initial_cost);
        ownershipCostText = findViewById(R.id.result_ownership_cost);
        rentDepositRefundText = findViewById(R.id.result_rent_deposit_refund);
        buyingNetReturnText = findViewById(R.id.result_buying_net_return);
        rentingNetReturnText = findViewById(R.id.result_renting_Net_return);
        TextView button = findViewById(R.id.button_future_value);
        // Starts the next screen with a bare intent, so none of the values computed here are
        // passed to it.
        button.setOnClickListener(v -> startActivity(new Intent(this, RentVersusBuyModule3.class)));

        // Get data from intent
        Bundle extras = getIntent().getExtras();
        // Every key must be present and hold a number. A missing key makes getString return null
        // and parseDouble throw NullPointerException, and text that is not a number throws
        // NumberFormatException, either of which ends onCreate. Most rate inputs below, such as
        // closing cost, taxes, increases, appraisal and returns, are percentages (3 means 3%),
        // because the formulas divide them by 100.
        double monthlyPayment = Double.parseDouble(extras.getString("com.alrovio.loancalculator.Monthly_Payment"));
        double downPayment = Double.parseDouble(extras.getString("com.alrovio.loancalculator.Down_Payment"));
        double homePrice = Double.parseDouble(extras.getString("com.alrovio.loancalculator.Home_Price"));
        double buyingClosingCost = Double.parseDouble(extras.getString("com.alrovio.loancalculator.Buying_Closing_Cost"));
        double propertyTax = Double.parseDouble(extras.getString("com.alrovio.loancalculator.Property_Tax"));
        double taxIncrease = Double.parseDouble(extras.getString("com.alrovio.loancalculator.Tax_Increase"));
        double homeInsurance = Double.parseDouble(extras.getString("com.alrovio.loancalculator.Home_Insurance"));
        double HOA = Double.parseDouble(extras.getString("com.alrovio.loancalculator.HOA"));
        double maintenance = Double.parseDouble(extras.getString("com.alrovio.loancalculator.Maintenance"));
        double homeAppraise = Double.parseDouble(extras.getString("com.alrovio.loancalculator.Home_Appraise"));
        double insuranceIncrease = Double.parseDouble(extras.getString("com.alrovio.loancalculator.Insurance_Increase"));
        double sellingClosingCost = Double.parseDouble(extras.getString("com.alrovio.loancalculator.Selling_Cost"));
        double monthlyRent = Double.parseDouble(extras.getString("com.alrovio.loancalculator.Monthly_Rent"));
        double rentIncrease = Double.parseDouble(extras.getString("com.alrovio.loancalculator.Rent_Increase"));
        double renterInsurance = Double.parseDouble(extras.getString("com.alrovio.loancalculator.Renter_Insurance"));
        double rentalDeposit = Double.parseDouble(extras.getString("com.alrovio.loancalculator.Rental_Deposit"));
        double upfrontCost = Double.parseDouble(extras.getString("com.alrovio.loancalculator.Upfront_Cost"));
        double averageReturn = Double.parseDouble(extras.getString("com.alrovio.loancalculator.Average_Return"));
        double taxRate = Double.parseDouble(extras.getString("com.alrovio.loancalculator.Tax_Rate")) ;
        double mortgageAmount = Double.parseDouble(extras.getString("com.alrovio.loancalculator.Mortgage_Amount"));
        // Treated as a count of years: it is multiplied by 12 for months and serves as the bound
        // of the yearly growth loops.
        double loanTerm = Double.parseDouble(extras.getString("com.alrovio.loancalculator.Loan_Term"));
        double mortgageInsurance = Double.parseDouble(extras.getString("com.alrovio.loancalculator.Mortgage_Insurance"));


        //Loan principal and interest totals passed in with the other values
        double principal = Double.parseDouble(extras.getString("com.alrovio.loancalculator.Loan_Principal"));
        // Principal and interest are taken as totals supplied by the sender; they are shown and
        // summed here but never derived.
        double interest = Double.parseDouble(extras.getString("com.alrovio.loancalculator.Loan_Interest"));


        // Rental/Buying result calculation section

        downPaymentText.setText(String.format(Locale.getDefault(), "%,.2f", downPayment));

        // Converts the closing-cost percentage to an amount. A price of 300,000 at 3 gives 9,000.
        double buyingClosing = (buyingClosingCost * homePrice) / 100;
        buyingClosingCostText.setText(String.format(Locale.getDefault(), "%,.2f", buyingClosing));

        // The cash needed up front to buy: a 60,000 down payment plus 9,000 closing is 69,000. It
        // is shown again below and used in both the net return and the monthly average.
        double initialBuyingCost = downPayment + buyingClosing;
        initialBuyingCostText.setText(String.format(Locale.getDefault(), "%,.2f", initialBuyingCost));

        // The deposit is shown unchanged as the amount returned to the renter.
        rentDepositRefundText.setText(String.format(Locale.getDefault(), "%,.2f", rentalDeposit));

        upfrontCostText.setText(String.format(Locale.getDefault(), "%,.2f", upfrontCost));

        // The renting counterpart of initialBuyingCost: deposit plus upfront cost.
        double initialRentingCost =  rentalDeposit + upfrontCost;
        initialRentingCostText.setText(String.format(Locale.getDefault(), "%,.2f", initialRentingCost));


       principalText.setText(String.format(Locale.getDefault(), "%,.2f", principal));
        interestText.setText(String.format(Locale.getDefault(), "%,.2f", interest));

        // The interest deduction is worked out as a share of total interest. A 22% rate on 200,000
        // gives 44,000, which the next line negates and rounds to cents (-44,000.00) so that
        // adding it into totalBuyingCost lowers the total.
        double taxSaving = taxRate * interest /100;
        taxSaving = Math.round(taxSaving * -1 * 100.0) /100.0;//negative
        taxSavingText.setText(String.format(Locale.getDefault(), "%,.2f", taxSaving));

        // The input is treated as a monthly premium times the number of months: 100 over 30 years
        // is 100 × 360 = 36,000.
        double mortgageInsuranceBuy = mortgageInsurance * (loanTerm * 12);
        mortgageInsuranceBuy = Math.round(mortgageInsuranceBuy * 100.0) /100.0;
        mortgageInsuranceText.setText(String.format(Locale.getDefault(), "%,.2f", mortgageInsuranceBuy));

        // The yearly premium times the term, scaled once by the increase rather than compounded
        // each year: 1,200 over 30 years at 3% gives 1.03 × 36,000 = 37,080.
        double homeInsuranceBuy = (1 + insuranceIncrease / 100) * (homeInsurance * loanTerm);
        homeInsuranceText.setText(String.format(Locale.getDefault(), "%,.2f", homeInsuranceBuy));

        // The HOA input is treated as a yearly amount, so it is multiplied by years rather than
        // months.
        double HOABuy = HOA * loanTerm;
        hoaText.setText(String.format(Locale.getDefault(), "%,.2f", HOABuy));

        // Maintenance is a yearly percentage of the purchase price: 1% of 300,000 over 30 years is
        // 90,000.
        double maintenanceBuy = maintenance / 100 * homePrice * loanTerm;
        maintenanceText.setText(String.format(Locale.getDefault(), "%,.2f", maintenanceBuy));

        // The first year's property tax: 300,000 at 1.2% is 3,600. The field is overwritten each
        // year in the loop, so afterwards it holds the last year's amount.
        propertyTaxYearly = homePrice * propertyTax / 100;//variable for property tax
        propertyTaxTotal = propertyTaxYearly;//variable for total property tax
        // The starting year is already in the total, and the loop adds loanTerm more grown years,
        // so loanTerm + 1 years are counted. With a term of 2 at 2%: 3,600 + 3,672 + 3,745.44 =
        // 11,017.44. A fractional term such as 2.5 still runs two iterations.
        for (int i = 1; i <= loanTerm; i++) {
            propertyTaxYearly = propertyTaxYearly * (1 + (taxIncrease / 100));// variable for yearly property tax
            propertyTaxTotal += propertyTaxYearly;
        }
        propertyTaxText.setText(String.format(Locale.getDefault(), "%,.2f", propertyTaxTotal));

        // The ownership total over the term. taxSaving is negative here, so it reduces the sum.
        // The down payment and buying closing costs are left out and added separately where they
        // are needed.
        double totalBuyingCost = principal + interest + taxSaving + mortgageInsuranceBuy + homeInsuranceBuy + HOABuy + maintenanceBuy + propertyTaxTotal;
        totalBuyingCostText.setText(String.format(Locale.getDefault(), "%,.2f", totalBuyingCost));

        // The earnings the deposit would have made at the average return, after tax. A deposit of
        // 2,000 at 5% gives 100, and a 22% tax leaves 78.
        double rentDeposit_Refund = averageReturn / 100 * rentalDeposit;//variable for deposit refund without tax
        rentDeposit_Refund -= (taxRate / 100 * rentDeposit_Refund);//variable deposit refund with tax
        // A first-month renting figure made of rent, the whole upfront cost and one twelfth of the
        // after-tax deposit earnings. It is rounded to whole units (Math.round returns a long,
        // widened back to double) and then multiplied by 12. For example, 1,500 + 0 + 6.5 =
        // 1,506.5 rounds to 1,507 and gives 18,084 for the year.
        currentYearRent = monthlyRent + upfrontCost + (rentDeposit_Refund / 12);// variable for monthly renting cost
        currentYearRent = Math.round(currentYearRent);
        currentYearRent = currentYearRent * 12;// renting cost for the first year
        yearlyRentingCost = currentYearRent;

        // The same growth pattern as property tax: the first year plus loanTerm grown years, each
        // rent increase compounding on the previous year.
        for (int i = 1; i <= loanTerm; i++) {
            currentYearRent = currentYearRent * (1 + (rentIncrease / 100)); // renting cost for the next year
            yearlyRentingCost += currentYearRent;
        }
        yearlyRentText.setText(String.format(Locale.getDefault(), "%,.2f", yearlyRentingCost));

        // Renter's insurance is treated as monthly, like mortgage insurance, and multiplied by the
        // number of months.
        double rentersInsuranceRent = renterInsurance * (loanTerm * 12);
        renterInsuranceText.setText(String.format(Locale.getDefault(), "%,.2f", rentersInsuranceRent));

        // The same sum is computed again as the first part of rentingNetReturn below.
        double totalRentingCost = yearlyRentingCost + rentersInsuranceRent;
        totalRentingCostText.setText(String.format(Locale.getDefault(), "%,.2f", totalRentingCost));

        // The home value grows by the appraisal rate loanTerm + 1 times, which matches the number
        // of years the tax and rent loops cover. A price of 300,000 at 3% with a term of 1 gives
        // 300,000 × 1.03² = 318,270.
        futureHomeValue = homePrice;//variable for estimate sell price of home
        for (int i = 1; i <= (loanTerm + 1); i++)
            futureHomeValue = futureHomeValue * (1 + (homeAppraise / 100));
        homeSaleText.setText(String.format(Locale.getDefault(), "%,.2f", futureHomeValue));

        // Despite its name, this holds the selling closing cost, a percentage of the future value:
        // 6% of 318,270 is 19,096.20.
        double homeSalePrice = futureHomeValue * sellingClosingCost / 100;
        sellingClosingCostText.setText(String.format(Locale.getDefault(), "%,.2f", homeSalePrice));

        // The two views below repeat the initial and ownership totals computed earlier, so the
        // sale section can show them next to the sale figures.
        initialCostText.setText(String.format(Locale.getDefault(), "%,.2f", initialBuyingCost));

        ownershipCostText.setText(String.format(Locale.getDefault(), "%,.2f", totalBuyingCost));

        // The buyer's gain: sale value minus cash paid up front, ownership costs and selling
        // costs, rounded to cents. It is negative when costs exceed the sale value.
        double buyingNetReturn =  futureHomeValue - initialBuyingCost - totalBuyingCost - homeSalePrice;
        buyingNetReturn = Math.round(buyingNetReturn * 100.0) /100.0;
        buyingNetReturnText.setText(String.format(Locale.getDefault(), "%,.2f", buyingNetReturn));

        // The renting total (rent plus renter's insurance) less the deposit that comes back at the
        // end. This positive cost figure is what the monthly renting average is based on.
        double rentingNetReturn = ( ( rentersInsuranceRent + yearlyRentingCost ) - rentalDeposit);
        rentingNetReturn = Math.round(rentingNetReturn * 100.0) /100.0;
        rentingNetReturnText.setText(String.format(Locale.getDefault(), "%,.2f", rentingNetReturn));

        // The rental deposit is shown a second time here, in the up-front section beside the
        // buying down payment.
        rentalDepositText.setText(String.format(Locale.getDefault(), "%,.2f", rentalDeposit));

        //Calculate monthly buy cost to compare with monthly rent cost
        double averageBuyingCost = (initialBuyingCost + totalBuyingCost)/(12 * loanTerm);
        // Spreads up-front cash plus ownership costs over the term's months: 1,000,000 over 30
        // years is 1,000,000 / 360 = 2,777.78. A term of 0 divides by zero, which for doubles
        // yields Infinity or NaN rather than an exception.
        averageBuyingCost = Math.round(averageBuyingCost * 100.0) /100.0;
        averageBuyingCostText.setText(String.format(Locale.getDefault(), "%,.2f", averageBuyingCost));

        //Calculate monthly renting cost to compare with monthly buying cost
        double averageRentingCost = rentingNetReturn/(12 * loanTerm);
        // The renting average uses the same divisor, so the two monthly figures compare the same
        // span.
        averageRentingCost = Math.round(averageRentingCost * 100.0) /100.0;
        averageRentingCostText.setText(String.format(Locale.getDefault(), "%,.2f", averageRentingCost));


        // Compare and set label for buying or renting
        if (averageBuyingCost < averageRentingCost){
            // The test is strictly less-than, so equal averages, and any NaN from a zero term,
            // fall to the rent label.
            labelText.setText(R.string.buy_cheaper);
        }else {
            labelText.setText(R.string.rent_cheaper);
        }

    }




    //-------------------------------------------------------------------------------
    //Purpose: A share option and drawer toggle need to be added to the activity.
    //Param: item selected (MenuItem)
    //return: boolean
    //-------------------------------------------------------------------------------
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Letting the toggle handle the item first means the home icon opens or closes the drawer
        // instead of falling through to the share check or to super.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        if (item.getItemId() == R.id.action_share) {

            //BUYING
            String label = labelText.getText().toString();
            // Every value is read from the views rather than recomputed, so this only works after
            // onCreate has filled them.
            String bCost = averageBuyingCostText.getText().toString();
            String gCost = averageRentingCostText.getText().toString();
            String downPayment = downPaymentText.getText().toString();
            String closingCost = buyingClosingCostText.getText().toString();
            String rentDeposit = rentalDepositText.getText().toString();
            String upfront = upfrontCostText.getText().toString();
            String totalBuying = initialBuyingCostText.getText().toString();
            String totalGain = initialRentingCostText.getText().toString();
            String principal = principalText.getText().toString();
            String interest = interestText.getText().toString();
            String taxSaving = taxSavingText.getText().toString();
            String MI = mortgageInsuranceText.getText().toString();
            String homeInsurance = homeInsuranceText.getText().toString();
            String HOA = hoaText.getText().toString();
            String maintenance = maintenanceText.getText().toString();
            String totalPropertyTax = propertyTaxText.getText().toString();
            String rent = yearlyRentText.getText().toString();
            String rentInsurance = renterInsuranceText.getText().toString();
            String totalYearly = totalBuyingCostText.getText().toString();
            String totalYear = totalRentingCostText.getText().toString();
            String futureReturn = homeSaleText.getText().toString();
            String futureClose = sellingClosingCostText.getText().toString();
            String totalHolding = initialCostText.getText().toString();
            String sellTotal = ownershipCostText.getText().toString();
            String returnDeposit = rentDepositRefundText.getText().toString();
            String yearlyReturn = buyingNetReturnText.getText().toString();
            String yearlyReturnR = rentingNetReturnText.getText().toString();



            // Plain text with one labelled figure per line; the buying and renting values for the
            // same row are joined with "And".
            String shareMessage = "Your Estimated Return Summary:" + "\n" +
                    label + "\n" +
                    "Average Monthly Cost Buy : " + bCost + "\n" +
                    "Average Monthly Cost Rent:" + gCost + "\n" +
                    "Down Payment : " + downPayment + "\n" +
                    "Closing Cost : " + closingCost + "\n"+
                    "Rent Deposit :" + rentDeposit + "\n" +
                    "Upfront Cost : " + upfront + "\n" +
                    " Total  : " + totalBuying + " And " + totalGain + "\n" +
                    " Yearly Cost " + "\n" +
                    "Principal :" + principal + "\n" +
                    "Interest :" + interest + "\n" +
                    "Tax Savings : " + taxSaving + "\n" +
                    "Mortgage Insurance : " + MI + "\n" +
                    "Home Owners Insurance :" + homeInsurance + "\n" +
                    "HOA fee : " + HOA + "\n" +
                    "Maintenance :" + maintenance + "\n" +
                    "Property Tax : " + totalPropertyTax + "\n" +
                    "Rent : " + rent + "\n" +
                    "Rent Insurance :" + rentInsurance + "\n" +
                    "Total Buying and Renting : " + totalYearly + " And " + totalYear + "\n" +
                    " Estimate Future return " + "\n" +
                    "Money From Home Sale : " + futureReturn + "\n" +
                    "Selling Closing Costs :" + futureClose + "\n" +
                    "initial Cost : " + totalHolding + "\n" +
                    "Total :" + sellTotal + "\n" +
                    "Return of Rent Deposit : " + returnDeposit + "\n" +
                    "Net return before tax : " + "Buying :" + yearlyReturn + " Renting :" + yearlyReturnR + "\n" +
                    ".";


            //Create and implicit Intent
            Intent shareIntent = new Intent(Intent.ACTION_SEND).setType("text/plain");

            //Add extras to the intent
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Salary Calculator Results Powered by Brightleaf Labs Android App - Loan Calculator");

            // The chooser lets the user pick the target app each time, and the subject line is
            // sent along with the text.
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);

            startActivity(Intent.createChooser(shareIntent, "Share using"));
            return true;
        }
        // Items this screen does not handle go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Maps each drawer item id to an intent and starts it once at the end. The rate and more-apps
     * entries start their own activity and return early. An id that matches no branch leaves
     * intent null, so nothing is launched, but the tap is still reported as handled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId(); // Get the unique ID of the clicked item
        Intent intent = null; // Initialize to null
        if (id == R.id.nav_home) {
            intent = new Intent(this, MainActivity.class);
        } else if (id == R.id.nav_mortgage) {
            intent = new Intent(this, MortgageModule1.class);
        } else if (id == R.id.nav_mortgage_payment) {
            //Activity: Mortgage Payment Module
            intent = new Intent(this, MortgagePaymentModule1.class);
        }else if (id == R.id.nav_rental){
            //Activity: Property rental module
            intent = new Intent(this, RentalModule1.class);
        }else if (id == R.id.nav_rent){
            //Activity: Rent vs. Buy module
            intent = new Intent(this, RentVersusBuyModule1.class);
        }else if (id == R.id.nav_affordability){
            // Activity: Affordability Module
            intent = new Intent(this, AffordabilityModule1.class);
        }else if (id == R.id.nav_tracker){
            //Activity: Loan Tracker module
            intent = new Intent(this, LoanTrackerModule1.class);
        }else if (id == R.id.nav_auto){
            //Activity: Auto (Car) loan Module
            intent = new Intent(this, AutoModule1.class);
        }else if (id == R.id.nav_personal){
            //Activity: Personal loan module
            intent = new Intent(this, PersonalModule1.class);
        }else if (id == R.id.nav_card){
            //Activity: Credit card module
            intent = new Intent(this, CardModule1.class);
        }else if (id == R.id.nav_budget){
            //Activity: Budget
            intent = new Intent(this, BudgetModule1.class);
        }else if (id == R.id.nav_salary){
            //Activity: Salary module
            intent = new Intent(this, SalaryModule1.class);
        }else if (id == R.id.nav_college){
            //Activity: College Cost module
            intent = new Intent(this, CollegeModule1.class);
        }else if (id == R.id.nav_student){
            //Activity: Student loan module
            intent = new Intent(this, StudentModule1.class);
        }else if (id == R.id.nav_rate){
            // Tries the store app's URI scheme first. If no app can handle it, startActivity
            // throws ActivityNotFoundException and the catch opens the web listing for the same
            // package instead.
            try{
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                return true;

            }catch (ActivityNotFoundException e){
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
                intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                return true;
            }
        }else if (id == R.id.nav_share){
            // Builds a chooser for a fixed promotional message. It is not started here but
            // assigned to intent, so the common startActivity below launches it.
            Intent shareIntent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT,"Check out this great Loan Calculator app from Brightleaf Labs");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Check out this great Loan Calculator app. This app helps you to estimate loan interest and payments\n\n"+ "Google Play store:" + "\nhttps://play.google.com/store/apps/details?id=com.example.loancalculator&hl=en" + "\n");
            intent = Intent.createChooser(shareIntent, "Share using");
        }else if (id == R.id.nav_apps){
            // If the first start throws ActivityNotFoundException, the catch builds the same view
            // intent again and starts it.
            try {
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en");
                intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                // Fallback if no app could open the link
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID&hl=en");
                intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                return true;
            }

        }

        // Only reached by branches that assigned an intent without starting it; the rate and
        // more-apps branches have already returned.
        if (intent != null) {
            startActivity(intent);
        }

        return true; // Always return true for item selection to be handled
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The tool_menu resource supplies this screen's toolbar items, and returning true tells
        // the framework to show the inflated menu.
        getMenuInflater().inflate(R.menu.tool_menu, menu);
        return true;
    }




    @Override
    public void onDestroy() {
        if (adView != null) {
            // The ad is torn down before super.onDestroy, while the activity is still valid.
            adView.destroy(); // AdView is destroyed to free resources
        }
        super.onDestroy();
    }
    //on pause method
    @Override
    public void onPause() {
        if (adView != null) {
            // Pausing before super.onPause stops ad refreshes while the screen is not in the
            // foreground.
            adView.pause(); // AdView is paused to prevent additional resources from loading.
        }
        super.onPause();
    }
    //on resume method
    @Override
    public void onResume(){
        // The activity resumes first, and the ad is resumed after it, in the reverse order of
        // onPause.
        super.onResume();

        if (adView != null){
            adView.resume();//in case AdView was paused
        }
    }








}

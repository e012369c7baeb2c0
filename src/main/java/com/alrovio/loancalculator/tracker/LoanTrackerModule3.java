package com.alrovio.loancalculator.tracker;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import app.dialogs.InterstitialAdCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import app.ads.AdSizeUtil;
import app.ads.AdViewConfigurator;

import app.clicks.AmortizationEntry;

import com.alrovio.loancalculator.LoanTrackerDatabase;
import com.alrovio.loancalculator.R;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import androidx.appcompat.app.AppCompatActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class LoanTrackerModule3 extends AppCompatActivity {

    public AdView adView;
    public InterstitialAd interstitialAd;
    public int rowIndex = 0;
    public TextView activityLabel;
    public TextView loanAmountText;
    public TextView monthlyPaymentText;
    public TextView loanTermText;
    public TextView currentTermsText;
    public TextView currentDateText;
    public TextView currentBalanceText;
    public int loanId;
    public String loanIdString;
    public String loanName;
    public String installmentDate;
    public String loanAmount;
    public String loanTermString;
    public static LoanTrackerDatabase database;
    public float monthsElapsed;
    public String todayString;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_tracker_module3);

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        // Create a new ad view.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        // Start loading the ad in the background.
        AdRequest adRequest = AdViewConfigurator.attach(adContainerView, adView).build();

        // Size the banner to the screen width in dp
        DisplayMetrics outMetrics = AdSizeUtil.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // The adaptive banner expects a width in dp, so the pixel width is divided by the screen
        // density.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (outMetrics.widthPixels / outMetrics.density));

        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

        // Initialize views
        activityLabel = findViewById(R.id.activity_label);
        loanAmountText = findViewById(R.id.loan_amount);
        monthlyPaymentText = findViewById(R.id.monthly_payment);
        loanTermText = findViewById(R.id.loanTerm);
        currentDateText = findViewById(R.id.currentDate);
        currentBalanceText = findViewById(R.id.currentBalance);
        currentTermsText = findViewById(R.id.currentTerms);

        // Interstitial Ad
        AdRequest adRequest2 = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstitial_id), adRequest2,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAdResult) {
                        // The interstitialAd reference will be null until
                        // an ad is loaded.
                        interstitialAd = interstitialAdResult;
                        Log.i("TAG", "onAdLoaded");

                        interstitialAd.setFullScreenContentCallback(
                                new InterstitialAdCallback(LoanTrackerModule3.this));


                        // The ad is shown as soon as it loads, so it appears whenever loading
                        // finishes, not at a fixed point in the flow.
                        if (interstitialAd != null) {
                            interstitialAd.show(LoanTrackerModule3.this);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.i("TAG", loadAdError.getMessage());
                        // Clearing the reference on failure leaves no earlier ad to be shown
                        // again.
                        interstitialAd = null;
                    }
                });



        // Retrieve loan data from shared preferences
        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences(
                "Loan_View", MODE_PRIVATE);
        loanIdString = sharedPref.getString("com.alrovio.loancalculator.mLoan_ids", "");
        loanName = sharedPref.getString("com.alrovio.loancalculator.mLoan_Name", "");
        installmentDate = sharedPref.getString("com.alrovio.loancalculator.mLoan_InstallmentDate", "");
        loanAmount = sharedPref.getString("com.alrovio.loancalculator.mLoan_Amt", "");
        loanTermString = sharedPref.getString("com.alrovio.loancalculator.mLoan_Term", "");

        // The stored loan id must be an integer string; the empty default makes parseInt throw, so
        // this screen needs the "Loan_View" preferences filled in first.
        loanId = Integer.parseInt(loanIdString);
        // Get Database instance AFTER loan Id instance
        database = LoanTrackerDatabase.getInstance(this.getApplicationContext());

        // Get the total Terms from database
        int totalTerms = database.loanDao().getAmortizationByLoan(loanId).size();

        // Display dynamic data on the header thru views
        activityLabel.setText(loanName);

        // The loan amount must be a numeric string; the empty default makes parseDouble throw.
        double cash2 = Double.parseDouble(loanAmount);
        // Show loan amount
        loanAmountText.setText(String.format(Locale.getDefault(),"%,.2f", cash2));
        // Get monthlyPayment
        double payment = database.loanDao().getPaymentByLoan(loanId);
        monthlyPaymentText.setText(String.format(Locale.getDefault(),"%,.2f", payment));
        loanTermText.setText(loanTermString);

        // Get the current date
        Calendar cal = Calendar.getInstance();
        Date currentDate = cal.getTime();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());

        // Pass Calendar currentDate to simpleDateFormat format then in String
        todayString = simpleDateFormat.format(currentDate);

        try {
            // Pass currentDate in String in simpleDateFormat format to a date type
            currentDate = simpleDateFormat.parse(todayString);
            Objects.requireNonNull(currentDate);

            // Pass "Installment Dates" to a date type
            Date initialDate = simpleDateFormat.parse(installmentDate);
            Objects.requireNonNull(initialDate);
            // This number will help us to know how many months has elapsed so we can get the current balance from the database
            // Find how many days has elapsed
            long days = (currentDate.getTime() - initialDate.getTime()) / (1000 * 60 * 60 * 24);

            // Initial loading should start on 1 instead of 0
            if (days == 0) {
                // A same-day installment would otherwise give ceil(0/30) = 0 months; forcing 1 day
                // makes the first month count as elapsed.
                days = 1;
            }
            // Monthly equivalent: Choose ceiling so if a value is 1.1 it will become 2.0
            monthsElapsed = (float) Math.ceil(days / 30.0);
            // Convert the month count to an int
            int monthsElapsedRound = Math.round(monthsElapsed);

            System.out.println(days);
            System.out.println(monthsElapsed);
            System.out.println(monthsElapsedRound);

            // Get Current Term
            int currentTermVal = totalTerms - monthsElapsedRound;

            // The balance is looked up even for a future start date. In that case the branch below
            // shows the original amount instead.
            double currentBalance = database.loanDao().getBalance(monthsElapsedRound, loanId);

            // This means the installmentDate is still on the future date
            if (days < 0){
                currentDateText.setText(todayString);
                currentBalanceText.setText(String.valueOf(loanAmount));
            }
            else{
                // Insert  data
                currentDateText.setText(todayString);
                currentBalanceText.setText(String.valueOf(currentBalance));
            }
            // A negative month count leaves more terms than the total payments
            if (totalTerms < currentTermVal) {
                currentTermsText.setText(String.valueOf(totalTerms));
            }
            else {
                // The Term passed due
                if (currentTermVal < 0) {
                    currentTermsText.setText(String.valueOf(0));
                }
                else {
                    currentTermsText.setText(String.valueOf(currentTermVal));
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }


        // Table
        TableLayout tableLayout = findViewById(R.id.tableLayout);
        // Set the table headers
        String[] headers = {"Payment#", "Date", "Payment", "Interest", "Principal", "Balance"};
        // The header must be added first because it takes rowIndex 0. Data rows then start at
        // index 1, so the first, third and later entries get the odd-row colour.
        addRow(tableLayout, headers);

        // Get data
        List<AmortizationEntry> entries = database.loanDao().getAmortizationByLoan(loanId);
        System.out.println("Size " + entries.size());

        // Insert Table data
        for (AmortizationEntry entry : entries) {
            // Access individual fields of the entry
            addRow(tableLayout, new String[]{String.valueOf(entry.termsId), String.valueOf(entry
                    .installmentDates), String.valueOf(entry.payment), String.valueOf(entry.interest),
                    String.valueOf(entry.principal), String.valueOf(entry.balance)});
        }
    }


    @Override
    public void onDestroy() {
        // adView is created in onCreate, so the null checks here and in onPause and onResume only
        // matter if onCreate failed before assigning it.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // The banner is paused before super.onPause() and resumed after super.onResume(), so
            // it only runs while the activity is in the foreground.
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


    @SuppressLint("ResourceType")
    public final void addRow(TableLayout tableLayout, String[] headers) {

        // Create a new TableRow
        TableRow tableRow = new TableRow(this);
        tableRow.setLayoutParams(new TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.MATCH_PARENT));

        tableRow.setBackgroundResource(R.drawable.row_border);
        tableRow.setPadding(5, 15, 5, 15);


        // Set the background color of odd rows to light green
        if (rowIndex % 2 == 1) {
            // setBackgroundColor replaces the row_border drawable, so striped rows lose that
            // border.
            tableRow.setBackgroundColor(tableRow.getContext().getResources().getColor(R.color.light_green));
        }




        // Add TextViews to the TableRow
        for (int i = 0; i < headers.length; i++) {
            TextView textView = new TextView(this);
            // Every cell in a row gets the same id, the row's index, so the id does not identify a
            // single cell.
            textView.setId(rowIndex); // Set dynamic ID
            textView.setLayoutParams(new TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT,
                    TableRow.LayoutParams.MATCH_PARENT));
            textView.setTextColor(Color.BLACK);
            textView.setText(headers[i]);
            // getDimension already returns pixels, so the size is not scaled a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size));
            textView.setGravity(Gravity.CENTER);
            // setWidth takes pixels, so the column width is not adjusted for screen density.
            textView.setWidth(60); // Set a fixed width for columns
            textView.setPadding(5, 5, 5, 5);
            tableRow.addView(textView);
        }


        // Add TableRow to the TableLayout
        tableLayout.addView(tableRow, new TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.MATCH_PARENT));

        // Increment the row index
        rowIndex++;

    }


}

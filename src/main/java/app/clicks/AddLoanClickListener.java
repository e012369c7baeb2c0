/*
 * Handles clicks for three screens, with the constructor's kind choosing the action: 0 opens the
 * first mortgage screen from the main screen, 1 forwards the loan amount, term and rate from the
 * second mortgage screen to the third in a Bundle, and any other value validates and saves the
 * add-loan form on the tracker screen. For the form, the host's four text fields are read and
 * checked through a chain of dialogs. The name is then compared with the saved loan names through
 * the LoanTrackerDatabase instance. A passing form is stored as a new row and mirrored into the
 * Loan_View preferences before the tracker home screen opens. Each branch casts the host without
 * checking, so the host must be the activity type its kind expects.
 */
package app.clicks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.alrovio.loancalculator.LoanTrackerDatabase;
import com.alrovio.loancalculator.MainActivity;
import com.alrovio.loancalculator.mortgage.MortgageModule1;
import com.alrovio.loancalculator.mortgage.MortgageModule2;
import com.alrovio.loancalculator.mortgage.MortgageModule3;
import com.alrovio.loancalculator.tracker.LoanTrackerModule2;
import com.alrovio.loancalculator.tracker.LoanTrackerModule4;

import app.dialog.HomePriceErrorDialogListener;
import app.dialog.MinValueErrorOkListener;
import app.dialog.RateMinDismissListener;
import app.loancalculator.ui.RecordDialogClickListener;
import app.validation.ModuleDialogClickListener;
import app.validation.ModuleDialogClickListener2;
import androidx.appcompat.app.AppCompatActivity;
import app.dialogs.DuplicateLoanDismissListener;

import java.util.ArrayList;
import java.util.Objects;

public final class AddLoanClickListener implements View.OnClickListener {
    // Selects which screen's action this listener performs
    public final int kind;
    /**
     * Held as Object so one field can carry any of the three host activities; onClick casts it to
     * MainActivity, MortgageModule2 or LoanTrackerModule2 by kind, and a mismatch throws
     * ClassCastException.
     */
    public final Object host;

    /**
     * Any AppCompatActivity is accepted here, so the pairing of host type and kind is only tested
     * when a click arrives.
     */
    public AddLoanClickListener(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.host;
                // A null host fails here with NullPointerException before startActivity is
                // attempted.
                Objects.requireNonNull(mainActivity);
                mainActivity.startActivity(new Intent(mainActivity, MortgageModule1.class));
                break;
            case 1:
                MortgageModule2 mortgageModule2 = (MortgageModule2) this.host;
                Objects.requireNonNull(mortgageModule2);
                Intent intent = new Intent(mortgageModule2, MortgageModule3.class);
                Bundle bundle = new Bundle();
                // The three values travel as string extras under fixed keys, so the receiving
                // screen must look them up with these exact key strings.
                bundle.putString("com.alrovio.loancalculator.mLoan_Amount", String.valueOf(mortgageModule2.loanAmount));
                bundle.putString("com.alrovio.loancalculator.mLoan_Term", mortgageModule2.loanTerm);
                bundle.putString("com.alrovio.loancalculator.mLoan_Rate", mortgageModule2.interestRate);
                intent.putExtras(bundle);
                mortgageModule2.startActivity(intent);
                break;
            default:
                LoanTrackerDatabase loanTrackerDatabase;
                String loanNameText;
                String loanPrincipalAmount;
                String loanTenorMonths;
                String interest;
                LoanTrackerModule2 loanTrackerModule2 = (LoanTrackerModule2) this.host;
                loanNameText = loanTrackerModule2.loanNameField.getText().toString();
                loanPrincipalAmount = loanTrackerModule2.loanAmountField.getText().toString();
                loanTenorMonths = loanTrackerModule2.loanTermField.getText().toString();
                interest = loanTrackerModule2.loanRateField.getText().toString();
                // A field holding only a lone decimal point cannot be parsed as a number, so this
                // guard stops it before the parse calls below; for example an amount of "." shows
                // this dialog and nothing is saved.
                if (loanNameText.equals(".") || loanPrincipalAmount.equals(".") || loanTenorMonths.equals(".") || interest.equals(".")) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(loanTrackerModule2);
                    alertDialog.setMessage("Invalid Input! Enter a numeric value");
                    alertDialog.setCancelable(false);
                    alertDialog.setPositiveButton("OK", RecordDialogClickListener.LOAN_TRACKER_CLICK);
                    alertDialog.create().show();
                } else {
                    // validationState is reset to 0 on every attempt; the duplicate scan sets it
                    // to 1, and the save path runs only while it is still 0, so a 1 left by an
                    // earlier click cannot block a corrected name.
                    loanTrackerModule2.validationState = 0;
                    loanTrackerDatabase = LoanTrackerDatabase.getInstance(loanTrackerModule2.getApplicationContext());
                    // The instance is also stored in the static LoanTrackerModule2.database field,
                    // which the insert below goes through.
                    LoanTrackerModule2.database = loanTrackerDatabase;
                    // The cast assumes getAllLoanNames returns an ArrayList; another List type throws
                    // ClassCastException.
                    ArrayList<String> loans = (ArrayList<String>) loanTrackerDatabase.loanDao().getAllLoanNames();
                    // Logs the full list of existing names under the checkDuplicate tag.
                    Log.i("checkDuplicate", loans.toString());
                    // Loan names must be unique, ignoring case
                    for (int count = 0; count < loans.size(); ++count) {
                        // Both sides are lower-cased, so "Car" and "car" collide; the break stops
                        // at the first match so only one dialog appears.
                        if (loans.get(count).toLowerCase().equals(loanTrackerModule2.loanNameField.getText().toString().toLowerCase())) {
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(loanTrackerModule2);
                            alertDialog.setMessage("Sorry! You have already have a loan in this name. Please enter a different name.");
                            alertDialog.setCancelable(false);
                            loanTrackerModule2.validationState = 1;
                            alertDialog.setPositiveButton("Ok", DuplicateLoanDismissListener.INSTANCE);
                            alertDialog.create().show();
                            break;
                        }
                    }
                    if (loanTrackerModule2.validationState == 0) {
                        String loanName = loanTrackerModule2.loanNameField.getText().toString();
                        String loanAmount = loanTrackerModule2.loanAmountField.getText().toString();
                        String loanTerm = loanTrackerModule2.loanTermField.getText().toString();
                        String loanRate = loanTrackerModule2.loanRateField.getText().toString();
                        // These float values serve only the range checks below; the values saved
                        // later are parsed again from the fields with Double.parseDouble and
                        // Integer.parseInt.
                        float minValueOfLoan = Float.parseFloat(loanAmount);
                        float minLoanDurationInMonths = Float.parseFloat(loanTerm);
                        float minInterestRateAllowed = Float.parseFloat(loanRate);
                        double loanAmountDouble;
                        int loanTermInMonths;
                        double loanRateDouble;
                        // Checks run in a fixed order and only the first failing one shows a
                        // dialog: amount at least 10000, name at least 2 characters, term at least
                        // 6, rate at least 0.1, then rate at most 50. For example, an amount of
                        // 5000 with a one-letter name reports only the amount.
                        if (minValueOfLoan < 10000.0F) {
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(loanTrackerModule2);
                            alertDialog.setMessage("Enter a minimum value of 10000 or greater value");
                            alertDialog.setCancelable(false);
                            alertDialog.setPositiveButton("OK", ModuleDialogClickListener2.LOAN_TRACKER);
                            alertDialog.create().show();
                        } else if (loanName.length() < 2) {
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(loanTrackerModule2);
                            alertDialog.setMessage("Account name  must be at least 2 character or more");
                            alertDialog.setCancelable(false);
                            alertDialog.setPositiveButton("OK", MinValueErrorOkListener.trackerChoice);
                            alertDialog.create().show();
                        } else if (minLoanDurationInMonths < 6.0F) {
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(loanTrackerModule2);
                            alertDialog.setMessage("Term should be at least 6");
                            alertDialog.setCancelable(false);
                            alertDialog.setPositiveButton("OK", HomePriceErrorDialogListener.trackerChoice);
                            alertDialog.create().show();
                        } else if (minInterestRateAllowed < 0.1) {
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(loanTrackerModule2);
                            alertDialog.setMessage("Rate of Interest must be at least 0.1 or greater");
                            alertDialog.setCancelable(false);
                            alertDialog.setPositiveButton("OK", RateMinDismissListener.trackerChoice);
                            alertDialog.create().show();
                        } else {
                            // Rates from 0.1 to 50 inclusive pass; 50.5 lands here.
                            if (minInterestRateAllowed > 50.0F) {
                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(loanTrackerModule2);
                                alertDialog.setMessage(" Rate of Interest must be in the range of 0.1 to 50");
                                alertDialog.setCancelable(false);
                                alertDialog.setPositiveButton("OK", ModuleDialogClickListener.LOAN_TRACKER_CLICK);
                                alertDialog.create().show();
                            } else {
                                // Integer.parseInt accepts only whole numbers, so the term text
                                // must have no decimal part to reach the insert.
                                loanAmountDouble = Double.parseDouble(loanTrackerModule2.loanAmountField.getText().toString());
                                loanTermInMonths = Integer.parseInt(loanTrackerModule2.loanTermField.getText().toString());
                                loanRateDouble = Double.parseDouble(loanTrackerModule2.loanRateField.getText().toString());
                                LoanEntry loanEntry = new LoanEntry();
                                loanEntry.loanName = loanName;
                                loanEntry.loanAmount = loanAmountDouble;
                                loanEntry.loanTerms = loanTermInMonths;
                                loanEntry.loanRate = loanRateDouble;
                                // The start date is taken as-is from the host's dateText field,
                                // with no check here.
                                loanEntry.loanStartDate = loanTrackerModule2.dateText;
                                // The row is inserted on the calling thread through the static
                                // database field set above.
                                LoanTrackerModule2.database.loanDao().insertLoans(loanEntry);
                                Context context = loanTrackerModule2.getApplicationContext();
                                // Loan_View receives the raw field texts plus separate month, day
                                // and year strings, and putString overwrites whatever loan was
                                // stored under these keys before.
                                SharedPreferences sharedPreference = context.getSharedPreferences("Loan_View", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreference.edit();
                                editor.putString("com.alrovio.loancalculator.mLoan_Name1", loanTrackerModule2.loanNameField.getText().toString());
                                editor.putString("com.alrovio.loancalculator.mLoan_Amt", loanTrackerModule2.loanAmountField.getText().toString());
                                editor.putString("com.alrovio.loancalculator.mLoan_Term1", loanTrackerModule2.loanTermField.getText().toString());
                                editor.putString("com.alrovio.loancalculator.mLoan_Rate", loanTrackerModule2.loanRateField.getText().toString());
                                editor.putString("com.alrovio.loancalculator.mLoan_Month", loanTrackerModule2.monthText);
                                editor.putString("com.alrovio.loancalculator.mLoan_Day", loanTrackerModule2.dayText);
                                editor.putString("com.alrovio.loancalculator.mLoan_Year", loanTrackerModule2.yearText);
                                // apply queues the writes before the next screen is started.
                                editor.apply();
                                Toast.makeText(loanTrackerModule2.getApplicationContext(), "Loan Added Successfully", Toast.LENGTH_LONG).show();
                                // The form is cleared after startActivity, so the fields are empty
                                // if the user returns to this screen.
                                Intent loanTrackerHomePage = new Intent(loanTrackerModule2, LoanTrackerModule4.class);
                                loanTrackerModule2.startActivity(loanTrackerHomePage);
                                loanTrackerModule2.loanNameField.setText("");
                                loanTrackerModule2.loanAmountField.setText("");
                                loanTrackerModule2.loanTermField.setText("");
                                loanTrackerModule2.loanRateField.setText("");
                                loanTrackerModule2.dateTextView.setText("");
                            }
                        }
                    }
                }
                break;
        }
    }
}

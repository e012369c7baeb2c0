/*
 * Handles button clicks for several calculator screens, choosing the work by the integer mode
 * given at construction and casting the stored activity to the screen type that mode expects. Mode
 * 0 forwards auto-loan values to the next auto screen, mode 1 validates and totals a monthly
 * budget, mode 2 converts a salary between pay periods, and any other mode saves loan details to
 * shared preferences before opening a tracker screen. Each path reads its inputs straight from the
 * activity's public fields and views. Results reach the next screen as string extras under fixed
 * keys. In the budget and salary paths, a failed check shows an alert dialog and starts no screen.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import androidx.appcompat.app.AppCompatActivity;

import com.alrovio.loancalculator.auto.AutoModule2;
import com.alrovio.loancalculator.auto.AutoModule3;
import com.alrovio.loancalculator.budget.BudgetModule1;
import com.alrovio.loancalculator.budget.BudgetModule2;
import com.alrovio.loancalculator.salary.SalaryModule1;
import com.alrovio.loancalculator.salary.SalaryModule2;
import com.alrovio.loancalculator.tracker.LoanTrackerModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule5;

/**
 * One listener type serves several screens. The mode decides both which activity class target is
 * cast to and which computation runs, so the two must be chosen together when the listener is
 * created.
 */
public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 for the auto screen, 1 for the budget screen, 2 for the
     * salary screen, and any other value for the loan tracker screen.
     */
    public final int mode;
    /**
     * The activity whose fields and views are read on each click. It is stored as Object and cast
     * in onClick, so a target that does not match the mode fails with ClassCastException on the
     * first click, not here.
     */
    public final Object target;

    /**
     * Any AppCompatActivity is accepted here. The caller must pass the activity class that the
     * chosen mode casts to, because nothing checks the pair at construction.
     */
    public ButtonClickListener(AppCompatActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Runs on the UI thread for each click. The view argument is used only by being handed to
     * calculateSalary, and every path finishes by starting another activity or by showing a
     * dialog.
     */
    @Override
    public final void onClick(View view) {
        // Values other than 0, 1 and 2 all fall into the default branch, so any unexpected mode is
        // treated as the loan tracker screen.
        switch (mode) {
            case 0: {
                // Auto path: copies the loan amount, term and rate already held in the activity's
                // fields into extras and opens AutoModule3, with no validation at this step.
                AutoModule2 auto2Activity = (AutoModule2) target;
                Intent intent = new Intent(auto2Activity, AutoModule3.class);
                Bundle bundle = new Bundle();
                String loanTerm1 = auto2Activity.loanTerm;
                String loanRate1 = auto2Activity.interestRate;
                // String.valueOf turns the amount into text whatever its field type, so the
                // receiving screen must parse it back. The term and rate fields are passed as they
                // are.
                bundle.putString("com.alrovio.loancalculator.mLoan_Amount", String.valueOf(auto2Activity.loanAmount));
                bundle.putString("com.alrovio.loancalculator.mLoan_Term", loanTerm1);
                bundle.putString("com.alrovio.loancalculator.mLoan_Rate", loanRate1);
                // putExtras copies the bundle's entries into the intent, so the bundle must be
                // filled before this call.
                intent.putExtras(bundle);
                auto2Activity.startActivity(intent);
                break;
            }

            case 1:
                // Budget path: reads 26 text fields, rejects a lone decimal point, parses every
                // value, checks ranges in a fixed order, converts yearly entries to monthly, and
                // sends totals, categories and ratios to BudgetModule2.
                BudgetModule1 budget1Activity = (BudgetModule1) target;
                // Each field is read once here only for the lone-dot check. The parse below reads
                // the views again instead of reusing these strings.
                String gross = budget1Activity.grossIncomeInput.getText().toString();
                String investIncome = budget1Activity.investIncomeInput.getText().toString();
                String rentalIncome = budget1Activity.rentalIncomeInput.getText().toString();
                String otherIncome = budget1Activity.otherIncomeInput.getText().toString();
                String localTaxRate = budget1Activity.taxRateInput.getText().toString();
                String mortgage = budget1Activity.mortgageInput.getText().toString();
                String propertyTax = budget1Activity.propertyTaxInput.getText().toString();
                String insurance = budget1Activity.insuranceInput.getText().toString();
                String utilities = budget1Activity.utilitiesInput.getText().toString();
                String hoaFee = budget1Activity.hoaFeeInput.getText().toString();
                String rentalExpense = budget1Activity.rentalExpenseInput.getText().toString();
                String autoLoan = budget1Activity.autoLoanInput.getText().toString();
                String autoInsurance = budget1Activity.autoInsuranceInput.getText().toString();
                String autoMaintenance = budget1Activity.autoMaintenanceInput.getText().toString();
                String travelExpense = budget1Activity.travelExpenseInput.getText().toString();
                String studentLoan = budget1Activity.studentLoanInput.getText().toString();
                String personalLoan = budget1Activity.personalLoanInput.getText().toString();
                String creditCard = budget1Activity.creditCardInput.getText().toString();
                String livingExpense = budget1Activity.livingExpenseInput.getText().toString();
                String healthInsurance = budget1Activity.healthInsuranceInput.getText().toString();
                String healthCare = budget1Activity.healthCareInput.getText().toString();
                String childrenExpense = budget1Activity.childrenEducationInput.getText().toString();
                String savingInvest = budget1Activity.savingInvestInput.getText().toString();
                String giftsDonation = budget1Activity.giftsDonationInput.getText().toString();
                String vacationExpense = budget1Activity.vacationInput.getText().toString();
                String otherExpense = budget1Activity.otherExpenseInput.getText().toString();


                // Only text that is exactly "." is caught here. Any other text that
                // Float.parseFloat cannot read, including an empty field, reaches the parse step
                // and raises NumberFormatException there.
                if (gross.equals(".") || investIncome.equals(".") || rentalIncome.equals(".") || otherIncome.equals(".")
                        || localTaxRate.equals(".") || mortgage.equals(".") || propertyTax.equals(".") || insurance.equals(".")
                        || utilities.equals(".") || hoaFee.equals(".") || rentalExpense.equals(".") || autoLoan.equals(".")
                        || autoInsurance.equals(".") || autoMaintenance.equals(".") || travelExpense.equals(".")
                        || studentLoan.equals(".") || personalLoan.equals(".") || creditCard.equals(".") || livingExpense.equals(".")
                        || healthInsurance.equals(".") || healthCare.equals(".") || childrenExpense.equals(".")
                        || savingInvest.equals(".") || giftsDonation.equals(".") || vacationExpense.equals(".") || otherExpense.equals(".")
                ) {
                    // setCancelable(false) keeps back presses and outside taps from dismissing the
                    // alert, so OK is the only way out. Its handler just cancels the dialog and
                    // leaves the form unchanged for editing.
                    AlertDialog.Builder dialog = new AlertDialog.Builder(budget1Activity);
                    dialog.setMessage("Invalid Input! Enter a numeric value");
                    dialog.setCancelable(false);
                    dialog.setPositiveButton("OK", (dialogInterface, which) -> dialogInterface.cancel());
                    AlertDialog alert = dialog.create();
                    alert.show();
                } else {

                    // All 26 values are parsed before any range check, so one unreadable field
                    // stops the whole click even when an earlier field would have failed
                    // validation.
                    float mGross = Float.parseFloat(budget1Activity.grossIncomeInput.getText().toString());
                    float mInvestIncome = Float.parseFloat(budget1Activity.investIncomeInput.getText().toString());
                    float mRentalIncome = Float.parseFloat(budget1Activity.rentalIncomeInput.getText().toString());
                    float mOtherIncome = Float.parseFloat(budget1Activity.otherIncomeInput.getText().toString());
                    float mLocalTaxRate = Float.parseFloat(budget1Activity.taxRateInput.getText().toString());
                    float mMortgage = Float.parseFloat(budget1Activity.mortgageInput.getText().toString());
                    float mPropertyTax = Float.parseFloat(budget1Activity.propertyTaxInput.getText().toString());
                    float mInsurance = Float.parseFloat(budget1Activity.insuranceInput.getText().toString());
                    float mUtilities = Float.parseFloat(budget1Activity.utilitiesInput.getText().toString());
                    float mHoaFee = Float.parseFloat(budget1Activity.hoaFeeInput.getText().toString());
                    float mRentalExpense = Float.parseFloat(budget1Activity.rentalExpenseInput.getText().toString());
                    float mAutoLoan = Float.parseFloat(budget1Activity.autoLoanInput.getText().toString());
                    float mAutoInsurance = Float.parseFloat(budget1Activity.autoInsuranceInput.getText().toString());
                    float mAutoMaintenance = Float.parseFloat(budget1Activity.autoMaintenanceInput.getText().toString());
                    float mTravelExpense = Float.parseFloat(budget1Activity.travelExpenseInput.getText().toString());
                    float mStudentLoan = Float.parseFloat(budget1Activity.studentLoanInput.getText().toString());
                    float mPersonalLoan = Float.parseFloat(budget1Activity.personalLoanInput.getText().toString());
                    float mCreditCard = Float.parseFloat(budget1Activity.creditCardInput.getText().toString());
                    float mLivingExpense = Float.parseFloat(budget1Activity.livingExpenseInput.getText().toString());
                    float mHealthInsurance = Float.parseFloat(budget1Activity.healthInsuranceInput.getText().toString());
                    float mHealthCare = Float.parseFloat(budget1Activity.healthCareInput.getText().toString());
                    float mChildrenExpense = Float.parseFloat(budget1Activity.childrenEducationInput.getText().toString());
                    float mSavingInvestExpense = Float.parseFloat(budget1Activity.savingInvestInput.getText().toString());
                    float mGiftsExpense = Float.parseFloat(budget1Activity.giftsDonationInput.getText().toString());
                    float mVacationExpense = Float.parseFloat(budget1Activity.vacationInput.getText().toString());
                    float mOtherExpense = Float.parseFloat(budget1Activity.otherExpenseInput.getText().toString());

                    // Gross income needs at least 500 in whatever period its spinner shows. For
                    // example, 500 per year passes this check but becomes about 41.67 a month
                    // after conversion.
                    if (mGross < 500) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(budget1Activity);
                        dialog.setMessage("Please fill out this field! Enter a minimum value of 500 or greater value");
                        dialog.setCancelable(false);
                        dialog.setPositiveButton("OK", (dialogInterface, which) -> dialogInterface.cancel());
                        AlertDialog alert = dialog.create();
                        alert.show();
                    } else if (mInvestIncome < 0) {
                        // The checks run top to bottom and stop at the first failure, so each
                        // click reports only one field. The label string is what showFieldError
                        // receives to name that field.
                        budget1Activity.showFieldError("Investment Income");
                    } else if (mRentalIncome < 0) {
                        budget1Activity.showFieldError("Rental Income");
                    } else if (mOtherIncome < 0) {
                        budget1Activity.showFieldError("Other Income");
                    } else if (mLocalTaxRate < 0 || mLocalTaxRate > 50) {
                        // The tax rate is a percentage accepted from 0 through 50 inclusive. 50
                        // passes, and 50.1 or -1 brings up this dialog.
                        AlertDialog.Builder dialog = new AlertDialog.Builder(budget1Activity);
                        dialog.setMessage(" minimum value is 0 and Maximum value should not be greater than 50");
                        dialog.setCancelable(false);
                        dialog.setPositiveButton("OK", (dialogInterface, which) -> dialogInterface.cancel());
                        AlertDialog alert = dialog.create();
                        alert.show();
                    } else if (mMortgage < 0) {
                        budget1Activity.showFieldError("Mortgage");
                    } else if (mPropertyTax < 0) {
                        budget1Activity.showFieldError("Property Tax");
                    } else if (mInsurance < 0) {
                        budget1Activity.showFieldError("Insurance");
                    } else if (mUtilities < 0) {
                        budget1Activity.showFieldError("Utilities");
                    } else if (mHoaFee < 0) {
                        budget1Activity.showFieldError("HOA Fee");
                    } else if (mRentalExpense < 0) {
                        budget1Activity.showFieldError("Rental");
                    } else if (mAutoLoan < 0) {
                        budget1Activity.showFieldError("Auto Loan Payment");
                    } else if (mAutoInsurance < 0) {
                        budget1Activity.showFieldError("Auto Insurance");
                    } else if (mAutoMaintenance < 0) {
                        budget1Activity.showFieldError("Auto Maintenance");
                    } else if (mTravelExpense < 0) {
                        budget1Activity.showFieldError("Travel Expense");
                    } else if (mStudentLoan < 0) {
                        budget1Activity.showFieldError("Student Loan");
                    } else if (mPersonalLoan < 0) {
                        budget1Activity.showFieldError("Personal Loan");
                    } else if (mCreditCard < 0) {
                        budget1Activity.showFieldError("Credit Card");
                    } else if (mLivingExpense < 0) {
                        budget1Activity.showFieldError("Living Expenses");
                    } else if (mHealthInsurance < 0) {
                        budget1Activity.showFieldError("Health Insurance");
                    } else if (mHealthCare < 0) {
                        budget1Activity.showFieldError("Health Care");
                    } else if (mChildrenExpense < 0) {
                        budget1Activity.showFieldError("Children Education");
                    } else if (mSavingInvestExpense < 0) {
                        budget1Activity.showFieldError("Saving Investment");
                    } else if (mGiftsExpense < 0) {
                        budget1Activity.showFieldError("Gifts Donations");
                    } else if (mVacationExpense < 0) {
                        budget1Activity.showFieldError("Vacation");
                    } else if (mOtherExpense < 0) {
                        budget1Activity.showFieldError("Other Expense");
                    } else {

                        // Each spinner's selected item is turned into a period code stored on the
                        // activity: "Month" gives 1 and "Year" gives 2. The conversion switches
                        // below read these stored codes rather than the spinners.
                        String grossSpinnerValue = String.valueOf(budget1Activity.grossIncomePeriodSpinner.getSelectedItem());

                        // There is no default case, so any other spinner text leaves the
                        // activity's period field unchanged from its earlier value.
                        switch (grossSpinnerValue) {

                            case "Month":
                                budget1Activity.grossIncomePeriod = 1;
                                break;

                            case "Year":
                                budget1Activity.grossIncomePeriod = 2;
                                break;
                        }
                        String investSpinnerValue = String.valueOf(budget1Activity.investIncomePeriodSpinner.getSelectedItem());
                        switch (investSpinnerValue) {

                            case "Month":
                                budget1Activity.investIncomePeriod = 1;
                                break;

                            case "Year":
                                budget1Activity.investIncomePeriod = 2;
                                break;
                        }
                        String rentalSpinnerValue = String.valueOf(budget1Activity.rentalIncomePeriodSpinner.getSelectedItem());
                        switch (rentalSpinnerValue) {

                            case "Month":
                                budget1Activity.rentalIncomePeriod = 1;
                                break;

                            case "Year":
                                budget1Activity.rentalIncomePeriod = 2;
                                break;
                        }
                        String otherIncomeSpinner = String.valueOf(budget1Activity.otherIncomePeriodSpinner.getSelectedItem());
                        switch (otherIncomeSpinner) {

                            case "Month":
                                budget1Activity.otherIncomePeriod = 1;
                                break;

                            case "Year":
                                budget1Activity.otherIncomePeriod = 2;
                                break;
                        }
                        String mortgageSpinner = String.valueOf(budget1Activity.mortgagePeriodSpinner.getSelectedItem());
                        switch (mortgageSpinner) {

                            case "Month":
                                budget1Activity.mortgagePeriod = 1;
                                break;

                            case "Year":
                                budget1Activity.mortgagePeriod = 2;
                                break;
                        }
                        String propertyTaxSpinner = String.valueOf(budget1Activity.propertyTaxPeriodSpinner.getSelectedItem());
                        switch (propertyTaxSpinner) {

                            case "Month":
                                budget1Activity.propertyTaxPeriod = 1;
                                break;

                            case "Year":
                                budget1Activity.propertyTaxPeriod = 2;
                                break;
                        }
                        String insuranceSpinner = String.valueOf(budget1Activity.insurancePeriodSpinner.getSelectedItem());
                        switch (insuranceSpinner) {

                            case "Month":
                                budget1Activity.insurancePeriod = 1;
                                break;

                            case "Year":
                                budget1Activity.insurancePeriod = 2;
                                break;
                        }
                        String utilitiesSpinner = String.valueOf(budget1Activity.utilitiesPeriodSpinner.getSelectedItem());
                        switch (utilitiesSpinner) {

                            case "Month":
                                budget1Activity.utilitiesPeriod = 1;
                                break;

                            case "Year":
                                budget1Activity.utilitiesPeriod = 2;
                                break;
                        }
                        String hoaFeeSpinner = String.valueOf(budget1Activity.hoaFeePeriodSpinner.getSelectedItem());
                        switch (hoaFeeSpinner) {

                            case "Month":
                                budget1Activity.hoaFeePeriod = 1;
                                break;

                            case "Year":
                                budget1Activity.hoaFeePeriod = 2;
                                break;
                        }
                        String rentalExpenseSpinner = String.valueOf(budget1Activity.rentalExpensePeriodSpinner.getSelectedItem());
                        switch (rentalExpenseSpinner) {

                            case "Month":
                                budget1Activity.rentalExpensePeriod = 1;
                                break;

                            case "Year":
                                budget1Activity.rentalExpensePeriod = 2;
                                break;
                        }
                        String autoLoanSpinner = String.valueOf(budget1Activity.autoLoanPeriodSpinner.getSelectedItem());
                        switch (autoLoanSpinner) {

                            case "Month":
                                budget1Activity.autoLoanPeriod = 1;
                                break;

                            case "Year":
                                budget1Activity.autoLoanPeriod = 2;
                                break;
                        }
                        String autoInsuranceSpinner = String.valueOf(budget1Activity.autoInsurancePeriodSpinner.getSelectedItem());
                        switch (autoInsuranceSpinner) {

                            case "Month":
                                budget1Activity.autoInsurancePeriod = 1;
                                break;

                            case "Year":
                                budget1Activity.autoInsurancePeriod = 2;
                                break;
                        }
                        String autoMaintenanceSpinner = String.valueOf(budget1Activity.autoMaintenancePeriodSpinner.getSelectedItem());
                        switch (autoMaintenanceSpinner) {

                            case "Month":
                                budget1Activity.autoMaintenancePeriod = 1;
                                break;

                            case "Year":
                                budget1Activity.autoMaintenancePeriod = 2;
                                break;
                        }
                        String travelExpenseSpinner = String.valueOf(budget1Activity.travelExpensePeriodSpinner.getSelectedItem());
                        switch (travelExpenseSpinner) {

                            case "Month":
                                budget1Activity.travelExpensePeriod = 1;
                                break;

                            case "Year":
                                budget1Activity.travelExpensePeriod = 2;
                                break;
                        }
                        String studentLoanSpinner = String.valueOf(budget1Activity.studentLoanPeriodSpinner.getSelectedItem());
                        switch (studentLoanSpinner) {

                            case "Month":
                                budget1Activity.studentLoanPeriod = 1;
                                break;

                            case "Year":
                                budget1Activity.studentLoanPeriod = 2;
                                break;
                        }
                        String personalLoanSpinner = String.valueOf(budget1Activity.personalLoanPeriodSpinner.getSelectedItem());
                        switch (personalLoanSpinner) {

                            case "Month":
                                budget1Activity.personalLoanPeriod = 1;
                                break;

                            case "Year":
                                budget1Activity.personalLoanPeriod = 2;
                                break;
                        }
                        String creditCardSpinner = String.valueOf(budget1Activity.creditCardPeriodSpinner.getSelectedItem());
                        switch (creditCardSpinner) {

                            case "Month":
                                budget1Activity.creditCardPeriod = 1;
                                break;

                            case "Year":
                                budget1Activity.creditCardPeriod = 2;
                                break;
                        }
                        String livingExpenseSpinner = String.valueOf(budget1Activity.livingExpensePeriodSpinner.getSelectedItem());
                        switch (livingExpenseSpinner) {

                            case "Month":
                                budget1Activity.livingExpensePeriod = 1;
                                break;

                            case "Year":
                                budget1Activity.livingExpensePeriod = 2;
                                break;
                        }
                        String healthInsuranceSpinner = String.valueOf(budget1Activity.healthInsurancePeriodSpinner.getSelectedItem());
                        switch (healthInsuranceSpinner) {

                            case "Month":
                                budget1Activity.healthInsurancePeriod = 1;
                                break;

                            case "Year":
                                budget1Activity.healthInsurancePeriod = 2;
                                break;
                        }
                        String healthCareSpinner = String.valueOf(budget1Activity.healthCarePeriodSpinner.getSelectedItem());
                        switch (healthCareSpinner) {

                            case "Month":
                                budget1Activity.healthCarePeriod = 1;
                                break;

                            case "Year":
                                budget1Activity.healthCarePeriod = 2;
                                break;
                        }
                        String childrenEduSpinner = String.valueOf(budget1Activity.childrenEducationPeriodSpinner.getSelectedItem());
                        switch (childrenEduSpinner) {

                            case "Month":
                                budget1Activity.childrenEducationPeriod = 1;
                                break;

                            case "Year":
                                budget1Activity.childrenEducationPeriod = 2;
                                break;
                        }
                        String savingInvestSpinner = String.valueOf(budget1Activity.savingInvestPeriodSpinner.getSelectedItem());
                        switch (savingInvestSpinner) {

                            case "Month":
                                budget1Activity.savingInvestPeriod = 1;
                                break;

                            case "Year":
                                budget1Activity.savingInvestPeriod = 2;
                                break;
                        }
                        String giftsDonationSpinner = String.valueOf(budget1Activity.giftsDonationPeriodSpinner.getSelectedItem());
                        switch (giftsDonationSpinner) {

                            case "Month":
                                budget1Activity.giftsDonationPeriod = 1;
                                break;

                            case "Year":
                                budget1Activity.giftsDonationPeriod = 2;
                                break;
                        }
                        String vacationExpenseSpinner = String.valueOf(budget1Activity.vacationPeriodSpinner.getSelectedItem());
                        switch (vacationExpenseSpinner) {

                            case "Month":
                                budget1Activity.vacationPeriod = 1;
                                break;

                            case "Year":
                                budget1Activity.vacationPeriod = 2;
                                break;
                        }
                        String otherExpenseSpinner = String.valueOf(budget1Activity.otherExpensePeriodSpinner.getSelectedItem());
                        switch (otherExpenseSpinner) {

                            case "Month":
                                budget1Activity.otherExpensePeriod = 1;
                                break;

                            case "Year":
                                budget1Activity.otherExpensePeriod = 2;
                                break;
                        }

                        // Yearly amounts are converted to monthly ones; an unset period counts as zero
                        switch (budget1Activity.grossIncomePeriod) {

                            case 1:
                                break;
                            // A yearly entry is divided by 12 to make it monthly. For example,
                            // 60000 per year becomes 5000 per month, and a monthly entry (code 1)
                            // is left as it is.
                            case 2:
                                mGross = mGross / 12.00f;
                                break;
                            // Any code other than 1 or 2 sets the amount to zero. The same pattern
                            // repeats for every income and expense field below.
                            default:
                                mGross = 0;
                                break;

                        }

                        switch (budget1Activity.investIncomePeriod) {

                            case 1:
                                break;
                            case 2:
                                mInvestIncome = mInvestIncome / 12.00f;
                                break;
                            default:
                                mInvestIncome = 0;
                                break;

                        }

                        switch (budget1Activity.rentalIncomePeriod) {

                            case 1:
                                break;
                            case 2:
                                mRentalIncome = mRentalIncome / 12.00f;
                                break;
                            default:
                                mRentalIncome = 0;
                                break;

                        }

                        switch (budget1Activity.otherIncomePeriod) {

                            case 1:
                                break;
                            case 2:
                                mOtherIncome = mOtherIncome / 12.00f;
                                break;
                            default:
                                mOtherIncome = 0;
                                break;

                        }

                        switch (budget1Activity.mortgagePeriod) {

                            case 1:
                                break;
                            case 2:
                                mMortgage = mMortgage / 12.00f;
                                break;
                            default:
                                mMortgage = 0;
                                break;

                        }

                        switch (budget1Activity.propertyTaxPeriod) {

                            case 1:
                                break;
                            case 2:
                                mPropertyTax = mPropertyTax / 12.00f;
                                break;
                            default:
                                mPropertyTax = 0;
                                break;

                        }

                        switch (budget1Activity.insurancePeriod) {

                            case 1:
                                break;
                            case 2:
                                mInsurance = mInsurance / 12.00f;
                                break;
                            default:
                                mInsurance = 0;
                                break;

                        }

                        switch (budget1Activity.utilitiesPeriod) {

                            case 1:
                                break;
                            case 2:
                                mUtilities = mUtilities / 12.00f;
                                break;
                            default:
                                mUtilities = 0;
                                break;

                        }

                        switch (budget1Activity.hoaFeePeriod) {

                            case 1:
                                break;
                            case 2:
                                mHoaFee = mHoaFee / 12.00f;
                                break;
                            default:
                                mHoaFee = 0;
                                break;

                        }

                        switch (budget1Activity.rentalExpensePeriod) {

                            case 1:
                                break;
                            case 2:
                                mRentalExpense = mRentalExpense / 12.00f;
                                break;
                            default:
                                mRentalExpense = 0;
                                break;

                        }

                        switch (budget1Activity.autoLoanPeriod) {

                            case 1:
                                break;
                            case 2:
                                mAutoLoan = mAutoLoan / 12.00f;
                                break;
                            default:
                                mAutoLoan = 0;
                                break;

                        }

                        switch (budget1Activity.autoInsurancePeriod) {

                            case 1:
                                break;
                            case 2:
                                mAutoInsurance = mAutoInsurance / 12.00f;
                                break;
                            default:
                                mAutoInsurance = 0;
                                break;

                        }

                        switch (budget1Activity.autoMaintenancePeriod) {

                            case 1:
                                break;
                            case 2:
                                mAutoMaintenance = mAutoMaintenance / 12.00f;
                                break;
                            default:
                                mAutoMaintenance = 0;
                                break;

                        }

                        switch (budget1Activity.travelExpensePeriod) {

                            case 1:
                                break;
                            case 2:
                                mTravelExpense = mTravelExpense / 12.00f;
                                break;
                            default:
                                mTravelExpense = 0;
                                break;

                        }

                        switch (budget1Activity.studentLoanPeriod) {

                            case 1:
                                break;
                            case 2:
                                mStudentLoan = mStudentLoan / 12.00f;
                                break;
                            default:
                                mStudentLoan = 0;
                                break;

                        }

                        switch (budget1Activity.personalLoanPeriod) {

                            case 1:
                                break;
                            case 2:
                                mPersonalLoan = mPersonalLoan / 12.00f;
                                break;
                            default:
                                mPersonalLoan = 0;
                                break;

                        }

                        switch (budget1Activity.creditCardPeriod) {

                            case 1:
                                break;
                            case 2:
                                mCreditCard = mCreditCard / 12.00f;
                                break;
                            default:
                                mCreditCard = 0;
                                break;

                        }

                        switch (budget1Activity.livingExpensePeriod) {

                            case 1:
                                break;
                            case 2:
                                mLivingExpense = mLivingExpense / 12.00f;
                                break;
                            default:
                                mLivingExpense = 0;
                                break;

                        }

                        switch (budget1Activity.healthInsurancePeriod) {

                            case 1:
                                break;
                            case 2:
                                mHealthInsurance = mHealthInsurance / 12.00f;
                                break;
                            default:
                                mHealthInsurance = 0;
                                break;

                        }

                        switch (budget1Activity.healthCarePeriod) {

                            case 1:
                                break;
                            case 2:
                                mHealthCare = mHealthCare / 12.00f;
                                break;
                            default:
                                mHealthCare = 0;
                                break;

                        }

                        switch (budget1Activity.childrenEducationPeriod) {

                            case 1:
                                break;
                            case 2:
                                mChildrenExpense = mChildrenExpense / 12.00f;
                                break;
                            default:
                                mChildrenExpense = 0;
                                break;

                        }

                        switch (budget1Activity.savingInvestPeriod) {

                            case 1:
                                break;
                            case 2:
                                mSavingInvestExpense = mSavingInvestExpense / 12.00f;
                                break;
                            default:
                                mSavingInvestExpense = 0;
                                break;

                        }

                        switch (budget1Activity.giftsDonationPeriod) {

                            case 1:
                                break;
                            case 2:
                                mGiftsExpense = mGiftsExpense / 12.00f;
                                break;
                            default:
                                mGiftsExpense = 0;
                                break;

                        }

                        switch (budget1Activity.vacationPeriod) {

                            case 1:
                                break;
                            case 2:
                                mVacationExpense = mVacationExpense / 12.00f;
                                break;
                            default:
                                mVacationExpense = 0;
                                break;

                        }

                        switch (budget1Activity.otherExpensePeriod) {

                            case 1:
                                break;
                            case 2:
                                mOtherExpense = mOtherExpense / 12.00f;
                                break;
                            default:
                                mOtherExpense = 0;
                                break;

                        }

                        // From here on every figure is monthly. Example: gross 5000 and nothing
                        // else gives 5000 before tax. With a tax rate of 20 the tax is 1000,
                        // leaving 4000 after tax.
                        double total_incomeBeforeTax = mGross + mInvestIncome + mRentalIncome + mOtherIncome;
                        // The percentage is divided as a float and then widened to double. For
                        // example, 20 becomes 0.2, and the same rate also reduces the saving
                        // figure further down.
                        double taxRate = mLocalTaxRate / 100.00f;
                        double income_Tax = total_incomeBeforeTax * taxRate;
                        double total_incomeAfterTax = total_incomeBeforeTax - income_Tax;

                        // Mortgage, property tax and insurance form the front-end housing cost
                        float frontEndHousing = mPropertyTax + mMortgage + mInsurance;
                        // The housing total adds utilities, HOA fee and rental expense to the
                        // front-end sum. For example, 1600 front-end plus 200 utilities gives
                        // 1800.
                        float housingTotal = mUtilities + frontEndHousing + mHoaFee + mRentalExpense;
                        // Every monthly expense appears exactly once in this sum. Mortgage,
                        // property tax and insurance enter through housingTotal, so adding them
                        // again would count them twice.
                        double total_expense = housingTotal + mTravelExpense + mAutoLoan + mAutoInsurance + mAutoMaintenance
                                + mCreditCard + mStudentLoan + mPersonalLoan + mLivingExpense + mHealthInsurance + mHealthCare
                                + mChildrenExpense + mSavingInvestExpense + mGiftsExpense + mVacationExpense + mOtherExpense;
                        // Net cash flow is after-tax income minus all expenses and may be
                        // negative. For example, 4000 after tax against 3500 of expenses gives
                        // 500.
                        double netCashFlow = total_incomeAfterTax - total_expense;

                        // The category figures below overlap. Mortgage is counted in both housing
                        // and debt_loan, and the auto loan in both transportation and debt_loan,
                        // so the categories do not add up to total_expense.
                        double housing = housingTotal;
                        // Transportation combines the three auto fields with travel expense. For
                        // example, 400 + 100 + 50 + 80 gives 630.
                        double transportation = mAutoInsurance + mAutoLoan + mAutoMaintenance + mTravelExpense;
                        // Debt payments cover mortgage, auto loan, student loan, personal loan and
                        // credit card. Property tax and insurance are left out here, although they
                        // are in the front-end housing sum.
                        double debt_loan = mMortgage + mAutoLoan + mStudentLoan + mPersonalLoan + mCreditCard;
                        double living = mLivingExpense;
                        double health = mHealthInsurance + mHealthCare;
                        double children = mChildrenExpense;
                        // Miscellaneous groups vacation, other expense and gifts or donations into
                        // one figure.
                        double miscellaneous = mVacationExpense + mOtherExpense + mGiftsExpense;
                        double saving_Invest = mSavingInvestExpense;
                        // Savings are reduced by the same tax rate. For example, 500 with a 20
                        // percent rate gives 500 - 0.2 × 500 = 400.
                        double accurae_saving_Invest = saving_Invest - taxRate * saving_Invest;

                        // The debt-to-income ratio is debt over income before tax, as a
                        // percentage. For example, 1600 / 5000 × 100 = 32. The divisor is positive
                        // when gross passed the 500 check and its period code is 1 or 2.
                        double dti = debt_loan / total_incomeBeforeTax * 100;
                        // The front-end ratio uses only mortgage, property tax and insurance. For
                        // example, 1200 + 300 + 100 = 1600 over 5000 gives 32.
                        double frontEndDTI = frontEndHousing / total_incomeBeforeTax * 100;


                        // The new screen is started only after every check above has passed. It
                        // receives nothing but the computed strings, not the raw field values.
                        Intent intent = new Intent(budget1Activity, BudgetModule2.class);
                        Bundle bundle = new Bundle();
                        // Double.toString is used for all values, so the text carries full
                        // precision with no rounding, such as "4000.0", and switches to E notation
                        // at 10 million or more.
                        String grossMonthly = String.valueOf(total_incomeBeforeTax);
                        String incomeTax = String.valueOf(income_Tax);
                        String afterTaxIncome = String.valueOf(total_incomeAfterTax);
                        String totalExpense = String.valueOf(total_expense);
                        String netCashFlowCap = String.valueOf(netCashFlow);
                        String housingCap = String.valueOf(housing);
                        String transportationCap = String.valueOf(transportation);
                        String livingCap = String.valueOf(living);
                        String debtCap = String.valueOf(debt_loan);
                        String healthCap = String.valueOf(health);
                        String childrenCap = String.valueOf(children);
                        String miscellaneousCap = String.valueOf(miscellaneous);
                        String savingInvestCap = String.valueOf(accurae_saving_Invest);
                        String dtiCap = String.valueOf(dti);
                        String frontEndDtiCap = String.valueOf(frontEndDTI);


                        // These key strings are the only link to the screen that reads them. The
                        // spelling of each key, including FRONT_END_DTI_RATION, must match on both
                        // sides exactly.
                        bundle.putString("com.alrovio.loancalculator.TOTAL_INCOME_BEFORE_TAX", grossMonthly);
                        bundle.putString("com.alrovio.loancalculator.INCOME_TAX", incomeTax);
                        bundle.putString("com.alrovio.loancalculator.INCOME_AFTER_TAX", afterTaxIncome);
                        bundle.putString("com.alrovio.loancalculator.TOTAL_EXPENSES", totalExpense);
                        bundle.putString("com.alrovio.loancalculator.NET_CASH", netCashFlowCap);
                        bundle.putString("com.alrovio.loancalculator.DTI", dtiCap);
                        bundle.putString("com.alrovio.loancalculator.FRONT_END_DTI_RATION", frontEndDtiCap);
                        bundle.putString("com.alrovio.loancalculator.HOUSING", housingCap);
                        bundle.putString("com.alrovio.loancalculator.TRANSPORT", transportationCap);
                        bundle.putString("com.alrovio.loancalculator.LIVING", livingCap);
                        bundle.putString("com.alrovio.loancalculator.DEBT_LOAN", debtCap);
                        bundle.putString("com.alrovio.loancalculator.HEALTHCARE", healthCap);
                        bundle.putString("com.alrovio.loancalculator.CHILDREN", childrenCap);
                        bundle.putString("com.alrovio.loancalculator.SAVING_INVEST", savingInvestCap);
                        bundle.putString("com.alrovio.loancalculator.MISC_EXPENSES", miscellaneousCap);


                        // The intent is started only on the success path, so a failed check leaves
                        // the user on the budget screen with the dialog showing.
                        intent.putExtras(bundle);
                        budget1Activity.startActivity(intent);

                    }
                }
                // Shared by every outcome of the budget branch, whether an alert was shown or the
                // next screen was started.
                break;

            case 2:
                // The salary work is in a separate method. The view is passed along but is not
                // read there.
                calculateSalary(view);
                break;
            default:
                // Tracker path: resets a due-date entry, saves the shown loan's details under
                // fixed keys in preferences, and then opens LoanTrackerModule5 with no extras.
                LoanTrackerModule1 tracker1Activity = (LoanTrackerModule1) target;


                // The "DueDate2" entry is reset to "0" before the next screen opens, so that
                // screen starts from this reset value rather than an older one. MODE_PRIVATE
                // means only this app can read the file.
                SharedPreferences dueDateShared = tracker1Activity.getApplicationContext().getSharedPreferences("DueDate2", Context.MODE_PRIVATE);
                SharedPreferences.Editor dueDateEditor = dueDateShared.edit();
                dueDateEditor.putString("DueDate2", "0");
                dueDateEditor.apply();

                // The application context is used for both preference files, so the values do not
                // depend on this activity staying alive. The screen that opens next reads the loan
                // from the "Loan_View_Edit" file.
                SharedPreferences pref7 = tracker1Activity.getApplicationContext().getSharedPreferences("Loan_View_Edit", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor7 = pref7.edit();
                editor7.putString("com.alrovio.loancalculator.mLoan_Name", tracker1Activity.loanNameText.getText().toString()); // Storing string
                editor7.putString("com.alrovio.loancalculator.mLoan_Installment_Amt", tracker1Activity.installmentAmountText.getText().toString());
                editor7.putString("com.alrovio.loancalculator.mLoan_Term", tracker1Activity.loanTerm);
                editor7.putString("com.alrovio.loancalculator.mLoan_InstallmentDate", tracker1Activity.installmentDateText.getText().toString());
                editor7.putString("com.alrovio.loancalculator.mLoan_Amt", tracker1Activity.loanAmount);
                editor7.putString("com.alrovio.loancalculator.mLoan_Rate", tracker1Activity.loanRate);
                editor7.putString("com.alrovio.loancalculator.mLoan_Day", tracker1Activity.loanDay);
                editor7.putString("com.alrovio.loancalculator.mLoan_Month", tracker1Activity.loanMonth);
                editor7.putString("com.alrovio.loancalculator.mLoan_Year", tracker1Activity.loanYear);
                editor7.putString("com.alrovio.loancalculator.mId", tracker1Activity.loanId);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background. A getSharedPreferences reader in the same process therefore sees the
                // new values as soon as the next screen starts.
                editor7.apply(); // commit changes


            // No bundle is attached here, because the data for this screen goes through the
            // preference writes above, which must come before this startActivity.
            Intent intent = new Intent(tracker1Activity, LoanTrackerModule5.class);
            tracker1Activity.startActivity(intent);
            break;
        }
    }

    /**
     * Converts one pay amount in a chosen period into hourly, daily, weekly, bi-weekly,
     * semi-monthly, monthly and annual figures, plus holiday and vacation pay and a total. It
     * validates five inputs and derives hours per day and days per year from hours and days per
     * week, and only a recognised period opens SalaryModule2.
     */
    private void calculateSalary(View view) {
        SalaryModule1 salary1Activity = (SalaryModule1) target;
        // The five fields hold, in order, the pay amount, hours per week, days per week, holidays
        // and vacation days, as the validation messages below show.
        String income = salary1Activity.inputField1.getText().toString();
        String hours = salary1Activity.inputField2.getText().toString();
        String days = salary1Activity.inputField3.getText().toString();
        String holiday = salary1Activity.inputField4.getText().toString();
        String vacation = salary1Activity.inputField5.getText().toString();


        // As in the budget path, only a lone "." is caught before parsing. Other unreadable text,
        // such as an empty field, throws NumberFormatException in the parse that follows.
        if (income.equals(".") || hours.equals(".") || days.equals(".") || holiday.equals(".") || vacation.equals(".")) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(salary1Activity);

            dialog.setMessage("Invalid Input! Enter a numeric value");
            dialog.setCancelable(false);
            dialog.setPositiveButton("OK", (dialogInterface, which) -> dialogInterface.cancel());
            AlertDialog alert = dialog.create();
            alert.show();
        } else {

            // The views are read again rather than reusing the strings checked above. Both reads
            // happen in the same click, so they return the same text.
            float mIncome = Float.parseFloat(salary1Activity.inputField1.getText().toString());
            float mHours = Float.parseFloat(salary1Activity.inputField2.getText().toString());
            float mDays = Float.parseFloat(salary1Activity.inputField3.getText().toString());
            float mHoliday = Float.parseFloat(salary1Activity.inputField4.getText().toString());
            float mVacation = Float.parseFloat(salary1Activity.inputField5.getText().toString());

            // Minimums checked in order are income 500, hours 8, days 1, holidays 0 and vacation
            // 0. The first failure shows its dialog and ends the method without any computation.
            if (mIncome < 500) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(salary1Activity);
                dialog.setMessage("Salary Income should be  minimum value of 500 or greater value");
                dialog.setCancelable(false);
                dialog.setPositiveButton("OK", (dialogInterface, which) -> dialogInterface.cancel());
                AlertDialog alert = dialog.create();
                alert.show();
            } else if (mHours < 8) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(salary1Activity);
                dialog.setMessage("Hours per week should be  minimum value of 8 or greater value");
                dialog.setCancelable(false);
                dialog.setPositiveButton("OK", (dialogInterface, which) -> dialogInterface.cancel());
                AlertDialog alert = dialog.create();
                alert.show();
            } else if (mDays < 1) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(salary1Activity);
                dialog.setMessage("Days per week should be  minimum value of 1 or greater value");
                dialog.setCancelable(false);
                dialog.setPositiveButton("OK", (dialogInterface, which) -> dialogInterface.cancel());
                AlertDialog alert = dialog.create();
                alert.show();
            } else if (mHoliday < 0) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(salary1Activity);
                dialog.setMessage("Holidays per week should be  minimum value of 0 or greater value");
                dialog.setCancelable(false);
                dialog.setPositiveButton("OK", (dialogInterface, which) -> dialogInterface.cancel());
                AlertDialog alert = dialog.create();
                alert.show();
            } else if (mVacation < 0) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(salary1Activity);
                dialog.setMessage("Vaccation should be  minimum value of 0 or greater value");
                dialog.setCancelable(false);
                dialog.setPositiveButton("OK", (dialogInterface, which) -> dialogInterface.cancel());
                AlertDialog alert = dialog.create();
                alert.show();
            } else {

                // Spinner text is mapped to a branch code: Month 1, Bi-Week 2, Week 3, Daily 4 and
                // Hour 5. Text that matches none of these leaves spinnerPosition holding whatever
                // value the activity field already had.
                String spinnerValue = String.valueOf(salary1Activity.periodSpinner.getSelectedItem());

                switch (spinnerValue) {
                    case "Hour":
                        salary1Activity.spinnerPosition = 5;
                        break;

                    case "Bi-Week":
                        salary1Activity.spinnerPosition = 2;
                        break;

                    case "Month":
                        salary1Activity.spinnerPosition = 1;
                        break;

                    case "Week":
                        salary1Activity.spinnerPosition = 3;
                        break;

                    case "Daily":
                        salary1Activity.spinnerPosition = 4;
                        break;
                }

                // Shared schedule figures used by every branch. Example with 40 hours over 5 days:
                // 8 hours a day, 52 × 40 = 2080 hours a year, and 2080 / 12 ≈ 173.33 hours a
                // month.
                float mWorkingHoursPerDay = mHours / mDays;
                double mWorkingHoursPerYear = 52.0f * mHours;
                double mWorkingHoursPerMonth = mWorkingHoursPerYear / 12.0;
                // Hours per day are cut to a whole number. For example, 42 hours over 5 days gives
                // 8.4, kept here as 8.0, while the unrounded 8.4 stays in mWorkingHoursPerDay.
                double mWholeHoursPerDay = (int) mWorkingHoursPerDay;
                // Working days per year come from the whole-hour day. For example, 2080 / 8 = 260,
                // and 42 hours a week gives 2184 / 8 = 273, with any fraction dropped by the int
                // cast.
                int mWorkingDaysPerYear = (int) (mWorkingHoursPerYear / mWholeHoursPerDay);

                // Both start as null and are filled only by a matching branch. The final else
                // returns early, so putExtras below never runs on a null intent.
                Intent intent = null;
                Bundle bundle = null;

                // Monthly input. With 4000 a month at 40 hours over 5 days, hourly is 4000 /
                // 173.33 ≈ 23.08, and the day figure uses the unrounded 8 hours a day, giving
                // 184.62.
                if (salary1Activity.spinnerPosition == 1) {
                    double mMonthly = mIncome;
                    double hourly = mMonthly / mWorkingHoursPerMonth;
                    // Daily pay is annual pay spread over working days. For example, 12 × 4000 /
                    // 260 ≈ 184.62, which also drives the week and bi-week figures below.
                    float dailyPay = 12.0f * mIncome / mWorkingDaysPerYear;
                    // Number of eight-hour days worked per week
                    float weekFactor = mHours / 8.0f;
                    // Each figure is rounded to cents by scaling by 100, rounding to a long with
                    // Math.round, and dividing back. For example, 23.0769 becomes 23.08.
                    double hourCap = Math.round(hourly * 100.0) / 100.0;
                    double dayCap = Math.round(mWorkingHoursPerDay * hourly * 100.0) / 100.0;
                    // A week is eight-hour days times daily pay. With 40 hours that is 5 × 184.62
                    // ≈ 923.08, and two weeks give about 1846.15.
                    double weekCap = Math.round(1.0f * weekFactor * dailyPay * 100.0) / 100.0;
                    double biWeekCap = Math.round(weekFactor * 2.0f * dailyPay * 100.0) / 100.0;
                    double monthCap = Math.round(mMonthly * 100.0) / 100.0;
                    // Semi-monthly is half the monthly amount. For example, 4000 becomes 2000.
                    double semiMonthCap = Math.round(mIncome / 2.0f * 100.0) / 100.0;
                    double annualCap = Math.round(12.0 * mMonthly * 100.0) / 100.0;

                    // Holiday and vacation pay multiply the counts by the already rounded day
                    // figure. For example, 10 holidays × 184.62 = 1846.2.
                    double holidayCap = mHoliday * dayCap;
                    double vacationCap = mVacation * dayCap;
                    // The total adds holiday and vacation pay on top of the annual figure. For
                    // example, 48000 + 1846.2 + 923.1 ≈ 50769.3 for 10 holidays and 5 vacation
                    // days.
                    double totalCap = annualCap + holidayCap + vacationCap;

                    intent = new Intent(salary1Activity, SalaryModule2.class);
                    bundle = new Bundle();
                    String hour = String.valueOf(hourCap);
                    String dayy = String.valueOf(dayCap);
                    String week = String.valueOf(weekCap);
                    String biweek = String.valueOf(biWeekCap);
                    String sem_month = String.valueOf(semiMonthCap);
                    String Month = String.valueOf(monthCap);
                    String Year = String.valueOf(annualCap);
                    String holidayNew = String.valueOf(holidayCap);
                    String vactionCap = String.valueOf(vacationCap);
                    String total = String.valueOf(totalCap);


                    bundle.putString("com.alrovio.loancalculator.HOUR", hour);
                    bundle.putString("com.alrovio.loancalculator.DAY", dayy);
                    bundle.putString("com.alrovio.loancalculator.WEEK", week);
                    bundle.putString("com.alrovio.loancalculator.BI_WEEK", biweek);
                    bundle.putString("com.alrovio.loancalculator.SEMI_MONTHLY", sem_month);
                    bundle.putString("com.alrovio.loancalculator.MONTHLY", Month);
                    bundle.putString("com.alrovio.loancalculator.ANNUAL", Year);
                    bundle.putString("com.alrovio.loancalculator.HOLIDAYS", holidayNew);
                    bundle.putString("com.alrovio.loancalculator.VACATION", vactionCap);
                    bundle.putString("com.alrovio.loancalculator.TOTAL", total);


                } else if (salary1Activity.spinnerPosition == 2) {
                    // Bi-weekly input, with 26 periods per year. For example, 2000 bi-weekly gives
                    // 52000 a year and 52000 / 12 ≈ 4333.33 a month. The daily figure is the pay
                    // over the working days of two weeks, e.g. 2000 / (260 / 26) = 200.
                    double biWeekly = mIncome;
                    double holidays = mHoliday;
                    // The divisor is working days per two-week period, so it follows the
                    // days-per-year value derived above rather than a fixed count.
                    double daily = biWeekly / (mWorkingDaysPerYear / 26.0);
                    double annual = 26.0 * biWeekly;
                    double monthly = annual / 12.0;
                    // Hourly pay is the day rate over whole hours per day. For example, 200 / 8 =
                    // 25.00.
                    double hourCap = Math.round(daily / mWholeHoursPerDay * 100.0) / 100.0;
                    double dayCap = Math.round(daily * 100.0) / 100.0;
                    // Half the bi-weekly amount gives the week. For example, 2000 gives 1000, and
                    // the semi-monthly figure is 4333.33 / 2 ≈ 2166.67.
                    double weekCap = Math.round(biWeekly / 2.0 * 100.0) / 100.0;
                    double biWeekCap = Math.round(biWeekly * 100.0) / 100.0;
                    double monthCap = Math.round(monthly * 100.0) / 100.0;
                    double semiMonthCap = Math.round(monthly / 2.0 * 100.0) / 100.0;
                    double annualCap = Math.round(annual * 100.0) / 100.0;

                    double holidayCap = holidays * dayCap;
                    double vacationCap = mVacation * dayCap;
                    double totalCap = annualCap + holidayCap + vacationCap;
                    intent = new Intent(salary1Activity, SalaryModule2.class);
                    bundle = new Bundle();
                    String hour = String.valueOf(hourCap);
                    String dayy = String.valueOf(dayCap);
                    String week = String.valueOf(weekCap);
                    String biweek = String.valueOf(biWeekCap);
                    String sem_month = String.valueOf(semiMonthCap);
                    String Month = String.valueOf(monthCap);
                    String Year = String.valueOf(annualCap);
                    String holidayNew = String.valueOf(holidayCap);
                    String vactionCap = String.valueOf(vacationCap);
                    String total = String.valueOf(totalCap);


                    bundle.putString("com.alrovio.loancalculator.HOUR", hour);
                    bundle.putString("com.alrovio.loancalculator.DAY", dayy);
                    bundle.putString("com.alrovio.loancalculator.WEEK", week);
                    bundle.putString("com.alrovio.loancalculator.BI_WEEK", biweek);
                    bundle.putString("com.alrovio.loancalculator.SEMI_MONTHLY", sem_month);
                    bundle.putString("com.alrovio.loancalculator.MONTHLY", Month);
                    bundle.putString("com.alrovio.loancalculator.ANNUAL", Year);
                    bundle.putString("com.alrovio.loancalculator.HOLIDAYS", holidayNew);
                    bundle.putString("com.alrovio.loancalculator.VACATION", vactionCap);
                    bundle.putString("com.alrovio.loancalculator.TOTAL", total);


                } else if (salary1Activity.spinnerPosition == 3) {
                    // Weekly input. For example, 1000 a week gives 2000 bi-weekly, 52000 a year
                    // and 52000 / 12 ≈ 4333.33 a month.
                    double weekly = mIncome;
                    double biWeekly = weekly * 2.0;
                    double annual = 52.0 * weekly;
                    double monthly = annual / 12.0;
                    double holidays = mHoliday;
                    // Hourly pay is the monthly amount over working hours per month. For example,
                    // 4333.33 / 173.33 = 25.00 at 40 hours a week.
                    double hourCap = Math.round(monthly / mWorkingHoursPerMonth * 100.0) / 100.0;
                    // The day rate follows the bi-weekly method, two weeks of pay over the working
                    // days in two weeks. For example, 2000 / (260 / 26) = 200.
                    double dayCap = Math.round(biWeekly / (mWorkingDaysPerYear / 26.0) * 100.0) / 100.0;
                    double weekCap = Math.round(weekly * 100.0) / 100.0;
                    double biWeekCap = Math.round(biWeekly * 100.0) / 100.0;
                    double monthCap = Math.round(monthly * 100.0) / 100.0;
                    double semiMonthCap = Math.round(monthly / 2.0 * 100.0) / 100.0;
                    double annualCap = Math.round(annual * 100.0) / 100.0;

                    double holidayCap = holidays * dayCap;
                    double vacationCap = mVacation * dayCap;
                    double totalCap = annualCap + holidayCap + vacationCap;
                    intent = new Intent(salary1Activity, SalaryModule2.class);
                    bundle = new Bundle();
                    String hour = String.valueOf(hourCap);
                    String dayy = String.valueOf(dayCap);
                    String week = String.valueOf(weekCap);
                    String biweek = String.valueOf(biWeekCap);
                    String sem_month = String.valueOf(semiMonthCap);
                    String Month = String.valueOf(monthCap);
                    String Year = String.valueOf(annualCap);
                    String holidayNew = String.valueOf(holidayCap);
                    String vactionCap = String.valueOf(vacationCap);
                    String total = String.valueOf(totalCap);


                    bundle.putString("com.alrovio.loancalculator.HOUR", hour);
                    bundle.putString("com.alrovio.loancalculator.DAY", dayy);
                    bundle.putString("com.alrovio.loancalculator.WEEK", week);
                    bundle.putString("com.alrovio.loancalculator.BI_WEEK", biweek);
                    bundle.putString("com.alrovio.loancalculator.SEMI_MONTHLY", sem_month);
                    bundle.putString("com.alrovio.loancalculator.MONTHLY", Month);
                    bundle.putString("com.alrovio.loancalculator.ANNUAL", Year);
                    bundle.putString("com.alrovio.loancalculator.HOLIDAYS", holidayNew);
                    bundle.putString("com.alrovio.loancalculator.VACATION", vactionCap);
                    bundle.putString("com.alrovio.loancalculator.TOTAL", total);


                } else if (salary1Activity.spinnerPosition == 4) {
                    // Daily input. For example, 200 a day with 8 whole hours gives 25 an hour.
                    double daily = mIncome;
                    // Dividing by the truncated hours per day makes the hourly rate sensitive to
                    // that truncation. For example, at 8.4 hours a day the divisor is still 8.
                    double hourly = daily / mWholeHoursPerDay;
                    // The week is hourly pay times the full hours per week, not days times the day
                    // rate. For example, 42 hours at 25 gives 1050, whereas 5 × 200 would give
                    // 1000.
                    double weekly = mHours * hourly;
                    double annual = 52.0 * weekly;
                    double monthly = annual / 12.0;
                    double hourCap = Math.round(hourly * 100.0) / 100.0;
                    double dayCap = Math.round(daily * 100.0) / 100.0;
                    double weekCap = Math.round(weekly * 100.0) / 100.0;
                    double biWeekCap = Math.round(weekly * 2.0 * 100.0) / 100.0;
                    double monthCap = Math.round(monthly * 100.0) / 100.0;
                    double semiMonthCap = Math.round(monthly / 2.0 * 100.0) / 100.0;
                    double annualCap = Math.round(annual * 100.0) / 100.0;

                    double holidayCap = mHoliday * dayCap;
                    double vacationCap = mVacation * dayCap;
                    double totalCap = annualCap + holidayCap + vacationCap;
                    intent = new Intent(salary1Activity, SalaryModule2.class);
                    bundle = new Bundle();
                    String hour = String.valueOf(hourCap);
                    String dayy = String.valueOf(dayCap);
                    String week = String.valueOf(weekCap);
                    String biweek = String.valueOf(biWeekCap);
                    String sem_month = String.valueOf(semiMonthCap);
                    String Month = String.valueOf(monthCap);
                    String Year = String.valueOf(annualCap);
                    String holidayNew = String.valueOf(holidayCap);
                    String vactionCap = String.valueOf(vacationCap);
                    String total = String.valueOf(totalCap);


                    bundle.putString("com.alrovio.loancalculator.HOUR", hour);
                    bundle.putString("com.alrovio.loancalculator.DAY", dayy);
                    bundle.putString("com.alrovio.loancalculator.WEEK", week);
                    bundle.putString("com.alrovio.loancalculator.BI_WEEK", biweek);
                    bundle.putString("com.alrovio.loancalculator.SEMI_MONTHLY", sem_month);
                    bundle.putString("com.alrovio.loancalculator.MONTHLY", Month);
                    bundle.putString("com.alrovio.loancalculator.ANNUAL", Year);
                    bundle.putString("com.alrovio.loancalculator.HOLIDAYS", holidayNew);
                    bundle.putString("com.alrovio.loancalculator.VACATION", vactionCap);
                    bundle.putString("com.alrovio.loancalculator.TOTAL", total);


                } else if (salary1Activity.spinnerPosition == 5) {
                    // Hourly input. For example, 25 an hour over 40 hours gives 1000 a week.
                    double hourly = mIncome;
                    double weekly = mIncome * mHours;
                    // Monthly pay uses average hours per month. For example, 173.33 × 25 ≈
                    // 4333.33, and the annual figure below is 12 times this monthly amount.
                    double monthly = mWorkingHoursPerMonth * hourly;
                    double hourCap = Math.round(hourly * 100.0) / 100.0;
                    // A day is whole hours per day times the hourly rate. For example, 8 × 25 =
                    // 200, and this value also prices each holiday and vacation day.
                    double dayCap = Math.round(mWholeHoursPerDay * hourly * 100.0) / 100.0;
                    double weekCap = Math.round(weekly * 100.0) / 100.0;
                    double biWeekCap = Math.round(weekly * 2.0 * 100.0) / 100.0;
                    double monthCap = Math.round(monthly * 100.0) / 100.0;
                    double semiMonthCap = Math.round(monthly / 2.0 * 100.0) / 100.0;
                    // Twelve times the unrounded monthly amount equals 52 weeks of pay. For
                    // example, 12 × 4333.33... = 52000.
                    double annualCap = Math.round(12.0 * monthly * 100.0) / 100.0;

                    double holidayCap = mHoliday * dayCap;
                    double vacationCap = mVacation * dayCap;
                    double totalCap = annualCap + holidayCap + vacationCap;
                    intent = new Intent(salary1Activity, SalaryModule2.class);
                    bundle = new Bundle();
                    String hour = String.valueOf(hourCap);
                    String dayy = String.valueOf(dayCap);
                    String week = String.valueOf(weekCap);
                    String biweek = String.valueOf(biWeekCap);
                    String sem_month = String.valueOf(semiMonthCap);
                    String Month = String.valueOf(monthCap);
                    String Year = String.valueOf(annualCap);
                    String holidayNew = String.valueOf(holidayCap);
                    String vactionCap = String.valueOf(vacationCap);
                    String total = String.valueOf(totalCap);


                    bundle.putString("com.alrovio.loancalculator.HOUR", hour);
                    bundle.putString("com.alrovio.loancalculator.DAY", dayy);
                    bundle.putString("com.alrovio.loancalculator.WEEK", week);
                    bundle.putString("com.alrovio.loancalculator.BI_WEEK", biweek);
                    bundle.putString("com.alrovio.loancalculator.SEMI_MONTHLY", sem_month);
                    bundle.putString("com.alrovio.loancalculator.MONTHLY", Month);
                    bundle.putString("com.alrovio.loancalculator.ANNUAL", Year);
                    bundle.putString("com.alrovio.loancalculator.HOLIDAYS", holidayNew);
                    bundle.putString("com.alrovio.loancalculator.VACATION", vactionCap);
                    bundle.putString("com.alrovio.loancalculator.TOTAL", total);


                } else {
                    // Reached only when spinnerPosition is not 1 through 5. The click then ends
                    // with no dialog and no new screen.
                    return;
                }
                // Runs for every recognised period. All five branches fill the same ten keys, so
                // SalaryModule2 gets the same extras whichever period was chosen.
                intent.putExtras(bundle);
                salary1Activity.startActivity(intent);
            }
        }
    }
}

/*
 * Runs one of two click actions chosen by the constructor index: 0 opens the college screen from
 * the main activity, and every other value runs the student loan calculation on StudentModule1.
 * The calculation validates six fields and works out the balance owed before repayment, in a way
 * that depends on the activity's radioCondition. It then computes an amortized monthly payment,
 * the total interest and the total paid. Intermediate results are written into fields of the
 * activity itself and then sent as strings to the result screen.
 */
package app.clicks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.validation.ModuleDialogClickListener2;

import com.alrovio.loancalculator.MainActivity;
import com.alrovio.loancalculator.college.CollegeModule1;
import com.alrovio.loancalculator.student.StudentModule1;
import com.alrovio.loancalculator.student.StudentModule2;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

/**
 * Bound to one activity. Index 0 needs a MainActivity and any other index a StudentModule1;
 * otherwise the cast throws ClassCastException.
 */
public final class StudentLoanClickListener implements View.OnClickListener {

    /**
     * Only 0 has its own case, and every other value runs the student loan branch.
     */
    public final int index;
    public final Object screen;

    public StudentLoanClickListener(AppCompatActivity actionBarMode, int i) {
        index = i;
        screen = actionBarMode;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                //Открываем экран CollegeModule1
                MainActivity appActivities = (MainActivity) screen;
                int i = MainActivity.REQUEST_NONE;
                // Fails with NullPointerException before startActivity if the listener was built
                // with a null activity.
                Objects.requireNonNull(appActivities);
                appActivities.startActivity(new Intent(appActivities, CollegeModule1.class));
                return;
            default:
                StudentModule1 studentModule1 = (StudentModule1) screen;

                String firstValue = studentModule1.userInput1.getText().toString();
                String secondValue = studentModule1.userInput2.getText().toString();
                String thirdValue = studentModule1.userInput3.getText().toString();
                String fourthValue = studentModule1.userInput4.getText().toString();
                String fifthValue = studentModule1.userInput5.getText().toString();
                String sixthValue = studentModule1.userInput6.getText().toString();

                // Only a field that is a single decimal point is caught here; any other text
                // reaches Float.parseFloat in the checks below.
                if (firstValue.equals(".") || secondValue.equals(".") || thirdValue.equals(".") || fourthValue.equals(".") || fifthValue.equals(".") || sixthValue.equals(".")) {
                    AlertDialog.Builder builder6 = new AlertDialog.Builder(studentModule1);
                    builder6.setMessage("Invalid Input! Enter a numeric value");
                    builder6.setCancelable(false);
                    builder6.setPositiveButton("OK", ModuleDialogClickListener2.STUDENT);
                    builder6.create().show();
                } else {
                    // The checks stop at the first failure and report it through the activity's
                    // showMessageDialog. Fields 3 and 5 are not range-checked and are first parsed
                    // in the calculation.
                    if (Float.parseFloat(studentModule1.userInput1.getText().toString()) < 1) {
                        studentModule1.showMessageDialog("Enter a minimum value of 1 or greater value.");
                    } else if (Float.parseFloat(studentModule1.userInput2.getText().toString()) < 1000) {
                        studentModule1.showMessageDialog("Enter a minimum value of 1000 or greater in the Estimated Loan Amount.");
                    } else if (Float.parseFloat(studentModule1.userInput4.getText().toString()) < 1) {
                        studentModule1.showMessageDialog("Enter a minimum value of 1 or greater value.");
                    } else if (Float.parseFloat(studentModule1.userInput6.getText().toString()) <= 0 | Float.parseFloat(studentModule1.userInput6.getText().toString()) > 50) {
                        studentModule1.showMessageDialog("Enter the value in the range of 0.1 to 50.");
                    } else {
                        float floatLoanAmount = Float.parseFloat(studentModule1.userInput1.getText().toString());
                        float floatLoanAmt = Float.parseFloat(studentModule1.userInput2.getText().toString());
                        float otherFees = Float.parseFloat(studentModule1.userInput3.getText().toString());
                        float floatLoanTerm = Float.parseFloat(studentModule1.userInput4.getText().toString());
                        float floatLessAmt = Float.parseFloat(studentModule1.userInput5.getText().toString());
                        float floatInterest = Float.parseFloat(studentModule1.userInput6.getText().toString());
                        double totalInterest;
                        double totalInterest1;
                        double monthlyEMI;
                        // Field 2 is multiplied by field 1, and field 3 is added: 10000 × 4 + 0
                        // gives 40000.
                        double totalLoanAmt = floatLoanAmt * floatLoanAmount + otherFees;

                        // radioCondition 0 adds interest before repayment; any other value leaves
                        // all three balances at the plain loan amount.
                        if (studentModule1.radioCondition == 0) {
                            // With field 5 at zero, simple yearly interest is charged for the
                            // field 1 years only.
                            if (floatLessAmt == 0) {
                                //00: Годовые проценты по кредиту, округлённые до сотых
                                totalInterest = (((floatInterest / 100) * totalLoanAmt) * 100);
                                totalInterest = Math.round(totalInterest);
                                totalInterest = totalInterest / 100;
                                //01: Баланс после окончания учёбы
                                studentModule1.savedValueTwo = Math.round((totalLoanAmt + (totalInterest * floatLoanAmount)) * 100);
                                studentModule1.savedValueTwo = studentModule1.savedValueTwo / 100;
                                //Баланс после льготного периода
                                studentModule1.runningTotal = studentModule1.savedValueTwo;
                                studentModule1.runningTotal = Math.round(studentModule1.runningTotal * 100);
                                studentModule1.runningTotal = studentModule1.runningTotal / 100;
                                //Сумма кредита вместе с начисленными процентами
                                studentModule1.total = studentModule1.runningTotal;

                            } else {
                                // Monthly fraction of the annual percent: 5 becomes about
                                // 0.0041667.
                                double totalLoanRate = (floatInterest / 100) / 12;
                                // The number of months interest is charged, field 1 × 12 plus
                                // field 5, so 4 and 6 give 54.
                                double totalLoanCalc = ((floatLoanAmount * 12) + floatLessAmt);
                                // Reset because this total is a field on the activity and would
                                // otherwise carry over from an earlier click.
                                studentModule1.accruedInterest = 0;
                                // Inside the loop the counter shadows the index field. The
                                // principal never changes, so each pass adds the same simple
                                // interest. A fractional count runs up to the next whole number,
                                // because the test is index < totalLoanCalc.
                                for (int index = 0; index < totalLoanCalc; index++) {
                                    totalInterest1 = (totalLoanAmt * totalLoanRate);
                                    studentModule1.accruedInterest = studentModule1.accruedInterest + totalInterest1;
                                }
                                //01: Сумма кредита вместе с начисленными процентами
                                studentModule1.total = studentModule1.accruedInterest + totalLoanAmt;
                                //02: Баланс после окончания учёбы
                                studentModule1.savedValueTwo = (((floatInterest / 100) * totalLoanAmt) * 100);
                                studentModule1.savedValueTwo = Math.round(studentModule1.savedValueTwo);
                                studentModule1.savedValueTwo = studentModule1.savedValueTwo / 100;
                                studentModule1.savedValueTwo = (totalLoanAmt + (studentModule1.savedValueTwo * floatLoanAmount));
                                studentModule1.savedValueTwo = Math.round(studentModule1.savedValueTwo * 100);
                                studentModule1.savedValueTwo = studentModule1.savedValueTwo / 100;
                                // Here the balance that gets repaid comes from total, which
                                // includes the extra months.
                                studentModule1.runningTotal = studentModule1.total;
                                studentModule1.runningTotal = Math.round(studentModule1.runningTotal * 100);
                                studentModule1.runningTotal = studentModule1.runningTotal / 100;
                            }
                        } else {
                            // With no interest before repayment, all three balances equal the loan
                            // amount.
                            studentModule1.total = totalLoanAmt;
                            studentModule1.savedValueTwo = totalLoanAmt;
                            studentModule1.runningTotal = totalLoanAmt;
                        }
                        //rounding off
                        studentModule1.total = Math.round(studentModule1.total * 100);
                        studentModule1.total = studentModule1.total / 100;
                        double interestRatePerMonth = ((floatInterest / 100) / 12);
                        // The cast binds to floatLoanTerm before the multiplication, so 10.9 years
                        // becomes 10 × 12 = 120 months.
                        double floatLoanTermMonths = (int) floatLoanTerm * 12;
                        double ratePlusOne = Math.pow(((interestRatePerMonth) + 1), floatLoanTermMonths);
                        // Annuity payment on the rounded total: 48000 at 5% over 120 months gives
                        // about 509.12.
                        monthlyEMI = (((studentModule1.total * interestRatePerMonth) * ratePlusOne) / (ratePlusOne - 1));
                        studentModule1.subtotal = monthlyEMI;
                        //rounding off
                        studentModule1.subtotal = Math.round(studentModule1.subtotal * 100);
                        studentModule1.subtotal = studentModule1.subtotal / 100;
                        System.out.println(studentModule1.subtotal);

                        // Rounds the already rounded total again, so its value matches total.
                        double calculatedPrincipal = Math.round(studentModule1.total * 100);
                        calculatedPrincipal = calculatedPrincipal / 100;
                        System.out.println(calculatedPrincipal);

                        // Uses the unrounded payment: about 509.12 × 120 − 48000 ≈ 13094.
                        double calculatedInterest = ((monthlyEMI * floatLoanTermMonths) - (studentModule1.total));
                        calculatedInterest = Math.round(calculatedInterest * 100);
                        calculatedInterest = calculatedInterest / 100;
                        System.out.println(calculatedInterest);
                        /** Общая сумма выплат*/
                        double calculatedTotalOfPayments = calculatedPrincipal + calculatedInterest;
                        calculatedTotalOfPayments = Math.round(calculatedTotalOfPayments * 100);
                        calculatedTotalOfPayments = calculatedTotalOfPayments / 100;
                        System.out.println(calculatedTotalOfPayments);

                        Intent intent = new Intent(studentModule1, StudentModule2.class);
                        Bundle bundle = new Bundle();
                        // All values go out as strings. balanceAfterGraduation carries
                        // savedValueTwo, and balanceAfterGrace carries runningTotal.
                        String __totalInterest = String.valueOf(calculatedInterest);
                        String __loanValue = String.valueOf(studentModule1.total);
                        String __monthlyEMI = String.valueOf(studentModule1.subtotal);
                        String __totalValueBeforeGraduation = String.valueOf(studentModule1.savedValueTwo);
                        String __totalValueAfterGraduation = String.valueOf(studentModule1.runningTotal);
                        // radioCondition is sent as text alongside the results.
                        String __radioCondition = String.valueOf(studentModule1.radioCondition);
                        bundle.putString("com.alrovio.loancalculator._totalInterest", __totalInterest);
                        bundle.putString("com.alrovio.loancalculator._loanValue", __loanValue);
                        bundle.putString("com.alrovio.loancalculator._monthlyEMI", __monthlyEMI);
                        bundle.putString("com.alrovio.loancalculator.balanceAfterGraduation", __totalValueBeforeGraduation);
                        bundle.putString("com.alrovio.loancalculator.balanceAfterGrace", __totalValueAfterGraduation);
                        bundle.putString("com.alrovio.loancalculator.radioButtonCondition", __radioCondition);
                        intent.putExtras(bundle);
                        studentModule1.startActivity(intent);
                    }
                }
                return;
        }
    }
}

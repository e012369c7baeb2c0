/*
 * Handles a button press by an integer kind: kind 0 opens the budget screen, kind 1 starts a
 * mortgage screen, and any other kind runs the rent-versus-buy form. For that form it reads
 * twenty-one inputs, checks them in a fixed order, works out the monthly mortgage payment with its
 * principal and interest totals, and passes everything as strings to the results screen. The one
 * stored activity is cast to a different class in each branch, so the activity given to the
 * constructor must match the kind chosen.
 */
package app.clicks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.listeners2.DialogNoOpListenerB;

import com.alrovio.loancalculator.MainActivity;
import com.alrovio.loancalculator.budget.BudgetModule1;
import com.alrovio.loancalculator.mortgage.MortgageModule4;
import com.alrovio.loancalculator.rent.RentVersusBuyModule1;
import com.alrovio.loancalculator.rent.RentVersusBuyModule2;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Keeps only two final fields set at construction, so each instance does the same action on every
 * click.
 */
public final class CalculatorClickListener implements View.OnClickListener {

	/**
	 * Picks the branch in onClick: 0, 1, or any other value for the rent-versus-buy calculation.
	 */
	public final int kind;
	/**
	 * Stored as Object and cast on each click, so an activity that does not match the kind fails
	 * with a ClassCastException only when the button is pressed.
	 */
	public final Object target;

	public CalculatorClickListener(final AppCompatActivity subject, final int kind) {
		this.kind = kind;
		this.target = subject;
	}

	@Override
	public final void onClick(final View v) {
		switch (kind) {
			case 0: {
				{
					// Kind 0 must be paired with the main screen, because the cast needs a
					// MainActivity.
					final Activity activity = (MainActivity) target;
					activity.startActivity(new Intent(activity, BudgetModule1.class));
				}
				return;
			}
			case 1: {
				{
					// Kind 1 needs a MortgageModule4 as its target, and it starts another instance
					// of that same class on top of it.
					final Activity activity = (MortgageModule4) target;
					activity.startActivity(new Intent(activity, MortgageModule4.class));
				}
				return;
			}
			default: {
				{
					final RentVersusBuyModule1 subject = (RentVersusBuyModule1) target;
					// The raw text is read first so that a lone decimal point can be caught before
					// parsing. Any other text reaches Float.parseFloat below, which throws
					// NumberFormatException when it cannot parse it.
					String a1 = subject.homePriceInput.getText().toString();
					String a2 = subject.downPaymentInput.getText().toString();
					String a3 = subject.interestRateInput.getText().toString();
					String a4 = subject.loanTermInput.getText().toString();
					String a5 = subject.closingCostInput.getText().toString();
					String a6 = subject.propertyTaxInput.getText().toString();
					String a7 = subject.taxIncreaseInput.getText().toString();
					String a8 = subject.homeInsuranceInput.getText().toString();
					String a9 = subject.mortgageInsuranceInput.getText().toString();
					String a10 = subject.hoaFeeInput.getText().toString();
					String a11 = subject.maintenanceInput.getText().toString();
					String a12 = subject.appreciationInput.getText().toString();
					String a13 = subject.insuranceIncreaseInput.getText().toString();
					String a14 = subject.sellingCostInput.getText().toString();
					String a15 = subject.monthlyRentInput.getText().toString();
					String a16 = subject.rentIncreaseInput.getText().toString();
					String a17 = subject.renterInsuranceInput.getText().toString();
					String a18 = subject.securityDepositInput.getText().toString();
					String a19 = subject.upfrontCostInput.getText().toString();
					String a20 = subject.averageReturnInput.getText().toString();
					String a21 = subject.taxRateInput.getText().toString();
					// If any field is just ".", the else branch shows the invalid-input dialog
					// instead of running the checks.
					if (!a1.equals(".") && !a2.equals(".") && !a3.equals(".") && !a4.equals(".") && !a5.equals(".")
							&& !a6.equals(".") && !a7.equals(".") && !a8.equals(".") && !a9.equals(".")
							&& !a10.equals(".") && !a11.equals(".") && !a12.equals(".") && !a13.equals(".")
							&& !a14.equals(".") && !a15.equals(".") && !a16.equals(".") && !a17.equals(".")
							&& !a18.equals(".") && !a19.equals(".") && !a20.equals(".") && !a21.equals(".")) {
						// The fields are read again from the views here rather than reusing the
						// strings a1 to a21.
						final float d1 = Float.parseFloat(subject.homePriceInput.getText().toString());
						final float d2 = Float.parseFloat(subject.downPaymentInput.getText().toString());
						final float d3 = Float.parseFloat(subject.interestRateInput.getText().toString());
						final float d4 = Float.parseFloat(subject.loanTermInput.getText().toString());
						final float d5 = Float.parseFloat(subject.closingCostInput.getText().toString());
						final float d6 = Float.parseFloat(subject.propertyTaxInput.getText().toString());
						final float d7 = Float.parseFloat(subject.taxIncreaseInput.getText().toString());
						final float d8 = Float.parseFloat(subject.homeInsuranceInput.getText().toString());
						final float d9 = Float.parseFloat(subject.mortgageInsuranceInput.getText().toString());
						final float d10 = Float.parseFloat(subject.hoaFeeInput.getText().toString());
						final float d11 = Float.parseFloat(subject.maintenanceInput.getText().toString());
						final float d12 = Float.parseFloat(subject.appreciationInput.getText().toString());
						final float d13 = Float.parseFloat(subject.insuranceIncreaseInput.getText().toString());
						final float d14 = Float.parseFloat(subject.sellingCostInput.getText().toString());
						final float d15 = Float.parseFloat(subject.monthlyRentInput.getText().toString());
						final float d16 = Float.parseFloat(subject.rentIncreaseInput.getText().toString());
						final float d17 = Float.parseFloat(subject.renterInsuranceInput.getText().toString());
						final float d18 = Float.parseFloat(subject.securityDepositInput.getText().toString());
						final float d19 = Float.parseFloat(subject.upfrontCostInput.getText().toString());
						final float d20 = Float.parseFloat(subject.averageReturnInput.getText().toString());
						final float d21 = Float.parseFloat(subject.taxRateInput.getText().toString());
						// Holds the message of the first check that fails. The checks run top to
						// bottom, so only the earliest problem is reported: a home price of 5000
						// gets the minimum-value message even if the rent is also too low.
						String s;
						if (d1 < 10000) {
							s = "Enter a minimum value of 10,000";

						} else if (d2 > 90) {
							s = "Enter a value in the range 0 to 90";

						} else if (d3 < 0.1f || d3 > 50) {
							s = "Enter a value in the range of 0.1 to 50.";

						} else if (d4 < 1) {
							s = "Please enter a value in the range of 1 to 99";

						} else if (d5 < 0 || d5 > 50) {
							s = "Buying Closing Costs (%) should be in the range of 0 to 50";

						} else if (d6 < 0||d6>50) {
							s = "Property Tax Per Year (%) should be in the range of 0 to 50";

						} else if (d7 <0 || d7 > 50) {
							s = "Property Tax Increase (%) should be in the range of 0 to 50";

						} else if (d8 < 0) {
							s = "Home Insurance Per Year should be 0 or greater";

						} else if (d9 < 0) {
							s = "Mortgage Insurance (PMI) should be 0 or greater";

						} else if (d10 < 0) {
							s = "HOA fee should be o or greater";

						} else if (d11 < 0 || d11 > 50) {
							s = "Maintenance Cost Per Year (%) should be in the range of 0 to 50";

						} else if (d12 < 0 || d12 > 50) {
							s = "Home value Appreciation Per Year (%) should be in the range of 0 to 50";

						} else if (d13 < 0 || d13 > 50) {
							s = "Cost of insurance should be in the range of 0 to 50";

						} else if (d14 < 0 || d14 > 50) {
							s = "Selling cost should be in the range of 0 to 50";

						} else if (d15 < 100) {
							s = "Monthly Rent should be  100 or greater value";

						} else if (d16 < 0 || d16 > 50) {
							s = "Rent Increase Per Year (%) should be in the range of 0 to 50";

						} else if (d17 < 0) {
							s = "Renter's Insurance Per Year should be 0 or greater";
						} else if (d18 < 100) {
							s = "Security Deposit should be 100 or greater";
						} else if (d19 < 0) {
							s = "Upfront Cost should be 0 or greater";
						} else if (d20 < 0 || d20 > 50) {
							s = "Average Investment Return Per Year (%) should be in the range of 0 to 50";
						} else if (d21 < 0 || d21 > 50) {
							s = "Income Tax Rate (%) should be in the range of 0 to 50";
						}else {
							// The down payment is d2 percent of the home price. For example,
							// 200000 at 20 gives 40000, which leaves a mortgage amount om of
							// 160000.
							final float dp = d1 * d2 / 100;
							final double om = d1 - dp;
							// The yearly percentage becomes a monthly rate, so 6 gives 0.005. The
							// term in years becomes months, so 30 gives 360, and a fractional 2.5
							// is cut by the int cast to 30.
							final double ir = d3 / 100 / 12;
							final int y = (int) (d4 * 12);
							// Monthly payment from the amortization formula
							final double p = Math.pow(ir + 1, y);
							// Computes M = P·r·(1+r)^n / ((1+r)^n − 1). The rate check above keeps
							// r at 0.1% a year or more, so p − 1 is never zero. With 160000, 0.005
							// and 360, p is about 6.0226 and mpu is about 959.28.
							final double mpu = (om * ir * p) / (p - 1);
							double amt=mpu;
							// Rounds to cents by scaling by 100, rounding to a long, then dividing
							// by 100.00 to return to a double.
							double mp = Math.round(amt*100)/100.00d;
							System.out.println(mp);
							double a = Math.round(om*100)/100.00d;
							System.out.println(a);
							// Total interest is all payments minus the amount borrowed: about
							// 959.28 × 360 − 160000, which is roughly 185340.
							double t = Math.round(((mpu * y) - om)*100)/100.00d;
							System.out.println(t);
							// Total paid, principal plus interest, comes to about 345340 in the
							// example. It is only printed and is not put in the bundle.
							double i = Math.round((a + t)*100)/100.00d;
							System.out.println(i);
							final Intent intent2=new Intent(subject, RentVersusBuyModule2.class);
							Bundle b = new Bundle();
							// Computed values become strings with String.valueOf, so om arrives as
							// text such as "160000.0". The field values below are passed as the
							// text the user typed, not as the parsed floats.
							String strMP = String.valueOf(mp);
							String strD = String.valueOf(a);
							String strI = String.valueOf(t);
							String strDown = String.valueOf(dp);
							String hp = subject.homePriceInput.getText().toString();
							String bcc = subject.closingCostInput.getText().toString();
							String pt = subject.propertyTaxInput.getText().toString();
							String ti = subject.taxIncreaseInput.getText().toString();
							String hi = subject.homeInsuranceInput.getText().toString();
							String Mi = subject.mortgageInsuranceInput.getText().toString();
							String hoa = subject.hoaFeeInput.getText().toString();
							String m = subject.maintenanceInput.getText().toString();
							String hv = subject.appreciationInput.getText().toString();
							String ii = subject.insuranceIncreaseInput.getText().toString();
							String sc = subject.sellingCostInput.getText().toString();
							String mr = subject.monthlyRentInput.getText().toString();
							String ri = subject.rentIncreaseInput.getText().toString();
							String ra = subject.renterInsuranceInput.getText().toString();
							String sd = subject.securityDepositInput.getText().toString();
							String uc = subject.upfrontCostInput.getText().toString();
							String air = subject.averageReturnInput.getText().toString();
							String tr = subject.taxRateInput.getText().toString();
							String lt = subject.loanTermInput.getText().toString();
							// Every key carries the package prefix, and the results screen has to
							// read these exact keys to get the values back.
							b.putString("com.alrovio.loancalculator.Monthly_Payment",strMP);
							b.putString("com.alrovio.loancalculator.Down_Payment",strDown);
							b.putString("com.alrovio.loancalculator.Home_Price",hp);
							b.putString("com.alrovio.loancalculator.Buying_Closing_Cost",bcc);
							b.putString("com.alrovio.loancalculator.Property_Tax",pt);
							b.putString("com.alrovio.loancalculator.Tax_Increase",ti);
							b.putString("com.alrovio.loancalculator.Home_Insurance",hi);
							b.putString("com.alrovio.loancalculator.HOA",hoa);
							b.putString("com.alrovio.loancalculator.Maintenance",m);
							b.putString("com.alrovio.loancalculator.Home_Appraise",hv);
							b.putString("com.alrovio.loancalculator.Insurance_Increase",ii);
							b.putString("com.alrovio.loancalculator.Selling_Cost",sc);
							b.putString("com.alrovio.loancalculator.Monthly_Rent",mr);
							b.putString("com.alrovio.loancalculator.Rent_Increase",ri);
							b.putString("com.alrovio.loancalculator.Renter_Insurance",ra);
							b.putString("com.alrovio.loancalculator.Rental_Deposit",sd);
							b.putString("com.alrovio.loancalculator.Upfront_Cost",uc);
							b.putString("com.alrovio.loancalculator.Average_Return",air);
							b.putString("com.alrovio.loancalculator.Tax_Rate",tr);
							b.putString("com.alrovio.loancalculator.Mortgage_Amount",String.valueOf(om));
							b.putString("com.alrovio.loancalculator.Loan_Term",lt);
							b.putString("com.alrovio.loancalculator.Mortgage_Insurance",Mi);
							b.putString("com.alrovio.loancalculator.Loan_Principal",strD);
							b.putString("com.alrovio.loancalculator.Loan_Interest",strI);
							intent2.putExtras(b);
							// Returning here skips the dialog below, so the message is shown only
							// when a check failed.
							subject.startActivity(intent2);
							return;

						}
						// Reached only after one of the checks above has assigned s, which Java's
						// definite-assignment rule requires before this use.
						subject.showMessageDialog(s);
					} else new AlertDialog.Builder(subject)
							.setMessage("Invalid Input! Enter a numeric value")
									.setCancelable(false).setPositiveButton("OK", DialogNoOpListenerB.noOpThird).create().show();
				}
				// Every branch returns straight away, so at most one action runs for each click.
				return;
			}
		}
	}

}

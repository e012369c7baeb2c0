/*
 * Runs the mortgage payment screens under Robolectric. filled() types seven values into the form,
 * and results() adds a calculate click and returns MortgagePaymentModule2. Those screens show the
 * loan payment next to tax, insurance and fee lines, each as monthly and annual figures. Two loans
 * check the figures and totals, and one test opens the schedule from the results. The last test
 * checks that a loan under 10000 is flagged both by the amount field's own check and by a dialog
 * on calculate, with no screen started.
 */
package com.alrovio.loancalculator.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.alrovio.loancalculator.Flow;
import com.alrovio.loancalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MortgagePaymentJobTest {

    /**
     * Field ids in the order filled() types them, matching the order in the filled() doc.
     */
    private static final int[] FIELDS = {R.id.user_input1, R.id.user_input2, R.id.user_input3,
            R.id.user_input4, R.id.user_input5, R.id.user_input6, R.id.user_input7};

    /** Amount, years, rate %, annual tax, annual insurance, monthly HOA, monthly mortgage insurance. */
    private static MortgagePaymentModule1 filled(String... values) {
        MortgagePaymentModule1 input = Flow.fromHome(R.id.menu_mortgage_payment_calculator, MortgagePaymentModule1.class);
        for (int i = 0; i < FIELDS.length; i++) {
            Flow.type(input, FIELDS[i], values[i]);
        }
        return input;
    }

    private static MortgagePaymentModule2 results(String... values) {
        MortgagePaymentModule1 input = filled(values);
        Flow.click(input, R.id.button_calculate);
        return Flow.next(input, MortgagePaymentModule2.class);
    }

    /**
     * 150000 over 15 years at 4.5 %: r = 0.00375, n = 180, 1.00375^180 = 1.961555, payment =
     * 150000 * 0.00375 * 1.961555 / 0.961555 = 1147.49 (13769.88 a year); interest =
     * 1147.4899 * 180 - 150000 = 56548.19. Tax 3000 / 12 = 250, insurance 1200 / 12 = 100,
     * HOA 50 (600 a year), mortgage insurance 25 (300 a year): 1572.49 a month, 18869.88 a year.
     */
    @Test
    public void firstLoanFromTheHomeTile() {
        // Inputs are amount 150000, 15 years, 4.5 %, tax 3000, insurance 1200, HOA 50 and mortgage
        // insurance 25.
        MortgagePaymentModule2 results = results("150000", "15", "4.5", "3000", "1200", "50", "25");
        assertEquals("1,147.49", Flow.text(results, R.id.mortgage_payments_monthly));
        assertEquals("13,769.88", Flow.text(results, R.id.mortgage_payments_annually));
        assertEquals("250.00", Flow.text(results, R.id.property_tax_monthly));
        assertEquals("3,000.00", Flow.text(results, R.id.property_tax_annually));
        assertEquals("100.00", Flow.text(results, R.id.home_insurance_monthly));
        assertEquals("1,200.00", Flow.text(results, R.id.home_insurance_annually));
        assertEquals("50.00", Flow.text(results, R.id.home_fee_monthly));
        assertEquals("600.00", Flow.text(results, R.id.home_fee_annually));
        assertEquals("25.00", Flow.text(results, R.id.mortgage_insurance_monthly));
        assertEquals("300.00", Flow.text(results, R.id.mortgage_insurance_annually));
        // The monthly total sums the five monthly lines: 1147.49 + 250 + 100 + 50 + 25 = 1572.49.
        assertEquals("1,572.49", Flow.text(results, R.id.total_payments_monthly));
        assertEquals("18,869.88", Flow.text(results, R.id.total_payments_annually));
        assertEquals("150,000.00", Flow.text(results, R.id.total_principal));
        assertEquals("56,548.19", Flow.text(results, R.id.total_interest));
        // The total mortgage payments cover the loan alone: principal 150000 + interest 56548.19 =
        // 206548.19, without tax, insurance or fees.
        assertEquals("206,548.19", Flow.text(results, R.id.total_mortgage_payments));
    }

    /**
     * 100000 over 10 years at 5 %: r = 0.0041667, n = 120, 1.0041667^120 = 1.647009, payment =
     * 100000 * 0.0041667 * 1.647009 / 0.647009 = 1060.66 (12727.92 a year); interest =
     * 1060.6552 * 120 - 100000 = 27278.62. Tax 1200 / 12 = 100, insurance 600 / 12 = 50, no fees:
     * 1210.66 a month, 14527.92 a year.
     */
    @Test
    public void secondLoanFromTheHomeTile() {
        MortgagePaymentModule2 results = results("100000", "10", "5", "1200", "600", "0", "0");
        assertEquals("1,060.66", Flow.text(results, R.id.mortgage_payments_monthly));
        assertEquals("12,727.92", Flow.text(results, R.id.mortgage_payments_annually));
        assertEquals("100.00", Flow.text(results, R.id.property_tax_monthly));
        assertEquals("50.00", Flow.text(results, R.id.home_insurance_monthly));
        // A zero fee still shows two decimals, "0.00".
        assertEquals("0.00", Flow.text(results, R.id.home_fee_annually));
        assertEquals("1,210.66", Flow.text(results, R.id.total_payments_monthly));
        assertEquals("14,527.92", Flow.text(results, R.id.total_payments_annually));
        assertEquals("27,278.62", Flow.text(results, R.id.total_interest));
        // 100000 principal + 27278.62 interest = 127278.62.
        assertEquals("127,278.62", Flow.text(results, R.id.total_mortgage_payments));
    }

    @Test
    public void scheduleOpensFromTheResults() {
        MortgagePaymentModule2 results = results("150000", "15", "4.5", "3000", "1200", "50", "25");
        // The schedule opens from the button_future_value button on the results screen.
        Flow.click(results, R.id.button_future_value);
        MortgagePaymentModule3 schedule = Flow.next(results, MortgagePaymentModule3.class);
        TableLayout table = schedule.findViewById(R.id.tableLayout);
        // One header row plus 15 * 12 = 180 payment rows.
        assertEquals(1 + 180, table.getChildCount());
        // month 1: interest 150000 * 0.00375 = 562.5, principal 1147.4899 - 562.5 = 584.99
        TableRow first = (TableRow) table.getChildAt(1);
        // Expected values line up with child indexes directly, and the null entry skips cell 1.
        String[] cells = {"1", null, "1147.49", "562.5", "584.99", "149415.01"};
        for (int i = 0; i < cells.length; i++) {
            if (cells[i] != null) {
                assertEquals(cells[i], ((TextView) first.getChildAt(i)).getText().toString());
            }
        }
    }

    @Test
    public void loanAmountUnder10000IsRejected() {
        // Every field but the amount is valid, so both the field error and the dialog can only
        // come from the 9000 amount.
        MortgagePaymentModule1 input = filled("9000", "15", "4.5", "3000", "1200", "50", "25");
        EditText amount = input.findViewById(R.id.user_input1);
        // Runs the amount field's check as if it had lost focus.
        amount.getOnFocusChangeListener().onFocusChange(amount, false);
        // String.valueOf compares "null" rather than throwing if no error was set.
        assertEquals("Please fill out this field! Enter a minimum value of 10000 or greater value",
                String.valueOf(amount.getError()));

        Flow.click(input, R.id.button_calculate);
        // The dialog on calculate uses different wording from the field error.
        assertEquals("Mortgage loan amount must be at least 10000", Flow.dialogMessage());
        // A null next-started activity confirms the rejected form does not open the results
        // screen.
        assertNull(shadowOf(input).getNextStartedActivity());
    }
}

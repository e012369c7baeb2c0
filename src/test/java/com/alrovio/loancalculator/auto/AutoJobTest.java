/*
 * Tests the auto-loan calculator through its five screens: input, results, payment schedule, a
 * second input form and a comparison. fill types price, down payment percent, term in months and
 * annual rate into the same four field ids on AutoModule1 and AutoModule4. The schedule and the
 * second form are both opened from the results screen. The comparison's first column must match
 * the first loan's results.
 */
package com.alrovio.loancalculator.auto;

import static org.junit.Assert.assertEquals;

import android.widget.TableLayout;

import com.alrovio.loancalculator.Flow;
import com.alrovio.loancalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AutoJobTest {

    /**
     * The down payment is a percent of the price, so "10" on 20000 means 2000 down.
     */
    private static void fill(android.app.Activity form, String price, String down, String months, String rate) {
        Flow.type(form, R.id.user_input1, price);
        Flow.type(form, R.id.user_input2, down);
        Flow.type(form, R.id.user_input3, months);
        Flow.type(form, R.id.user_input4, rate);
    }

    @Test
    public void twoLoansGiveResultsScheduleAndComparison() {
        AutoModule1 form = Flow.fromHome(R.id.menu_auto_calculator, AutoModule1.class);
        fill(form, "20000", "10", "60", "6");
        Flow.click(form, R.id.button_calculate);
        AutoModule2 result = Flow.next(form, AutoModule2.class);
        // loan 20000 - 10 % = 18000; r = 6/1200 = 0.005, 1.005^60 = 1.3488502;
        // payment 18000 * 0.005 * 1.3488502 / 0.3488502 = 347.99;
        // interest 347.99043 * 60 - 18000 = 2879.43; total 18000 + 2879.43 = 20879.43
        assertEquals("347.99", Flow.text(result, R.id.result_1));
        // Money amounts here have grouping and two decimals, while the payment in result_1 is
        // shown without grouping.
        assertEquals("2,000.00", Flow.text(result, R.id.result_2));
        assertEquals("18,000.00", Flow.text(result, R.id.result_3));
        assertEquals("2,879.43", Flow.text(result, R.id.result_4));
        assertEquals("20,879.43", Flow.text(result, R.id.result_5));
        // 18000 / 20879.43 = 86.2 % -> 86; 2879.43 / 20879.43 = 13.8 % -> 14
        assertEquals("86.0%", Flow.text(result, R.id.result_6));
        assertEquals("14.0%", Flow.text(result, R.id.result_7));

        Flow.click(result, R.id.button_schedule);
        AutoModule3 schedule = Flow.next(result, AutoModule3.class);
        TableLayout table = schedule.findViewById(R.id.tableLayout);
        // header + 60 payments; first month: interest 18000 * 0.005 = 90,
        // principal 347.99 - 90 = 257.99, balance 18000 - 257.99 = 17742.01
        assertEquals(61, table.getChildCount());
        // Row 0 is the header, so payment 1 is row 1; column 1 is not checked.
        assertEquals("1", Flow.cell(table, 1, 0));
        assertEquals("347.99", Flow.cell(table, 1, 2));
        // Interest is shown as "90.0" with one decimal, unlike the principal and balance.
        assertEquals("90.0", Flow.cell(table, 1, 3));
        assertEquals("257.99", Flow.cell(table, 1, 4));
        assertEquals("17742.01", Flow.cell(table, 1, 5));

        // Compare is clicked on the results screen, not the schedule, because Flow.next reads the
        // intents of the activity that was clicked.
        Flow.click(result, R.id.button_compare);
        AutoModule4 second = Flow.next(result, AutoModule4.class);
        fill(second, "30000", "20", "48", "4.5");
        Flow.click(second, R.id.button_calculate);
        AutoModule5 compare = Flow.next(second, AutoModule5.class);
        // column 1 is the first loan as AutoModule2 showed it
        assertEquals("20,000.00", Flow.text(compare, R.id.vehicle_purchase_result1));
        // Down payment, term and rate echo the typed text with no number formatting.
        assertEquals("10", Flow.text(compare, R.id.down_payment_result1));
        assertEquals("60", Flow.text(compare, R.id.auto_term_result1));
        assertEquals("6", Flow.text(compare, R.id.auto_rate_result1));
        assertEquals("347.99", Flow.text(compare, R.id.monthly_payment_result1));
        assertEquals("2,879.43", Flow.text(compare, R.id.total_interest_paid_result1));
        assertEquals("20,879.43", Flow.text(compare, R.id.total_loan_payment_result1));
        // second loan 30000 - 20 % = 24000; r = 4.5/1200 = 0.00375, 1.00375^48 = 1.1968144;
        // payment 24000 * 0.00375 * 1.1968144 / 0.1968144 = 547.28;
        // interest 547.28367 * 48 - 24000 = 2269.62; total 26269.62
        assertEquals("30,000.00", Flow.text(compare, R.id.vehicle_purchase_result2));
        assertEquals("20", Flow.text(compare, R.id.down_payment_result2));
        assertEquals("48", Flow.text(compare, R.id.auto_term_result2));
        assertEquals("4.5", Flow.text(compare, R.id.auto_rate_result2));
        assertEquals("547.28", Flow.text(compare, R.id.monthly_payment_result2));
        // Own contribution is 30000 × 20 % = 6000, and the loan amount is 30000 − 6000 = 24000.
        assertEquals("6,000.00", Flow.text(compare, R.id.own_contribution_result2));
        assertEquals("24,000.00", Flow.text(compare, R.id.auto_amount_result2));
        assertEquals("2,269.62", Flow.text(compare, R.id.total_interest_paid_result2));
        assertEquals("26,269.62", Flow.text(compare, R.id.total_loan_payment_result2));
    }

    @Test
    public void rejectedInputsShowTheirDialogs() {
        AutoModule1 form = Flow.fromHome(R.id.menu_auto_calculator, AutoModule1.class);
        // A term of 5 months is below the 6-month minimum.
        fill(form, "20000", "10", "5", "6");
        Flow.click(form, R.id.button_calculate);
        assertEquals("Term should be at least 6 months", Flow.dialogMessage());
        // fill rewrites all four fields, so each case changes one input: a rate of 51 is above 50,
        // then a down payment of 95 % is above 90.
        fill(form, "20000", "10", "60", "51");
        Flow.click(form, R.id.button_calculate);
        assertEquals("Annual Interest must be in the range of 0.1 to 50", Flow.dialogMessage());
        fill(form, "20000", "95", "60", "6");
        Flow.click(form, R.id.button_calculate);
        assertEquals("Down payment  must be in the range of 0 to 90", Flow.dialogMessage());
    }
}

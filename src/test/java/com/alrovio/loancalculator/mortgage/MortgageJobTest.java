/*
 * Runs the mortgage calculator screens under Robolectric. Every test starts from the home screen's
 * mortgage entry and fills four fields: price, down payment percent, years and annual rate. The
 * shared results() path feeds 300000 / 20 / 30 / 6 into MortgageModule2. The tests then check its
 * totals and percentage split, the 360-row schedule, and a comparison with a second mortgage typed
 * into MortgageModule4. The last test checks that calculate stays disabled until all four fields
 * hold text, and that a price below 10000 stops at a dialog without leaving the form.
 */
package com.alrovio.loancalculator.mortgage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.alrovio.loancalculator.Flow;
import com.alrovio.loancalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MortgageJobTest {

    /**
     * Each call taps the home entry again and returns a new input form, so the tests do not share
     * state.
     */
    private static MortgageModule1 input() {
        return Flow.fromHome(R.id.menu_mortgage_calculator, MortgageModule1.class);
    }

    /**
     * Field order is price, down payment in percent, term in years, then annual rate in percent.
     */
    private static void fill(android.app.Activity screen, String price, String down, String years, String rate) {
        Flow.type(screen, R.id.user_input1, price);
        Flow.type(screen, R.id.user_input2, down);
        Flow.type(screen, R.id.user_input3, years);
        Flow.type(screen, R.id.user_input4, rate);
    }

    /**
     * 300000 with 20 % down: contribution 60000, loan 240000. r = 6 / 1200 = 0.005, n = 360,
     * 1.005^360 = 6.022575, payment = 240000 * 0.005 * 6.022575 / 5.022575 = 1438.9213 -> 1438.92;
     * interest = 1438.9213 * 360 - 240000 = 278011.65; total = 240000 + 278011.65 = 518011.65.
     */
    private static MortgageModule2 results() {
        MortgageModule1 input = input();
        fill(input, "300000", "20", "30", "6");
        Flow.click(input, R.id.button_calculate);
        return Flow.next(input, MortgageModule2.class);
    }

    /**
     * Row index 0 is the header, so month m sits at index m. The first expected value is the month
     * number; the rest are payment, interest, principal and balance.
     */
    private static void assertRow(TableLayout table, int index, String... cells) {
        TableRow row = (TableRow) table.getChildAt(index);
        assertEquals(cells[0], ((TextView) row.getChildAt(0)).getText().toString());
        // Expected value i is read from child i + 1, which skips the date cell at child 1.
        for (int i = 1; i < cells.length; i++) {
            // cell 1 is the date; the figures start at cell 2
            assertEquals(cells[i], ((TextView) row.getChildAt(i + 1)).getText().toString());
        }
    }

    @Test
    public void homeTileCalculatesTheLoan() {
        MortgageModule2 results = results();
        // The monthly payment is rounded to cents for display only; interest and total are worked
        // from the unrounded 1438.9213.
        assertEquals("1,438.92", Flow.text(results, R.id.result_1));
        assertEquals("60,000.00", Flow.text(results, R.id.result_2));
        assertEquals("240,000.00", Flow.text(results, R.id.result_3));
        assertEquals("278,011.65", Flow.text(results, R.id.result_4));
        assertEquals("518,011.65", Flow.text(results, R.id.result_5));
        // 240000 / 518011.65 = 46.3 %, 278011.65 / 518011.65 = 53.7 %
        assertEquals("46.0%", Flow.text(results, R.id.result_6));
        assertEquals("54.0%", Flow.text(results, R.id.result_7));
    }

    @Test
    public void scheduleListsEveryMonth() {
        MortgageModule2 results = results();
        Flow.click(results, R.id.button_schedule);
        MortgageModule3 schedule = Flow.next(results, MortgageModule3.class);
        TableLayout table = schedule.findViewById(R.id.tableLayout);
        // The expected 361 rows are one header plus one row for each of the 30 * 12 payments.
        assertEquals(1 + 360, table.getChildCount());
        // month 1: interest 240000 * 0.005 = 1200, principal 1438.9213 - 1200 = 238.92
        assertRow(table, 1, "1", "1438.92", "1200.0", "238.92", "239761.08");
        // month 360: the balance left is 1438.9213 / 1.005 = 1431.76, its interest 7.16
        assertRow(table, 360, "360", "1438.92", "7.16", "1431.76", "0.0");
    }

    @Test
    public void compareShowsBothMortgagesSideBySide() {
        MortgageModule2 results = results();
        // Compare is clicked on the results screen, and the next form holds the second mortgage.
        Flow.click(results, R.id.button_compare);
        MortgageModule4 second = Flow.next(results, MortgageModule4.class);
        fill(second, "200000", "10", "15", "4.5");
        Flow.click(second, R.id.button_calculate);
        MortgageModule5 both = Flow.next(second, MortgageModule5.class);

        assertEquals("300,000.00", Flow.text(both, R.id.home_purchase_result1));
        // Percent, years and rate are echoed as typed ("20", "30", "6"), while money figures get
        // grouping and two decimals.
        assertEquals("20", Flow.text(both, R.id.down_payment_result1));
        assertEquals("30", Flow.text(both, R.id.mortgage_term_result1));
        assertEquals("6", Flow.text(both, R.id.mortgage_rate_result1));
        assertEquals("1,438.92", Flow.text(both, R.id.monthly_payment_result1));
        assertEquals("60,000.00", Flow.text(both, R.id.own_contribution_result1));
        assertEquals("240,000.00", Flow.text(both, R.id.mortgage_amount_result1));
        assertEquals("278,011.65", Flow.text(both, R.id.total_interest_paid_result1));
        assertEquals("518,011.65", Flow.text(both, R.id.total_loan_payment_result1));

        // 200000 with 10 % down: contribution 20000, loan 180000. r = 4.5 / 1200 = 0.00375,
        // n = 180, 1.00375^180 = 1.961555, payment = 180000 * 0.00375 * 1.961555 / 0.961555
        // = 1376.9879 -> 1376.99; interest = 1376.9879 * 180 - 180000 = 67857.83; total 247857.83.
        assertEquals("200,000.00", Flow.text(both, R.id.home_purchase_result2));
        assertEquals("10", Flow.text(both, R.id.down_payment_result2));
        assertEquals("15", Flow.text(both, R.id.mortgage_term_result2));
        // A fractional rate keeps its typed form, "4.5".
        assertEquals("4.5", Flow.text(both, R.id.mortgage_rate_result2));
        assertEquals("1,376.99", Flow.text(both, R.id.monthly_payment_result2));
        assertEquals("20,000.00", Flow.text(both, R.id.own_contribution_result2));
        assertEquals("180,000.00", Flow.text(both, R.id.mortgage_amount_result2));
        assertEquals("67,857.83", Flow.text(both, R.id.total_interest_paid_result2));
        assertEquals("247,857.83", Flow.text(both, R.id.total_loan_payment_result2));
    }

    @Test
    public void calculateWaitsForEveryFieldAndRejectsALowPrice() {
        MortgageModule1 input = input();
        // The rate is left empty so that the calculate button's enabled state can be checked
        // before and after the last field is filled.
        fill(input, "9000", "20", "30", "");
        assertFalse(input.findViewById(R.id.button_calculate).isEnabled());
        Flow.type(input, R.id.user_input4, "6");
        // Typing the missing rate is enough to enable the button, even though the price 9000 is
        // still invalid.
        assertTrue(input.findViewById(R.id.button_calculate).isEnabled());

        Flow.click(input, R.id.button_calculate);
        // Validation happens on click: a price of 9000 is below the 10000 minimum.
        assertEquals("Purchase price must be at least 10000", Flow.dialogMessage());
        // No activity was started, so the rejected input leaves the user on the form.
        assertNull(shadowOf(input).getNextStartedActivity());
    }
}

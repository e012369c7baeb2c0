/*
 * Runs the personal loan screens under Robolectric. The first test computes one loan, checks its
 * amounts, percentage split and progress bar, and opens the 36-row schedule from the result
 * screen. It then opens a second loan from that same result screen for a side-by-side comparison
 * on PersonalModule5. The second test reuses a single form to show that a term under 6 months and
 * a rate over 50 each stop calculation with their own dialog.
 */
package com.alrovio.loancalculator.personal;

import static org.junit.Assert.assertEquals;

import android.widget.ProgressBar;
import android.widget.TableLayout;

import com.alrovio.loancalculator.Flow;
import com.alrovio.loancalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonalJobTest {

    /**
     * Fills amount, term in months, then annual rate in percent, which is a different order from
     * the card form.
     */
    private static void fill(android.app.Activity form, String amount, String months, String rate) {
        Flow.type(form, R.id.user_input1, amount);
        Flow.type(form, R.id.user_input2, months);
        Flow.type(form, R.id.user_input3, rate);
    }

    @Test
    public void twoLoansGiveResultsScheduleAndComparison() {
        // Enters through label_personal, while the other test uses menu_personal_calculator, so
        // both home entries reach the same form.
        PersonalModule1 form = Flow.fromHome(R.id.label_personal, PersonalModule1.class);
        fill(form, "10000", "36", "12");
        Flow.click(form, R.id.button_calculate);
        PersonalModule2 result = Flow.next(form, PersonalModule2.class);
        // r = 12/1200 = 0.01, 1.01^36 = 1.4307688; payment 10000 * 0.01 * 1.4307688 / 0.4307688
        // = 332.14; interest 332.1431 * 36 - 10000 = 1957.15; total 11957.15
        assertEquals("332.14", Flow.text(result, R.id.result_1));
        assertEquals("10,000.00", Flow.text(result, R.id.result_2));
        assertEquals("1,957.15", Flow.text(result, R.id.result_3));
        assertEquals("11,957.15", Flow.text(result, R.id.result_4));
        // 10000 / 11957.15 = 83.6 % -> 84; 1957.15 / 11957.15 = 16.4 % -> 16; bar 1957.15 / 10000 -> 19
        assertEquals("84.0%", Flow.text(result, R.id.result_5));
        assertEquals("16.0%", Flow.text(result, R.id.result_6));
        // The bar gets 19 from 19.57 % (1957.15 / 10000), so the fraction is cut off, while the
        // 83.6 and 16.4 shares above round to 84 and 16.
        assertEquals(19, ((ProgressBar) result.findViewById(R.id.stats_progressbar)).getProgress());

        Flow.click(result, R.id.button_schedule);
        PersonalModule3 schedule = Flow.next(result, PersonalModule3.class);
        TableLayout table = schedule.findViewById(R.id.tableLayout);
        // header + 36 payments; month 1: interest 10000 * 0.01 = 100, principal 332.14 - 100
        // = 232.14, balance 10000 - 232.14 = 9767.86
        assertEquals(37, table.getChildCount());
        assertEquals("332.14", Flow.cell(table, 1, 2));
        // Schedule cells use plain decimal text, so an interest of exactly 100 shows as "100.0".
        assertEquals("100.0", Flow.cell(table, 1, 3));
        assertEquals("232.14", Flow.cell(table, 1, 4));
        assertEquals("9767.86", Flow.cell(table, 1, 5));

        // Compare is clicked on the result screen, not on the schedule.
        Flow.click(result, R.id.button_compare);
        PersonalModule4 second = Flow.next(result, PersonalModule4.class);
        fill(second, "5000", "12", "6");
        Flow.click(second, R.id.button_calculate);
        PersonalModule5 compare = Flow.next(second, PersonalModule5.class);
        // column 1 is the first loan as PersonalModule2 showed it
        assertEquals("10,000.00", Flow.text(compare, R.id.loan_amount_result1));
        assertEquals("36", Flow.text(compare, R.id.loan_term_result1));
        assertEquals("12", Flow.text(compare, R.id.rate_result1));
        assertEquals("332.14", Flow.text(compare, R.id.monthly_payment_result1));
        assertEquals("1,957.15", Flow.text(compare, R.id.total_interest_result1));
        assertEquals("11,957.15", Flow.text(compare, R.id.total_payments_result1));
        // r = 6/1200 = 0.005, 1.005^12 = 1.0616778; payment 5000 * 0.005 * 1.0616778 / 0.0616778
        // = 430.33; interest 430.3321 * 12 - 5000 = 163.99; total 5163.99
        assertEquals("5,000.00", Flow.text(compare, R.id.loan_amount_result2));
        assertEquals("12", Flow.text(compare, R.id.loan_term_result2));
        assertEquals("6", Flow.text(compare, R.id.rate_result2));
        assertEquals("430.33", Flow.text(compare, R.id.monthly_payment_result2));
        // Only the second column's principal is asserted; column 1 is checked through amount,
        // payment, interest and total.
        assertEquals("5,000.00", Flow.text(compare, R.id.loan_principal_result2));
        assertEquals("163.99", Flow.text(compare, R.id.total_interest_result2));
        assertEquals("5,163.99", Flow.text(compare, R.id.total_payments_result2));
    }

    @Test
    public void rejectedInputsShowTheirDialogs() {
        PersonalModule1 form = Flow.fromHome(R.id.menu_personal_calculator, PersonalModule1.class);
        // A 5-month term is below the 6-month minimum, while the amount and rate are valid.
        fill(form, "10000", "5", "12");
        Flow.click(form, R.id.button_calculate);
        assertEquals("Term should be at least 6 months", Flow.dialogMessage());
        // The same form is refilled with the term back at a valid 36, so only the 51 % rate, above
        // the 50 limit, can fail.
        fill(form, "10000", "36", "51");
        Flow.click(form, R.id.button_calculate);
        assertEquals("Annual Interest must be in the range of 0.1 to 50", Flow.dialogMessage());
    }
}

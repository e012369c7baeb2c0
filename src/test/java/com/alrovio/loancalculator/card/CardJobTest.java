/*
 * Runs the balance payoff screens end to end under Robolectric. The first test types one card into
 * the form and checks its result screen. From that same result screen it then opens the payment
 * schedule, and a second form whose figures sit beside the first card on a comparison screen. The
 * second test covers the rate field's own check, the redo button, and the dialogs for a balance
 * that is too small and a zero term. The expected figures are worked from the amortizing payment P
 * * r * (1 + r)^n / ((1 + r)^n - 1).
 */
package com.alrovio.loancalculator.card;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TableLayout;

import com.alrovio.loancalculator.Flow;
import com.alrovio.loancalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardJobTest {

    /**
     * Fills the three form fields in order: balance in field 1, annual rate in percent in field 2,
     * months in field 3. The personal loan test puts term before rate, so the order differs
     * between calculators.
     */
    private static void fill(android.app.Activity form, String balance, String rate, String months) {
        Flow.type(form, R.id.user_input1, balance);
        Flow.type(form, R.id.user_input2, rate);
        Flow.type(form, R.id.user_input3, months);
    }

    @Test
    public void twoCardsGiveResultsScheduleAndComparison() {
        // The form is reached by tapping the home screen's balance payoff entry, not by starting
        // the activity directly.
        CardModule1 form = Flow.fromHome(R.id.menu_balance_payoff_calculator, CardModule1.class);
        fill(form, "1000", "18", "12");
        Flow.click(form, R.id.button_calculate);
        CardModule2 result = Flow.next(form, CardModule2.class);
        // r = 18/1200 = 0.015, 1.015^12 = 1.1956182; payment 1000 * 0.015 * 1.1956182 / 0.1956182
        // = 91.68; interest 91.68 * 12 - 1000 = 100.16; total 1100.16
        assertEquals("91.68", Flow.text(result, R.id.result_1));
        // Amounts on the result screen use a grouping separator and two decimals, so 1000 shows as
        // "1,000.00".
        assertEquals("1,000.00", Flow.text(result, R.id.result_2));
        assertEquals("100.16", Flow.text(result, R.id.result_3));
        assertEquals("1,100.16", Flow.text(result, R.id.result_4));
        // 1000 / 1100.16 = 90.9 % -> 91; 100.16 / 1100.16 = 9.1 % -> 9
        assertEquals("91.0%", Flow.text(result, R.id.result_5));
        assertEquals("9.0%", Flow.text(result, R.id.result_6));

        // Both the schedule button here and the compare button below are clicked on the result
        // screen, so each is checked from the same starting point.
        Flow.click(result, R.id.button_schedule);
        CardModule3 schedule = Flow.next(result, CardModule3.class);
        TableLayout table = schedule.findViewById(R.id.tableLayout);
        // header + 12 payments; month 1: interest 1000 * 0.015 = 15, principal 91.68 - 15 = 76.68,
        // balance 1000 - 76.68 = 923.32
        assertEquals(13, table.getChildCount());
        assertEquals("91.68", Flow.cell(table, 1, 2));
        // Schedule cells use plain decimal text with no padding, so an interest of exactly 15
        // shows as "15.0", not "15.00".
        assertEquals("15.0", Flow.cell(table, 1, 3));
        assertEquals("76.68", Flow.cell(table, 1, 4));
        assertEquals("923.32", Flow.cell(table, 1, 5));

        Flow.click(result, R.id.button_compare);
        CardModule4 second = Flow.next(result, CardModule4.class);
        // The second card goes through a separate form class, CardModule4, which fills the same
        // three field ids as the first form.
        fill(second, "2500", "24", "6");
        Flow.click(second, R.id.button_calculate);
        CardModule5 compare = Flow.next(second, CardModule5.class);
        // column 1 is the first card as CardModule2 showed it
        assertEquals("1,000.00", Flow.text(compare, R.id.card_balance_result1));
        // Rate and months come back as typed ("18", "12"), while money values are reformatted.
        assertEquals("18", Flow.text(compare, R.id.card_rate_result1));
        assertEquals("12", Flow.text(compare, R.id.payoff_months_result1));
        assertEquals("91.68", Flow.text(compare, R.id.monthly_payment_result1));
        assertEquals("100.16", Flow.text(compare, R.id.card_interest_result1));
        assertEquals("1,100.16", Flow.text(compare, R.id.total_payments_result1));
        // r = 24/1200 = 0.02, 1.02^6 = 1.1261624; payment 2500 * 0.02 * 1.1261624 / 0.1261624
        // = 446.31; interest 446.3145 * 6 - 2500 = 177.89; total 2677.89
        assertEquals("2,500.00", Flow.text(compare, R.id.card_balance_result2));
        assertEquals("24", Flow.text(compare, R.id.card_rate_result2));
        assertEquals("6", Flow.text(compare, R.id.payoff_months_result2));
        assertEquals("446.31", Flow.text(compare, R.id.monthly_payment_result2));
        // Only the second column's principal is asserted here; the first column is checked on its
        // balance, payment, interest and total.
        assertEquals("2,500.00", Flow.text(compare, R.id.card_principal_result2));
        assertEquals("177.89", Flow.text(compare, R.id.card_interest_result2));
        assertEquals("2,677.89", Flow.text(compare, R.id.total_payments_result2));
    }

    @Test
    public void redoRestartsAndRejectedInputsShowTheirDialogs() {
        CardModule1 form = Flow.fromHome(R.id.menu_balance_payoff_calculator, CardModule1.class);
        // the rate field's focus check flags a rate below 0.1
        EditText rate = form.findViewById(R.id.user_input2);
        // 0.05 is below the rate field's 0.1 floor, so its check should set an error on the field.
        rate.setText("0.05");
        // Calling the focus listener with false runs the same check as the field losing focus. The
        // test has no real focus change to do this for it.
        rate.getOnFocusChangeListener().onFocusChange(rate, false);
        // getError returns a CharSequence, so it is turned into a String before comparing.
        assertEquals("Please fill out this field! Enter a minimum value of 0.1 or greater", rate.getError().toString());
        // Redo opens a fresh CardModule1, and the rest of the test works on that new form rather
        // than the old one.
        Flow.click(form, R.id.redo);
        CardModule1 again = Flow.next(form, CardModule1.class);
        fill(again, "50", "18", "12");
        Flow.click(again, R.id.button_calculate);
        assertEquals("Enter a minimum value of 100 or greater value", Flow.dialogMessage());
        // The balance is set back to a valid 1000 so that only the zero term can trigger the
        // second dialog.
        fill(again, "1000", "18", "0");
        Flow.click(again, R.id.button_calculate);
        assertEquals("Enter a minimum value of 1 or greater value", Flow.dialogMessage());
    }
}

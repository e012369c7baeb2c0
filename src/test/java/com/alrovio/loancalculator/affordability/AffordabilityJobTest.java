/*
 * Tests the home-affordability calculator from its home tile. The test types all seventeen fields
 * in form order, picks a debt ratio in the first spinner, clicks calculate and reads the eleven
 * results on AffordabilityModule2. filled, results and assertResults run in that order. The
 * rejected-input test stops after filled and checks the dialogs instead.
 */
package com.alrovio.loancalculator.affordability;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Spinner;

import com.alrovio.loancalculator.Flow;
import com.alrovio.loancalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AffordabilityJobTest {

    /**
     * values[i] goes to FIELDS[i], so a call with fewer than 17 values throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final int[] FIELDS = {R.id.user_input1, R.id.user_input2, R.id.user_input3,
            R.id.user_input4, R.id.user_input5, R.id.user_input6, R.id.user_input7, R.id.user_input8,
            R.id.user_input9, R.id.user_input10, R.id.user_input11, R.id.user_input12,
            R.id.user_input13, R.id.user_input14, R.id.user_input15, R.id.user_input16,
            R.id.user_input17};

    private static AffordabilityModule1 filled(int ratio, String... values) {
        AffordabilityModule1 input = Flow.fromHome(R.id.menu_home_affordability, AffordabilityModule1.class);
        for (int i = 0; i < FIELDS.length; i++) {
            Flow.type(input, FIELDS[i], values[i]);
        }
        ((Spinner) input.findViewById(R.id.selector_1)).setSelection(ratio);
        return input;
    }

    private static AffordabilityModule2 results(int ratio, String... values) {
        AffordabilityModule1 input = filled(ratio, values);
        // The click idles the main looper, so the started intent is in place before Flow.next
        // reads it.
        Flow.click(input, R.id.button_calculate);
        return Flow.next(input, AffordabilityModule2.class);
    }

    private static void assertResults(AffordabilityModule2 results, String... expected) {
        int[] ids = {R.id.result_1, R.id.result_2, R.id.result_3, R.id.result_4, R.id.result_5,
                R.id.result_6, R.id.result_7, R.id.result_8, R.id.result_9, R.id.result_10,
                R.id.result_11};
        for (int i = 0; i < ids.length; i++) {
            // Values are compared as displayed text, so "2260.0" must be written with its decimal;
            // the message names the result that differs.
            assertEquals("result_" + (i + 1), expected[i], Flow.text(results, ids[i]));
        }
    }

    /**
     * Conventional (28 %): (10000 - 500 debt) * 28 % = 2660, less (3600 tax + 1200 insurance) / 12
     * = 400 leaves 2260 a month. 100000 at 6 % over 30 years pays 100000 * 0.005 * 6.022575 /
     * 5.022575 = 599.5505, so the loan is 2260 / 599.5505 * 100000 = 376949.05; price + 60000 down
     * = 436949.05; closing 3 % = 13108.47; at closing 13108.47 + 60000 = 73108.47; payment 2260.0;
     * tax 300.0, HOA 0.0, insurance 100.0; maintenance 1.5 % * 376949.05 / 12 = 471;
     * total 2260 + 300 + 100 + 471 = 3131.
     */
    @Test
    public void conventionalRatioFromTheHomeTile() {
        // Arguments give monthly income 10000, down payment 60000, 30 years at 6 %, yearly tax
        // 3600 and insurance 1200, and 500 of debt; the other fields are zero.
        AffordabilityModule2 results = results(0, "10000", "0", "0", "0", "60000", "30", "6", "3600",
                "1200", "0", "0", "500", "0", "0", "0", "0", "0");
        assertResults(results, "376949.05", "436949.05", "60000", "13108.47", "73108.47", "2260.0",
                "300.0", "0.0", "100.0", "471.0", "3131.0");
    }

    /**
     * 20 %: 6000 * 20 % = 1200, less 100 (field 10), the yearly HOA 600 / 12 = 50 (field 11) and
     * (2400 + 1200) / 12 = 300 leaves 750. 100000 at 4.5 % over 15 years pays 100000 * 0.00375 *
     * 1.961555 / 0.961555 = 764.9933, so the loan is 750 / 764.9933 * 100000 = 98040.07; price +
     * 20000 = 118040.07; closing 3541.2; at closing 23541.2; payment 750.0; tax 200.0, HOA 50.0,
     * insurance 100.0; maintenance 1.5 % * 98040.07 / 12 = 123; total 750 + 200 + 50 + 100 + 123
     * + 100 = 1323.
     */
    @Test
    public void twentyPercentRatioFromTheHomeTile() {
        AffordabilityModule2 results = results(5, "6000", "0", "0", "0", "20000", "15", "4.5", "2400",
                "1200", "100", "600", "0", "0", "0", "0", "0", "0");
        assertResults(results, "98040.07", "118040.07", "20000", "3541.2", "23541.2", "750.0",
                "200.0", "50.0", "100.0", "123.0", "1323.0");
    }

    @Test
    public void rejectedInputsShowTheDialogAndStartNothing() {
        // An income of 900 is below the 1,000 minimum that the first dialog names.
        AffordabilityModule1 input = filled(0, "900", "0", "0", "0", "60000", "30", "6", "3600",
                "1200", "0", "0", "500", "0", "0", "0", "0", "0");
        Flow.click(input, R.id.button_calculate);
        assertEquals("Enter a minimum value of 1,000 or greater value.", Flow.dialogMessage());

        Flow.type(input, R.id.user_input1, "10000");
        // With income fixed, a term of 100 (field 6) falls outside 1 to 99, and neither rejected
        // click starts a screen.
        Flow.type(input, R.id.user_input6, "100");
        Flow.click(input, R.id.button_calculate);
        assertEquals("Enter a minimum value in the range of 1 to 99.", Flow.dialogMessage());
        assertNull(shadowOf(input).getNextStartedActivity());
    }
}

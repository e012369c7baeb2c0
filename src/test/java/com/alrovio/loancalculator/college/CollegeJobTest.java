/*
 * Runs the college savings screens under Robolectric. Two tests press calculate, one with the
 * form's defaults and one with custom inputs. Each then checks the ten result fields on
 * CollegeModule2, which hold two parallel plans: saving for the full cost and saving for only the
 * chosen percentage of it. The third test checks the dialog for savings above the annual cost, and
 * that redo brings back a form with its default values.
 */
package com.alrovio.loancalculator.college;

import static org.junit.Assert.assertEquals;

import com.alrovio.loancalculator.Flow;
import com.alrovio.loancalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollegeJobTest {

    /**
     * Maps position i to the view result_(i + 1), so assertResults can compare an expected list
     * against the fields in screen order.
     */
    private static final int[] RESULTS = {R.id.result_1, R.id.result_2, R.id.result_3, R.id.result_4,
            R.id.result_5, R.id.result_6, R.id.result_7, R.id.result_8, R.id.result_9, R.id.result_10};

    /**
     * Checks only as many fields as values are given, and names the failing field in the assertion
     * message. More than ten values would run past RESULTS.
     */
    private static void assertResults(CollegeModule2 result, String... expected) {
        for (int i = 0; i < expected.length; i++) {
            assertEquals("result_" + (i + 1), expected[i], Flow.text(result, RESULTS[i]));
        }
    }

    @Test
    public void defaultsGiveTheSavingPlan() {
        // Enters through label_college while the other tests use menu_college, so both home
        // entries are shown to open the same form.
        CollegeModule1 form = Flow.fromHome(R.id.label_college, CollegeModule1.class);
        // defaults: 36000 a year, 5 % growth, 4 years of college, 10 % to save, 1000 in hand,
        // 5 % return, 3 years to go
        Flow.click(form, R.id.button_calculate);
        CollegeModule2 result = Flow.next(form, CollegeModule2.class);
        // growth 1 + 5/100 is a float, 1.04999995; first year 36000 * 1.05^3 = 41674.50;
        // four years 41674.50 * (1 + 1.05 + 1.05^2 + 1.05^3) = 41674.50 * 4.310125 = 179622.29
        // (179622.30 at an exact 1.05); less 1000 in hand = 178622.29; saving over 4 + 3 = 7
        // years, r = 0.05 / 12: 178622.29 * r / ((1 + r)^84 - 1) - 1000 * r
        // = 744.26 / 0.418036 - 4.17 = 1776.20.
        // 10 % of 179622.29 = 17962.23, less 1000 = 16962.23; 70.68 / 0.418036 - 4.17 = 164.90
        assertResults(result, "179622.29", "1000.0", "178622.29", "7.0", "1776.2",
                "17962.23", "1000.0", "16962.23", "7.0", "164.9");
        // The label echoes the percentage input, here the default 10.
        assertEquals("If 10% of college costs come from savings",
                Flow.text(result, R.id.college_cost_percentage));
    }

    @Test
    public void noGrowthAndNoReturnSaveEvenly() {
        CollegeModule1 form = Flow.fromHome(R.id.menu_college, CollegeModule1.class);
        // The values follow the field order of the defaults above: annual cost, growth %, years of
        // college, percent from savings, savings in hand, return %, years to go.
        String[] inputs = {"20000", "0", "2", "50", "2000", "0", "8"};
        int[] ids = {R.id.user_input1, R.id.user_input2, R.id.user_input3, R.id.user_input4,
                R.id.user_input5, R.id.user_input6, R.id.user_input7};
        // The loop pairs ids and inputs by index, so both arrays must hold seven entries in the
        // same order.
        for (int i = 0; i < ids.length; i++) {
            Flow.type(form, ids[i], inputs[i]);
        }
        Flow.click(form, R.id.button_calculate);
        CollegeModule2 result = Flow.next(form, CollegeModule2.class);
        // total 2 * 20000 = 40000, less 2000 = 38000 over 12 * (2 + 8) = 120 months = 316.67;
        // 50 % = 20000, less 2000 = 18000 / 120 = 150
        assertResults(result, "40000.0", "2000.0", "38000.0", "10.0", "316.67",
                "20000.0", "2000.0", "18000.0", "10.0", "150.0");
    }

    @Test
    public void rejectedInputShowsItsDialogAndRedoRestarts() {
        CollegeModule1 form = Flow.fromHome(R.id.menu_college, CollegeModule1.class);
        // 40000 exceeds the default annual cost of 36000, which is what triggers the dialog.
        Flow.type(form, R.id.user_input5, "40000");
        Flow.click(form, R.id.button_calculate);
        assertEquals("current Savings cannot be greater than annual collage cost", Flow.dialogMessage());
        Flow.click(form, R.id.redo);
        CollegeModule1 again = Flow.next(form, CollegeModule1.class);
        // After redo the savings field shows the default 1000 again, not the rejected 40000, so
        // the new form does not keep typed values.
        assertEquals("1000", Flow.text(again, R.id.user_input5));
    }
}

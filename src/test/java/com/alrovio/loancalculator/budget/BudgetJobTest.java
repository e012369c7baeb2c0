/*
 * Tests the budget calculator from its home tile. fill types 26 amounts in form order and sets a
 * field's period spinner to its second entry when the value ends in "/y". BudgetModule2 then shows
 * monthly and annual totals, the balance, two debt-to-income ratios and the category sums. The
 * three tests check month-to-year conversion, a negative balance, and the error dialogs together
 * with reset.
 */
package com.alrovio.loancalculator.budget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.Spinner;

import com.alrovio.loancalculator.Flow;
import com.alrovio.loancalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BudgetJobTest {

    /**
     * INPUTS and SPINNERS run in parallel: entry i of each belongs to the same field, so both
     * arrays must keep the same length and order.
     */
    private static final int[] INPUTS = {R.id.user_input1, R.id.user_input2, R.id.user_input3,
            R.id.user_input4, R.id.user_input5, R.id.user_input6, R.id.user_input7, R.id.user_input8,
            R.id.user_input9, R.id.user_input10, R.id.user_input11, R.id.user_input12,
            R.id.user_input13, R.id.user_input14, R.id.user_input15, R.id.user_input16,
            R.id.user_input17, R.id.user_input18, R.id.user_input19, R.id.user_input20,
            R.id.user_input21, R.id.user_input22, R.id.user_input23, R.id.user_input24,
            R.id.user_input25, R.id.user_input26};
    // The spinner of each input (0 = the tax rate, which has none).
    private static final int[] SPINNERS = {R.id.selector_1, R.id.selector_2, R.id.selector_3,
            R.id.selector_4, 0, R.id.selector_5, R.id.selector_6, R.id.selector_7, R.id.selector_8,
            R.id.selector_9, R.id.selector_10, R.id.selector_11, R.id.selector_12, R.id.selector_13,
            R.id.selector_14, R.id.selector_15, R.id.selector_16, R.id.selector_17, R.id.selector_18,
            R.id.selector_19, R.id.selector_20, R.id.selector_21, R.id.selector_22, R.id.selector_23,
            R.id.selector_24, R.id.selector_25};

    /** Fills the 26 fields in form order; a value ending in "/y" is chosen "Year". */
    private static BudgetModule1 fill(String... values) {
        // Each fill starts from a fresh home, so no field value carries over between tests.
        BudgetModule1 form = Flow.fromHome(R.id.menu_budget_calculator, BudgetModule1.class);
        for (int i = 0; i < values.length; i++) {
            // "60000/y" becomes the text "60000" with spinner selection 1, while a plain "100"
            // keeps the default selection, which the totals treat as monthly.
            boolean yearly = values[i].endsWith("/y");
            Flow.type(form, INPUTS[i], yearly ? values[i].substring(0, values[i].length() - 2) : values[i]);
            // Only yearly values touch a spinner, so the tax rate at index 4, whose spinner id is
            // 0, must never be given "/y".
            if (yearly) {
                ((Spinner) form.findViewById(SPINNERS[i])).setSelection(1);
            }
        }
        return form;
    }

    @Test
    public void monthAndYearAmountsGiveTotalsAndBalance() {
        // Fields 1 to 4 are income amounts and field 5 is the tax rate of 20 %; the rest are
        // expenses.
        BudgetModule1 form = fill("60000/y", "100", "1200/y", "0", "20", "1000", "2400/y", "1200/y",
                "150", "50", "0", "300", "1200/y", "600/y", "50", "200", "0", "100", "400", "150",
                "600/y", "100", "250", "1200/y", "2400/y", "50");
        Flow.click(form, R.id.button_calculate);
        BudgetModule2 result = Flow.next(form, BudgetModule2.class);
        // income 60000/12 + 100 + 1200/12 + 0 = 5200; tax 20 % = 1040; after tax 4160
        assertEquals("5,200.00", Flow.text(result, R.id.result_monthly1));
        // The annual figure is the monthly figure × 12: 5200 × 12 = 62400.
        assertEquals("62,400.00", Flow.text(result, R.id.result_annual1));
        assertEquals("1,040.00", Flow.text(result, R.id.result_monthly2));
        assertEquals("4,160.00", Flow.text(result, R.id.result_monthly3));
        // front end 1000 + 200 + 100 = 1300; housing 1300 + 150 + 50 + 0 = 1500;
        // total 1500 + transport (300+100+50+50) 500 + debts (200+0+100) 300 + living 400
        // + health (150+50) 200 + children 100 + saving 250 + misc (100+200+50) 350 = 3600
        assertEquals("3,600.00", Flow.text(result, R.id.result_monthly4));
        // balance 4160 - 3600 = 560 a month, 6720 a year
        assertEquals("560.00", Flow.text(result, R.id.result_monthly5));
        assertEquals("6,720.00", Flow.text(result, R.id.result_annual5));
        // DTI (1000+300+200+0+100) / 5200 = 30.77 %; front end 1300 / 5200 = 25 %
        assertEquals("30.77 %", Flow.text(result, R.id.dti_ratio_result));
        assertEquals("25.00 %", Flow.text(result, R.id.result_front_end_dti_ratio));
        assertEquals("1,500.00", Flow.text(result, R.id.housing_utilities_monthly));
        assertEquals("36.06 %", Flow.text(result, R.id.housing_utilities_description)); // 1500/4160
        // Clicking the percentage shows a dialog quoting it, with the double spaces exactly as
        // displayed.
        Flow.click(result, R.id.housing_utilities_description);
        assertEquals("36.06  %  of Income After Tax is spent on Housing & Utilities.", Flow.dialogMessage());
        assertEquals("500.00", Flow.text(result, R.id.transportation_monthly));
        // 1,600 is the same sum as the DTI numerator, 1000 + 300 + 200 + 0 + 100, not the 300 of
        // debts in the total.
        assertEquals("1,600.00", Flow.text(result, R.id.debt_LoanPayments_monthly));
        assertEquals("350.00", Flow.text(result, R.id.misc_Expenses_monthly));
        // saving net of tax: 250 - 20 % = 200
        assertEquals("200.00", Flow.text(result, R.id.savingsInvestments_monthly));
    }

    @Test
    public void expensesOverIncomeGiveANegativeBalance() {
        // Income is 500 a month with 10 % tax; field 6 is 12000 a year and field 19 is 100 a
        // month.
        BudgetModule1 form = fill("500", "0", "0", "0", "10", "12000/y", "0", "0", "0", "0", "0",
                "0", "0", "0", "0", "0", "0", "0", "100", "0", "0", "0", "0", "0", "0", "0");
        Flow.click(form, R.id.button_calculate);
        BudgetModule2 result = Flow.next(form, BudgetModule2.class);
        // after tax 500 - 10 % = 450; expenses 12000/12 + 100 = 1100; balance 450 - 1100 = -650
        assertEquals("450.00", Flow.text(result, R.id.result_monthly3));
        assertEquals("1,100.00", Flow.text(result, R.id.result_monthly4));
        assertEquals("-650.00", Flow.text(result, R.id.result_monthly5));
        // The sign is kept for the year as well: −650 × 12 = −7800.
        assertEquals("-7,800.00", Flow.text(result, R.id.result_annual5));
        // The ratio can pass 100 %: 1000 of debt over 500 of income gives 200 %.
        assertEquals("200.00 %", Flow.text(result, R.id.dti_ratio_result)); // 1000 / 500
    }

    @Test
    public void resetClearsTheFormAndANegativeAmountIsRejected() {
        // Field 2, investment income, is "-1", which the negative-value dialog rejects before any
        // result screen opens.
        BudgetModule1 form = fill("5000", "-1", "0", "0", "20", "0", "0", "0", "0", "0", "0", "0",
                "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0");
        Flow.click(form, R.id.button_calculate);
        assertEquals("Investment Income should be minimum value of 0 or greater value", Flow.dialogMessage());
        // a lone "." in the savings field gets the dialog, not the parse
        Flow.type(form, R.id.user_input2, "0");
        Flow.type(form, R.id.user_input23, ".");
        Flow.click(form, R.id.button_calculate);
        assertEquals("Invalid Input! Enter a numeric value", Flow.dialogMessage());

        // Reset empties all 26 inputs and leaves the calculate button disabled.
        Flow.click(form, R.id.reset);
        for (int id : INPUTS) {
            assertEquals("", Flow.text(form, id));
        }
        assertFalse(form.findViewById(R.id.button_calculate).isEnabled());
    }
}

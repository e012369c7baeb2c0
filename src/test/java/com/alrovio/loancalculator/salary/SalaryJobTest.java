package com.alrovio.loancalculator.salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.Spinner;

import com.alrovio.loancalculator.Flow;
import com.alrovio.loancalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SalaryJobTest {

    /**
     * Same order as assertResults lists its expected values, hourly first and total last.
     */
    private static final int[] RESULTS = {R.id.result_1, R.id.result_2, R.id.result_3, R.id.result_4,
            R.id.result_5, R.id.result_6, R.id.result_7, R.id.result_8, R.id.result_9, R.id.result_10};

    /** Period index in the spinner: 0 Month, 1 Bi-Week, 2 Week, 3 Daily, 4 Hour. */
    private static SalaryModule1 fill(String income, int period, String hours, String days,
                                      String holidays, String vacation) {
        // Each call opens a fresh form from home, so one case never sees the values of another.
        SalaryModule1 form = Flow.fromHome(R.id.menu_salary_calculator, SalaryModule1.class);
        Flow.type(form, R.id.user_input, income);
        ((Spinner) form.findViewById(R.id.selector_1)).setSelection(period);
        Flow.type(form, R.id.user_input1, hours);
        Flow.type(form, R.id.user_input2, days);
        Flow.type(form, R.id.user_input3, holidays);
        Flow.type(form, R.id.user_input4, vacation);
        return form;
    }

    /** Hourly, daily, weekly, bi-weekly, semi-monthly, monthly, annual, holidays, vacation, total. */
    private static void assertResults(SalaryModule1 form, String... expected) {
        Flow.click(form, R.id.button_calculate);
        SalaryModule2 result = Flow.next(form, SalaryModule2.class);
        // Only as many results are checked as values are given; more than ten would overrun
        // RESULTS.
        for (int i = 0; i < expected.length; i++) {
            // The message names the result field, so a failure shows which figure is off.
            assertEquals("result_" + (i + 1), expected[i], Flow.text(result, RESULTS[i]));
        }
    }

    @Test
    public void eachPeriodGivesAllFigures() {
        // 40 hours over 5 days: 8 hours a day, 52 * 40 = 2080 hours a year, 2080 / 12 = 173.33 a
        // month, 2080 / 8 = 260 working days. 5000 a month: hour 5000 / 173.33 = 28.85, day
        // 8 * 28.846 = 230.77, week 5 * 12 * 5000 / 260 = 1153.85, bi-week 2307.69, half-month
        // 2500, year 60000; 10 holidays * 230.77 = 2307.70, 5 vacation days 1153.85,
        // total 60000 + 2307.70 + 1153.85 = 63461.55
        assertResults(fill("5000", 0, "40", "5", "10", "5"), "28.85", "230.77", "1,153.85",
                "2,307.69", "2,500.00", "5,000.00", "60,000.00", "2,307.70", "1,153.85", "63,461.55");
        // 2000 a bi-week = 1000 a week = 200 a day = 25 an hour: day 2000 / (260 / 26) = 200,
        // year 26 * 2000 = 52000, month 4333.33, half-month 2166.67; holidays 10 * 200 = 2000,
        // vacation 5 * 200 = 1000, total 55000
        String[] sameYear = {"25.00", "200.00", "1,000.00", "2,000.00", "2,166.67", "4,333.33",
                "52,000.00", "2,000.00", "1,000.00", "55,000.00"};
        // Bi-week 2000 and week 1000 both make 52000 a year, so they share every expected figure.
        assertResults(fill("2000", 1, "40", "5", "10", "5"), sameYear);
        // week: 1000 * 52 = 52000; hour 4333.33 / 173.33 = 25; day 2000 / (260 / 26) = 200
        assertResults(fill("1000", 2, "40", "5", "10", "5"), sameYear);
        // (an income below 500 is refused whatever the period)
        // day 500: hour 500 / 8 = 62.5, week 40 * 62.5 = 2500, year 52 * 2500 = 130000, month
        // 10833.33; holidays 10 * 500 = 5000, vacation 2500, total 137500
        assertResults(fill("500", 3, "40", "5", "10", "5"), "62.50", "500.00", "2,500.00",
                "5,000.00", "5,416.67", "10,833.33", "130,000.00", "5,000.00", "2,500.00", "137,500.00");
        // hour 500: day 8 * 500 = 4000, week 500 * 40 = 20000, month 173.33 * 500 = 86666.67,
        // year 12 * 86666.67 = 1040000; holidays 40000, vacation 20000, total 1100000
        assertResults(fill("500", 4, "40", "5", "10", "5"), "500.00", "4,000.00", "20,000.00",
                "40,000.00", "43,333.33", "86,666.67", "1,040,000.00", "40,000.00", "20,000.00",
                "1,100,000.00");
    }

    @Test
    public void noHolidaysGiveFiniteFigures() {
        // bi-week and week: the day rate is the pay over the period's working days, 2000 / 10 =
        // 200, whatever the holidays; holiday pay 0, total 52000 + 5 * 200 = 53000
        assertResults(fill("2000", 1, "40", "5", "0", "5"), "25.00", "200.00", "1,000.00",
                "2,000.00", "2,166.67", "4,333.33", "52,000.00", "0.00", "1,000.00", "53,000.00");
        // Week: 1000 over 5 working days is 200 a day, the same as the bi-week case.
        assertResults(fill("1000", 2, "40", "5", "0", "5"), "25.00", "200.00", "1,000.00",
                "2,000.00", "2,166.67", "4,333.33", "52,000.00", "0.00", "1,000.00", "53,000.00");
    }

    @Test
    public void rejectedInputShowsItsDialogAndResetClears() {
        // Seven hours a week is below the minimum of 8.
        SalaryModule1 form = fill("5000", 0, "7", "5", "10", "5");
        Flow.click(form, R.id.button_calculate);
        // Matched exactly, the doubled space included.
        assertEquals("Hours per week should be  minimum value of 8 or greater value", Flow.dialogMessage());
        Flow.click(form, R.id.reset);
        assertEquals("", Flow.text(form, R.id.user_input));
        assertEquals("", Flow.text(form, R.id.user_input4));
        // With the fields empty, calculate is disabled.
        assertFalse(form.findViewById(R.id.button_calculate).isEnabled());
    }
}

/*
 * Drives the rental property calculator end to end under Robolectric. Each test opens a fresh
 * input form from the home menu, types values in form order through fill, presses Calculate and
 * checks the figures on the result screen; the loan case then goes on to open the yearly
 * projection table. The expected strings are worked out by hand in the comments beside them, so a
 * change in rounding or number formatting on either screen shows up here. A cash purchase and a
 * rejected property tax cover the other two paths.
 */
package com.alrovio.loancalculator.rental;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TableLayout;

import com.alrovio.loancalculator.Flow;
import com.alrovio.loancalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.DateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class RentalJobTest {

    /**
     * Field ids in the order fill takes its values. Position 7 is the property tax, as the
     * rejected-input test shows, and the last position sets the number of years, which gives the
     * five table rows.
     */
    private static final int[] INPUTS = {R.id.user_input1, R.id.user_input2, R.id.user_input3,
            R.id.user_input4, R.id.user_input5, R.id.user_input6, R.id.user_input7, R.id.user_input8,
            R.id.user_input9, R.id.user_input10, R.id.user_input11, R.id.user_input12,
            R.id.user_input13, R.id.user_input14, R.id.user_input15, R.id.user_input16,
            R.id.user_input17};

    /** Types the values into the fields in form order; null leaves a field as it is. */
    private static void fill(RentalModule1 form, String... values) {
        // Only as many fields as values given are touched; more than 17 values would run past
        // INPUTS.
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                Flow.type(form, INPUTS[i], values[i]);
            }
        }
    }

    /**
     * Builds the date expected in the table's date column: today plus the given years, in the
     * default locale's medium format, so the expectations move with the day the test runs.
     */
    private static String yearsAhead(int years) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, years);
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(calendar.getTime());
    }

    @Test
    public void propertyWithLoanGivesReturnsAndYearlyTable() {
        RentalModule1 form = Flow.fromHome(R.id.menu_rental_property_calculator, RentalModule1.class);
        fill(form, "200000", "20", "30", "6", "5000", "10000", "2400", "1200", "100", "50", "50",
                "2000", "5", "0", "3", "2", "5");
        Flow.click(form, R.id.button_calculate);
        RentalModule2 result = Flow.next(form, RentalModule2.class);
        // rent 2000 (24000 a year); vacancy 5 % of 24000 = 1200 (100 a month);
        // expense (2400 + 1200) / 12 + 100 + 50 + 50 = 500 (6000 a year);
        // NOI 2000 - 100 - 500 = 1400 (24000 - 1200 - 6000 = 16800 a year)
        assertEquals("2,000.00", Flow.text(result, R.id.income_monthly));
        assertEquals("1,200.00", Flow.text(result, R.id.vacancy_annually));
        assertEquals("500.00", Flow.text(result, R.id.operating_expense_monthly));
        assertEquals("16,800.00", Flow.text(result, R.id.operating_income_annually));
        // loan 200000 - 20 % = 160000 at 0.005 a month for 360 months: 959.28 (11511.36 a year);
        // cash flow 1900 - (500 + 959.28) = 440.72, 12 * 440.72 = 5288.64
        assertEquals("959.28", Flow.text(result, R.id.mortgage_payment_monthly));
        assertEquals("11,511.36", Flow.text(result, R.id.mortgage_payment_annually));
        assertEquals("440.72", Flow.text(result, R.id.cash_flow_monthly));
        assertEquals("5,288.64", Flow.text(result, R.id.cash_flow_annually));
        // cap 16800 / 200000 = 8.4 %; cash invested 200000 + 5000 + 10000 - 160000 = 55000,
        // 5288.64 / 55000 = 9.62 %; 200000 / 24000 = 8.33; 200000 / 16800 = 11.9
        assertEquals("8.4 %", Flow.text(result, R.id.result_capitalization));
        assertEquals("9.62 %", Flow.text(result, R.id.result_cash_flow));
        assertEquals("8.33", Flow.text(result, R.id.result_rent_multiplier));
        assertEquals("11.9", Flow.text(result, R.id.result_income_multiplier));

        Flow.click(result, R.id.button_future_value);
        RentalModule3 table = Flow.next(result, RentalModule3.class);
        TableLayout rows = table.findViewById(R.id.tableLayout);
        // header + 5 years; year 1: income 24000 - 1200 = 22800, expense 6000, NOI 16800,
        // mortgage 11511.36, cash flow 5288.64, CFROI 9.62
        assertEquals(6, rows.getChildCount());
        // The table prints raw doubles such as "22800.0", without grouping, unlike the result
        // screen.
        String[] year1 = {"1", yearsAhead(1), "22800.0", "6000.0", "16800.0", "11511.36", "5288.64", "9.62"};
        for (int c = 0; c < year1.length; c++) {
            assertEquals(year1[c], Flow.cell(rows, 1, c));
        }
        // year 2: income 22800 * 1.03 = 23484, expense 6000 * 1.02 = 6120, NOI 17364,
        // cash flow 17364 - 11511.36 = 5852.64, 5852.64 / 55000 = 10.64 %
        String[] year2 = {"2", yearsAhead(2), "23484.0", "6120.0", "17364.0", "11511.36", "5852.64", "10.64"};
        for (int c = 0; c < year2.length; c++) {
            assertEquals(year2[c], Flow.cell(rows, 2, c));
        }
    }

    @Test
    public void propertyWithoutLoanIsBoughtInCash() {
        RentalModule1 form = Flow.fromHome(R.id.menu_rental_property_calculator, RentalModule1.class);
        // Answering No to the loan question hides the loan fields, checked here on the down
        // payment field and its label.
        Flow.click(form, R.id.radio_no);
        assertEquals(View.GONE, form.findViewById(R.id.user_input2).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.label_4).getVisibility());
        Flow.click(form, R.id.radio_no2);
        // on a fresh form the hidden loan fields and the renovation field rest at "0"
        fill(form, "200000", null, null, null, "5000", null, "2400", "1200", "100", "50", "50",
                "2000", "5", "0", "3", "2", "5");
        // The button is enabled although four fields were never typed in, so the untouched
        // defaults count as filled.
        assertTrue(form.findViewById(R.id.button_calculate).isEnabled());
        Flow.click(form, R.id.button_calculate);
        RentalModule2 result = Flow.next(form, RentalModule2.class);
        // no loan: payment 0, cash flow = NOI 1400 (16800 a year);
        // cash invested 200000 + 5000 + 0 = 205000, 16800 / 205000 = 8.2 %
        assertEquals("0.00", Flow.text(result, R.id.mortgage_payment_monthly));
        assertEquals("1,400.00", Flow.text(result, R.id.cash_flow_monthly));
        assertEquals("16,800.00", Flow.text(result, R.id.cash_flow_annually));
        // 16800 / 205000 = 8.195 % rounds to 8.20 and shows as "8.2 %".
        assertEquals("8.2 %", Flow.text(result, R.id.result_cash_flow));
        // The capitalization rate uses only price and NOI, so it matches the loan case.
        assertEquals("8.4 %", Flow.text(result, R.id.result_capitalization));
    }

    @Test
    public void rejectedInputShowsItsDialog() {
        RentalModule1 form = Flow.fromHome(R.id.menu_rental_property_calculator, RentalModule1.class);
        fill(form, "200000", "20", "30", "6", "5000", "10000", "50", "1200", "100", "50", "50",
                "2000", "5", "0", "3", "2", "5");
        // A tax of 50 is below the limit, so Calculate brings up a dialog whose message is
        // checked.
        Flow.click(form, R.id.button_calculate);
        assertEquals("Property Tax should be greater than 100", Flow.dialogMessage());
    }
}

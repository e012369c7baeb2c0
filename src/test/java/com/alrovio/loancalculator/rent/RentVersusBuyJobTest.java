package com.alrovio.loancalculator.rent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.alrovio.loancalculator.Flow;
import com.alrovio.loancalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RentVersusBuyJobTest {

    /**
     * Index i holds user_input(i + 1), and calculate fills the fields in this order.
     */
    private static final int[] INPUTS = {R.id.user_input1, R.id.user_input2, R.id.user_input3,
            R.id.user_input4, R.id.user_input5, R.id.user_input6, R.id.user_input7, R.id.user_input8,
            R.id.user_input9, R.id.user_input10, R.id.user_input11, R.id.user_input12,
            R.id.user_input13, R.id.user_input14, R.id.user_input15, R.id.user_input16,
            R.id.user_input17, R.id.user_input18, R.id.user_input19, R.id.user_input20,
            R.id.user_input21};

    /**
     * Home 200000, 20 % down, 6 %, 10 years, closing 3 %, tax 1 % (no increase), insurance 1200
     * a year, no PMI or HOA, maintenance 1 %, no appreciation or insurance increase, selling 6 %;
     * the given monthly rent (no increase), renter's insurance 20, deposit 1000, no upfront cost,
     * return 5 %, income tax 25 %.
     */
    private static RentVersusBuyModule2 calculate(String rent) {
        RentVersusBuyModule1 form = Flow.fromHome(R.id.menu_rent_vs_buy, RentVersusBuyModule1.class);
        // There is one value per field, in the order of the javadoc above. The list must stay 21
        // long to match INPUTS.
        String[] values = {"200000", "20", "6", "10", "3", "1", "0", "1200", "0", "0", "1", "0", "0",
                "6", rent, "0", "20", "1000", "0", "5", "25"};
        for (int i = 0; i < values.length; i++) {
            Flow.type(form, INPUTS[i], values[i]);
        }
        Flow.click(form, R.id.button_calculate);
        return Flow.next(form, RentVersusBuyModule2.class);
    }

    // Buying, the same for both rents: loan 160000 at 0.005 for 120 months pays 1776.328 a
    // month, interest 1776.328 * 120 - 160000 = 53159.36, tax saving -25 % = -13289.84;
    // insurance 1200 * 10 = 12000, maintenance 2000 * 10 = 20000, property tax 2000 * 11 = 22000;
    // total 160000 + 53159.36 - 13289.84 + 12000 + 20000 + 22000 = 253869.52;
    // initial 40000 + 6000 = 46000; average (46000 + 253869.52) / 120 = 2498.91.
    // Renting: deposit return 5 % of 1000 less 25 % tax = 37.5, 37.5 / 12 = 3.125 a month.

    @Test
    public void lowRentMakesRentingCheaper() {
        RentVersusBuyModule2 result = calculate("1000");
        // round(1000 + 3.125) = 1003, * 12 = 12036, * 11 years = 132396;
        // + renter's insurance 20 * 120 = 2400 -> 134796; net 134796 - 1000 = 133796,
        // average 133796 / 120 = 1114.97
        assertEquals("253,869.52", Flow.text(result, R.id.total_yearly_buying_cost));
        // The figures count rent and property tax over 11 years, while the averages divide by 120
        // months.
        assertEquals("134,796.00", Flow.text(result, R.id.total_yearly_renting_cost));
        assertEquals("2,498.91", Flow.text(result, R.id.activity_average_buying_cost));
        assertEquals("1,114.97", Flow.text(result, R.id.activity_average_cost_rent));
        // The label is compared with the string resource, so a wording change there does not break
        // the test.
        assertEquals(result.getString(R.string.rent_cheaper), Flow.text(result, R.id.activity_label));

        Flow.click(result, R.id.button_future_value);
        // This only checks that the next screen opens.
        assertNotNull(Flow.next(result, RentVersusBuyModule3.class));
    }

    @Test
    public void highRentMakesBuyingCheaper() {
        RentVersusBuyModule2 result = calculate("3000");
        // round(3000 + 3.125) = 3003, * 12 = 36036, * 11 = 396396; + 2400 = 398796;
        // average (398796 - 1000) / 120 = 3314.97
        assertEquals("253,869.52", Flow.text(result, R.id.total_yearly_buying_cost));
        assertEquals("398,796.00", Flow.text(result, R.id.total_yearly_renting_cost));
        assertEquals("3,314.97", Flow.text(result, R.id.activity_average_cost_rent));
        assertEquals(result.getString(R.string.buy_cheaper), Flow.text(result, R.id.activity_label));
    }

    @Test
    public void rejectedInputsAreMarkedOnTheirOwnField() {
        RentVersusBuyModule1 form = Flow.fromHome(R.id.menu_rent_vs_buy, RentVersusBuyModule1.class);
        // closing cost, tax increase and rent out of range; fields 1, 2 and 10 hold good values
        int[][] cases = {{R.id.user_input5, R.id.user_input1}, {R.id.user_input7, R.id.user_input2},
                {R.id.user_input15, R.id.user_input10}};
        // The bad values are 60 % closing cost, 60 % tax increase and a rent of 50, below the 100
        // minimum.
        String[] bad = {"60", "60", "50"};
        Flow.type(form, R.id.user_input1, "200000");
        Flow.type(form, R.id.user_input2, "20");
        Flow.type(form, R.id.user_input10, "0");
        for (int i = 0; i < cases.length; i++) {
            EditText field = form.findViewById(cases[i][0]);
            field.setText(bad[i]);
            field.getOnFocusChangeListener().onFocusChange(field, false);
            assertNotNull(field.getError());
            assertNull(((EditText) form.findViewById(cases[i][1])).getError());
        }
        // on calculate, the first failing field gives the dialog
        for (int i = 0; i < INPUTS.length; i++) {
            EditText field = form.findViewById(INPUTS[i]);
            if (field.getText().length() == 0) {
                field.setText("0");
            }
        }
        // Term, closing cost, tax increase and deposit get good values again, which leaves the
        // rate at 0 and the rent at 50.
        Flow.type(form, R.id.user_input4, "10");
        Flow.type(form, R.id.user_input5, "3");
        Flow.type(form, R.id.user_input7, "0");
        Flow.type(form, R.id.user_input18, "1000");
        // a 0 % rate would make the payment 0 / 0
        Flow.click(form, R.id.button_calculate);
        // The rate, input 3, is checked before the rent, so its message comes first.
        assertEquals("Enter a value in the range of 0.1 to 50.", Flow.dialogMessage());
        // With the rate fixed, the rent fails next. Its message is compared exactly, including the
        // double space.
        Flow.type(form, R.id.user_input3, "6");
        Flow.click(form, R.id.button_calculate);
        assertEquals("Monthly Rent should be  100 or greater value", Flow.dialogMessage());
    }
}

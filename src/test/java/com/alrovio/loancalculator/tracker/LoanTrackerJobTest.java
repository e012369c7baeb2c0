/*
 * Exercises the loan tracker under Robolectric against the app's database instance. Loans are
 * added through the list's Add dialog and the entry form, with a start date picked in the date
 * dialog. They are then checked on the schedule screens, in the list's fixed slots and through the
 * DAO. The database instance is shared between tests, so each test starts by clearing its tables.
 * Tests cover adding, viewing, editing and deleting loans, the payment dates after a month-end
 * start, and the refusal of a duplicate name and of a too-short term.
 */
package com.alrovio.loancalculator.tracker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alrovio.loancalculator.Flow;
import com.alrovio.loancalculator.LoanTrackerDatabase;
import com.alrovio.loancalculator.R;

import app.clicks.LoanDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoanTrackerJobTest {

    private static LoanDao dao() {
        return LoanTrackerDatabase.getInstance(RuntimeEnvironment.getApplication()).loanDao();
    }

    /**
     * Without this, loans from an earlier test would fill the slots and make "Car" a duplicate
     * name.
     */
    @Before
    public void emptyDatabase() {
        // the database object outlives a test; its tables must not
        LoanTrackerDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables();
    }

    private static LoanTrackerModule1 list() {
        return Flow.fromHome(R.id.menu_loan_tracker, LoanTrackerModule1.class);
    }

    /** From the list: Add, "Yes", fill the form, pick the start date and press Add. */
    private static LoanTrackerModule2 fillAndAdd(String name, String amount, String term, String rate, int year, int month) {
        // Day 15 exists in every month, so these schedules need no month-end handling.
        return fillAndAdd(name, amount, term, rate, year, month, 15);
    }

    private static LoanTrackerModule2 fillAndAdd(String name, String amount, String term, String rate, int year, int month, int day) {
        LoanTrackerModule1 list = list();
        Flow.click(list, R.id.add_loan);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LoanTrackerModule2 form = Flow.next(list, LoanTrackerModule2.class);
        Flow.type(form, R.id.loan_name_input, name);
        Flow.type(form, R.id.loan_amount_input, amount);
        Flow.type(form, R.id.loan_term_input, term);
        Flow.type(form, R.id.loan_rate_input, rate);
        Flow.click(form, R.id.start_date);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 0 is January and 2 is March.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the dialog hands the click on through the main looper
        shadowOf(Looper.getMainLooper()).idle();
        // The form is returned so a caller can either follow on to the schedule screen or read the
        // refusal dialog.
        Flow.click(form, R.id.add_loan);
        return form;
    }

    private static View slot(Activity list, int slot, int id) {
        // Slots are numbered from 1 here, while SLOTS is indexed from 0.
        return list.findViewById(LoanTrackerModule1.SLOTS[slot - 1]).findViewById(id);
    }

    private static String slotText(Activity list, int slot, int id) {
        return ((TextView) slot(list, slot, id)).getText().toString();
    }

    /**
     * Only the first cells.length cells are compared, so a caller may check just the number and
     * the date.
     */
    private static void assertRow(TableLayout table, int index, String... cells) {
        TableRow row = (TableRow) table.getChildAt(index);
        for (int i = 0; i < cells.length; i++) {
            assertEquals(cells[i], ((TextView) row.getChildAt(i)).getText().toString());
        }
    }

    @Test
    public void addViewEditAndDeleteLoans() {
        // 20000 at 5 % for 24 months: r = 5 / 1200, 1.0041667^24 = 1.1049413,
        // payment = 20000 * r * 1.1049413 / 0.1049413 = 877.43; month 1: interest 20000 * r = 83.33,
        // principal 877.43 - 83.33 = 794.09, balance 19205.91; month 2: interest 80.02, principal 797.40
        LoanTrackerModule4 car = Flow.next(fillAndAdd("Car", "20000", "24", "5", 2024, 0), LoanTrackerModule4.class);
        TableLayout table = car.findViewById(R.id.tableLayout);
        // One header row plus one row per month.
        assertEquals(1 + 24, table.getChildCount());
        assertRow(table, 1, "1", "Jan 15, 2024", "877.43", "83.33", "794.09", "19205.91");
        // Cents print without trailing zeros. The balance follows the unrounded 19205.903 -
        // 797.406 = 18408.497, so it reads "18408.5" and not 19205.91 - 797.40 = 18408.51.
        assertRow(table, 2, "2", "Feb 15, 2024", "877.43", "80.02", "797.4", "18408.5");
        // 150000 at 6.5 % for 120 months: r = 6.5 / 1200, 1.0054167^120 = 1.9121838,
        // payment = 150000 * r * 1.9121838 / 0.9121838 = 1703.22; month 1: interest 812.50,
        // principal 890.72, balance 149109.28
        Flow.next(fillAndAdd("House", "150000", "120", "6.5", 2024, 2), LoanTrackerModule4.class);

        LoanTrackerModule1 list = list();
        assertEquals("Car", slotText(list, 1, R.id.loan_name));
        assertEquals("877.43", slotText(list, 1, R.id.installment_amount));
        // The list shows the first installment date in short numeric form, while the schedule uses
        // a medium format.
        assertEquals("1/15/2024", slotText(list, 1, R.id.installment_date));
        assertEquals("House", slotText(list, 2, R.id.loan_name));
        assertEquals("1703.22", slotText(list, 2, R.id.installment_amount));
        // Only two loans exist, so the third slot is hidden.
        assertEquals(View.GONE, list.findViewById(R.id.slot3).getVisibility());

        slot(list, 2, R.id.view_loan).performClick();
        LoanTrackerModule3 house = Flow.next(list, LoanTrackerModule3.class);
        assertEquals("House", Flow.text(house, R.id.activity_label));
        // The detail screen groups thousands, unlike the list and the table.
        assertEquals("150,000.00", Flow.text(house, R.id.loan_amount));
        assertEquals("1,703.22", Flow.text(house, R.id.monthly_payment));
        table = house.findViewById(R.id.tableLayout);
        assertEquals(1 + 120, table.getChildCount());
        assertRow(table, 1, "1", "Mar 15, 2024", "1703.22", "812.5", "890.72", "149109.28");

        // Car over 12 months instead: 1.0041667^12 = 1.0511619, payment = 83.333 * 1.0511619 /
        // 0.0511619 = 1712.15; month 1: interest 83.33, principal 1628.82, balance 18371.18
        slot(list, 1, R.id.edit_loan).performClick();
        LoanTrackerModule5 edit = Flow.next(list, LoanTrackerModule5.class);
        assertEquals("Car", Flow.text(edit, R.id.loan_name_input));
        assertEquals("24", Flow.text(edit, R.id.loan_term_input));
        // The edit form is filled from the stored loan, including the picked start date.
        assertEquals("1/15/2024", Flow.text(edit, R.id.start_date));
        Flow.type(edit, R.id.loan_term_input, "12");
        Flow.click(edit, R.id.update_loan);
        LoanTrackerModule6 rebuilt = Flow.next(edit, LoanTrackerModule6.class);
        table = rebuilt.findViewById(R.id.tableLayout);
        assertEquals(1 + 12, table.getChildCount());
        assertRow(table, 1, "1", "Jan 15, 2024", "1712.15", "83.33", "1628.82", "18371.18");
        // getAllLoans().get(0) is Car, the first loan added; the check relies on that order.
        int carId = dao().getAllLoans().get(0).uid;
        // The 24 old rows were replaced, not added to.
        assertEquals(12, dao().getAmortizationByLoan(carId).size());
        assertEquals(12, dao().getAllLoans().get(0).loanTerms);

        list = list();
        assertEquals("1712.15", slotText(list, 1, R.id.installment_amount));
        // The id is read before the delete so its schedule can be looked up afterwards.
        int houseId = dao().getAllLoans().get(1).uid;
        slot(list, 2, R.id.delete_loan).performClick();
        assertEquals(1, dao().getAllLoans().size());
        // Deleting a loan also removes its amortization rows.
        assertEquals(0, dao().getAmortizationByLoan(houseId).size());
        // The remaining loan stays in the first slot and the second slot is hidden.
        assertEquals(View.GONE, list.findViewById(R.id.slot2).getVisibility());
        assertEquals("Car", slotText(list, 1, R.id.loan_name));
    }

    @Test
    public void aStartOnTheLastDayKeepsItAfterAShortMonth() {
        LoanTrackerModule4 car = Flow.next(fillAndAdd("Car", "20000", "24", "5", 2024, 0, 31), LoanTrackerModule4.class);
        TableLayout table = car.findViewById(R.id.tableLayout);
        // 2024 is a leap year, so February ends on the 29th. March returns to the 31st, so each
        // date comes from the start day and not from the clamped date before it.
        assertRow(table, 2, "2", "Feb 29, 2024");
        assertRow(table, 3, "3", "Mar 31, 2024");
    }

    @Test
    public void aDuplicateNameAndAShortTermAreRefused() {
        Flow.next(fillAndAdd("Car", "20000", "24", "5", 2024, 0), LoanTrackerModule4.class);

        // "car" differs from "Car" only in case, so the name check ignores case.
        fillAndAdd("car", "30000", "36", "4", 2024, 0);
        assertEquals("Sorry! You have already have a loan in this name. Please enter a different name.",
                Flow.dialogMessage());

        fillAndAdd("Boat", "30000", "5", "4", 2024, 0);
        assertEquals("Term should be at least 6", Flow.dialogMessage());
        // Neither refused loan was stored.
        assertEquals(1, dao().getAllLoans().size());
    }
}

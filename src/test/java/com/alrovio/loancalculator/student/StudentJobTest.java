/*
 * Runs the student loan calculator under Robolectric from the home screen with the form's default
 * inputs, varying only the answer to the school-years interest question, the grace months and the
 * rate. Each test presses Calculate and reads the result screen, where the loan, the payment, the
 * total interest and the whole-number shares of principal and interest are checked against the
 * hand traces beside them. The last test covers an out-of-range rate and the Redo path back to a
 * fresh form.
 */
package com.alrovio.loancalculator.student;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.alrovio.loancalculator.Flow;
import com.alrovio.loancalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StudentJobTest {

    // defaults: 2 years in school, 10000 a year, 20000 other fees, 10-year term, 6 months of grace,
    // 6.8 %; borrowed 2 * 10000 + 20000 = 40000; the monthly rate is a float, 6.8/100/12 =
    // 0.0056666671
    @Test
    public void answerNoAddsTheInterestOfTheSchoolYears() {
        StudentModule1 form = Flow.fromHome(R.id.menu_student, StudentModule1.class);
        Flow.click(form, R.id.radio_no);
        // Calculate works on the default values; only the radio answer was changed.
        Flow.click(form, R.id.button_calculate);
        StudentModule2 result = Flow.next(form, StudentModule2.class);
        // interest over 2 * 12 + 6 = 30 months: 30 * 40000 * 0.0056666671 = 6800.00, loan 46800;
        // after graduation 40000 + 2 * (6.8 % of 40000 = 2720) = 45440; 1.0056666671^120
        // = 1.9700928, payment 46800 * 0.0056666671 * 1.9700928 / 0.9700928 = 538.58;
        // interest 538.57596 * 120 - 46800 = 17829.115 -> 17829.12
        assertEquals("538.58", Flow.text(result, R.id.result_1));
        // Amounts here print as raw doubles such as "46800.0", while the payment and interest keep
        // two decimals.
        assertEquals("46800.0", Flow.text(result, R.id.result_2));
        assertEquals("45440.0", Flow.text(result, R.id.result_3));
        assertEquals("46800.0", Flow.text(result, R.id.result_4));
        assertEquals("17829.12", Flow.text(result, R.id.result_5));
        // 46800 / 64629.12 = 72.4 % -> 72; 17829.12 / 64629.12 = 27.6 % -> 28
        assertEquals("72.0%", Flow.text(result, R.id.result_6));
        assertEquals("28.0%", Flow.text(result, R.id.result_7));
        assertEquals(View.VISIBLE, result.findViewById(R.id.label_3).getVisibility());
    }

    @Test
    public void answerNoWithoutGraceRepaysTheBalanceAfterGraduation() {
        StudentModule1 form = Flow.fromHome(R.id.menu_student, StudentModule1.class);
        Flow.click(form, R.id.radio_no);
        // With zero grace months the loan becomes the post-graduation balance, 45440, not 46800.
        Flow.type(form, R.id.user_input5, "0");
        Flow.click(form, R.id.button_calculate);
        StudentModule2 result = Flow.next(form, StudentModule2.class);
        // the 45440 owed after graduation is repaid:
        // 45440 * 0.0056666671 * 1.9700928 / 0.9700928 = 522.93
        assertEquals("522.93", Flow.text(result, R.id.result_1));
        assertEquals("45440.0", Flow.text(result, R.id.result_2));
    }

    @Test
    public void answerYesKeepsTheBorrowedAmount() {
        // Reaches the same form through a second item on the home screen.
        StudentModule1 form = Flow.fromHome(R.id.label_student, StudentModule1.class);
        Flow.click(form, R.id.radio_yes);
        Flow.click(form, R.id.button_calculate);
        StudentModule2 result = Flow.next(form, StudentModule2.class);
        // loan stays 40000: payment 40000 * 0.0056666671 * 1.9700928 / 0.9700928 = 460.32;
        // interest 460.32133 * 120 - 40000 = 15238.56; 40000 / 55238.56 = 72.4 % -> 72
        assertEquals("460.32", Flow.text(result, R.id.result_1));
        assertEquals("40000.0", Flow.text(result, R.id.result_2));
        assertEquals("15238.56", Flow.text(result, R.id.result_5));
        assertEquals("72.0%", Flow.text(result, R.id.result_6));
        assertEquals("28.0%", Flow.text(result, R.id.result_7));
        // the graduation and grace rows are hidden
        assertEquals(View.GONE, result.findViewById(R.id.label_3).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.result_4).getVisibility());
    }

    @Test
    public void rejectedInputShowsItsDialogAndRedoRestarts() {
        StudentModule1 form = Flow.fromHome(R.id.menu_student, StudentModule1.class);
        // The rate field, default 6.8, is set just above its upper limit of 50.
        Flow.type(form, R.id.user_input6, "51");
        Flow.click(form, R.id.button_calculate);
        assertEquals("Enter the value in the range of 0.1 to 50.", Flow.dialogMessage());
        Flow.click(form, R.id.redo);
        StudentModule1 again = Flow.next(form, StudentModule1.class);
        // The new form shows the default rate again, not the rejected 51.
        assertEquals("6.8", Flow.text(again, R.id.user_input6));
    }
}

/*
 * Tests the home screen of MainActivity under Robolectric. Each of the thirteen tiles' icon and
 * label must start its calculator. The drawer must start the budget screen, the store page and a
 * share chooser. The tap-target tutorial must run once and store a flag in shared preferences, and
 * back must ask before finishing. Each test builds a fresh home through Flow.home and takes the
 * started intents from its shadow one at a time, so each check must take the intent of its own
 * click before the next click.
 */
package com.alrovio.loancalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Menu;

import androidx.appcompat.app.AlertDialog;

import com.alrovio.loancalculator.affordability.AffordabilityModule1;
import com.alrovio.loancalculator.auto.AutoModule1;
import com.alrovio.loancalculator.budget.BudgetModule1;
import com.alrovio.loancalculator.card.CardModule1;
import com.alrovio.loancalculator.college.CollegeModule1;
import com.alrovio.loancalculator.mortgage.MortgageModule1;
import com.alrovio.loancalculator.payment.MortgagePaymentModule1;
import com.alrovio.loancalculator.personal.PersonalModule1;
import com.alrovio.loancalculator.rent.RentVersusBuyModule1;
import com.alrovio.loancalculator.rental.RentalModule1;
import com.alrovio.loancalculator.salary.SalaryModule1;
import com.alrovio.loancalculator.student.StudentModule1;
import com.alrovio.loancalculator.tracker.LoanTrackerModule1;
import com.google.android.material.navigation.NavigationView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {

    /** Each tile's icon and label, and the calculator screen the click starts. */
    private static final Object[][] TILES = {
            {R.id.menu_mortgage_calculator, R.id.label_mortgage, MortgageModule1.class},
            {R.id.menu_mortgage_payment_calculator, R.id.label_mortgage_payment_calculator, MortgagePaymentModule1.class},
            {R.id.menu_rental_property_calculator, R.id.label_rental_property_calculator, RentalModule1.class},
            {R.id.menu_rent_vs_buy, R.id.label_rent_vs_buy, RentVersusBuyModule1.class},
            {R.id.menu_home_affordability, R.id.label_home_affordability, AffordabilityModule1.class},
            {R.id.menu_loan_tracker, R.id.label_loan_tracker, LoanTrackerModule1.class},
            {R.id.menu_auto_calculator, R.id.label_auto, AutoModule1.class},
            {R.id.menu_personal_calculator, R.id.label_personal, PersonalModule1.class},
            {R.id.menu_balance_payoff_calculator, R.id.label_balance_payoff_calculator, CardModule1.class},
            {R.id.menu_budget_calculator, R.id.label_budget_calculator, BudgetModule1.class},
            {R.id.menu_salary_calculator, R.id.label_salary_calculator, SalaryModule1.class},
            {R.id.menu_college, R.id.label_college, CollegeModule1.class},
            {R.id.menu_student, R.id.label_student, StudentModule1.class},
    };

    /**
     * Gives the started screen's class name, or for an intent with no component its action and
     * data string joined by a space; it throws NullPointerException when nothing was started.
     */
    private static String started(MainActivity home) {
        Intent intent = shadowOf(home).getNextStartedActivity();
        return intent.getComponent() == null ? intent.getAction() + " " + intent.getDataString() : intent.getComponent().getClassName();
    }

    @Test
    public void everyIconAndLabelOpensItsCalculator() {
        MainActivity home = Flow.home();
        for (Object[] tile : TILES) {
            // Icon (index 0) and label (index 1) are clicked in turn, and each click's intent is
            // taken at once, so the two clicks are checked as two separate intents.
            for (int i = 0; i < 2; i++) {
                home.findViewById((Integer) tile[i]).performClick();
                assertEquals(((Class<?>) tile[2]).getName(), started(home));
            }
        }
    }

    @Test
    public void drawerOpensACalculatorRatesAndShares() {
        MainActivity home = Flow.home();
        Menu drawer = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        // performIdentifierAction runs the menu item as a tap would, without opening the drawer.
        drawer.performIdentifierAction(R.id.nav_budget, 0);
        assertEquals(BudgetModule1.class.getName(), started(home));
        drawer.performIdentifierAction(R.id.nav_rate, 0);
        // The rate item starts a view intent with no component, so started returns its action and
        // data string.
        assertEquals(Intent.ACTION_VIEW + " market://details?id=com.alrovio.loancalculator", started(home));
        drawer.performIdentifierAction(R.id.nav_share, 0);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share item wraps a plain-text send intent in a chooser, so the inner intent is read
        // from the chooser's EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND + " text/plain", send.getAction() + " " + send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.alrovio.loancalculator"));
    }

    @Test
    public void tutorialShowsOnceAndIsMarkedSeenWhenItsLastPromptIsDismissed() {
        // With the choreographer paused, animation frames follow the looper clock, so the prompts
        // advance only as time is idled below.
        ShadowChoreographer.setPaused(true);
        MainActivity first = Flow.home();
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("TAP_Targets", 0);
        assertEquals("Mortgage Loan Calculator", StartApp.promptText(first));
        // No "val" entry yet means the first launch has not marked the tutorial as seen.
        assertNull(prefs.getString("val", null));
        // 13 prompts, each dismissed after its 2 s; the last one's dismissal stores the flag
        for (int second = 0; second < 60; second++) {
            // Sixty one-second steps leave room past 13 prompts × 2 s = 26 s, so every prompt has
            // been shown and dismissed before the flag is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals("true", prefs.getString("val", null));
        assertNull(StartApp.promptText(first));
        // A fresh home reads the stored "true" and shows no prompt.
        assertNull(StartApp.promptText(Flow.home()));
    }

    @Test
    public void backAsksBeforeQuittingAndOnlyOkLeaves() {
        MainActivity home = Flow.home();
        home.onBackPressed();
        assertEquals("Are you sure you want to quit?", Flow.dialogMessage());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button only dismisses the dialog, so the activity keeps running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        // A second back press shows a new dialog, so the latest dialog is looked up again instead
        // of reusing the dismissed one.
        home.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }
}

/*
 * A dialog click listener whose behavior is chosen by an integer kind. Three shared instances
 * cover mortgage, mortgage payment and salary, and a click reads the matching module's static
 * value.
 */
package app.loancalculator.ui;

import android.content.DialogInterface;

import com.alrovio.loancalculator.mortgage.MortgageModule1;
import com.alrovio.loancalculator.payment.MortgagePaymentModule1;
import com.alrovio.loancalculator.salary.SalaryModule1;

public final class ModuleDialogClickListener implements DialogInterface.OnClickListener {
    public static final ModuleDialogClickListener MORTGAGE_CLICK = new ModuleDialogClickListener(0);
    public static final ModuleDialogClickListener MORTGAGE_PAYMENT_CLICK = new ModuleDialogClickListener(1);
    public static final ModuleDialogClickListener SALARY_CLICK = new ModuleDialogClickListener(2);
    public final int kind;

    public ModuleDialogClickListener(int kind) {
        this.kind = kind;
    }

    /**
     * The pressed button index is ignored. Kind 0 reads the mortgage value, kind 1 the payment
     * value, and any other kind, for example 5, the salary value.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;

        // Only reads the module's static state; the dialog closes on its own.
        if (kind == 0) {
            int state = MortgageModule1.INITIAL_STATE;
        } else if (kind == 1) {
            int state = MortgagePaymentModule1.ZERO;
        } else{
            int state = SalaryModule1.DEFAULT_INDEX;
        }
    }
}

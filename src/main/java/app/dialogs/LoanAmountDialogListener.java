package app.dialogs;

import android.content.DialogInterface;

/**
 * OK button of the personal loan "Loan amount must be at least 1000" dialog; the button closes the
 * dialog by itself, so there is nothing more to do.
 */
public final class LoanAmountDialogListener implements DialogInterface.OnClickListener {
    /**
     * One shared instance serves every such dialog, since the listener keeps no state.
     */
    public static final LoanAmountDialogListener loanAmount = new LoanAmountDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}

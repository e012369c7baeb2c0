/*
 * Shared click handler whose action is fixed by the kind given at construction. Two kinds simply
 * navigate, two forward a calculation screen's stored input strings to its schedule screen in a
 * Bundle, and the last only records a radio choice on the host. Every branch casts the host to a
 * specific activity, so host and kind must match.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alrovio.loancalculator.MainActivity;
import com.alrovio.loancalculator.card.CardModule2;
import com.alrovio.loancalculator.card.CardModule3;
import com.alrovio.loancalculator.payment.MortgagePaymentModule2;
import com.alrovio.loancalculator.payment.MortgagePaymentModule3;
import com.alrovio.loancalculator.personal.PersonalModule1;
import com.alrovio.loancalculator.student.StudentModule1;

/**
 * Kind 1 opens the personal loan screen from the main screen, 2 the card schedule from CardModule2,
 * 3 the mortgage payment schedule from MortgagePaymentModule2; any other kind is StudentModule1's
 * "no" radio.
 */
public final class PersonalLabelClickListener implements View.OnClickListener {

    public final int kind;
    public final Object host;

    public PersonalLabelClickListener(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // Each case casts host to its own activity type; any other host type fails with
        // ClassCastException.
        switch (kind) {
            case 1:
                MainActivity mainActivity = (MainActivity) host;
                mainActivity.startActivity(new Intent(mainActivity, PersonalModule1.class));
                break;
            case 2:
                // The card schedule reads balance, rate and payoff months as strings.
                CardModule2 cardModule2 = (CardModule2) host;
                Intent cardIntent = new Intent(cardModule2, CardModule3.class);
                Bundle cardBundle = new Bundle();
                // The key strings are the contract with the receiving screen: renaming one here
                // without the other leaves that value missing there. The strings are the host's
                // fields as they stand at click time, not reparsed from the inputs.
                cardBundle.putString("com.alrovio.loancalculator.mBalance", cardModule2.creditBalance);
                cardBundle.putString("com.alrovio.loancalculator.mRate", cardModule2.interestRate);
                cardBundle.putString("com.alrovio.loancalculator.mPayoff", cardModule2.payoffMonths);
                // putExtras copies the bundle's entries into the intent before it is launched.
                cardIntent.putExtras(cardBundle);
                cardModule2.startActivity(cardIntent);
                break;
            case 3:
                // The mortgage schedule reads amount, term and rate as strings.
                MortgagePaymentModule2 paymentModule2 = (MortgagePaymentModule2) host;
                Intent paymentIntent = new Intent(paymentModule2, MortgagePaymentModule3.class);
                Bundle paymentBundle = new Bundle();
                // Same key contract as the card branch, with its own key names for the mortgage
                // amount, term and rate.
                paymentBundle.putString("com.alrovio.loancalculator.mLoan_Amount", paymentModule2.mortgageAmount);
                paymentBundle.putString("com.alrovio.loancalculator.mLoan_Term", paymentModule2.mortgageTerm);
                paymentBundle.putString("com.alrovio.loancalculator.mLoan_Rate", paymentModule2.mortgageInterest);
                paymentIntent.putExtras(paymentBundle);
                paymentModule2.startActivity(paymentIntent);
                break;
            default:
                // The "no" answer; the "yes" radio sets 1.
                StudentModule1 studentModule1 = (StudentModule1) host;
                // Only this field changes; no screen is launched in this branch.
                studentModule1.radioCondition = 0;
                break;
        }
    }
}

/*
 * Validates a required numeric field on five calculator screens when focus changes, setting an
 * error message if it is blank or beyond its bound. The constructor records the host activity and
 * a kind code. onFocusChange casts the host to the screen the code selects and reads that screen's
 * input directly. Kinds 0 to 3 map to the affordability, auto, budget and mortgage screens, and
 * any other code goes to the rent-versus-buy screen.
 */
package app.validation;

import android.text.TextUtils;
import android.view.View;

import com.alrovio.loancalculator.affordability.AffordabilityModule1;
import com.alrovio.loancalculator.auto.AutoModule4;
import com.alrovio.loancalculator.budget.BudgetModule1;
import com.alrovio.loancalculator.mortgage.MortgageModule1;
import com.alrovio.loancalculator.rent.RentVersusBuyModule1;

import androidx.appcompat.app.AppCompatActivity;

public final class RequiredFieldFocusListener2 implements View.OnFocusChangeListener {
  /**
   * Cast in every branch, so the host must match the screen class for kind or a ClassCastException
   * is thrown.
   */
  public final Object target;
  public final int kind;


  public RequiredFieldFocusListener2(AppCompatActivity host, int kind) {
    this.kind = kind;
    target = host;
  }

  @Override
  public final void onFocusChange(View v, boolean hasFocus) {
    switch (kind) {

      case 0:
        final AffordabilityModule1 aModule1 = (AffordabilityModule1) this.target;
        int index0 = AffordabilityModule1.INITIAL_STATE;
        if(!hasFocus){
          if(TextUtils.isEmpty(aModule1.userInput14.getText().toString())){
            aModule1.userInput14.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
          }
          try {
            // Empty text, already flagged above, throws here and is only logged, so it keeps the
            // empty-field message.
            if(Float.parseFloat(aModule1.userInput14.getText().toString())<0){
              aModule1.userInput14.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
            }
          } catch (NumberFormatException e) {
              e.printStackTrace();
          }
        }
        break;

      case 1:
        final AutoModule4 autoModule4 = (AutoModule4) this.target;
        int index1 = AutoModule4.ZERO;
        if(!hasFocus){
          if (TextUtils.isEmpty(autoModule4.userInput1.getText().toString())){
            autoModule4.userInput1.setError("Please fill out this field! Enter a minimum value of 1000 or greater value");
          }
        }
        // Outside the hasFocus test, so 999 is flagged on entering the field too, while 1000
        // passes; text like 1,000 throws and sets no error.
        try{  // to catch erroneous attempts to use letters as inputs
          if(Float.parseFloat(autoModule4.userInput1.getText().toString())<1000) {
            autoModule4.userInput1.setError("Please fill out this field! Enter a minimum value of 1000 or greater value");
          }
        }catch (NumberFormatException e){
          e.printStackTrace();
        }
        break;

      case 2:
        final BudgetModule1 bModule1 = (BudgetModule1) this.target;
        int index2 = BudgetModule1.DEFAULT_VALUE;
        // One try covers both checks and the parse runs on every focus change, so the minimum is
        // tested whether the field gains or loses focus.
        try{

          if(!hasFocus){
            if(TextUtils.isEmpty(bModule1.userInput4.getText().toString())){
              bModule1.userInput4.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
            }
          }
          if(Float.parseFloat(bModule1.userInput4.getText().toString())< 0){
            bModule1.userInput4.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
          }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        break;

      case 3:
        final MortgageModule1 mModule1 = (MortgageModule1) this.target;
        int index3 = MortgageModule1.INITIAL_STATE;
        if(!hasFocus){
          if (TextUtils.isEmpty(mModule1.fourthInput.getText().toString())) {
            mModule1.fourthInput.setError("Please fill out this field! Enter a minimum value of 0.1 or greater");
          }
        }
        try{
            // The parsed float 0.1f widens to slightly above the double 0.1, so an entry of 0.1
            // passes and 0.09 is flagged.
            if(Float.parseFloat(mModule1.fourthInput.getText().toString())< 0.1){
              mModule1.fourthInput.setError("Please fill out this field! Enter a minimum value of 0.1 or greater");
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
      break;

      default:
        // Every kind other than 0 to 3 ends here, casting the host to the rent-versus-buy screen.
        final RentVersusBuyModule1 rModule1 = (RentVersusBuyModule1) this.target;
        int index4 = RentVersusBuyModule1.ZERO;
        if(hasFocus){
          // do nothing
        }else{
          if (TextUtils.isEmpty(rModule1.userInput12.getText().toString())){
            rModule1.userInput12.setError("Please fill out this field! Enter a value in the range of 0 to 50");
          }
          try{
              // Only values above 50 are flagged here; 50 passes, 50.5 is flagged, and -3 sets no
              // error.
              if(Float.parseFloat(rModule1.userInput12.getText().toString())> 50){
                rModule1.userInput12.setError("Please fill out this field! Enter a value in the range of 0 to 50");
              }
          }catch (NumberFormatException e){
              e.printStackTrace();
          }
        }
      break;
    }
  }
}

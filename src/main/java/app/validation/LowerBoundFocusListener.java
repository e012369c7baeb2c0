/*
 * Flags one numeric text field per calculator screen when it is empty or breaks a bound, mostly a
 * minimum and for rent-versus-buy a 0 to 50 range. The constructor stores the host activity and a
 * kind code. On each focus change, onFocusChange switches on that code, casts the host to the
 * matching screen class and reads the field straight from it. Kinds 0 to 4 pick the affordability,
 * card, personal, rent-versus-buy and rental screens, and any other value falls through to the
 * student screen.
 */
package app.validation;

import android.text.TextUtils;
import android.view.View;

import com.alrovio.loancalculator.affordability.AffordabilityModule1;
import com.alrovio.loancalculator.card.CardModule4;
import com.alrovio.loancalculator.personal.PersonalModule1;
import com.alrovio.loancalculator.rent.RentVersusBuyModule1;
import com.alrovio.loancalculator.rental.RentalModule1;
import com.alrovio.loancalculator.student.StudentModule1;

import androidx.appcompat.app.AppCompatActivity;

public final class LowerBoundFocusListener implements View.OnFocusChangeListener {
  /**
   * Held as Object and cast in each case, so the host passed in must be the screen class that kind
   * selects, or the first focus change throws ClassCastException.
   */
  public final Object target;
  public final int kind;


  public LowerBoundFocusListener(AppCompatActivity host, int kind) {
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
          // An empty field is flagged here, and parsing the empty string then throws
          // NumberFormatException, which is only logged, so this message is the one left on the
          // field.
          if (TextUtils.isEmpty(aModule1.userInput4.getText().toString())) {
            aModule1.userInput4.setError("Please fill out this field! Enter a minimum value of 0 or greater");
          }
          try{
            // parseFloat trims surrounding spaces and accepts forms such as 1e3, while text like
            // 1,500 throws and sets no error; NaN compares false and also passes.
            if(Float.parseFloat(aModule1.userInput4.getText().toString())<0){
              aModule1.userInput4.setError("Please fill out this field! Enter a minimum value of 0 or greater");
            }
          }catch (NumberFormatException e){
            e.printStackTrace();
          }
        }
        break;

      case 1:
        final CardModule4 cardModule4 = (CardModule4) this.target;
        int index1 = CardModule4.ZERO;
        if(!hasFocus){
          if(TextUtils.isEmpty(cardModule4.balanceInput.getText().toString())){
            cardModule4.balanceInput.setError("Please fill out this field! Enter a minimum value of 100 or greater value");
          }
        }
        // The parse and the minimum check sit outside the hasFocus test, so they run when the
        // field gains focus as well as when it loses it: a balance of 50 is flagged on entry too.
        try{  // catch erroneous attempts to use letters as inputs
          if(Float.parseFloat(cardModule4.balanceInput.getText().toString())<100){
            cardModule4.balanceInput.setError("Please fill out this field! Enter a minimum value of 100 or greater value");
          }
        }catch (NumberFormatException e){
          e.printStackTrace();
        }
        break;

      case 2:
        final PersonalModule1 pModule1 = (PersonalModule1) this.target;
        int index2 = PersonalModule1.DEFAULT_INDEX;
        if(!hasFocus){
          if (TextUtils.isEmpty(pModule1.amountInput.getText().toString())) {
            pModule1.amountInput.setError("Please fill out this field! Enter a minimum value of 1000 or greater value");
          }
        }
        try{  // catch erroneous attempts to use letters as inputs
          if(Float.parseFloat(pModule1.amountInput.getText().toString()) < 1000){
            pModule1.amountInput.setError("Please fill out this field! Enter a minimum value of 1000 or greater value");
          }
        }catch (NumberFormatException e){
          e.printStackTrace();
        }
        break;

      case 3:
        final RentVersusBuyModule1 rModule1 = (RentVersusBuyModule1) this.target;
        int index3 = RentVersusBuyModule1.ZERO;
        if(hasFocus){
          // do nothing
        }else{
          // Only loss of focus is checked here; both bounds are inclusive, so 0 and 50 pass while
          // -1 or 50.5 is flagged.
          if (TextUtils.isEmpty(rModule1.userInput20.getText().toString())) {
            rModule1.userInput20.setError("Please fill out this field! Enter a value in the range of 0 or 50");
          }
          try{
            float annualInterest = Float.parseFloat(rModule1.userInput20.getText().toString());
            if(annualInterest<0|| annualInterest>50){
              rModule1.userInput20.setError("Please fill out this field! Enter a value in the range of 0 or 50");
            }
          }catch (NumberFormatException e){
            e.printStackTrace();
          }
        }
        break;

      case 4:
        final RentalModule1 rtModule1 = (RentalModule1) this.target;
        int index4 = RentalModule1.DEFAULT_VALUE;
        if(!hasFocus){
          if (TextUtils.isEmpty(rtModule1.userInput4.getText().toString())) {
            rtModule1.userInput4.setError("Please fill out this field! Enter a minimum value of 0.1 or greater");
          }
          try{
            // The parsed 0.1f widens to about 0.1000000015 when compared with the double 0.1, so
            // typing 0.1 passes while 0.09 is flagged.
            if(Float.parseFloat(rtModule1.userInput4.getText().toString()) < 0.1) {
              rtModule1.userInput4.setError("Please fill out this field! Enter a minimum value of 0.1 or greater");
            }
          }catch (NumberFormatException e){
            e.printStackTrace();
          }
        }
        break;

      default:
        // Any kind outside 0 to 4 lands here, so an unexpected code still casts the host to the
        // student screen.
        final StudentModule1 sModule1 = (StudentModule1) this.target;
        int index5 = StudentModule1.DEFAULT_VALUE;
        if(!hasFocus){
          if (TextUtils.isEmpty(sModule1.userInput1.getText().toString())){
            sModule1.userInput1.setError("Please fill out this field! Enter a minimum value of 1 or greater value");
          }
        }
        try{
          if(Float.parseFloat(sModule1.userInput1.getText().toString())<1){
            sModule1.userInput1.setError("Please fill out this field! Enter a minimum value of 1 or greater value");
          }
        }catch (NumberFormatException e){
          e.printStackTrace();
        }
        break;

    }
  }
}

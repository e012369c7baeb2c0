/*
 * Flags an empty or out-of-range numeric field on five calculator screens as focus moves. The host
 * activity and a kind code are kept from construction. onFocusChange casts the host to the screen
 * chosen by the code and tests one of its inputs. Kinds 0 to 3 are the affordability, card,
 * personal and rental screens, and every other code is treated as the student screen.
 */
package app.validation;

import android.text.TextUtils;
import android.view.View;

import com.alrovio.loancalculator.affordability.AffordabilityModule1;
import com.alrovio.loancalculator.card.CardModule4;
import com.alrovio.loancalculator.personal.PersonalModule1;
import com.alrovio.loancalculator.rental.RentalModule1;
import com.alrovio.loancalculator.student.StudentModule1;

import androidx.appcompat.app.AppCompatActivity;

public final class RangeFocusListener implements View.OnFocusChangeListener {
  /**
   * Must be an instance of the screen class kind selects; otherwise the cast in onFocusChange
   * throws ClassCastException.
   */
  public final Object target;
  public final int kind;


  public RangeFocusListener(AppCompatActivity host, int kind) {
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
          // An empty field gets the minimum-0 text, while a filled value outside 0.1 to 50 gets
          // the range text; 0.05 and 51 are both flagged, 0.1 and 50 pass.
          if (TextUtils.isEmpty(aModule1.userInput7.getText().toString())){
            aModule1.userInput7.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
          }
          try{
            float annualInterest = Float.parseFloat(aModule1.userInput7.getText().toString());
            if(annualInterest<0.1|| annualInterest>50){
              aModule1.userInput7.setError("Please fill out this field! Enter a value in the range of 0.1 to 50");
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
          if(TextUtils.isEmpty(cardModule4.payoffInput.getText().toString())){
            cardModule4.payoffInput.setError("Please fill out this field! Enter a minimum value of 1");
          }
        }
        // Runs on focus gain as well as loss, since it is outside the hasFocus test; 0.5 is
        // flagged, 1 passes, and non-numeric text is only logged.
        try{  // to catch erroneous attempts to use letters as inputs
          if(Float.parseFloat(cardModule4.payoffInput.getText().toString())<1){
            cardModule4.payoffInput.setError("Please fill out this field! Enter a minimum value of 1");
          }
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
        break;

      case 2:
        final PersonalModule1 pModule1 = (PersonalModule1) this.target;
        int index2 = PersonalModule1.DEFAULT_INDEX;
        if(!hasFocus){
          if (TextUtils.isEmpty(pModule1.rateInput.getText().toString())){
            pModule1.rateInput.setError("Please fill out this field! Enter a minimum value of 0.1 or greater");
          }
        }
        try{ // try ---> here checks for errors
          float annualInterest = Float.parseFloat(pModule1.rateInput.getText().toString());
          // Only the upper limit is tested here, so 0 passes and 50.5 is flagged; the 0.1 minimum
          // on this same personal rateInput is tested by UpperBoundFocusListener kind 2.
          if(annualInterest > 50){
            pModule1.rateInput.setError("Please fill out this field! Annual Interest must be in the range of 0.1 to 50");
          }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
      break;

      case 3:
        final RentalModule1 rModule1 = (RentalModule1) this.target;
        int index3 = RentalModule1.DEFAULT_VALUE;
        if(!hasFocus){
          if(TextUtils.isEmpty(rModule1.userInput6.getText().toString())){
            rModule1.userInput6.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
          }
          try{  // to catch erroneous attempts to use letters as inputs
            // Nested under the loss-of-focus test, so this rental field is checked only when the
            // user leaves it; -1 is flagged and 0 passes.
            if(Float.parseFloat(rModule1.userInput6.getText().toString())<0){
              rModule1.userInput6.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
            }
          }catch (NumberFormatException e){
              e.printStackTrace();
          }
        }
      break;

      default: // Student case
        final StudentModule1 sModule1 = (StudentModule1) this.target;
        int index4 = StudentModule1.DEFAULT_VALUE;
        if(!hasFocus){
          if (TextUtils.isEmpty(sModule1.userInput4.getText().toString())){
            sModule1.userInput4.setError("Please fill out this field! Enter a minimum value of 1 or greater value");
          }
        }
        try{
          // Outside the hasFocus test, so a value of 0 is flagged on entering the field as well as
          // on leaving it.
          if(Float.parseFloat(sModule1.userInput4.getText().toString())<1){
            sModule1.userInput4.setError("Please fill out this field! Enter a minimum value of 1 or greater value");
          }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
      break;
    }
  }
}

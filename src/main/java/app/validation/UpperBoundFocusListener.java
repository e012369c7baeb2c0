/*
 * Checks one numeric field on each of six calculator screens on focus change and flags it when
 * empty or outside its limit. The host activity and a kind code are saved by the constructor.
 * onFocusChange casts the host to the screen chosen by the code and reads the field from it. Codes
 * 0 to 4 pick the affordability, card, personal, rent-versus-buy and rental screens, and any other
 * code picks the student screen.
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

public final class UpperBoundFocusListener implements View.OnFocusChangeListener {
  /**
   * Cast per case to the class kind selects, so a mismatched host throws ClassCastException the
   * first time focus changes.
   */
  public final Object target;
  public final int kind;

  public UpperBoundFocusListener(AppCompatActivity host, int kind) {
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
          if (TextUtils.isEmpty(aModule1.userInput6.getText().toString())){
            aModule1.userInput6.setError("Please fill out this field! Enter a value in the range 1 to 99");
          }
        }
        // This block is outside the hasFocus test, so the range is also checked when the field
        // gains focus.
        try{
          float filledField = Float.parseFloat(aModule1.userInput6.getText().toString());
          // Both ends are inclusive: 1 and 99 pass, while 0.5 or 99.5 is flagged; an empty field
          // throws in parseFloat and keeps the message set above.
          if(filledField< 1 || filledField> 99){
            aModule1.userInput6.setError("Please fill out this field! Enter a value in the range 1 to 99");
          }
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
        break;

      case 1:
        final CardModule4 cardModule4 = (CardModule4) this.target;
        int index1 = CardModule4.ZERO;
        if(!hasFocus){
          if(TextUtils.isEmpty(cardModule4.rateInput.getText().toString())){
            cardModule4.rateInput.setError("Please fill out this field! interest cannot exceed 50");
          }
        }
        try{  // catches erroneous attempts to use letters as inputs
          // Only the upper limit is tested, so 50 passes and 50.1 is flagged, on gaining focus as
          // well as losing it.
          if(Float.parseFloat(cardModule4.rateInput.getText().toString())>50){
            cardModule4.rateInput.setError("Please fill out this field! interest cannot exceed 50");
          }
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
        break;

      case 2:
        final PersonalModule1 pModule1 = (PersonalModule1) this.target;
        int index2 = PersonalModule1.DEFAULT_INDEX;
        if(!hasFocus){
          if(TextUtils.isEmpty(pModule1.rateInput.getText().toString())){
            pModule1.rateInput.setError("Please fill out this field! Enter a minimum value of 0.1 or greater");
          }
        }
        try{  // catch erroneous attempts to use letters as inputs
          // Only the 0.1 minimum is tested here; the 50 maximum on this personal rateInput is
          // tested by RangeFocusListener kind 2. An entry of 0.1 passes because 0.1f widens to
          // just above the double 0.1.
          if(Float.parseFloat(pModule1.rateInput.getText().toString()) < 0.1){
            pModule1.rateInput.setError("Please fill out this field! Enter a minimum value of 0.1 or greater");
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
          // Checked only when the field loses focus; 0 and 50 pass, -1 and 51 are flagged.
          if (TextUtils.isEmpty(rModule1.userInput21.getText().toString())) {
            rModule1.userInput21.setError("Please fill out this field! Enter a value in the range of 0 or 50");
          }
          try{
              float annualInterest = Float.parseFloat(rModule1.userInput21.getText().toString());
              if(annualInterest<0|| annualInterest>50){
                rModule1.userInput21.setError("Please fill out this field! Enter a value in the range of 0 or 50");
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
          if (TextUtils.isEmpty(rtModule1.userInput5.getText().toString())) {
            rtModule1.userInput5.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
          }
          try{
              // Nested under the loss-of-focus test, so this rental field is checked only on
              // leaving it; -0.5 is flagged and 0 passes.
              if(Float.parseFloat(rtModule1.userInput5.getText().toString()) < 0) {
                rtModule1.userInput5.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
              }
          }catch (NumberFormatException e){
              e.printStackTrace();
          }
        }
        break;

      default: // student case
        // Any kind other than 0 to 4 is treated as the student screen and casts the host to it.
        final StudentModule1 sModule1 = (StudentModule1) this.target;
        int index5 = StudentModule1.DEFAULT_VALUE;
        if(!hasFocus){
          if (TextUtils.isEmpty(sModule1.userInput3.getText().toString())){
            sModule1.userInput3.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
          }
        }
        // Outside the hasFocus test, so a negative value such as -2 is flagged on both entering
        // and leaving the field; non-numeric text is only logged.
        try{
          if(Float.parseFloat(sModule1.userInput3.getText().toString())<0){
            sModule1.userInput3.setError("Please fill out this field! Enter a minimum value of 0 or Greater value ");
          }
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
      break;
    }
  }
}

/*
 * Checks one numeric input on each of six calculator screens when focus changes and puts an error
 * message on the field if it is empty or out of range. The host activity and a kind code are
 * stored at construction. onFocusChange switches on the code, casts the host to that screen class
 * and reads its field directly. Kinds 0 to 4 select the affordability, budget, mortgage,
 * rent-versus-buy and rental screens; any other value is treated as the student screen.
 */
package app.validation;

import android.text.TextUtils;
import android.view.View;

import com.alrovio.loancalculator.affordability.AffordabilityModule1;
import com.alrovio.loancalculator.budget.BudgetModule1;
import com.alrovio.loancalculator.mortgage.MortgageModule4;
import com.alrovio.loancalculator.rent.RentVersusBuyModule1;
import com.alrovio.loancalculator.rental.RentalModule1;
import com.alrovio.loancalculator.student.StudentModule1;

import androidx.appcompat.app.AppCompatActivity;

public final class RangeCheckFocusListener implements View.OnFocusChangeListener {
  /**
   * Cast per case to the screen named by kind, so a host of another class throws
   * ClassCastException on the first focus change.
   */
  public final Object target;
  public final int kind;

  public RangeCheckFocusListener(AppCompatActivity host, int kind) {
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
          if(TextUtils.isEmpty(aModule1.userInput9.getText().toString())){
            aModule1.userInput9.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
          }
          try{
            // Empty text is flagged above and then throws in parseFloat; the exception is only
            // logged, so the empty-field message stays.
            if(Float.parseFloat(aModule1.userInput9.getText().toString())<0){
              aModule1.userInput9.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
            }
          }catch (NumberFormatException e){
              e.printStackTrace();
          }
        }
      break;

      case 1:
        final BudgetModule1 bModule1 = (BudgetModule1) this.target;
        int index1 = BudgetModule1.DEFAULT_VALUE;
        // The whole case sits in one try, and the parse runs whatever hasFocus is, so the minimum
        // check also fires when the field gains focus; an empty field throws after being flagged,
        // and the catch just logs it.
        try{

          if(!hasFocus){
            if(TextUtils.isEmpty(bModule1.userInput11.getText().toString())){
              bModule1.userInput11.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
            }
          }
          if(Float.parseFloat(bModule1.userInput11.getText().toString()) < 0 ){
            bModule1.userInput11.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
          }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        break;

      case 2:
        final MortgageModule4 mModule4 = (MortgageModule4) this.target;
        int index2 = MortgageModule4.defaultValue;
        if(!hasFocus){
          if(TextUtils.isEmpty(mModule4.userInput2.getText().toString())){
            mModule4.userInput2.setError("Please fill out this field! Enter a value in the range of 0 to 90 ");
          }
        }
        try{
          float cbj = Float.parseFloat(mModule4.userInput2.getText().toString());
          // Only the upper bound is tested, and only after a successful parse: 90 passes, 90.5 is
          // flagged, and -5 sets no error.
          if(cbj > 90){
            mModule4.userInput2.setError("Please fill out this field! Enter a value in the range of 0 to 90 ");
          }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
      break;

      case 3:
        final RentVersusBuyModule1 rModule1 = (RentVersusBuyModule1) this.target;
        int index3 = RentVersusBuyModule1.ZERO;
        if(!hasFocus){
          if(TextUtils.isEmpty(rModule1.userInput3.getText().toString())){
            // An empty field gets this minimum message; a filled one outside 0.1 to 50 instead
            // gets the range message below, which replaces any error shown earlier.
            rModule1.userInput3.setError("Please fill out this field! Enter a minimum value of 0.1");
          }
          try{
            float annualInterest = Float.parseFloat(rModule1.userInput3.getText().toString());
            // 0.1 typed in passes because 0.1f widens to a double slightly above 0.1; 0.09 and
            // 50.01 are flagged.
            if(annualInterest< 0.1 || annualInterest>50){
              rModule1.userInput3.setError("Please fill out this field! Enter a value in the range of 0.1 to 50");
            }
          } catch (NumberFormatException e) {
              e.printStackTrace();
          }
        }
      break;

      case 4:
        final RentalModule1 rModule = (RentalModule1) this.target;
        int index13 = RentalModule1.DEFAULT_VALUE;
        if(!hasFocus){
          if(TextUtils.isEmpty(rModule.userInput8.getText().toString())){
            rModule.userInput8.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
          }
          try{  // to catch erroneous attempts to use letters as inputs
            if(Float.parseFloat(rModule.userInput8.getText().toString())<0){
              rModule.userInput8.setError("Please fill out this field! Enter a minimum value of 0 or greater value");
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
          if (TextUtils.isEmpty(sModule1.userInput6.getText().toString())) {
            sModule1.userInput6.setError("Please fill out this field! Enter a value in the range of 0.1 to 50");
          }
        }
        // This parse is outside the hasFocus test, so a rate such as 60 is flagged both on
        // entering and on leaving the field.
        try{
          float annualInterest = Float.parseFloat(sModule1.userInput6.getText().toString());
          if(annualInterest<0.1|| annualInterest>50){
            sModule1.userInput6.setError("Please fill out this field! Enter a value in the range of 0.1 to 50");
          }
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
      break;
    }
  }
}

/*
 * Validates the rent-versus-buy property tax field when the user leaves it, setting an error on
 * the field if it is empty or its number is out of range.
 */
package app.focus;

import android.text.TextUtils;
import android.view.View;

import com.alrovio.loancalculator.rent.RentVersusBuyModule1;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Focus listener for the rent-versus-buy property tax input (userInput6), a range of 0 to 50.
 */
public final class FieldFocusListener implements View.OnFocusChangeListener {
  public final Object target;
  public final int kind;

  public FieldFocusListener(AppCompatActivity host, int kind) {
    this.kind = kind;
    target = host;
  }

  @Override
  public final void onFocusChange(View v, boolean hasFocus) {
    final RentVersusBuyModule1 rModule1 = (RentVersusBuyModule1) this.target;
    // Only losing focus triggers the checks; gaining focus does nothing.
    if (!hasFocus) {
      if (TextUtils.isEmpty(rModule1.userInput6.getText().toString())) {
        rModule1.userInput6.setError("Please fill out this field! Enter a value in the range of 0 or 50");
      }
      // For an empty field the parse below throws NumberFormatException, which is caught and
      // printed, leaving the error set above. Example: "60" parses, fails the upper bound and gets
      // the error; "12.5" passes and the field is left unmarked.
      try {
        float propertyTax = Float.parseFloat(rModule1.userInput6.getText().toString());
        if (propertyTax < 0 || propertyTax > 50) {
          rModule1.userInput6.setError("Please fill out this field! Enter a value in the range of 0 or 50");
        }
      } catch (NumberFormatException e) {
        e.printStackTrace();
      }
    }
  }
}

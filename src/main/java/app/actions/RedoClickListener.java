/*
 * Click handler for the college calculator's redo control; the host activity passed in launches a
 * fresh copy of its own screen.
 */
package app.actions;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alrovio.loancalculator.college.CollegeModule1;

/**
 * CollegeModule1's redo: starts a new CollegeModule1, whose fields open with their defaults.
 */
public final class RedoClickListener implements View.OnClickListener {

    public final int kind;
    public final Object host;

    public RedoClickListener(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // The host must be a CollegeModule1, otherwise this cast throws ClassCastException on
        // click.
        CollegeModule1 collegeModule1 = (CollegeModule1) host;
        collegeModule1.startActivity(new Intent(collegeModule1, CollegeModule1.class));
    }
}

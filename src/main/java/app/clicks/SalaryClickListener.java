/*
 * Opens the salary screen from the main activity each time the attached view is clicked.
 */
package app.clicks;

import android.view.View;

import android.content.Intent;

import com.alrovio.loancalculator.MainActivity;
import com.alrovio.loancalculator.salary.SalaryModule1;

/**
 * Opens SalaryModule1 from the main screen.
 */
public final class SalaryClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public SalaryClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Every click starts a new SalaryModule1, using the stored activity as the Context.
        activity.startActivity(new Intent(activity, SalaryModule1.class));
    }
}

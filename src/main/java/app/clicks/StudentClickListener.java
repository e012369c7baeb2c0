/*
 * Opens the student screen from the main activity each time the attached view is clicked.
 */
package app.clicks;

import android.view.View;

import android.content.Intent;

import com.alrovio.loancalculator.MainActivity;
import com.alrovio.loancalculator.student.StudentModule1;

/**
 * Opens StudentModule1 from the main screen.
 */
public final class StudentClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public StudentClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Every click starts a new StudentModule1, using the stored activity as the Context.
        activity.startActivity(new Intent(activity, StudentModule1.class));
    }
}

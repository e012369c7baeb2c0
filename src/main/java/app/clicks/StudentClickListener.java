package app.clicks;

import android.view.View;

import androidx.fragment.app.b1_2;

import com.alrovio.loancalculator.MainActivity;
import com.alrovio.loancalculator.student.StudentModule1;

/**
 * Opens StudentModule1 from the main screen through b1_2.b.
 */
public final class StudentClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public StudentClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The activity is passed twice, once as the context and once as the caller.
        b1_2.b(activity, activity, StudentModule1.class);
    }
}

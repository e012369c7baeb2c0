/*
 * Shared click handler: the constructor stores a host activity and a kind, and onClick switches on
 * that kind to pick which screen the host launches.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alrovio.loancalculator.MainActivity;
import com.alrovio.loancalculator.college.CollegeModule1;
import com.alrovio.loancalculator.student.StudentModule1;

/**
 * Kind 1 opens the college screen from the main screen; any other kind is StudentModule1's redo,
 * which starts a new StudentModule1.
 */
public final class CollegeLabelClickListener implements View.OnClickListener {

    public final int kind;
    public final Object host;

    public CollegeLabelClickListener(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // Each branch casts host to the activity its kind implies, so a host and kind that do not
        // match fail with ClassCastException on click.
        switch (kind) {
            case 1:
                MainActivity mainActivity = (MainActivity) host;
                mainActivity.startActivity(new Intent(mainActivity, CollegeModule1.class));
                break;
            default:
                StudentModule1 studentModule1 = (StudentModule1) host;
                studentModule1.startActivity(new Intent(studentModule1, StudentModule1.class));
                break;
        }
    }
}

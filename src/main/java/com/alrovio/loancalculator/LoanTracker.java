package com.alrovio.loancalculator;

import android.app.Application;

/**
 * As the Application object, its datePicked flag is shared by every screen in the process.
 */
public class LoanTracker extends Application {
    /** Set when the edit screen's date picker picks a date; LoanTrackerModule6 then takes the edited date. */
    public boolean datePicked;
}

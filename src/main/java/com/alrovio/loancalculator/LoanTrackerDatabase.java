package com.alrovio.loancalculator;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.clicks.LoanDao;

/**
 * The loan tracker's Room database: the "Loan Tracker" and "amortization" tables. Every DAO call
 * runs on the UI thread, so the database is built with allowMainThreadQueries().
 */
public abstract class LoanTrackerDatabase extends RoomDatabase {
    /**
     * volatile, so a thread that sees it non-null also sees the fully built database under the
     * double-checked lock.
     */
    private static volatile LoanTrackerDatabase instance;

    public abstract LoanDao loanDao();

    public static LoanTrackerDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (LoanTrackerDatabase.class) {
                if (instance == null) {
                    // The application context keeps the singleton from holding on to an activity.
                    // Renaming the file opens a new, empty database.
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            LoanTrackerDatabase.class, "loan_tracker_database")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}

/*
 * Concrete Room database wiring for the loan tracker: createOpenHelper supplies the SQL that
 * builds, drops and stamps the two tables, the invalidation tracker is given the same table names,
 * clearAllTables empties both in one transaction, and loanDao lazily hands out one LoanDaoImpl
 * bound to this database. Room calls createOpenHelper and createInvalidationTracker while setting
 * the database up, and the table names must agree across the create, drop, tracker and clear code.
 */
package com.alrovio.loancalculator;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.clicks.LoanDao;
import app.clicks.LoanDaoImpl;

import java.util.HashMap;

/** What Room's annotation processor would generate for LoanTrackerDatabase (written by hand). */
public final class LoanTrackerDatabase_Impl extends LoanTrackerDatabase {
    /**
     * Written into room_master_table on creation and passed to RoomOpenHelper as the expected
     * hash; the stored value is compared on open, so both uses must stay the same constant.
     */
    private static final String IDENTITY_HASH = "loan-tracker-v1";
    private volatile LoanDao loanDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // Schema version 1; opening an existing file with a higher version would need a migration
        // or a destructive fallback.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // The table name contains a space, so every statement quotes it with backticks.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Loan Tracker` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loanName` TEXT, `loanAmount` REAL NOT NULL, `loanTerms` INTEGER NOT NULL, `loanRate` REAL NOT NULL, `LoanStartDate` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `amortization` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loanId` INTEGER NOT NULL, `termsId` INTEGER NOT NULL, `installmentDates` TEXT, `Interest` REAL NOT NULL, `Principal` REAL NOT NULL, `balance` REAL NOT NULL, `payment` REAL NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single master row, overwritten rather than duplicated
                // if creation runs again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `Loan Tracker`");
                db.execSQL("DROP TABLE IF EXISTS `amortization`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // The open database is recorded before the invalidation tracker is initialised on
                // it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Reports every existing database as matching, so no column check is made on open.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        return config.sqliteOpenHelperFactory.create(
                SupportSQLiteOpenHelper.Configuration.builder(config.context)
                        .name(config.name)
                        .callback(callback)
                        .build());
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views; the tracked names must match the CREATE statements exactly,
        // space included.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "Loan Tracker", "amortization");
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // Both deletes commit together; if either throws, endTransaction in finally runs
            // without the success mark and the transaction rolls back.
            beginTransaction();
            db.execSQL("DELETE FROM `Loan Tracker`");
            db.execSQL("DELETE FROM `amortization`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public LoanDao loanDao() {
        // Double-checked locking on the volatile field: later calls skip the lock, and at most one
        // LoanDaoImpl is created per database object.
        if (loanDao == null) {
            synchronized (this) {
                if (loanDao == null) {
                    loanDao = new LoanDaoImpl(this);
                }
            }
        }
        return loanDao;
    }
}

/*
 * Implements the loan DAO on Room, using prebuilt statement adapters for writes and hand-mapped
 * raw queries for reads. The constructor builds six adapters over one RoomDatabase. Each write
 * wraps a single adapter call in a transaction and marks it successful only if the call returns,
 * so an exception makes endTransaction roll back. Each read acquires a RoomSQLiteQuery, binds
 * arguments and runs it through DBUtil.query, then closes the cursor and releases the statement in
 * finally. Every method first calls assertNotSuspendingTransaction.
 */
package app.clicks;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class LoanDaoImpl implements LoanDao {
  /**
   * The one database shared by all adapters and queries; every transaction begins and ends on it.
   */
  public final RoomDatabase database;

  /**
   * EntityInsertionAdapter.insert accepts a single entity or an array, so insertLoans can pass its
   * varargs straight through.
   */
  public final EntityInsertionAdapter loanInsertAdapter;

  public final EntityInsertionAdapter amortizationInsertAdapter;

  public final EntityDeletionOrUpdateAdapter loanDeleteAdapter;

  public final EntityDeletionOrUpdateAdapter amortizationDeleteAdapter;

  public final EntityDeletionOrUpdateAdapter loanUpdateAdapter;

  public final EntityDeletionOrUpdateAdapter amortizationUpdateAdapter;

  public LoanDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.loanInsertAdapter = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds a uid of 0 as NULL so the database picks the key, for example uid 0
        // gets a new key while uid 7 is stored as 7. With OR ABORT, a uid that already exists
        // aborts the statement and throws.
        return "INSERT OR ABORT INTO `Loan Tracker` (`uid`,`loanName`,`loanAmount`,`loanTerms`,`loanRate`,`LoanStartDate`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object value) {
        // Bind indexes follow the column list in createQuery(): 1 uid, 2 loanName, 3 loanAmount, 4
        // loanTerms, 5 loanRate, 6 LoanStartDate.
        LoanEntry entity = (LoanEntry) value;
        stmt.bindLong(1, entity.uid);
        // Nullable strings need an explicit bindNull, while numeric fields are primitives and
        // always bind a value, so an unset amount is stored as 0, not NULL.
        if (entity.loanName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.loanName);
        }
        stmt.bindDouble(3, entity.loanAmount);
        stmt.bindLong(4, entity.loanTerms);
        stmt.bindDouble(5, entity.loanRate);
        if (entity.loanStartDate == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.loanStartDate);
        }
      }
    };
    this.amortizationInsertAdapter = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // Same nullif rule as the loan insert; the column list fixes the bind indexes 1 to 8,
        // ending with payment at 8.
        return "INSERT OR ABORT INTO `amortization` (`uid`,`loanId`,`termsId`,`installmentDates`,`Interest`,`Principal`,`balance`,`payment`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object value) {
        // Only installmentDates can be null; the other seven fields are primitives.
        AmortizationEntry entity = (AmortizationEntry) value;
        stmt.bindLong(1, entity.uid);
        stmt.bindLong(2, entity.loanId);
        stmt.bindLong(3, entity.termsId);
        if (entity.installmentDates == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.installmentDates);
        }
        stmt.bindDouble(5, entity.interest);
        stmt.bindDouble(6, entity.principal);
        stmt.bindDouble(7, entity.balance);
        stmt.bindDouble(8, entity.payment);
      }
    };
    this.loanDeleteAdapter = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public String createQuery() {
        // Only uid is bound, so a caller may pass an object holding just the key, as
        // RentalOrDeleteLoanListener does.
        return "DELETE FROM `Loan Tracker` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object value) {
        stmt.bindLong(1, ((LoanEntry) value).uid);
      }
    };
    this.amortizationDeleteAdapter = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `amortization` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object value) {
        stmt.bindLong(1, ((AmortizationEntry) value).uid);
      }
    };
    this.loanUpdateAdapter = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public String createQuery() {
        // uid is both set (index 1) and matched (index 7) from the same field, so an update cannot
        // move a row to a new key. An entity whose uid matches no row changes nothing.
        return "UPDATE OR ABORT `Loan Tracker` SET `uid` = ?,`loanName` = ?,`loanAmount` = ?,`loanTerms` = ?,`loanRate` = ?,`LoanStartDate` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object value) {
        LoanEntry entity = (LoanEntry) value;
        stmt.bindLong(1, entity.uid);
        if (entity.loanName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.loanName);
        }
        stmt.bindDouble(3, entity.loanAmount);
        stmt.bindLong(4, entity.loanTerms);
        stmt.bindDouble(5, entity.loanRate);
        if (entity.loanStartDate == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.loanStartDate);
        }
        stmt.bindLong(7, entity.uid);
      }
    };
    this.amortizationUpdateAdapter = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public String createQuery() {
        // Nine placeholders: eight SET values, then the WHERE uid at index 9, bound from the same
        // uid as index 1.
        return "UPDATE OR ABORT `amortization` SET `uid` = ?,`loanId` = ?,`termsId` = ?,`installmentDates` = ?,`Interest` = ?,`Principal` = ?,`balance` = ?,`payment` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object value) {
        AmortizationEntry entity = (AmortizationEntry) value;
        stmt.bindLong(1, entity.uid);
        stmt.bindLong(2, entity.loanId);
        stmt.bindLong(3, entity.termsId);
        if (entity.installmentDates == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.installmentDates);
        }
        stmt.bindDouble(5, entity.interest);
        stmt.bindDouble(6, entity.principal);
        stmt.bindDouble(7, entity.balance);
        stmt.bindDouble(8, entity.payment);
        stmt.bindLong(9, entity.uid);
      }
    };
  }

  @Override
  public void insertLoans(LoanEntry... loanEntries) {
    // Throws if called inside a suspending transaction; the other methods begin with the same
    // check.
    this.database.assertNotSuspendingTransaction();
    RoomDatabase _db = this.database;
    _db.beginTransaction();
    try {
      // The whole batch shares one transaction. If any entry aborts on a conflict,
      // setTransactionSuccessful is skipped and endTransaction rolls everything back. For example,
      // three entries where the second repeats an existing uid leave none stored.
      loanInsertAdapter.insert(loanEntries);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void insertAmortization(AmortizationEntry amortizationEntry) {
    this.database.assertNotSuspendingTransaction();
    RoomDatabase _db = this.database;
    _db.beginTransaction();
    try {
      // One row in its own transaction; an aborted insert rolls back and the exception reaches the
      // caller.
      amortizationInsertAdapter.insert(amortizationEntry);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void updateLoan(LoanEntry loanEntry) {
    this.database.assertNotSuspendingTransaction();
    RoomDatabase _db = this.database;
    _db.beginTransaction();
    try {
      // handle returns the count of rows changed, which is dropped here, so a uid that matches
      // nothing passes without error.
      loanUpdateAdapter.handle(loanEntry);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteLoan(LoanEntry loanEntry) {
    this.database.assertNotSuspendingTransaction();
    RoomDatabase _db = this.database;
    _db.beginTransaction();
    try {
      // Only the `Loan Tracker` row is removed; RentalOrDeleteLoanListener deletes the matching
      // amortization rows with separate calls.
      loanDeleteAdapter.handle(loanEntry);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void updateAmortization(AmortizationEntry amortizationEntry) {
    this.database.assertNotSuspendingTransaction();
    RoomDatabase _db = this.database;
    _db.beginTransaction();
    try {
      amortizationUpdateAdapter.handle(amortizationEntry);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteAmortization(AmortizationEntry amortizationEntry) {
    this.database.assertNotSuspendingTransaction();
    RoomDatabase _db = this.database;
    _db.beginTransaction();
    try {
      amortizationDeleteAdapter.handle(amortizationEntry);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public List<LoanEntry> getAllLoans() {
    // SQLite identifiers are case-insensitive, so `loan tracker` reads the same table that the
    // writes call `Loan Tracker`.
    final String _sql = "Select * from `loan tracker`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    // The finally block closes the cursor and releases the statement back to Room's pool, so a
    // mapping exception leaks neither.
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // Indexes are looked up by name once, before the loop; a missing column throws
      // IllegalArgumentException rather than mapping the wrong field.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfLoanName = CursorUtil.getColumnIndexOrThrow(_cursor, "loanName");
      final int _cursorIndexOfLoanAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "loanAmount");
      final int _cursorIndexOfLoanTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "loanTerms");
      final int _cursorIndexOfLoanRate = CursorUtil.getColumnIndexOrThrow(_cursor, "loanRate");
      final int _cursorIndexOfLoanStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "LoanStartDate");
      // Sized from the row count up front; an empty table gives an empty list, not null.
      final List<LoanEntry> _result = new ArrayList<LoanEntry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LoanEntry _item;
        // A new entity for each row, filled field by field from the cached column indexes.
        _item = new LoanEntry();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.uid = _tmpUid;
        final String _tmpLoanName;
        // String columns check isNull so that a stored NULL comes back as null; the numeric
        // getters have no such check.
        if (_cursor.isNull(_cursorIndexOfLoanName)) {
          _tmpLoanName = null;
        } else {
          _tmpLoanName = _cursor.getString(_cursorIndexOfLoanName);
        }
        _item.loanName = _tmpLoanName;
        final double _tmpLoanAmount;
        _tmpLoanAmount = _cursor.getDouble(_cursorIndexOfLoanAmount);
        _item.loanAmount = _tmpLoanAmount;
        final int _tmpLoanTerms;
        _tmpLoanTerms = _cursor.getInt(_cursorIndexOfLoanTerms);
        _item.loanTerms = _tmpLoanTerms;
        final double _tmpLoanRate;
        _tmpLoanRate = _cursor.getDouble(_cursorIndexOfLoanRate);
        _item.loanRate = _tmpLoanRate;
        final String _tmpLoanStartDate;
        if (_cursor.isNull(_cursorIndexOfLoanStartDate)) {
          _tmpLoanStartDate = null;
        } else {
          _tmpLoanStartDate = _cursor.getString(_cursorIndexOfLoanStartDate);
        }
        _item.loanStartDate = _tmpLoanStartDate;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public double getBalance(int termsId, int loanId) {
    // Only the first matching row is read. With no ORDER BY, if several rows share this termsId
    // and loanId, SQLite decides which one comes first.
    final String _sql = "SELECT balance from amortization WHERE termsId = ?  AND  loanId=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, termsId);
    _statement.bindLong(2, loanId);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final double _result;
      // No match returns 0, which a caller cannot tell apart from a stored balance of 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getDouble(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AmortizationEntry> getAmortizationByLoan(int uid) {
    // The argument is compared with loanId, so pass the loan's uid; for example, 5 returns every
    // schedule row whose loanId is 5.
    final String _sql = "Select * from amortization where loanId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, uid);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfLoanId = CursorUtil.getColumnIndexOrThrow(_cursor, "loanId");
      final int _cursorIndexOfTermsId = CursorUtil.getColumnIndexOrThrow(_cursor, "termsId");
      final int _cursorIndexOfInstallmentDates = CursorUtil.getColumnIndexOrThrow(_cursor, "installmentDates");
      final int _cursorIndexOfInterest = CursorUtil.getColumnIndexOrThrow(_cursor, "Interest");
      final int _cursorIndexOfPrincipal = CursorUtil.getColumnIndexOrThrow(_cursor, "Principal");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "payment");
      final List<AmortizationEntry> _result = new ArrayList<AmortizationEntry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AmortizationEntry _item;
        _item = new AmortizationEntry();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.uid = _tmpUid;
        final int _tmpLoanId;
        _tmpLoanId = _cursor.getInt(_cursorIndexOfLoanId);
        _item.loanId = _tmpLoanId;
        final int _tmpTermsId;
        _tmpTermsId = _cursor.getInt(_cursorIndexOfTermsId);
        _item.termsId = _tmpTermsId;
        final String _tmpInstallmentDates;
        if (_cursor.isNull(_cursorIndexOfInstallmentDates)) {
          _tmpInstallmentDates = null;
        } else {
          _tmpInstallmentDates = _cursor.getString(_cursorIndexOfInstallmentDates);
        }
        _item.installmentDates = _tmpInstallmentDates;
        final double _tmpInterest;
        _tmpInterest = _cursor.getDouble(_cursorIndexOfInterest);
        _item.interest = _tmpInterest;
        final double _tmpPrincipal;
        _tmpPrincipal = _cursor.getDouble(_cursorIndexOfPrincipal);
        _item.principal = _tmpPrincipal;
        final double _tmpBalance;
        _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
        _item.balance = _tmpBalance;
        final double _tmpPayment;
        _tmpPayment = _cursor.getDouble(_cursorIndexOfPayment);
        _item.payment = _tmpPayment;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public double getPaymentByLoan(int uid) {
    // Like getBalance, this reads the first row's payment with no ordering, or returns 0 when the
    // loan has no schedule rows.
    final String _sql = "SELECT payment from amortization WHERE loanId=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, uid);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final double _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getDouble(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getAllLoanNames() {
    final String _sql = "SELECT loanName FROM `loan tracker`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // Column 0 is loanName, the only column selected; NULL names stay null, so the list can
        // contain null entries.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

package app.clicks;

/**
 * Data model for a single row in the "amortization" (payment schedule) table.
 * One record is stored per scheduled payment for a given loan.
 */
public class AmortizationEntry {

    /**
     * Primary key that uniquely identifies this payment entry within the
     * "amortization" table; 0 lets the database assign one on insert.
     */
    public int uid;

    /**
     * Loan ID linking this entry back to its parent record in the
     * "Loan Tracker" table.
     */
    public int loanId;

    /**
     * Payment term identifier. Used together with the loan ID for balance
     * lookups in {@link LoanDao#getBalance(int, int)}.
     */
    public int termsId;

    /**
     * The due date for this installment, stored under the column name
     * "installmentDates".
     */
    public String installmentDates;

    /**
     * The interest portion of this installment payment, stored under the SQL
     * column name "Interest".
     */
    public double interest;

    /**
     * The principal portion of this installment payment, stored under the SQL
     * column name "Principal".
     */
    public double principal;

    /**
     * The remaining loan balance stored for this installment.
     */
    public double balance;

    /**
     * The amount due for this installment period.
     */
    public double payment;

}

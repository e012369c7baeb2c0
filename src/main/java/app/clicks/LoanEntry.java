package app.clicks;

/**
 * Data model representing a single loan record stored in the "Loan Tracker" table.
 * Each instance maps one-to-one to a row in the database.
 */
public class LoanEntry {

    /**
     * Primary key that uniquely identifies this loan record within the
     * "Loan Tracker" table; 0 lets the database assign one on insert.
     */
    public int uid;

    /**
     * The user-defined label of the loan.
     */
    public String loanName;

    /** The amount of the loan.*/
    public double loanAmount;

    /** The number of installment payment terms. */
    public int loanTerms;

    /** The interest rate for the loan. */
    public double loanRate;

    /**
     * The date the loan starts, stored under the column name "LoanStartDate"
     * in the database.
     */
    public String loanStartDate;

}

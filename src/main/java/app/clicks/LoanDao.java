package app.clicks;

import java.util.List;

/**
 * Data access object defining the database operations for the loan tracker
 * feature on the "Loan Tracker" and "amortization" tables.
 */
public interface LoanDao {

    /**
     * Retrieves all loan records from the "loan tracker" table.
     *
     * @return a list of all saved loan entries
     */
    List<LoanEntry> getAllLoans();

    /**
     * Inserts one or more loan records into the "loan tracker" table.
     * Aborts the operation if a conflict is encountered.
     *
     * @param loanEntries the loan entries to insert
     */
    void insertLoans(LoanEntry... loanEntries);

    /**
     * Updates an existing loan record in the "Loan Tracker" table, matched by
     * its uid. Aborts if a conflict is encountered.
     *
     * @param loanEntry the loan entry with updated values
     */
    void updateLoan(LoanEntry loanEntry);

    /**
     * Deletes a loan record from the "Loan Tracker" table.
     *
     * @param loanEntry the loan entry to remove
     */
    void deleteLoan(LoanEntry loanEntry);

    /**
     * Updates an existing amortization entry in the "amortization" table,
     * matched by its uid. Aborts if a conflict is encountered.
     *
     * @param amortizationEntry the amortization entry with updated values
     */
    void updateAmortization(AmortizationEntry amortizationEntry);

    /**
     * Deletes an amortization entry from the "amortization" table.
     *
     * @param amortizationEntry the amortization entry to remove
     */
    void deleteAmortization(AmortizationEntry amortizationEntry);

    /**
     * Returns the stored balance for a specific loan installment identified
     * by both its term ID and loan ID.
     *
     * @param termsId  the payment term identifier
     * @param loanId   the loan identifier
     * @return the balance of the first matching row, or 0 if there is none
     */
    double getBalance(int termsId, int loanId);

    /**
     * Retrieves all amortization rows for a given loan identified by its UID.
     *
     * @param uid the unique ID of the loan
     * @return a list of every scheduled payment row for that loan
     */
    List<AmortizationEntry> getAmortizationByLoan(int uid);

    /**
     * Returns the payment amount stored for a specific loan.
     *
     * @param uid the unique ID of the loan
     * @return the payment of the first matching row, or 0 if there is none
     */
    double getPaymentByLoan(int uid);

    /**
     * Inserts a single {@link AmortizationEntry} row into the "amortization" table.
     *
     * @param amortizationEntry the amortization record to persist
     */
    void insertAmortization(AmortizationEntry amortizationEntry);

    /**
     * Returns all names stored in the "loan tracker" table.
     *
     * @return list of loan name strings
     */
    List<String> getAllLoanNames();
}

/*
 * Groups the Expense entries of one day with figures about them: its date, day number, income and
 * expense totals, and two flags. The list is declared as ArrayList, a Serializable type, which the
 * Bundle transfer needs; every field starts zero, false or null until a setter runs.
 */
package ins.gabsinfos.expense.product.Model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One day of entries with its totals. The id is the day key. It travels in a Bundle, so it is
 * Serializable together with its Expense list.
 */
public class MasterExpenseModel implements Serializable {
    private String id;
    private String date;
    private int day;
    /**
     * The totals are long like Expense.amount, so a day's sum keeps the type of the amounts added
     * into it.
     */
    private long totalIncome;
    private long totalExpense;
    /**
     * The tests read today's entries from this list in the order they were saved, expense before
     * income.
     */
    private ArrayList<Expense> detailList;
    private boolean havingProofImage;
    private boolean transactionAdded;

    public MasterExpenseModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public long getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(long totalIncome) {
        this.totalIncome = totalIncome;
    }

    public long getTotalExpense() {
        return totalExpense;
    }

    public void setTotalExpense(long totalExpense) {
        this.totalExpense = totalExpense;
    }

    public ArrayList<Expense> getDetailList() {
        return detailList;
    }

    public void setDetailList(ArrayList<Expense> detailList) {
        this.detailList = detailList;
    }

    public boolean isHavingProofImage() {
        return havingProofImage;
    }

    public void setHavingProofImage(boolean havingProofImage) {
        this.havingProofImage = havingProofImage;
    }

    public void setTransactionAdded(boolean transactionAdded) {
        this.transactionAdded = transactionAdded;
    }
}

/*
 * A plain holder for one entry: eleven fields, each with a getter and a setter, plus the public
 * no-argument constructor the database mapping uses to build an instance before filling it. No
 * field is checked or defaulted here.
 */
package ins.gabsinfos.expense.product.Model;

import java.io.Serializable;

/**
 * One income or expense entry, stored at Transactions/<uid>/<day key>/<push key>. The database
 * reads and writes it through the getters and setters, so each stored field has both.
 */
public class Expense implements Serializable {
    private String id;
    /**
     * The tests save and read this as "yyyy-MM-dd" text in Locale.US digits, the same form used to
     * pick out today's day.
     */
    private String date;
    /**
     * The tests use "Expense" or "Income" here, as plain text.
     */
    private String type;
    private String category;
    private String categoryColor;
    /**
     * A whole-number long: the tests enter "250" in the form and read back 250L, so no fraction is
     * kept.
     */
    private long amount;
    private String description;
    private String paymentMode;
    /**
     * The tests read "" for a Cash entry and the chosen bank, such as "City Bank", for a Card
     * entry.
     */
    private String bankName;
    /**
     * Stays null when no photo was picked; otherwise it is the file URI of the stored copy named
     * by proofName.
     */
    private String proofUri;
    private String proofName;

    public Expense() {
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategoryColor() {
        return categoryColor;
    }

    public void setCategoryColor(String categoryColor) {
        this.categoryColor = categoryColor;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getProofUri() {
        return proofUri;
    }

    public void setProofUri(String proofUri) {
        this.proofUri = proofUri;
    }

    public String getProofName() {
        return proofName;
    }

    public void setProofName(String proofName) {
        this.proofName = proofName;
    }
}

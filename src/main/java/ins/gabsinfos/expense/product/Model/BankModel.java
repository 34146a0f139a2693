package ins.gabsinfos.expense.product.Model;

/**
 * A bank name. A list of these, in Gson form, is the User's "bank" string.
 */
public class BankModel {
    private String bankName;

    public BankModel() {
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}

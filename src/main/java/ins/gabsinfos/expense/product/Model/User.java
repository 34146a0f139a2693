package ins.gabsinfos.expense.product.Model;

/**
 * The user's node under Users/<uid>. The property names are database keys: other code writes
 * "currencySymbol" and "bank" directly, so they must stay as they are.
 */
public class User {
    private String id;
    private String fullName;
    private String email;
    // Gson form of CategoryListModel.
    private String categories;
    private String currencySymbol;
    // Gson form of a List<BankModel>.
    private String bank;
    private boolean adminUser;

    public User() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCategories() {
        return categories;
    }

    public void setCategories(String categories) {
        this.categories = categories;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public boolean isAdminUser() {
        return adminUser;
    }

    public void setAdminUser(boolean adminUser) {
        this.adminUser = adminUser;
    }
}

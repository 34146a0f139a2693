/*
 * Holds two separate CategoryModel lists, one for expenses and one for income, reached only
 * through plain getters and setters. The no-argument constructor leaves both null, and a parsed
 * object whose text lacks either key keeps that list null too, so readers must expect null.
 */
package ins.gabsinfos.expense.product.Model;

import java.util.ArrayList;

/**
 * A user's expense and income categories. Its Gson form is the User's "categories" string.
 */
public class CategoryListModel {
    private ArrayList<CategoryModel> expenseCategoryList;
    private ArrayList<CategoryModel> incomeCategoryList;

    public CategoryListModel() {
    }

    public ArrayList<CategoryModel> getExpenseCategoryList() {
        return expenseCategoryList;
    }

    public void setExpenseCategoryList(ArrayList<CategoryModel> expenseCategoryList) {
        this.expenseCategoryList = expenseCategoryList;
    }

    public ArrayList<CategoryModel> getIncomeCategoryList() {
        return incomeCategoryList;
    }

    public void setIncomeCategoryList(ArrayList<CategoryModel> incomeCategoryList) {
        this.incomeCategoryList = incomeCategoryList;
    }
}

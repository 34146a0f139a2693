package ins.gabsinfos.expense.product.Model;

/**
 * A category name with its "#RRGGBB" colour. Gson stores it in preferences field by field.
 */
public class CategoryModel {
    private String category;
    private String color;
    private boolean selected;

    public CategoryModel(String category, String color, boolean selected) {
        this.category = category;
        this.color = color;
        this.selected = selected;
    }

    public String getCategory() {
        return category;
    }

    public String getColor() {
        return color;
    }
}

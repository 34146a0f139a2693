package app.expense.util;

/**
 * Values shared across the app: entry types, date patterns, database nodes and report labels.
 */
public class AppConstants {
    // Entry types, compared with Expense.getType() ignoring case.
    public static final String TYPE_INCOME = "Income";
    public static final String TYPE_EXPENSE = "Expense";
    // Category types returned by CategoryDialog; the same values as the entry types.
    public static final String incomeType = TYPE_INCOME;
    public static final String expenseType = TYPE_EXPENSE;

    // Day keys in the database. This pattern sorts by date and has no character a key forbids.
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String DATE_KEY_FORMAT = DATE_FORMAT;
    // Day of month, digits only.
    public static final String DAY_FORMAT = "dd";

    // Database nodes: Users/<uid> holds the User, Transactions/<uid>/<day key>/<push key> an Expense.
    public static final String USERS_NODE = "Users";
    public static final String USER_DATA = USERS_NODE;
    public static final String TRANSACTIONS_NODE = "Transactions";
    // Global boolean read at start-up.
    public static final String AD_CONFIG_NODE = "InterstitialAdEnabled";

    // Messaging topic the admin notifications go to.
    public static final String FCM_TOPIC = "expense_updates";

    // Report period labels, in the order of the period dialogs.
    public static final String[] halfYearNames = {"Jan - Jun", "Jul - Dec"};
    public static final String[] quarterNames = {"Jan - Mar", "Apr - Jun", "Jul - Sep", "Oct - Dec"};

    // Click counters shared by the report tabs.
    public static int shortCounter = 0;
    public static int mediumCounter = 0;
    public static int longCounter = 0;
}

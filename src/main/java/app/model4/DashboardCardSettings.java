package app.model4;

/**
 * The user's settings of one dashboard card: its type, place in the order, and whether the user
 * enabled and selected it.
 */
public class DashboardCardSettings {
    private int cardType;
    private int sortOrder;
    private boolean selected;
    private boolean userEnabled;

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isUserEnabled() {
        return userEnabled;
    }

    public void setUserEnabled(boolean userEnabled) {
        this.userEnabled = userEnabled;
    }
}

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

    public DashboardCardSettings() {
    }

    /** The edit-dashboard screen's form: a visible card is a selected one, a hidden one is not user enabled. */
    public DashboardCardSettings(int cardId, boolean isVisible, boolean isHidden) {
        this.cardType = cardId;
        this.selected = isVisible;
        this.userEnabled = !isHidden;
    }

    public int getCardId() {
        return cardType;
    }

    public boolean isVisible() {
        return selected;
    }

    public void setVisible(boolean visible) {
        this.selected = visible;
    }

    public boolean isHidden() {
        return !userEnabled;
    }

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

    /** The edit-dashboard screen's name for the "s" flag (it reads type, user enabled and supported, the parser's dct, iue and s). */
    public boolean isSupported() {
        return selected;
    }

    public void setSupported(boolean supported) {
        this.selected = supported;
    }

    public boolean isUserEnabled() {
        return userEnabled;
    }

    public void setUserEnabled(boolean userEnabled) {
        this.userEnabled = userEnabled;
    }
}

package app.ui.card;

/**
 * Read-only contract a card exposes for display: title and texts, icon and layout resources, badge
 * state, availability, and a model of type S.
 */
public interface CardItem<S> {
    boolean isSelectable();

    boolean isDraggable();

    CharSequence getTitle();

    int getEmptyTextRes();

    int getIconRes();

    boolean isBusy();

    int getCount();

    S getModel();

    CharSequence getDescription();

    CharSequence getSummary();

    CharSequence getContentDescription();

    int getIcon();

    int getId();

    boolean isBadged();

    int getBadgeCount();

    boolean isEnabled();

    int getPriority2();

    boolean isAvailable();

    int getLayoutRes();

    String getSubtitle();

    int getAccent();
}

package app.ui.card;

import app.cache2.BoundedCache;
import app.model2.MenuItem2;
import app.util3.DataConsumer;

/**
 * Content card with a collapsed flag that is set at construction and can be changed later through
 * setCollapsed. The constructor takes the parent's parameters plus this flag, placed before
 * visible.
 */
public abstract class ToggleCardItem<T extends MenuItem2, R extends BoundedCache> extends ContentCardItem<T, R> {
    private boolean collapsed;

    public ToggleCardItem(int iconRes, boolean enabled, DataConsumer primaryAction,
                          DataConsumer secondaryAction, DataConsumer tertiaryAction,
                          T data, R style, boolean collapsed, boolean visible) {
        super(iconRes, enabled, primaryAction, secondaryAction, tertiaryAction, data, style, visible);
        // Held only here; none of the parent classes reads it.
        this.collapsed = collapsed;
    }

    public boolean isCollapsed() {
        return this.collapsed;
    }

    public void setCollapsed(boolean _c) {
        this.collapsed = _c;
    }
}

/*
 * Base card model that holds a card's data, style cache, icon resource, enabled flag and three
 * optional actions. It answers several CardItem queries with fixed defaults that subclasses may
 * override. Title, model, id and the remaining abstract queries are left to subclasses. Priority,
 * span and behavior are the only fields that change after construction, each through its own
 * setter.
 */
package app.ui.card;

import app.res.StringRes;
import app.cache2.BoundedCache;
import app.util3.DataConsumer;
import com.lorvirio.alarmmobile.android.feature.dashboard.common.presentables.ActionablePresentable;

public abstract class AbstractCardItem<T, RS extends BoundedCache, S> implements CardItem<S>, ActionablePresentable {
    /**
     * Stays null until setBehavior stores a value; getBehavior returns it unchanged.
     */
    protected DataConsumer<Presentable> children;
    protected int iconRes;
    protected RS style;
    protected T data;
    protected boolean enabled;
    protected DataConsumer primaryAction;
    /**
     * Starts at 0. Both getPriority and getSortOrder read it, so one setPriority call changes both
     * values.
     */
    private int priority;
    protected DataConsumer secondaryAction;
    protected DataConsumer tertiaryAction;
    private final boolean visible;
    /**
     * Starts at 1 until setSpan replaces it. No range check is made, so zero or negative values
     * are stored as given.
     */
    private int span = 1;

    /**
     * By default a card can be selected but cannot be dragged.
     */
    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public boolean isDraggable() {
        return false;
    }

    public AbstractCardItem(T data, RS style, int iconRes, boolean enabled, DataConsumer primaryAction, DataConsumer secondaryAction, DataConsumer tertiaryAction, boolean visible) {
        this.data = data;
        this.style = style;
        this.iconRes = iconRes;
        this.enabled = enabled;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.tertiaryAction = tertiaryAction;
        this.visible = visible;
    }

    /**
     * Whatever the subclass's getId returns also serves as the position.
     */
    @Override
    public int getPosition() {
        return getId();
    }

    @Override
    public DataConsumer<Presentable> getBehavior() {
        return this.children;
    }

    @Override
    public boolean isExpanded() {
        return false;
    }

    @Override
    public int getPriority() {
        return this.priority;
    }

    @Override
    public int getSortOrder() {
        return this.priority;
    }

    /**
     * Default empty-text resource; ContentCardItem returns its style's maxSize instead.
     */
    @Override
    public int getEmptyTextRes() {
        return StringRes.empty_string;
    }

    public T getData() {
        return this.data;
    }

    @Override
    public int getIconRes() {
        return this.iconRes;
    }

    @Override
    public boolean isBusy() {
        return false;
    }

    @Override
    public CharSequence getSummary() {
        return "";
    }

    @Override
    public CharSequence getContentDescription() {
        return "";
    }

    @Override
    public int getSpan() {
        return this.span;
    }

    @Override
    public boolean isBadged() {
        return false;
    }

    @Override
    public int getBadgeCount() {
        return 0;
    }

    /**
     * Both conditions must hold. For example, enabled true with isAvailable false gives false, so
     * a subclass can turn a card off by overriding isAvailable.
     */
    @Override
    public boolean isEnabled() {
        return this.enabled && isAvailable();
    }

    @Override
    public DataConsumer getTertiaryAction() {
        return this.tertiaryAction;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void setPriority(int _p) {
        this.priority = _p;
    }

    @Override
    public void setSpan(int _s) {
        this.span = _s;
    }

    @Override
    public DataConsumer getPrimaryAction() {
        return this.primaryAction;
    }

    /**
     * Returns null rather than an empty string when a subclass does not override it.
     */
    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public void setBehavior(DataConsumer<Presentable> _behavior) {
        this.children = _behavior;
    }

    @Override
    public int getAccent() {
        return 0;
    }

    @Override
    public DataConsumer getSecondaryAction() {
        return this.secondaryAction;
    }

}

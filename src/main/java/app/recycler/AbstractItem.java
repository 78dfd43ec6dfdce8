package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemAdapter;

/**
 * abstract implementation to override the Item interface easily
 *
 * @param <VH> the viewHolder which will be used for this item
 */
@SuppressWarnings("WeakerAccess")
public abstract class AbstractItem<VH extends RecyclerView.ViewHolder> implements Item<VH> {
    /*
     * defines if the item is enabled or still disabled
     */
    protected boolean enabled = true;

    /**
     * defines if the item is hidden or not
     */
    protected boolean hidden = false;

    /**
     * can this item be selected
     */
    protected boolean selectable = true;

    /**
     * Defaults to true. It is changed through setDraggable and is unrelated to selectable or
     * enabled.
     */
    protected boolean draggable = true;

    /**
     * defines if the item is visible or still hidden
     */
    protected boolean visible = true;

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean isHidden() {
        return hidden;
    }

    @Override
    public boolean isSelectable() {
        return selectable;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    /**
     * Always true for any other item, null included. Subclasses that need real comparison must
     * override.
     */
    @Override
    public boolean isSameAs(Item other) {
        return true;
    }

    /**
     * Items with the same getType() share one view type.
     */
    @Override
    public int getItemViewType() {
        // maps to the item type
        return getType();
    }

    @Override
    public boolean isDraggable() {
        return draggable;
    }

    @Override
    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    @Override
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /**
     * The default does nothing; subclasses override to react.
     */
    @Override
    public void onAttached(ItemAdapter<Item> fastAdapter, VH holder, int position) {

    }

    @Override
    public void bindViewHolder(ItemAdapter<Item> fastAdapter, VH viewHolder, int position) {

    }

    @Override
    public void unbindViewHolder(ItemAdapter<Item> fastAdapter, VH holder, int position) {

    }

    /**
     * Not declared on Item. visible and hidden are separate fields, and setting one never changes
     * the other.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    public abstract int getType();
}

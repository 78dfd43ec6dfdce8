package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * implementation of the Item interface to give expandableItems a chance to globally store if the item is expanded.
 */
public interface ExpandableItem<VH extends RecyclerView.ViewHolder, S extends Item> extends Item<VH> {
    /**
     * Sets the expanded state of this item
     *
     * @param expanded the state in which this item should go
     */
    void setExpanded(boolean expanded);

    /**
     * @return the state to which this item is set
     */
    boolean isExpanded();

    /**
     * @return the subItems which belong to this item
     */
    List<S> getSubItems();

    /**
     * the current style may also depend on the level of the item for drawing
     *
     * @return the level in the hierarchy of this item (to distinguish between parent and child) in this extension only
     */
    int getLevel();
}

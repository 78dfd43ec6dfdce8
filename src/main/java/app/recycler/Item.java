package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemAdapter;

import java.util.List;

/**
 * general interface to define the standard for an Item
 * it needs to provide methods to handle selections, and the dataBinding to get the data from the model to the viewHolder
 *
 * @param <VH> the type of the ViewHolder
 */
public interface Item<VH extends RecyclerView.ViewHolder> {
    /**
     * defines if the item is enabled or still disabled
     *
     * @return true if item is enabled
     */
    boolean isEnabled();

    /**
     * defines if the item is selectable or not
     *
     * @return true if item is selectable
     */
    boolean isSelectable();

    /**
     * Whether the item may be dragged. AbstractItem defaults this to true.
     */
    boolean isDraggable();

    /**
     * Sets the value returned by isDraggable. AbstractItem only stores the flag and triggers
     * nothing else.
     */
    void setDraggable(boolean draggable);

    /**
     * defines if the item is hidden or not
     *
     * @return true if item is hidden and should not be shown in the recyclerView
     */
    boolean isHidden();

    /**
     * A separate state from isHidden. AbstractItem keeps the two in different fields, so an item
     * can report both visible and hidden at once, and callers must decide which one governs
     * display.
     */
    boolean isVisible();

    /**
     * returns the type.
     *
     * @return the type to retrieve the correct viewHolder and view to construct it
     */
    int getType();

    /**
     * defines the view type of this item
     *
     * @return the type
     */
    int getItemViewType();

    /**
     * defines the new state for this item
     *
     * @param set true if the item should be hidden
     */
    void setHidden(boolean set);

    /**
     * defines the new state for this item
     *
     * @param selectable true if so
     */
    void setSelectable(boolean selectable);

    /**
     * Creates the ViewHolder for the given view
     *
     * @param view the view to hold
     * @return the viewHolder for the given view
     */
    VH createViewHolder(View view, ItemAdapter<Item> fastAdapter);

    /**
     * Binds the data of this item onto the viewHolder
     */
    void bindViewHolderWithPayloads(ItemAdapter<Item> fastAdapter, VH v, int position, List<Object> payloads);

    /**
     * Binds the data of this item onto the viewHolder
     */
    void bindViewHolder(ItemAdapter<Item> fastAdapter, VH v, int position);


    /**
     * called when the item is changing the attachState
     *
     * @param fastAdapter the fast adapter instance
     * @param viewHolder  the viewHolder for which the event occured
     * @param position    the position for this viewHolder
     */
    void onAttached(ItemAdapter<Item> fastAdapter, VH viewHolder, int position);

    /**
     * called when the viewHolder recycled
     *
     * @param adapter the adapter to which this item was added
     * @param v the viewHolder with which it was bound
     */
    void unbindViewHolder(ItemAdapter<Item> adapter, VH v, int position);

    /**
     * is this item a sameAs to the item
     */
    boolean isSameAs(Item other);

}

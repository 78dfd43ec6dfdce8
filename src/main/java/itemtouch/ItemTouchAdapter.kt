package itemtouch

/**
 * SwipeDragCallback passes absolute adapter positions to these methods and ignores the Boolean
 * returned by onItemMove.
 */
public interface ItemTouchAdapter {

    /**
     * Called every time a dragged item is shifted to a new position,
     * and **not** at the end of a "drop" event.
     *
     * @param fromPosition The previous position of the item before the move.
     * @param toPosition The new position of the item.
     *
     * @return True if the item was moved to the new adapter position.
     */
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean

    /**
     * Called when the user interaction with an item is over.
     */
    fun onDragCompleted()

    /**
     * Called when an item has been dismissed by a swipe.
     *
     * @param position The position of the item dismissed.
     */
    fun onItemSwiped(position: Int)
}

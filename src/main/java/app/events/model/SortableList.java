package app.events.model;

public abstract class SortableList<T> {
    /**
     * Wrapper for list items with a sort key
     */
    public static abstract class SortableItem<T> {

        /**
         * Key that orders an entry; OrderedList uses the original index when no keys are given.
         */
        abstract public long getSortKey();

    }
}

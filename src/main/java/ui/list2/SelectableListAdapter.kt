package ui.list2

import android.content.Context
import android.widget.ArrayAdapter

/**
 * ArrayAdapter that keeps its item list for index lookups.
 */
public open class SelectableListAdapter<T>(context: Context, objects: List<T>) :
    ArrayAdapter<T>(context, 0, objects) {

    private var items: List<T> = objects

    /**
     * Matches by T's equals and returns -1 when the element is absent, including for objects of
     * another type.
     */
    public fun indexOfItem(element: Any): Int {
        return (items as List<Any?>).indexOf(element)
    }

    public fun getItems(): List<T> {
        return items
    }
}

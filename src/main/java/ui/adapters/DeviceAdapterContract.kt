package ui.adapters

/**
 * The adapter of a device list view [V]: the state [S] that its checked devices share, and a redraw
 * of that view.
 */
interface DeviceAdapterContract<V, S> {
    fun getCommonState(): S

    fun refreshView()
}

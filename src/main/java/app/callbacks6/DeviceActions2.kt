/*
 * Callbacks for adding a device, editing or removing fences, and selecting all.
 */
package app.callbacks6

interface DeviceActions2 {
    fun onAddDevice()

    fun onRemoveFence()

    fun onEditFence()

    fun onSelectAll()
}

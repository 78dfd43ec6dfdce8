/*
 * Callback that receives the id of a chosen fence.
 */
package app.callbacks6

interface FenceListener {
    fun onFenceSelected(fenceId: Long)
}

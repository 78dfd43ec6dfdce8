/*
 * Receives notifications when scrolling starts and when it ends.
 */
package ui.sheet

interface ViewHost {

    fun onScrollEnd()
    fun onScrollStart()
}

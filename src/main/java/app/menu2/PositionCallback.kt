/*
 * Declares one callback that receives a selected position.
 */
package app.menu2

/**
 * Callback helper.
 */
interface PositionCallback {

    fun onPositionSelected(pos: Int)
}

/*
 * A boolean flag that flips each time it is toggled.
 */
package app.util3

class ToggleFlag {
    private var state = false
    fun toggle(): Boolean {
        // State starts false, so the first call returns true.
        state = !state
        return state
    }
}

/*
 * Callback pair reporting whether an action was confirmed or cancelled.
 */
package debounce

interface ActionCallbacks {

    fun onConfirm()

    fun onCancel()

}

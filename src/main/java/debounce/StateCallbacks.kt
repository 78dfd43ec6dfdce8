/*
 * Callbacks for the loading, success and error stages of an operation.
 */
package debounce

interface StateCallbacks {

    fun onLoading()

    fun onSuccess()

    fun onError()

}

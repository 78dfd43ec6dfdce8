/*
 * Callback that receives the result of an activity result request.
 */
package app.activityresult

fun interface ActivityResultCallback<O : Any?> {
    fun onResult(result: O)
}

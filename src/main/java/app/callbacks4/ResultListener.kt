/*
 * Defines a callback that receives a single integer result.
 */
package app.callbacks4

interface ResultListener {
    fun onResult(result: Int)
}

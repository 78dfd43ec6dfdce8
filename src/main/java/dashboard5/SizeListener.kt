/*
 * Single-method callback for width and height changes, usable as a lambda.
 */
package dashboard5

fun interface SizeListener {
    fun onSizeChanged(width: Int, height: Int)
}

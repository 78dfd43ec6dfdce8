/*
 * Callback with one no-argument method that is invoked on a click.
 */
package app.video.gesture

interface ClickCallback {

    fun onClick()

}

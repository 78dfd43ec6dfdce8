/*
 * A single hook that RecyclerScrollListener calls when a touch lands on a different list.
 */
package app.camerafilter

interface FilterChangeListener {
    fun onFiltersChanged()
}

package app.camera.filter2

/**
 * View contract for the camera filter screen. Callers change what is shown only through these
 * methods.
 */
interface CameraFilterView {
    /**
     * Clear the current search query
     */
    fun clearQuery()

    /**
     * Returns the number of groups currently loaded into the filter list
     */
    fun getItemCount(): Int

    /**
     * Set the currently selected filter
     */
    fun scrollToIndex(position: Int)

    /**
     * Set toolbar visible or hidden
     */
    fun setToolbarVisible(visible: Boolean)

    /**
     * Set the visibility of the empty view
     */
    fun setEmptyViewVisible(visible: Boolean)

    /**
     * Set the current search query
     */
    fun setSearchQuery(newQuery: String?)

    /**
     * Sets the transparency of the filter list
     */
    fun setAlpha(alpha: Float)

    /**
     * Set the filter list loading indicator visible or hidden
     */
    fun setLoadingVisible(visibility: Boolean)

    /**
     * Returns the index of the first filter row currently on screen.
     */
    fun getFirstVisibleItemIndex(): Int

    /**
     * Set filter loading progress indicator visible or hidden
     */
    fun setProgressVisible(visibility: Boolean)

    /**
     * Set filter list pull to refresh enabled or disabled
     */
    fun setRefreshEnabled(visibility: Boolean)

    /**
     * Clear and reset the filter list
     */
    fun resetFilters()

    /**
     * Notify view dataset changes
     */
    fun refreshContent()

    /**
     * Scroll to a specific position within the filter list
     */
    fun scrollToPosition(position: Int)
    /**
     * Closes the filters. Use setFilterVisible to only hide or show the list.
     */
    fun dismissFilters()

    /**
     * Hide or show filter list
     * @param visibility True to show list / False to hide list
     */
    fun setFilterVisible(visibility: Boolean)
}

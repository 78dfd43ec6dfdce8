package app.camera.filter2

import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.model.FilterCameraGroup

/**
 * View contract for the camera group list. showGroups accepts null as well as an empty list.
 */
interface CameraGroupListView {
    /**
     * Display passed camera groups in the group list
     */
    fun showGroups(groups: List<FilterCameraGroup>?)

    /**
     * Shows UI component representing empty state
     */
    fun showEmptyState()

    /**
     * Returns the index of the last group row currently on screen.
     */
    fun getLastVisibleItemIndex(): Int

    /**
     * Scroll to specific row in the group list
     * @param position Row index to scroll too
     */
    fun scrollToPosition(position: Int)

    /**
     * Clear and reset group list
     */
    fun refresh()

    /**
     * Scroll group list by specific amount
     * @param offset Amount to scroll by
     */
    fun scrollBy(offset: Int)

    /**
     * Display header with fade animation
     * @param alpha Value of transparency
     */
    fun setHeaderAlpha(alpha: Float)

    /**
     * Display footer with fade animation
     * @param alpha Value of transparency
     */
    fun setFooterAlpha(alpha: Float)

    /**
     * Hide group list
     */
    fun hideGroups()

    /**
     * Shows loading indicator when fetching groups for search query
     */
    fun setLoadingVisible(visibility: Boolean)

    /**
     * Returns the index of the first group row on screen. Together with getLastVisibleItemIndex it
     * bounds the visible range.
     */
    fun getFirstVisibleItemIndex(): Int

    /**
     * Shows or hides the group list: true shows it, false hides it.
     */
    fun setGroupsVisible(visibility: Boolean)
}

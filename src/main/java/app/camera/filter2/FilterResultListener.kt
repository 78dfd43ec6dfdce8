package app.camera.filter2

import app.video.filtergroups.NewGroupPresenter

/**
 * Receives the outcome of the NewGroup flow. onResultReceived is called only on success.
 */
interface FilterResultListener {
    /**
     * Called when result of NewGroup is successful
     * @param data Result of NewGroup
     */
    fun onResultReceived(data: NewGroupPresenter.ValidationData)

    /**
     * Set NewGroupFragment loading screen visible or hidden
     */
    fun setLoadingVisible(visibility: Boolean)
}

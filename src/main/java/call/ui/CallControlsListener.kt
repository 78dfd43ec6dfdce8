package call.ui

/**
 * Listener for user interaction with the controls of a call.
 */
interface CallControlsListener : CallLifecycleListener {
    /**
     * Change the state of our call controls
     * @param isVisible true for visible, false for hidden
     * @param isEnabled true for enabled, false for disabled
     */
    fun setControlsState(
        isVisible: Boolean,
        isEnabled: Boolean
    )

    /**
     * Let the parent know which callee we would like
     * to call
     */
    fun onCalleeChosen(calleeId: String)
}

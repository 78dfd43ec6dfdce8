package app.navigation.back

/**
 * Interface for back navigation handling in the main activity.
 *
 * This interface defines a contract for handling back navigation.
 */
interface BackNavigationDelegate {
    
    /**
     * Initialize the back navigation callbacks.
     * 
     * The caller is responsible for ensuring initialize() is called only once.
     * Calling initialize() again without cleanup() has no effect.
     */
    fun initialize()
    
    /**
     * Clean up the references to the callbacks.
     */
    fun cleanup()
    
    /**
     * Update the state of the overlay visibility.
     * 
     * @param isVisible Whether the overlay is visible
     */
    fun setOverlayVisible(isVisible: Boolean)
    
    /**
     * Notify that the drawer state has changed.
     * 
     * @param areDrawersEnabled Whether the drawers are enabled
     * @param isAnyDrawerOpen Whether any drawer is open
     */
    fun updateDrawerState(areDrawersEnabled: Boolean, isAnyDrawerOpen: Boolean)
    
    /**
     * Notify that the bottom navigation state may have changed.
     * Call this when bottom navigation destinations change.
     */
    fun updateBottomNavState()
}

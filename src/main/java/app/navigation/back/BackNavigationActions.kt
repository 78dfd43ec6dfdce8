package app.navigation.back

/**
 * Interface that defines actions needed by the back navigation delegate.
 *
 * This interface abstracts the MainActivity-specific navigation actions from
 * the BackNavigationDelegate implementation.
 */
interface BackNavigationActions {
    /**
     * Checks if the current navigation back stack is not on the home screen.
     * @return true if we are not on the home screen, false otherwise
     */
    fun isNotOnHomeBackStack(): Boolean
    
    /**
     * Checks if the current navigation back stack is on the home screen.
     * @return true if we are on the home screen, false otherwise
     */
    fun isOnHomeBackStack(): Boolean
    
    /**
     * Navigates to the home screen.
     */
    fun navigateToHome()
    
    /**
     * Finishes the activity.
     */
    fun finishApp()
    
    /**
     * Checks if the drawer is enabled.
     * @return true if the drawer is enabled, false otherwise
     */
    fun isDrawerEnabled(): Boolean
    
    /**
     * Checks if any drawer is open.
     * @return true if any drawer is open, false otherwise
     */
    fun isDrawerOpen(): Boolean
    
    /**
     * Closes the open drawer.
     */
    fun closeDrawer()
    
    /**
     * Checks if the overlay is showing.
     * @return true if the overlay is showing, false otherwise
     */
    fun isOverlayShowing(): Boolean
    
    /**
     * Checks if the chatbot is open.
     * @return true if the chatbot is open, false otherwise
     */
    fun isChatbotOpen(): Boolean
    
    /**
     * Checks if there is pending main navigation.
     * @return true if there is pending main navigation, false otherwise
     */
    fun hasPendingMainNavigation(): Boolean
    
    /**
     * Dismisses the overlay.
     */
    fun dismissOverlay()
    
    /**
     * Closes the chatbot.
     */
    fun closeChatbot()
}

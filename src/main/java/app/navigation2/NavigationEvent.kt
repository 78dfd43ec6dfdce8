package app.navigation2

/**
 * Marks a screen or destination that a view model asks its host to navigate to.
 */
interface NavigationEvent

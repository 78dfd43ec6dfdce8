package app.navigation

/**
 * The application's navigation state, which screens hand to the adapters they build.
 */
class NavigationState

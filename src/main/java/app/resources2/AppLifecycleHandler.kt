package app.resources2

/**
 * A piece of work that runs at a point of the application's life (after boot or an update, after a
 * restart); each implementation says which.
 */
interface AppLifecycleHandler {
    fun execute()
}

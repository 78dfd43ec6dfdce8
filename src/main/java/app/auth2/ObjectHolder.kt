package app.auth2

/**
 * Listener set holding any kind of object.
 */
class ObjectHolder : ListenerSet<Any>()

package listeners

/**
 * A marker for listeners that declare no callbacks of their own.
 */
interface Listener

/*
 * Closed set of two singleton phases, Started and Stopped2, so a when over Phase can be
 * exhaustive.
 */
package app.socket

sealed class Phase {
    object Started: Phase()
    object Stopped2: Phase()
}

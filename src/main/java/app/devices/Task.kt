/*
 * Holds a deferred action and a flag that marks whether its result should be awaited.
 */
package app.devices

internal data class Task(
    val isShouldWaitResult: Boolean,
    val execute: () -> Any?,
)

/*
 * Holds one sparkline interval: a start string and a byte value, both nullable.
 */
package ai.nami.sdk.model.motion

public data class MotionInterval(val start: String?, val value: Byte?)

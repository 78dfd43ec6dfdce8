/*
 * Contract for storing and reading back a single Long countdown value.
 */
package alarm.state

interface CynoRelCountdownHolder {
    fun setCountdown(countdown: Long)
    fun getCountdown(): Long
}

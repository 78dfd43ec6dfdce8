/*
 * Contract for setting and reading one boolean flag marking whether an alarm is active.
 */
package alarm.state

interface AlarmStatusHolder {
    fun setAlarmActive(alarmActive: Boolean)
    fun isAlarmActive(): Boolean
}

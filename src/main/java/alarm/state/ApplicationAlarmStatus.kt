/*
 * Process-wide singleton that keeps the alarm-active flag in memory; it reads false until
 * setAlarmActive changes it.
 */
package alarm.state

data object ApplicationAlarmStatus : AlarmStatusHolder {
    private var alarmActive: Boolean = false

    override fun setAlarmActive(alarmActive: Boolean) {
        this.alarmActive = alarmActive
    }

    override fun isAlarmActive(): Boolean {
        return alarmActive
    }
}

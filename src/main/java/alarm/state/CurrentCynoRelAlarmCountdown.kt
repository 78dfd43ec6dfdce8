/*
 * Singleton holding one countdown value in memory; it reads zero until setCountdown replaces it.
 */
package alarm.state

data object CurrentCynoRelAlarmCountdown : CynoRelCountdownHolder {
    private var countdown: Long = 0

    override fun setCountdown(countdown: Long) {
        this.countdown = countdown
    }

    override fun getCountdown(): Long {
        return countdown
    }
}

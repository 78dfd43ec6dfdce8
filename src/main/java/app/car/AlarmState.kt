/*
 * Maps the integer codes 1 and 2 to alarm states, and fromValue reads any other code as DISARMED.
 */
package app.car

enum class AlarmState(private val value: Int) {
    DISARMED(1),
    ARMED(2);

    fun getValue(): Int {
        return value
    }

    companion object {
        fun fromValue(value: Int): AlarmState {
            AlarmState.entries.forEach {
                if (it.getValue() == value)
                    return it
            }
            return AlarmState.DISARMED
        }
    }
}

/*
 * Maps the integer codes 1 to 3 to power states, and fromValue turns any other code into OFF.
 */
package app.car

enum class PowerState(private val value: Int) {
    ON(1),
    OFF(2),
    IDLE(3);

    fun getValue(): Int {
        return value
    }
    companion object {
        fun fromValue(value: Int): PowerState {
            PowerState.entries.forEach {
                if (it.getValue() == value)
                    return it
            }
            return PowerState.OFF
        }
    }
}

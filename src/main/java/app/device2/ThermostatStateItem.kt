/*
 * Mutable thermostat setting that adds programming and fan modes to the ThermostatState fields;
 * every field has a default, so it can be built empty and filled in later.
 */
package app.device2

class ThermostatStateItem(
    override var acSetBack: Double? = null,
    override var heaterSetBack: Double? = null,
    var programmingMode: Int? = null,
    override var temperatureMode: Int? = null,
    var fanMode: Int? = null,
    override var isOptOutCommand: Boolean = false
) : ThermostatState {
    /**
     * Equality covers all six properties, including the two that are not in the interface, and
     * null equals only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThermostatStateItem) return false
        if (acSetBack != other.acSetBack) return false
        if (heaterSetBack != other.heaterSetBack) return false
        if (programmingMode != other.programmingMode) return false
        if (temperatureMode != other.temperatureMode) return false
        if (fanMode != other.fanMode) return false
        if (isOptOutCommand != other.isOptOutCommand) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0. Because every field is var, changing one after the item is
        // stored in a hash set or map changes its hash.
        var result = acSetBack?.hashCode() ?: 0
        result = 31 * result + (heaterSetBack?.hashCode() ?: 0)
        result = 31 * result + (programmingMode?.hashCode() ?: 0)
        result = 31 * result + (temperatureMode?.hashCode() ?: 0)
        result = 31 * result + (fanMode?.hashCode() ?: 0)
        result = 31 * result + isOptOutCommand.hashCode()
        return result
    }

    override fun toString(): String {
        return "ThermostatStateItem(acSetBack=$acSetBack, heaterSetBack=$heaterSetBack, programmingMode=$programmingMode, temperatureMode=$temperatureMode, fanMode=$fanMode, isOptOutCommand=$isOptOutCommand)"
    }

}

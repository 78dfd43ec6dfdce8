/*
 * Immutable holder for two UiText totals, production and consumption, with value equality and
 * hashing over both fields.
 */
package app.solar3

import app.ui.UiText

class SolarTotalDataModel
{
    val totalProductionValue: UiText
    val totalConsumptionValue: UiText

    constructor(totalProductionValue: UiText, totalConsumptionValue: UiText) {
        this.totalProductionValue = totalProductionValue
        this.totalConsumptionValue = totalConsumptionValue
    }

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is SolarTotalDataModel) return false

        if (totalProductionValue != other.totalProductionValue) return false
        if (totalConsumptionValue != other.totalConsumptionValue) return false

        return true
    }

    override fun hashCode(): Int
    {
        // Combines the two hashes with multiplier 31, so models equal under equals hash alike as
        // long as UiText hashes consistently with its own equals.
        return totalProductionValue.hashCode() * 31 + totalConsumptionValue.hashCode()
    }

    override fun toString(): String
    {
        return "SolarTotalDataModel(totalProductionValue=$totalProductionValue, totalConsumptionValue=$totalConsumptionValue)"
    }
}

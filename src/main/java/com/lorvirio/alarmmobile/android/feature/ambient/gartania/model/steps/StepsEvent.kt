package com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.steps

import java.util.Observable

/**
 * Model holding data about most recent steps info
 * Observable in order to notify observers about steps change event
 */
class StepsEvent(
    var steps: Int,
    var dateMs: Long
) : Observable() {
    fun forceNotifyObservers() {
        // notifyObservers does nothing unless setChanged was called first. This always notifies,
        // even when steps and dateMs did not change.
        setChanged()
        super.notifyObservers()
    }

    /**
     * Equality and hash use only steps and dateMs. Both are mutable, so the hash changes when they
     * are updated.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StepsEvent) return false
        if (steps != other.steps) return false
        if (dateMs != other.dateMs) return false
        return true
    }

    override fun hashCode(): Int {
        var result = steps
        result = 31 * result + dateMs.hashCode()
        return result
    }

    override fun toString(): String {
        return "StepsEvent(steps=$steps, dateMs=$dateMs)"
    }
}

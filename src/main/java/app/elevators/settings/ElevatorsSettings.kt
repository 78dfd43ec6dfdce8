package app.elevators.settings

import app.settings.AbstractErrorResponse

object ElevatorsSettings : AbstractErrorResponse() {
    /**
     * Elevators start disabled. The flag is stored under flagKey.
     */
    override val isEnabledByDefault = false

    override val flagKey: String = "ELEVATORS_ENABLED"

    override val title: String = "Enable Elevators"
}

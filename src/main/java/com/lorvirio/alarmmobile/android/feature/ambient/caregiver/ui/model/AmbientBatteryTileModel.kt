/*
 * Battery tile data with tile type 2.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.model

internal data class AmbientBatteryTileModel(
    var errorCode: Int = 0,
    var isCharging: Boolean = false,
    var level: Int = -1,
    var historyEnabled: Boolean = true
) : AmbientTileModel {

    override val type: Int
        get() = 2

    /**
     * Level 20 unplugged warns, 21 does not; the default level of -1 also warns unless charging.
     */
    val showBatteryTileWarning: Boolean
        get() = level <= 20 && !isCharging

    companion object
}

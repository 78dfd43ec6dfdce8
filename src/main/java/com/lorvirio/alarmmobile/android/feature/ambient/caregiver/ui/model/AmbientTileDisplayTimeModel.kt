package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.model

/**
 * Contains information required to display a time period occurred between an API's retrieved
 * location with respect to the current date.
 */
data class AmbientTileDisplayTimeModel(
    /**
     * The format type of the time string that will be displayed to the user.
     */
    val displayTimeFormat: AmbientTileDisplayTimeFormatEnum = AmbientTileDisplayTimeFormatEnum.LESS_THAN_A_MINUTE_AGO,

    /**
     * The amount of units in time that have occurred between the current date and the added
     * retrieved location.
     */
    val unitsOfTimePassed: Int = 0
)

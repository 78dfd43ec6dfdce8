/*
 * Holds what one ambient location tile shows: a location state, status and fence text, a relative
 * time with its accessibility text, and map coordinates with accuracy.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response

import app.ambient4.LocationState

/**
 * Every property is a var with a default, so a tile can be built with no arguments, starting as
 * PENDING, and set field by field afterwards.
 */
data class AmbientLocationTileItem(
    var locationState: LocationState = LocationState.PENDING,
    var locationStatus: String = "",
    var fenceName: String = "",
    var relativeTime: String = "",
    var relativeTimeAccessibilityText: String = "",
    var mapCenterLatitude: Double = 0.0,
    var mapCenterLongitude: Double = 0.0,
    var locationAccuracy: Double = 2.5
)

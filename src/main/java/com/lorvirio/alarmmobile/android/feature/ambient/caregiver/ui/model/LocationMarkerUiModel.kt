/*
 * Mutable holder for one location marker: its location event, an approximate-location flag, and
 * the person's photo URL, nickname and initial model.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.model

import app.models.LocationEvent

data class LocationMarkerUiModel(
    var showApproximateLocation: Boolean = false,
    var locationEvent: LocationEvent? = null,
    var profilePhotoUrl: String? = null,
    var nickName: String? = null,
    var nickNameInitialModel: AmbientInitialModel = AmbientInitialModel()
)

/*
 * Holds one location reading for a care receiver on top of NullResponse; by default gartaNiaId is
 * -1, coordinates 0.0, accuracy 2.5, and locationTs is taken at construction.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.model.shared.webservice.response.NullResponse
import app.util4.DateUtils2

@StabilityInferred(parameters = 0)
class LocationUpdateEvent (
    /**
     * ID of the care receiver whose location is being updated
     */
    var gartaNiaId: Int = -1,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var locationTs: Long = DateUtils2.now().time,
    var locationAccuracy: Double = 2.5,
) : NullResponse()

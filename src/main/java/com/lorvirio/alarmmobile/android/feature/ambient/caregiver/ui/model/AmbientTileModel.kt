package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.model

/**
 * A tile on the care recipient's screen. Its type picks the tile's view: feeling 0, location 1,
 * battery 2, activity 3.
 */
interface AmbientTileModel {
    val type: Int
}

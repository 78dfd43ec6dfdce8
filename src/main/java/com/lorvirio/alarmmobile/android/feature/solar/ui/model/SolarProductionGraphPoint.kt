/*
 * Holds one graph point: a string id paired with a numeric result.
 */
package com.lorvirio.alarmmobile.android.feature.solar.ui.model

data class SolarProductionGraphPoint(val id: String, val result: Double)

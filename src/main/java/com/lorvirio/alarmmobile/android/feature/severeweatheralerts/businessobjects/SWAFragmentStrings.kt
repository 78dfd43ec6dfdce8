/*
 * Bundles eight text values, named after alert messages and actions, into one value object with
 * generated equals, hashCode and copy.
 */
package com.lorvirio.alarmmobile.android.feature.severeweatheralerts.businessobjects

data class SWAFragmentStrings(
        val alertSilencedUntil: String,
        val alertPausedUntil: String,
        val pauseAlertsFourHours: String,
        val fennoRaFourHours: String,
        val silenceAlert: String,
        val enableAlerts: String,
        val issuedOn: String,
        val alertStartToEnd: String)

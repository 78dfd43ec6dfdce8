/*
 * Abstracts camera settings storage: one JSON string for all customers, plus a has-shown getter
 * and a showed setter per instruction dialog.
 */
package com.lorvirio.alarmmobile.android.feature.video.databases

interface CameraSettingsAdapter {

    fun getAllCustomersVideoCameraSettings(): String

    fun hasShownPantiltInstructionDialog(): Boolean

    fun hasShownSeasonalInstructionDialog(): Boolean

    fun hasShownSingleTapToExpandInstructionDialog(): Boolean

    fun saveAllCustomersVideoCameraSettings(json: String)

    fun showedPantiltInstructionDialog()

    fun showedSeasonalInstructionInstructionDialog()

    fun showedSingleTapToExpandInstructionDialog()
}

/*
 * Callbacks that update the playback settings UI: date text, loading state, thumbnail URL,
 * playback speed and the date picker.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.manager

import java.util.Date

interface ISettingsManagerListener {
    fun onDateTextChanged(text:String)
    fun hideSettingsLoading()
    fun onNoSettingsPlaybackProperties()
    fun onThumbnailUrlUpdated(imageUrl: String)
    fun onPlaybackSpeedChanged(currentPlaybackSpeed: Int)
    fun onDateSelected(timeOfRecording: Long)
    fun onUpdatePlaybackSpeedButtonText(newText: String)
    fun onUpdatePlaybackSpeedButtonUI(backgroundColor: Int, foregroundColor: Int)
    /**
     * minDate is the earliest date the picker should offer.
     */
    fun onShowDatePicker(minDate: Date)
}

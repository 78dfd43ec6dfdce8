/*
 * Callback contract for the doorbell call controls: the fragment binding extensions forward end
 * call, system open and close, speaker, record and popup button taps to it.
 */
package com.lorvirio.alarmmobile.android.feature.video.doorbell.ui

interface DoorbellButtonClickListener {
    fun onOpenSystemButtonClicked()
    fun onEndButtonClicked()
    fun onCloseSystemButtonClick()
    fun onSpeakerMuteButtonClicked()
    fun onRecordNowButtonClicked()
    fun onPopupButtonClicked(
        buttonCode: Int,
        deviceType: Int
    )
}

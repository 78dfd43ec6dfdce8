/*
 * Drives the settings bar of a video modal, where the date picker, the live thumbnail and the
 * playback-speed button each keep their own state. Using any of them before camera playback
 * properties exist records that it is waiting and asks the listener for properties through
 * onNoSettingsPlaybackProperties. When the properties arrive, onSettingsPlaybackPropertiesLoaded
 * hands them to each continue flow, which stores them and finishes whatever action was left
 * waiting. onUserCameraSelected returns all three to their empty states, so the next use asks
 * again. All results reach the UI through the listener.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.manager

import android.os.Bundle

import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.CameraPlaybackProperties
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.states.DatePickerState
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.states.PlaybackSpeedState
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.states.ThumbnailState
import com.lorvirio.alarmmobile.core.util.BaseLogger

class SettingsManager(private val managerListener: ISettingsManagerListener) {

    /**
     * The three states change independently of each other; each leaves its empty state on first
     * use and holds properties or a URL once they load.
     */
    private var datePickerState: DatePickerState = DatePickerState.DatePickerNoProperties()
    private var thumbnailState: ThumbnailState = ThumbnailState.ThumbnailNoUrl
    private var playbackSpeedState: PlaybackSpeedState = PlaybackSpeedState.PlaybackSpeedNoProperties()

    /**
     * Resetting on camera change keeps the properties of the previous camera from being reused for
     * the newly selected one.
     */
    fun onUserCameraSelected() {
        datePickerState = DatePickerState.DatePickerNoProperties()
        thumbnailState = ThumbnailState.ThumbnailNoUrl
        playbackSpeedState = PlaybackSpeedState.PlaybackSpeedNoProperties()
    }

    /**
     * The first click without properties moves to awaiting and requests them, and the picker then
     * opens later from continueDatePickerFlow. With properties or an earlier selection, it opens
     * at the date parsed from the stored properties. While awaiting, further clicks fall to the
     * else branch and do nothing, so only one request is made.
     */
    fun onDateButtonClicked(): Unit? =
        (datePickerState as? DatePickerState.DatePickerNoProperties)?.let {
            datePickerState = DatePickerState.DatePickerAwaitingProperties
            managerListener.onNoSettingsPlaybackProperties()
        } ?: run {
            when (datePickerState) {
                is DatePickerState.DatePickerWithProperties,
                is DatePickerState.DatePickerSelected -> datePickerState.cameraProperties?.let {
                    managerListener.onShowDatePicker(it.getParsedDateForPicker())
                }
                else -> Unit
        }
    }

    fun onPlaybackSpeedButtonClicked()  {
        // The button is gated the same way as the date button: the first click without properties
        // waits for them, clicks while waiting are ignored, and once properties are loaded each
        // click advances one speed.
        when (playbackSpeedState) {
            is PlaybackSpeedState.PlaybackSpeedNoProperties -> {
                playbackSpeedState = PlaybackSpeedState.PlaybackSpeedAwaitingNoProperties
                managerListener.onNoSettingsPlaybackProperties()
            }

            is PlaybackSpeedState.PlaybackSpeedWithProperties -> {
                val newPlaybackSpeedEnum = playbackSpeedState.getNextPlaybackSpeed()
                managerListener.onPlaybackSpeedChanged(newPlaybackSpeedEnum.speed)
                // The state is updated before the colour getters run, so the button colours match
                // the new speed rather than the previous one.
                playbackSpeedState.updatePlaybackSpeed(newPlaybackSpeedEnum)
                managerListener.onUpdatePlaybackSpeedButtonUI(
                    playbackSpeedState.getBtnBgColourForSelectedSpeed(),
                    playbackSpeedState.getBtnTextColourForSelectedSpeed()
                )
                managerListener.onUpdatePlaybackSpeedButtonText(newPlaybackSpeedEnum.speedRepresentation)
            }

            else -> {}
        }
    }

    /**
     * The three flows touch separate states. Both the date flow and the speed flow call
     * hideSettingsLoading, so the listener hears it twice for each load.
     */
    fun onSettingsPlaybackPropertiesLoaded(cameraPlaybackProperties: CameraPlaybackProperties) {
        continueDatePickerFlow(cameraPlaybackProperties)
        continueThumbnailUrlFlow(cameraPlaybackProperties)
        continuePlaybackSpeedButtonFlow(cameraPlaybackProperties)
    }

    fun continueDatePickerFlow(cameraPlaybackProperties: CameraPlaybackProperties) {
        managerListener.hideSettingsLoading()
        // When playback properties finally return if your date picker has not yet thrown you simply set the state
        // Otherwise we can begin pulling down the date picker
        if (datePickerState is DatePickerState.DatePickerAwaitingProperties) {
            // Either branch replaces a DatePickerSelected state with fresh properties, so a date
            // chosen earlier is no longer held in the state.
            datePickerState = DatePickerState.DatePickerWithProperties(cameraPlaybackProperties)
            managerListener.onShowDatePicker(cameraPlaybackProperties.getParsedDateForPicker())
        } else {
            datePickerState = DatePickerState.DatePickerWithProperties(cameraPlaybackProperties)
        }
    }

    fun continuePlaybackSpeedButtonFlow(cameraPlaybackProperties: CameraPlaybackProperties) {
        managerListener.hideSettingsLoading()
        // A click made while waiting is replayed here: the state starts at the first supported
        // speed and is advanced once, as a click on a loaded button would do.
        // supportedPlaybackSpeeds must hold at least one entry, since index 0 is read.
        if (playbackSpeedState is PlaybackSpeedState.PlaybackSpeedAwaitingNoProperties) {
            playbackSpeedState = PlaybackSpeedState.PlaybackSpeedWithProperties(
                selectedSpeed = cameraPlaybackProperties.supportedPlaybackSpeeds[0],
                cameraPlaybackProperties.supportedPlaybackSpeeds
            )
            val newPlaybackSpeedEnum = playbackSpeedState.getNextPlaybackSpeed()
            managerListener.onPlaybackSpeedChanged(newPlaybackSpeedEnum.speed)
            playbackSpeedState.updatePlaybackSpeed(newPlaybackSpeedEnum)
            managerListener.onUpdatePlaybackSpeedButtonUI(
                playbackSpeedState.getBtnBgColourForSelectedSpeed(),
                playbackSpeedState.getBtnTextColourForSelectedSpeed()
            )
            managerListener.onUpdatePlaybackSpeedButtonText(newPlaybackSpeedEnum.speedRepresentation)
        }
        else if (playbackSpeedState !is PlaybackSpeedState.PlaybackSpeedWithProperties) {
            // With no pending click and no properties yet, the state starts at the first supported
            // speed. A speed chosen earlier is kept.
            playbackSpeedState = PlaybackSpeedState.PlaybackSpeedWithProperties(
                selectedSpeed = cameraPlaybackProperties.supportedPlaybackSpeeds[0],
                cameraPlaybackProperties.supportedPlaybackSpeeds
            )
        }
    }

    /**
     * A stored URL is reported at once; with none, properties are requested and the state waits.
     * While already awaiting, nothing happens and continueThumbnailUrlFlow delivers the URL.
     */
    fun onLoadingThumbnail() {
        if (thumbnailState == ThumbnailState.ThumbnailNoUrl) {
            managerListener.onNoSettingsPlaybackProperties()
            thumbnailState = ThumbnailState.ThumbnailAwaitingUrl
        } else if (thumbnailState is ThumbnailState.ThumbnailWithUrl) {
            managerListener.onThumbnailUrlUpdated((thumbnailState as ThumbnailState.ThumbnailWithUrl).url)
        }
    }

    fun continueThumbnailUrlFlow(cameraPlaybackProperties: CameraPlaybackProperties) {
        // Update the internal state so that the next time onLoadingThumbnail is called it won't be the first time
        val newState = cameraPlaybackProperties.liveFrameThumbnailUrl?.let {
            ThumbnailState.ThumbnailWithUrl(it)
        } ?: ThumbnailState.ThumbnailNoUrl
        // The URL is pushed only when a request is pending; otherwise it is just stored for the
        // next onLoadingThumbnail. A null URL sets NoUrl, so the next load asks for properties
        // again.
        if (thumbnailState is ThumbnailState.ThumbnailAwaitingUrl && newState is ThumbnailState.ThumbnailWithUrl) {
            managerListener.onThumbnailUrlUpdated(newState.url)
        }

        thumbnailState = newState
    }

    /**
     * A null bundle is ignored and leaves the state unchanged.
     */
    fun onDateAndTimeSelected(result: Bundle?) {
        result?.let { bundle ->
            val year = bundle.getInt("DATE_PICKER_YEAR", 0)
            val month = bundle.getInt("DATE_PICKER_MONTH", 0)
            val day = bundle.getInt("DATE_PICKER_DAY", 0)
            val hour = bundle.getInt("TIME_PICKER_HOUR", 0)
            val minute = bundle.getInt("TIME_PICKER_MINUTE", 0)

            BaseLogger.d("Date selected: $year-$month-$day $hour:$minute")
            // The selection keeps the current state's cameraProperties, which is null-capable if
            // properties never loaded. The listener then gets both the display string and the
            // millisecond value built from the same fields.
            val selected = DatePickerState.DatePickerSelected(
                year,
                month,
                day,
                hour,
                minute,
                datePickerState.cameraProperties
            )
            datePickerState = selected
            managerListener.onDateTextChanged(selected.buildDayMonthString())
            managerListener.onDateSelected(selected.buildDateTimeMilliseconds())
        }
    }
}

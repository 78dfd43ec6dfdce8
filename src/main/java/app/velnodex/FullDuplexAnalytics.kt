/*
 * Sends three kinds of analytics events: call end, full-duplex button action and speaker mute.
 * Each method builds a one-entry parameter map and tags the event with the feature and location
 * names given at construction.
 */
package app.velnodex

import app.analytics5.PendoAnalytics
import app.camera.presentation.AudioButtonAction
import java.util.HashMap

class FullDuplexAnalytics(private var featureName: String, private var locationName: String) {

   fun reportCallEnd(isCameraFullDuplex: Boolean, endCallEvent: String) {
        // The flag is sent as the text "Yes" or "No", not as a boolean.
        val eventItem = if (isCameraFullDuplex) "Yes" else "No"
        val map = HashMap<String, String>()
        map["IsFullDuplex"] = eventItem
        PendoAnalytics.trackLocationEventWithParameters(featureName, locationName, endCallEvent, map)
   }

   fun reportFullDuplexAction(action: AudioButtonAction) {
       val map = HashMap<String, String>()
       map["FullDuplexAction"] = action.value
       // The event name is fixed and only the action value varies.
       PendoAnalytics.trackLocationEventWithParameters(featureName, locationName, "Full_Duplex", map)
   }

   fun reportSpeakerMute(isSpeakerMuted: Boolean) {
       val muteHelper = if (isSpeakerMuted) "Mute" else "Unmute"
       val map = HashMap<String, String>()
       map["Action"] = muteHelper
       PendoAnalytics.trackLocationEventWithParameters(featureName, locationName, "Incoming_speaker_audio", map)
   }

    companion object
}

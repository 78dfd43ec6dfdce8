package app.audio.routing

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.util.Log

/**
 * Routes a voice call's audio: lists the routes the device offers (earpiece, speakerphone, a wired
 * or Bluetooth headset), reports them with the selected one to its listener, and holds audio focus
 * for voice communication while a call runs.
 *
 * The call handler calls stop() right before it accepts or places a call (ringing ends and the
 * call's audio starts: focus is requested, the mode becomes MODE_IN_COMMUNICATION and the selected
 * route is applied), and release() when the call is disconnected (focus is given back and the
 * previous mode and speakerphone state are restored).
 */
class AudioFocusController(
    context: Context,
    private val loggingEnabled: Boolean,
    private val audioFocusChangeListener: AudioManager.OnAudioFocusChangeListener,
    private val focusRequester: AudioFocusRequester = AudioFocusRequester(),
) {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val listeners = mutableListOf<(List<AudioRoute>, AudioRoute?) -> Unit>()
    private var selectedRoute: AudioRoute? = null
    private var focusRequest: AudioFocusRequest? = null
    private var active = false
    private var savedMode = AudioManager.MODE_NORMAL
    private var savedSpeakerphoneOn = false

    /** Adds the listener and reports the current routes to it at once. */
    fun addListener(listener: (List<AudioRoute>, AudioRoute?) -> Unit) {
        listeners.add(listener)
        val routes = availableRoutes()
        if (selectedRoute == null || selectedRoute !in routes) {
            selectedRoute = routes.firstOrNull()
        }
        listener(routes, selectedRoute)
    }

    /** The route that was last selected (the first available one before any selection). */
    fun getCurrentDevice(): AudioRoute? = selectedRoute

    /** Selects the route, applies it while a call runs and reports it to the listeners. A null route is ignored. */
    fun selectAudioDevice(route: AudioRoute?) {
        if (route == null) return
        selectedRoute = route
        if (active) applyRoute(route)
        val routes = availableRoutes()
        listeners.forEach { it(routes, selectedRoute) }
    }

    /** Starts the call's audio: takes focus for voice communication and applies the selected route. */
    fun stop() {
        if (active) return
        savedMode = audioManager.mode
        @Suppress("DEPRECATION")
        savedSpeakerphoneOn = audioManager.isSpeakerphoneOn
        val request = focusRequester.createFocusRequest(audioFocusChangeListener)
        focusRequest = request
        audioManager.requestAudioFocus(request)
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        active = true
        selectedRoute?.let { applyRoute(it) }
        log("audio started, route=$selectedRoute")
    }

    /** Ends the call's audio: gives focus back and restores the mode and speakerphone state. */
    fun release() {
        if (!active) return
        focusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
        focusRequest = null
        @Suppress("DEPRECATION")
        if (selectedRoute is AudioRoute.BluetoothHeadset) audioManager.stopBluetoothSco()
        @Suppress("DEPRECATION")
        audioManager.isSpeakerphoneOn = savedSpeakerphoneOn
        audioManager.mode = savedMode
        active = false
        log("audio released")
    }

    private fun applyRoute(route: AudioRoute) {
        @Suppress("DEPRECATION")
        when (route) {
            is AudioRoute.BluetoothHeadset -> {
                audioManager.isSpeakerphoneOn = false
                audioManager.startBluetoothSco()
            }
            is AudioRoute.Speakerphone -> {
                audioManager.stopBluetoothSco()
                audioManager.isSpeakerphoneOn = true
            }
            is AudioRoute.WiredHeadset, is AudioRoute.Earpiece -> {
                audioManager.stopBluetoothSco()
                audioManager.isSpeakerphoneOn = false
            }
        }
    }

    /** Bluetooth and wired headsets come first when connected, then the earpiece and the speakerphone. */
    private fun availableRoutes(): List<AudioRoute> {
        val outputs = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
        val routes = mutableListOf<AudioRoute>()
        outputs.firstOrNull { it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO }?.let {
            routes.add(AudioRoute.BluetoothHeadset(it.productName?.toString() ?: "Bluetooth"))
        }
        if (outputs.any { it.type == AudioDeviceInfo.TYPE_WIRED_HEADSET || it.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES }) {
            routes.add(AudioRoute.WiredHeadset())
        }
        if (outputs.any { it.type == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE }) {
            routes.add(AudioRoute.Earpiece())
        }
        routes.add(AudioRoute.Speakerphone())
        return routes
    }

    private fun log(message: String) {
        if (loggingEnabled) Log.d("AudioFocusController", message)
    }
}

package app.audio.routing

/** Represents an available destination for audio. */
sealed class AudioRoute {

    /** A Bluetooth headset. */
    data class BluetoothHeadset(val name: String = "Bluetooth") : AudioRoute()

    /** A wired headset. */
    data class WiredHeadset(val name: String = "Wired Headset") : AudioRoute()

    /** The device's earpiece. */
    data class Earpiece(val name: String = "Earpiece") : AudioRoute()

    /** The device's speakerphone. */
    data class Speakerphone(val name: String = "Speakerphone") : AudioRoute()
}

package app.devicecache

import device.status.DeviceStatus
import signal.SignalStrength

/**
 * The last signal strength and device status fetched for each video device, kept so a settings
 * screen opened again shows them at once while a new request runs.
 *
 * The request presenter writes an entry after every response or failure; the screens read a
 * [CacheResult].
 */
interface DeviceCache {

    /**
     * What is stored for one device. [Loaded] is a fresh answer; [Stale] is an answer that may be
     * out of date (the session was not seamlessly logged in), or no answer at all (null) when the
     * request failed.
     */
    sealed class Entry<out T> {
        data class Loaded<out T>(val value: T) : Entry<T>()

        data class Stale<out T>(val value: T?) : Entry<T>()
    }

    /**
     * What a screen reads: [Value] when an answer is stored (fresh or stale), [Empty] when the last
     * request failed with nothing to show, [Miss] when nothing was ever stored for the device.
     */
    sealed class CacheResult<out T> {
        data class Value<out T>(val value: T) : CacheResult<T>()

        object Empty : CacheResult<Nothing>()

        object Miss : CacheResult<Nothing>()
    }

    fun putSignalStrength(deviceId: Int, entry: Entry<SignalStrength?>)

    fun putDeviceStatus(deviceId: Int, entry: Entry<DeviceStatus?>)

    fun getSignalStrength(deviceId: Int): CacheResult<SignalStrength>

    fun getDeviceStatus(deviceId: Int): CacheResult<DeviceStatus>
}

package app.devicecache

import device.status.DeviceStatus
import signal.SignalStrength

/**
 * The app-wide [DeviceCache]: kept in memory for the life of the process, keyed by device id.
 */
object DeviceCacheImpl : DeviceCache {

    private val signalStrengths = HashMap<Int, DeviceCache.Entry<SignalStrength?>>()

    private val deviceStatuses = HashMap<Int, DeviceCache.Entry<DeviceStatus?>>()

    @Synchronized
    override fun putSignalStrength(deviceId: Int, entry: DeviceCache.Entry<SignalStrength?>) {
        signalStrengths[deviceId] = entry
    }

    @Synchronized
    override fun putDeviceStatus(deviceId: Int, entry: DeviceCache.Entry<DeviceStatus?>) {
        deviceStatuses[deviceId] = entry
    }

    @Synchronized
    override fun getSignalStrength(deviceId: Int): DeviceCache.CacheResult<SignalStrength> =
        toResult(signalStrengths[deviceId])

    @Synchronized
    override fun getDeviceStatus(deviceId: Int): DeviceCache.CacheResult<DeviceStatus> =
        toResult(deviceStatuses[deviceId])

    private fun <T : Any> toResult(entry: DeviceCache.Entry<T?>?): DeviceCache.CacheResult<T> {
        val value = when (entry) {
            null -> return DeviceCache.CacheResult.Miss
            is DeviceCache.Entry.Loaded -> entry.value
            is DeviceCache.Entry.Stale -> entry.value
        }
        return if (value == null) DeviceCache.CacheResult.Empty else DeviceCache.CacheResult.Value(value)
    }
}

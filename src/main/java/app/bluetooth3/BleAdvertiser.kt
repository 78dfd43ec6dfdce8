package app.bluetooth3

import advertising.BleAdvertisingManager
import advertising.DefaultBleAdvertisingManager
import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseSettings
import android.content.Context
import app.util4.Logger2.logInfo
import com.lorvirio.alarmmobile.bluetooth.lowenergy.peripheral.advertising.BleAdvertisingException

/**
 * Encapsulates logic for starting and stopping Bluetooth advertising.
 * @property notifyCallback Callback function that is invoked whenever
 * the advertisement starts or stops.
 */
internal class BleAdvertiser(
  val notifyCallback: (Boolean) -> Unit,
  context: Context
) {

  /**
   * One callback instance is passed to both start and stop, so stop names the same callback object
   * that start used.
   */
  private val advertiseCallback = object : AdvertiseCallback() {

    override fun onStartFailure(errorCode: Int) {
      // Only code 6 gets the permission message; every other code logs the generic one, and both
      // paths report false.
      if (errorCode == 6) {
        logInfo("Bluetooth Advertise Function failed due to insufficient permissions ")
      } else {
        logInfo("Bluetooth Advertising failed to start")
      }
      super.onStartFailure(errorCode)
      notifyCallback.invoke(false)
    }

    override fun onStartSuccess(settingsInEffect: AdvertiseSettings?) {
      logInfo("Bluetooth Advertising started successfully")
      super.onStartSuccess(settingsInEffect)
      notifyCallback.invoke(true)
    }
  }

  /**
   * Built on the first start or stop call, not when this class is constructed.
   */
  private val advertiser: BleAdvertisingManager by lazy { DefaultBleAdvertisingManager(context) }

  /**
   * Starts BLE advertising.
   * @param isDiscoverable Whether the advertisement should
   * be discoverable.
   * @param isConnectable Whether the advertisement should
   * be connectable.
   */
  fun startAdvertising(isDiscoverable: Boolean, isConnectable: Boolean) {
    // A thrown exception is reported as false right away; success arrives later through
    // advertiseCallback.
    try {
      advertiser.startAdvertising(isDiscoverable, isConnectable, advertiseCallback)
    } catch (e: BleAdvertisingException) {
      notifyCallback.invoke(false)
      logInfo(e.message)
    }
  }

  fun stopAdvertising() {
    try {
      advertiser.stopAdvertising(advertiseCallback)
      // True here means the stop call did not throw, not that advertising is running.
      notifyCallback.invoke(true)
    } catch (e: BleAdvertisingException) {
      notifyCallback.invoke(false)
      logInfo(e.message)
    }
  }

  companion object
}

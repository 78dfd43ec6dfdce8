package com.lorvirio.alarmmobile.bluetooth.lowenergy.peripheral.advertising

/**
 * Thrown when BLE advertising cannot be started or stopped on this device.
 */
class BleAdvertisingException(message: String) : Exception(message)

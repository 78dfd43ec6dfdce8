/*
 * Fixed-message exception signalling the device is absent from the current zone.
 */
package app.pairing

internal class DeviceNotInZoneException :
    Exception("This device is not exist in current zone")

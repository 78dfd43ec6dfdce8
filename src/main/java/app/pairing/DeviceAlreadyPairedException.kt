/*
 * Fixed-message exception signalling the device is already paired in this zone.
 */
package app.pairing

internal class DeviceAlreadyPairedException :
    Exception("This device is already paired in current zone")

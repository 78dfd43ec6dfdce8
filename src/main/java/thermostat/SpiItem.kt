package thermostat

/**
 * One "spi" element: its "s" value as a Double signal and its "st" value as an Int status.
 * SpiItemParser fills both after construction.
 */
class SpiItem {
    var signal: Double = 0.0
    var status: Int = 0
}

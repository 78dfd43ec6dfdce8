package thermostat

/** One "spi" element: a zone key ("st") and its level ("s"), as ThermostatItem keeps them. */
typealias SpiItem = ZoneLevel

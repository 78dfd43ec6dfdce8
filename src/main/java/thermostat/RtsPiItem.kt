package thermostat

/** One "rtspi" element: a zone key ("st") and its device ids ("selrts"), as ThermostatItem keeps them. */
typealias RtsPiItem = GridLayout

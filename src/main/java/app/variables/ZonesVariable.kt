package app.variables

/**
 * Wraps the zone list from ZonesVariableParser.parseZones as a Variable2.
 */
data class ZonesVariable(val zones: List<Zone2>) : Variable2

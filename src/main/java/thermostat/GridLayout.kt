package thermostat

/**
 * Contains a zone key and the ids of the devices that serve that zone.
 */
data class GridLayout(
    var key: Int = 0,
    var ids: ArrayList<Int> = ArrayList()
)

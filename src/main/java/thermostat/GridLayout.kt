package thermostat

/**
 * Contains a zone key and the ids of the devices that serve that zone. The parser's "rtspi"
 * element (RtsPiItem) fills it: "st" is the key and "selrts" the semicolon-separated ids.
 */
data class GridLayout(
    var key: Int = 0,
    var ids: ArrayList<Int> = ArrayList()
) {
    var state: Int
        get() = key
        set(value) { key = value }

    var selectedRts: String
        get() = ids.joinToString(";")
        set(value) { ids = value.split(";").filter { it.isNotBlank() }.mapTo(ArrayList()) { it.trim().toInt() } }
}

package thermostat

/**
 * One "rtspi" element: the "selrts" text (empty when absent) and its "st" value as an Int state.
 * RtsPiItemParser fills both after construction.
 */
class RtsPiItem {
    var selectedRts: String = ""
    var state: Int = 0
}

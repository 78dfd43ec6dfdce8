package app.dashboard.items

/**
 * One partition as the sensor lists name it: its number (the XML reply's "p", -1 when absent) and
 * its name ("pn", empty when absent). The sensor views group sensors under it; the dashboard's
 * arming rows are [AdtPartitionItem], not this.
 */
data class PartitionItem(
    var partition: Int = -1,
    var partitionName: String = ""
)

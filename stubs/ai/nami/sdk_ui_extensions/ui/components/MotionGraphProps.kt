// Stand-in for the device vendor's UI extensions SDK (no registry serves it): the motion graph's
// style, with the properties that its JSON adapter reads and the graph view draws with. Every
// property has a default, as the adapter's defaults constructor needs.
package ai.nami.sdk_ui_extensions.ui.components

data class MotionGraphProps(
    val textColor: String = "#212121",
    val lineColor: String = "#1E88E5",
    val dashColor: String = "#9E9E9E",
    val fontSize: Float = 12f,
    val fontFamily: String = "sans-serif",
    val thirtySecondTitle: String = "30s",
    val nowTitle: String = "Now",
    val dashSpace: Float = 4f,
    val dashHeight: Float = 1f,
    val lineWidth: Float = 2f,
    val dotRadius: Float = 4f,
    val dashLineWidth: Float = 4f,
    val dashSpaceWidth: Float = 4f,
)

package noise.view

/**
 * An item at a list position, exposing its monitor view.
 */
interface TalsaRoItem {
    val position: Int

    val monitorView: TalsaRoView2

    fun bind6()
}

/*
 * Display model for one noise sensor row; the Int fields hold Android resource ids, and
 * TalsaRoItemMapper sets descriptionVisible false when description is empty.
 */
package app.talsaro

data class TalsaRoItemPresentable(
    val deviceId: Int,
    val name: String,
    val iconResource: Int,
    val iconTint: Int,
    val statusResource: Int,
    val statusColor: Int,
    val description: String,
    val descriptionVisible: Boolean,
)

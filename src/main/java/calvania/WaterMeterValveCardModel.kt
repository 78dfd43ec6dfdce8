/*
 * Immutable data for one water meter valve card: id, description, state, colour and icon values,
 * plus polling, loading and overlay flags.
 */
package calvania

data class WaterMeterValveCardModel(
    val id: Int,
    val deviceDescription: String,
    val valveAndCapitalizedStatusDescriptionResId: Int,
    val waterMeterValveState: Int,
    val deviceStatusColorHd: Int,
    val iconHd: Int,
    val isPolling:Boolean,
    val isLoading: Boolean,
    val showOverlay: Boolean)

package app.callbacks6

/**
 * What a care receiver card reports to its presenter: the remove option chosen for one care
 * receiver.
 */
interface CareGiverCardContract {
    fun onRemoveCareRecipientOptionSelected(gartaNiaId: Int)
}

package ambient2

/**
 * Each value maps to one dialog in TalsaRenDialogFactory.
 */
enum class TalsaRenDialogType {
    ONBOARDING_NOT_POSSIBLE,
    DATA_SHARE_GAP
}

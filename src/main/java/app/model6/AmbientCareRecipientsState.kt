/*
 * Bundles loading and no-devices flags, a stored SheetState, recipients, a map model and account
 * operation flags into one immutable value.
 */
package app.model6

/**
 * Defaults describe a loading state: loading true, sheet HALF_OPEN, no recipients.
 */
data class AmbientCareRecipientsState(val loading: Boolean = true,
                                      val noDevices: Boolean = false,
                                      val storedSheetState: SheetState = SheetState.HALF_OPEN,
                                      val careRecipients: List<CareRecipientModel> = listOf(),
                                      val mapModel: MapModel = MapModel(),
                                      val accountOps: AccountOperationsModel = AccountOperationsModel())

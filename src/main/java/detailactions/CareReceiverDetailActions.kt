package detailactions

import call.ui.CallControlsListener

/**
 * What a care receiver's detail screen does for its presenter: the call controls, leaving the
 * screen, and opening each tile's history or settings.
 */
interface CareReceiverDetailActions : CallControlsListener {
    fun navigateBack()

    fun closeScreen()

    fun showLocationHistory()

    fun showActivityHistory(gartaNiaId: Int, gartaNiaNickname: String)

    fun showFeelingHistory(gartaNiaId: Int)

    fun showPrimaryLocation(gartaNiaId: Int)

    fun showCircleSettings(gartaNiaId: Int)

    fun showBatteryHistory()
}

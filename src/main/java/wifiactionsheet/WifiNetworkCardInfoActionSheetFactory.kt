package wifiactionsheet

import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import app.actionsheet.ActionSheetLauncher
import app.controller.LoginCommandHandler
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.feature.actionsheet.presenter.ActionSheetPresenter

/**
 * Opens the info sheet of a Wi-Fi network card on the select-network step of a camera install.
 * The sheet only informs, so its arguments name no fragment to answer.
 */
class WifiNetworkCardInfoActionSheetFactory(
    application: AlarmAppContract
) : ActionSheetLauncher<LoginCommandHandler>(application) {

    fun create(actionSheetPresenter: ActionSheetPresenter<*>): AppCompatDialogFragment =
        createDialog(actionSheetPresenter)

    override fun createArguments(): Bundle = Bundle()
}

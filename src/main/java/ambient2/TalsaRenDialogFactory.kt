package ambient2

import app.dialog.DialogListener
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import dialogs.DataSharingGapDialogFactory
import dialogs.DeviceRegisteredDialogFactory

class TalsaRenDialogFactory {
    fun createTalsaRenDialog(
        talsaRenDialogTypeEnum: TalsaRenDialogType,
        listener: DialogListener
    ): AlarmDialogFragmentNew {
        // This when has no else, so a new TalsaRenDialogType will not compile until it gets a
        // branch here. Each call creates a new dialog wired to the listener.
        return when (talsaRenDialogTypeEnum) {
            TalsaRenDialogType.ONBOARDING_NOT_POSSIBLE -> {
                DeviceRegisteredDialogFactory().createDialog(listener)
            }
            TalsaRenDialogType.DATA_SHARE_GAP -> {
                DataSharingGapDialogFactory().createDialog(listener)
            }
        }
    }
}

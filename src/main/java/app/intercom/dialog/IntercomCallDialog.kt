package app.intercom.dialog

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.ambient.data.SystemGroupStoreDelegate
import app.core2.AppHolder
import app.providers.NotificationContent
import com.lorvirio.alarmmobile.android.feature.actionsheet.view.ActionDialog
import com.lorvirio.alarmmobile.android.feature.intercom.actionsheet.VimdIntercomIncomingCallActionSheetPresenter
import com.lorvirio.alarmmobile.util.executable.LazyDialogInitializer

/**
 * The incoming intercom call sheet of a call push: the push's text over the camera's thumbnail,
 * with accept, buzz open and decline. The call's ids travel in the sheet's "extra_args", which
 * come back with its result.
 */
internal class IntercomCallDialog(
    private val push: String,
    private val systemId: Int,
    private val associatedId: Int,
    private val deviceId: Long,
    private val correlationId: Long,
    private val thumbnailUrl: String
) : LazyDialogInitializer() {

    override fun createFragment(args: Bundle): DialogFragment {
        val application = AppHolder().getAppInstance()
        val extras = args.getBundle("extra_args") ?: Bundle()
        extras.putInt("CUSTOMER_ID", systemId)
        extras.putInt("EXTRA_ASSOCIATED_ID", associatedId)
        extras.putLong("EXTRA_DEVICE_ID", deviceId)
        extras.putLong("EXTRA_CORRELATED_ID", correlationId)
        args.putBundle("extra_args", extras)
        val presenter = VimdIntercomIncomingCallActionSheetPresenter(
            application,
            SystemGroupStoreDelegate(),
            application.getProcessor(),
            NotificationContent(push, thumbnailUrl)
        )
        return ActionDialog.newInstance(presenter, args)
    }
}

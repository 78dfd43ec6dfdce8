/*
 * Dialog fragment for controlling one access-control reader. It creates a ReaderPresenterImpl for
 * the fragment's deviceId, builds ReaderControls around a CommandButtonsView, and titles the
 * dialog as access control. newInstance attaches the dialog arguments that the base fragment
 * reads.
 */
package com.lorvirio.alarmmobile.android.feature.accesscontrol.view

import androidx.compose.runtime.internal.StabilityInferred
import commandui.ReaderControls
import app.accesscontrol.dashboard.AccessControlClient
import app.resources2.StringResources
import com.lorvirio.alarmmobile.android.feature.accesscontrol.presenter.ReaderPresenterImpl
import com.lorvirio.alarmmobile.android.fragment.dialog.CommandDeviceDialogFragment
import com.lorvirio.alarmmobile.android.view.CommandButtonsView
import com.lorvirio.alarmmobile.presentation.fragment.dialog.BaseDialogFragment

@StabilityInferred(parameters = 0)
class ReaderDialogFragment : CommandDeviceDialogFragment<AccessControlClient, ReaderDialogView, ReaderPresenterImpl, ReaderControls>(), ReaderDialogView {

    override fun createPresenter(): ReaderPresenterImpl {
        return ReaderPresenterImpl(alarmApplication, deviceId)
    }

    override fun createControls(): ReaderControls {
        // The trailing true is passed as given to ReaderControls.
        return ReaderControls(activity, CommandButtonsView(requireContext()), alarmApplication.repository, presenterHelper, true)
    }

    /**
     * Only this dialog's deviceId is updated. The third argument is always true, so the
     * hasPermissions parameter is not consulted.
     */
    override fun updateCommandState(desiredState: Int, hasPermissions: Boolean, shouldHideDisabledButtons: Boolean) {
        controls.updateControls(arrayListOf(deviceId), desiredState, true, shouldHideDisabledButtons)
    }

    override fun getTitleResId(): Int {
        return StringResources.dialog_access_control
    }

    companion object {
        /**
         * Every argument comes from createArgs, so a dialog built this way gets its deviceId,
         * target, request code and metric location from that bundle.
         */
        @JvmStatic
        fun newInstance(deviceId: Int, targetFragment: String?, requestCode: Int, viewMetricLocation: String): ReaderDialogFragment {
            val fragment = ReaderDialogFragment()
            // The dialog arguments come from createArgs.
            fragment.arguments = BaseDialogFragment.createArgs(deviceId, targetFragment, requestCode, viewMetricLocation)
            return fragment
        }
    }
}

/*
 * Shows intercom devices on top of BaseIntercomFragment. The presenter sends ReaderPollingRequest
 * items to showPresentables, which passes them to the shared single/multi device view and swaps
 * the no-devices layout for the list. On resume, an app code read from sessionBundle goes to the
 * presenter, and then a refresh is dispatched. A shortcut stored in the arguments under
 * "SHORTCUT_DETAILS" is given to the presenter when it is created. showDeviceShortcut either
 * applies that shortcut's desired state or marks the shortcut invalid. The connect-account button
 * opens a provisioning web view and records an analytics event.
 */
package com.lorvirio.alarmmobile.android.feature.intercom.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.accesscontrol.polling.ReaderPollingRequest
import app.model2.MenuItem2
import app.model3.WebViewAction
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.resources2.ViewIds
import app.screen2.ScreenId
import app.shortcuts.ShortcutStoreImpl
import com.lorvirio.alarmmobile.android.feature.intercom.presenter.BMXIntercomPresenter
import com.lorvirio.alarmmobile.android.feature.intercom.presenter.BMXIntercomPresenterImpl
import com.lorvirio.alarmmobile.android.feature.intercom.ui.view.BMXIntercomView
import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.NoOpenCloseDeviceShortcutDetails
import com.lorvirio.alarmmobile.android.fragment.WebViewBasicFragment
import androidx.core.os.BundleCompat as BundleParcelables
import intercom4.BmxActions
import launcher.shortcuts.ShortcutUtils

@StabilityInferred(parameters = 0)
class BMXIntercomFragment : BaseIntercomFragment<BMXIntercomView, BMXIntercomPresenter, ReaderPollingRequest>(),
    BMXIntercomView {

    private val analyticsScreen = BmxActions("Feature Screen")
    override val layoutId: Int
        get() = LayoutIds.intercom_fragment

    /**
     * Opens the provisioning web view, titled with the intercom title, as a new fragment, then
     * logs the account-link action on the fragment's analytics object; the view argument is not
     * read.
     */
    private fun openConnectAccount(fragment: BMXIntercomFragment, view: View) {
        fragment.openFragment(
            WebViewBasicFragment.newInstanceWithOptions(
                ScreenId.BUTTERFLY_MX_PROVISIONING,
                StringResources.intercom_title, true, fragment.listenerTag, false
            ), true
        )

        fragment.analyticsScreen.linkBmxAccount()
    }

    /**
     * Copies the list into an ArrayList because setDevices takes that type, then shows the command
     * buttons and refresh container and hides the no-devices layout; showLoading does the reverse
     * for the last two.
     */
    override fun showPresentables(presentableList: List<ReaderPollingRequest>) {
        basicSingleMultiView.setDevices(ArrayList(presentableList), this@BMXIntercomFragment)
        commandButtonsView.visibility = View.VISIBLE
        noDevicesLayout.visibility = View.GONE
        swipeRefreshLayout.visibility = View.VISIBLE
    }

    override fun isAutoLoadEnabled(): Boolean {
        return true
    }

    override fun getTitleId(): Int = StringResources.intercom_title

    override fun getPollingIds(): Set<Int> = alarmApplication.repository.pollingReaderIds

    override fun showDeviceShortcut(shortcut: NoOpenCloseDeviceShortcutDetails) {
        // When the shortcut's device is listed, the current selection is read before
        // refreshMultiDevices and sent with the shortcut's desired state; otherwise the shortcut
        // is flagged invalid in a store built on the activity.
        if (basicSingleMultiView.hasDeviceId(shortcut.deviceId)) {
            val deviceIds: ArrayList<Int> = basicSingleMultiView.selectedDevicesIds
            basicSingleMultiView.refreshMultiDevices()
            (presenter as BMXIntercomPresenter).handleDeviceStatus(deviceIds, shortcut.desiredState)
        } else {
            val activity = alarmActivity
            with(ShortcutUtils) { activity.markShortcutInvalid(shortcut, ShortcutStoreImpl(alarmActivity)) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs only when a session bundle exists; a missing app code is read as -1 and passed to
        // WebViewAction.fromValue, and the list is refreshed after the presenter handles it.
        if (sessionBundle != null) {
            val appCode = sessionBundle!!.getInt("EXTRA_WEBVIEW_APPCODE", -1)
            presenter.handleAppCode(WebViewAction.fromValue(appCode))

            dispatchRefresh()
        }
    }

    /**
     * While loading, the no-devices layout takes the place of the refresh container.
     */
    override fun showLoading() {
        noDevicesLayout.visibility = View.VISIBLE
        swipeRefreshLayout.visibility = View.GONE
    }

    override fun showEmptyState() {
        // Clears the fragment arguments, so a later createPresenter call finds no SHORTCUT_DETAILS
        // entry.
        if (arguments != null) {
            requireArguments().clear()
        }
    }

    override fun onMalfunctionDeviceClicked(deviceInMalfunction: MenuItem2) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The ?. call skips wiring when the layout has no connect button.
        view.findViewById<View?>(ViewIds.connect_account_button)?.setOnClickListener { view ->
            openConnectAccount(this, view)
        }
    }

    override fun showPollingForBuzzOpenIds(pollingForBuzzOpenIds: List<Int>) {
        // Acts only after the base class has built the controller in onViewCreated; the selection,
        // its state, whether any device is on, and selectability are read fresh from the device
        // view each time.
        if (intercomController != null) {
            intercomController!!.updateControls(
                basicSingleMultiView.selectedDevicesIds,
                basicSingleMultiView.selectedDeviceState,
                basicSingleMultiView.isAnyDeviceOn,
                this.hasSelectedDevices(),
                pollingForBuzzOpenIds
            )
        }
    }

    /**
     * Builds the presenter with new store and session helpers; the shortcut comes from the
     * arguments as a parcelable, or null when there are no arguments or no such entry.
     */
    override fun createPresenter(): BMXIntercomPresenterImpl {
        return BMXIntercomPresenterImpl(
            alarmApplication,
            SystemGroupStoreDelegate(),
            SessionManager2(),
            if (arguments != null) BundleParcelables.getParcelable(
                requireArguments(),
                "SHORTCUT_DETAILS",
                NoOpenCloseDeviceShortcutDetails::class.java
            ) else null
        )
    }
}

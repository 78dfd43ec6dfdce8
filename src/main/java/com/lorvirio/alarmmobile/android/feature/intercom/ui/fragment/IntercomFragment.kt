/*
 * Builds the intercom screen on the shared open/close device fragment, supplying the layout,
 * title, empty-state text, polling ids, presenter and reader buttons adapter that the base class
 * uses. When the view is created, it wires an optional connect-account button that opens the
 * provisioning web view and logs the action. When the fragment starts with a stored result from
 * that web view, it hands the result code to the presenter and then clears the result.
 */
package com.lorvirio.alarmmobile.android.feature.intercom.ui.fragment

import android.os.Bundle
import android.view.View

import com.lorvirio.alarmmobile.android.R
import app.model3.WebViewAction
import com.lorvirio.alarmmobile.android.businessobject.WebViewItemEnum
import com.lorvirio.alarmmobile.android.feature.intercom.client.IntercomClient
import com.lorvirio.alarmmobile.android.feature.intercom.presenter.IntercomPresenter
import com.lorvirio.alarmmobile.android.feature.intercom.ui.common.IntercomReaderButtonsAdapter
import com.lorvirio.alarmmobile.android.feature.intercom.ui.common.ReaderButtonsAdapter
import com.lorvirio.alarmmobile.android.feature.intercom.ui.presentable.IntercomReaderPresentable
import com.lorvirio.alarmmobile.android.feature.intercom.utils.IntercomAnalyticsLogger
import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.NoOpenCloseDeviceShortcutDetails
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.android.fragment.WebViewBasicFragment
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor

class IntercomFragment : OpenCloseDeviceFragmentV3<IntercomReaderPresentable, ReaderButtonsAdapter, NoOpenCloseDeviceShortcutDetails, IntercomClient>() {

    private val analyticsLogger = IntercomAnalyticsLogger("Feature")

    override val layoutResource = R.layout.intercom_fragment

    override val titleResource: Int = R.string.intercom_title
    override val dialogRequestCode = 4
    override val noDeviceString: Int = R.string.intercom_not_connected_message
    /**
     * Read from the application's polling manager on every call, so the set reflects whatever is
     * being polled at that moment.
     */
    override fun getPollingIds(): Set<Int> = alarmApplication.uberPollingManager.pollingElnoRelBuzzOpenReaderIds

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe call means nothing is wired when the layout has no connect button; listenerTag
        // goes to the web view fragment along with the provisioning item and title.
        view.findViewById<View>(R.id.connect_account_button)?.setOnClickListener {
            startNewFragment(
                WebViewBasicFragment.newInstance(WebViewItemEnum.BUTTERFLY_MX_PROVISIONING, R.string.intercom_title, true, listenerTag),
                true
            )
            analyticsLogger.logLinkBMXAccount()
        }
    }

    override fun createPresenter(): IntercomPresenter {
        return IntercomPresenter(
            alarmApplication = alarmApplication,
            provideMultiSystemAccessManager = MultiSystemAccessManager(),
            requestProcessorProvider = RequestProcessor(),
            shortcutDetails = arguments?.getParcelable<NoOpenCloseDeviceShortcutDetails>("SHORTCUT_DETAILS")
        )
    }

    override fun createButtonsAdapter(): IntercomReaderButtonsAdapter =
        IntercomReaderButtonsAdapter(context, commandButtonsView, this, 2)

    override fun updateCommandButtons(pollingForBuzzOpenIds: List<Int>) {
        // Does nothing while buttonsAdapter is null; otherwise the adapter gets the current
        // selection and its state from basicSingleMultiView, plus the ids being polled.
        buttonsAdapter?.apply {
            updateCommandButtons(
                selectedDevicesIds = basicSingleMultiView.selectedDevicesIds,
                selectedDeviceState = basicSingleMultiView.selectedDeviceState,
                isSelectedDeviceStateAllOpenOrClosed = basicSingleMultiView.isSelectedDeviceStateAllOpenOrClosed,
                hideDisabledButtons = shouldHideDisabledButtons(),
                pollingForBuzzOpenDeviceIds = pollingForBuzzOpenIds
            )
        }
    }

    override fun onStart() {
        super.onStart()

        // Pass on a result returned from the provisioning web view
        fragmentResults?.let { results ->
            val appCode = results.getInt("EXTRA_WEBVIEW_APPCODE", -1)
            val webViewAppCode: WebViewAction = WebViewAction.fromValue(appCode)

            presenter.onWebViewResult(webViewAppCode)

            // Clearing stops the same result from reaching the presenter again on a later start.
            clearFragmentResults()
        }
    }

    companion object
}

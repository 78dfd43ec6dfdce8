/*
 * Drives a dashboard card for intercom readers by switching one of four sub-layouts into view (not
 * connected, connecting, connected pager, recipient limit) as the presenter calls its view
 * methods. bindContent caches those sub-layout roots and the pager, so it must run before any show
 * or hide method touches the lateinit fields. Reader lists go into a pager adapter, and taps on a
 * reader overlay go back to the presenter through onButtonSelected. Updater2 status updates are
 * reported to the presenter against the reader on the pager's current page.
 */
package com.lorvirio.alarmmobile.android.feature.intercom.ui.fragment

import android.annotation.SuppressLint
import android.view.View
import app.ui.binding2.ConnectionStateBinding
import com.lorvirio.alarmmobile.android.feature.accesscontrol.IntercomReaderItem
import com.lorvirio.alarmmobile.android.feature.intercom.actionsheet.IntercomBuzzOpenActionSheetPresenter
import com.lorvirio.alarmmobile.android.feature.intercom.enrollment.ui.fragment.IntercomEnrollmentGetStartedFragment
import com.lorvirio.alarmmobile.android.feature.intercom.presenter.CardIntercomPresenter
import com.lorvirio.alarmmobile.android.feature.intercom.ui.view.CardIntercomView
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmMvpCardLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import app.core2.AlarmAppContract
import dashboard5.DashboardCard
import app.listener.Updater2
import app.intercom2.IntercomFeature
import branding2.BrandedPermissionsChecker
import app.accesscontrol.polling.AdtReaderPollingRequest as DeviceReaderPollingRequest
import app.accesscontrol.polling.ReaderPollingRequest
import app.reader.ReaderCard
import app.reader.ReaderListAdapter
import app.reader.ReaderViewHolder as ReaderPageItem
import resources.R
import app.intercom4.IntercomRequestService
import app.ambient.data2.SessionManager2 as SessionManager
import app.fragment.TargetFragmentArgs
import app.ambient.data.SystemGroupStore
import app.screen2.ScreenId

/**
 * The lint check is suppressed because this view's constructor takes card and app dependencies
 * instead of the standard View constructors; all arguments go straight to AlarmMvpCardLayout.
 */
@SuppressLint("ViewConstructor")
class CardIntercomLayout(activity: BaseAlarmFragmentActivity, dashboardHost: DashboardCard, alarmApplication: AlarmAppContract, multiSystemAccessManager: SystemGroupStore, dashboardCard: IntercomCardDefinition) : AlarmMvpCardLayout<IntercomRequestService, CardIntercomView, CardIntercomPresenter, IntercomCardDefinition>(activity, dashboardHost, alarmApplication, dashboardCard, multiSystemAccessManager), CardIntercomView, Updater2<Int>, ReaderCard.ReaderListener {

    /**
     * Assigned only in bindContent; any view method that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ConnectionStateBinding

    /**
     * Every state method below makes exactly one of these four roots VISIBLE and sets the other
     * three to GONE.
     */
    private lateinit var notConnectedLayout: View
    private lateinit var connectingLayout: View
    private lateinit var connectedLayout: View
    private lateinit var recipientLimitLayout: View

    private val contentLayoutRes = R.layout.card_intercom_layout

    /**
     * Evaluated once per layout instance and then served unchanged by the metricId getter.
     */
    private val cardMetricId = IntercomFeature.metricId()

    /**
     * A card tap does the same thing as the first step of hideLoading.
     */
    override fun onCardClick() {
        showError()
    }

    override fun usesLayoutHost(): Boolean {
        return true
    }

    override val metricId: String get() {
        return cardMetricId
    }

    /**
     * The base refresh runs first, then the presenter is told it is ready; the local copy lets the
     * null check and the call see the same value.
     */
    override fun refreshContent() {
        super.refreshContent()
        val presenter = presenter
        presenter?.onReady()
    }

    /**
     * The metric is restored from a bundle built fresh on every call.
     */
    override fun showContent() {
        restoreIncrementalMetric(createIncrementalMetricBundle())
    }

    override fun createPresenter(): CardIntercomPresenter {
        return dashboardCard.createPresenter(alarmApplication)
    }

    /**
     * The card reports that it has data only once the presenter says its readers have been
     * updated.
     */
    override fun hasData(): Boolean {
        return presenter.isReadersUpdated
    }

    override fun getContentLayoutResource(): Int {
        return contentLayoutRes
    }

    /**
     * Besides caching the four sub-layout roots, this hands the connected layout's pager and
     * indicator to the base class fields, which the pager code below depends on.
     */
    override fun bindContent(content: View) {
        binding = ConnectionStateBinding.bind(content);
        notConnectedLayout = binding.notConnectedLayout.root
        connectingLayout = binding.connectingLayout.root
        connectedLayout = binding.connectedLayout.root
        recipientLimitLayout = binding.recipientLimitLayout.root
        viewPager = binding.connectedLayout.pager
        tabMediatorLayout = binding.connectedLayout.indicatorLayout
    }

    /**
     * Instead of a spinner, the progress state opens the enrollment get-started fragment from the
     * card.
     */
    override fun showProgress() {
        openFragmentFromCard(IntercomEnrollmentGetStartedFragment.newInstance(), true)
    }

    /**
     * The presenter's dismiss-progress call ends in the recipient limit layout, not in the
     * connected or connecting state.
     */
    override fun dismissProgress() {
        connectingLayout.setVisibility(View.GONE)
        notConnectedLayout.setVisibility(View.GONE)
        connectedLayout.setVisibility(View.GONE)
        recipientLimitLayout.setVisibility(View.VISIBLE)
    }

    /**
     * Shows the error state and turns off repeating.
     */
    override fun hideLoading() {
        showError()
        setRepeating(false)
    }

    /**
     * Example: a pager showing 3 readers that receives 3 items updates them in place, so the
     * current page is kept; receiving 4 items builds a new adapter.
     */
    override fun showDevices(presentableList: List<DeviceReaderPollingRequest>) {
        connectingLayout.setVisibility(View.GONE)
        notConnectedLayout.setVisibility(View.GONE)
        connectedLayout.setVisibility(View.VISIBLE)
        recipientLimitLayout.setVisibility(View.GONE)

        //If the viewpager's recyclerview size has the same number of items as readers, we update those items, otherwise we set the recyclerview adapter
        if (viewPager?.adapter?.itemCount == presentableList.size) {
            (viewPager?.adapter as? ReaderListAdapter<DeviceReaderPollingRequest>)?.updateItems(presentableList)
        } else {
            // With no adapter yet, itemCount is null and never equals a list size, so the first
            // call always lands here. The adapter gets this card as its reader listener.
            setPagerAdapter(ReaderListAdapter(presentableList, this))
        }
    }

    /**
     * Does nothing when there is no card overlay. The ReaderCard reports button taps to
     * onButtonSelected because this card is set as its listener.
     */
    override fun showDevice(deviceId: Int, deviceName: CharSequence, deviceStatus: Int, buttons: List<ReaderCard.ReaderButton>) {
        val overlay = cardOverlay
        if (overlay != null) {
            val card = ReaderCard(overlay, getContext(), deviceName, deviceStatus, deviceId, buttons)
            card.setListener(this)
            card.show()
            showCardOverlay()
        }
    }

    override fun onButtonSelected(deviceId: Int, deviceName: CharSequence, deviceStatus: Int, buttonId: Int) {
        presenter.onDeviceButtonClicked(deviceId, deviceName, deviceStatus, buttonId)
    }

    /**
     * Despite its name, this sets no label. It substitutes deviceName into the buzz-open
     * command-sent string and announces the result.
     */
    override fun setDeviceName(deviceName: CharSequence) {
        announcePhrase(String.format(getStringRes(R.string.reader_buzz_open_command_sent), deviceName))
    }

    /**
     * Opens a buzz/open action sheet for the given readers, starting at initialItemPosition.
     * Results are tied to this card through listenerTag, and a new SessionManager is created on
     * each call.
     */
    override fun showReaders(intercomReaderItems: List<IntercomReaderItem>, initialItemPosition: Int) {
        showActionSheet(TargetFragmentArgs(alarmApplication, listenerTag, 1).createDialog(IntercomBuzzOpenActionSheetPresenter(alarmApplication, multiSystemAccessManager, SessionManager(), intercomReaderItems, initialItemPosition)))
    }

    /**
     * The description text and its visibility are set before the connecting layout is switched
     * into view.
     */
    override fun showDescription(stringResId: Int, descriptionVisibility: Int) {
        binding.connectingLayout.descriptionText.setText(getStringRes(stringResId));
        binding.connectingLayout.descriptionText.setVisibility(descriptionVisibility);
        connectingLayout.setVisibility(View.VISIBLE)
        notConnectedLayout.setVisibility(View.GONE)
        connectedLayout.setVisibility(View.GONE)
        recipientLimitLayout.setVisibility(View.GONE)
    }


    /**
     * Loading only shows the base card overlay; the sub-layout visibility stays as it is.
     */
    override fun showLoading() {
        super.showCardOverlay()
    }

    /**
     * Same flow as showDevices, but for the base ReaderPollingRequest type; matching counts update
     * the existing adapter in place.
     */
    override fun showPresentables(presentableList: List<ReaderPollingRequest>) {
        connectingLayout.setVisibility(View.GONE)
        notConnectedLayout.setVisibility(View.GONE)
        connectedLayout.setVisibility(View.VISIBLE)
        recipientLimitLayout.setVisibility(View.GONE)

        //If the viewpager's recyclerview size has the same number of items as readers, we update those items, otherwise we set the recyclerview adapter
        if (viewPager?.adapter?.itemCount == presentableList.size) {
            (viewPager?.adapter as? ReaderListAdapter<ReaderPollingRequest>)?.updateItems(presentableList)
        } else {
            setPagerAdapter(ReaderListAdapter(presentableList, this))
        }
    }

    /**
     * Retry variant of the not-connected state: it uses the refresh icon and routes button clicks
     * to onRetryClicked. The click listener is replaced on every call, and the button container's
     * visibility is not changed.
     */
    override fun showPrimaryButton(buttonTextResId: Int, descriptionResId: Int, descriptionVisibility: Int) {
        binding.notConnectedLayout.connectButtonText.setText(getStringRes(buttonTextResId));
        binding.notConnectedLayout.connectInvitationDescription.setText(getStringRes(descriptionResId));
        binding.notConnectedLayout.connectInvitationDescription.setVisibility(descriptionVisibility);

        binding.notConnectedLayout.icon.setImageDrawable(getDrawableCompat(R.drawable.icn_refresh))
        binding.notConnectedLayout.connectAccountButton.setOnClickListener(View.OnClickListener { view -> presenter.onRetryClicked() })

        connectingLayout.setVisibility(View.GONE)
        notConnectedLayout.setVisibility(View.VISIBLE)
        connectedLayout.setVisibility(View.GONE)
        recipientLimitLayout.setVisibility(View.GONE)
    }

    /**
     * Only hides the button row; it does not change which sub-layout is visible.
     */
    override fun hideButtons() {
        binding.notConnectedLayout.connectAccountButtonContainer.setVisibility(View.GONE);
    }

    /**
     * Differs from showPrimaryButton only in the add-user icon and in sending clicks to
     * showProvisioning.
     */
    override fun showSecondaryButton(buttonTextResId: Int, descriptionResId: Int, descriptionVisibility: Int) {
        binding.notConnectedLayout.connectButtonText.setText(getStringRes(buttonTextResId));
        binding.notConnectedLayout.connectInvitationDescription.setText(getStringRes(descriptionResId));
        binding.notConnectedLayout.connectInvitationDescription.setVisibility(descriptionVisibility);

        binding.notConnectedLayout.icon.setImageDrawable(getDrawableCompat(R.drawable.icn_user_add))
        binding.notConnectedLayout.connectAccountButton.setOnClickListener(View.OnClickListener { view -> presenter.showProvisioning() })

        connectingLayout.setVisibility(View.GONE)
        notConnectedLayout.setVisibility(View.VISIBLE)
        connectedLayout.setVisibility(View.GONE)
        recipientLimitLayout.setVisibility(View.GONE)
    }

    /**
     * Opens the web view with the intercom title and this card's name. The last two arguments are
     * always false and an empty string.
     */
    override fun openWebView(webViewItemEnum: ScreenId, sendBackResultsOnFinish: Boolean, showBackArrow: Boolean) {
        val fragment: EmberWebViewFragment = EmberWebViewFragment.newInstance(webViewItemEnum, R.string.intercom_title, sendBackResultsOnFinish, dashboardCard.getCardName(), showBackArrow, false, "")
        openFragmentFromCard(fragment, true)
    }

    /**
     * Silently does nothing if the pager or a ReaderListAdapter is missing. Example: with
     * currentItem 2, the binding for page 2 supplies the device id and name, and 2 is passed as
     * the position together with the status.
     */
    fun buzzOpen(status: Int) {
        val pager = viewPager
        if (pager != null) {
            val adapter = pager.adapter as? ReaderListAdapter<*>
            if (adapter != null) {
                // Reports the status of the reader shown on the current page
                val item = adapter.getOrCreateBinding(context, pager.currentItem) as ReaderPageItem<*>
                // Permission is checked again on every status update, with a new checker each
                // time.
                val permissionGranted = hasPermission(BrandedPermissionsChecker())
                presenter.onDeviceStatusChanged(permissionGranted, item.deviceId, item.deviceName, status, pager.currentItem)
            }
        }
    }

    /**
     * The Updater2 callback unwraps the status to an Int, so every update is reported against
     * whichever page the pager is showing at that moment.
     */
    override fun update(status: Int?) {
        buzzOpen((status as Number).toInt())
    }

    companion object
}

/*
 * Draws the intercom screen from each `IntercomUiModel` the presenter sends, switching between
 * empty, unenrolled, enrolled, error and pending layouts by toggling the visibility of the prompt,
 * device list, enrolled layout, footer and connecting container. Error and unenroll share the
 * prompt layout, and each one rebinds its click handler, texts and icon on every show. Once the
 * options menu is initialized, the fragment stores it and asks the presenter to refresh. The
 * presenter then shows or hides the settings item through `setSettingsButtonVisible`.
 * `hideProgress` and `showError` replace this screen with other fragments.
 */
package com.lorvirio.alarmmobile.android.feature.intercom.ui.fragment

import ai0.Logger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.lorvirio.alarmmobile.android.feature.intercom.enrollment.ui.fragment.IntercomEnrollmentGetStartedFragment
import com.lorvirio.alarmmobile.android.feature.intercom.presenter.ADCIntercomPresenter
import com.lorvirio.alarmmobile.android.feature.intercom.presenter.ADCIntercomPresenterImpl
import com.lorvirio.alarmmobile.android.feature.intercom.ui.view.ADCIntercomView
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import app.ambient.data.SystemGroupStoreDelegate as MsaManagerImpl
import eh0.MenuResources
import f8.DrawableResources
import f8.StringResources
import app.scheduling.DefaultProvider
import app.intercom.model2.UiState as IntercomState
import app.intercom.model2.IntercomUiModel
import t8.EmberRoute
import icons.IconResources
import uk.IntercomDevice
import app.ui.binding2.IntercomFragmentBinding
import ak0.DeviceInMalfunction

/**
 * Intercom fragment implementation
 */
public class ADCIntercomFragment : BaseIntercomFragment<ADCIntercomView, ADCIntercomPresenter, IntercomDevice>(),
    ADCIntercomView {

    /**
     * Stays null until `initOptionsMenu` runs. Until then, showing or hiding settings does
     * nothing.
     */
    private var optionsMenu: Menu? = null

    /**
     * Set in `onCreateView`. Any layout method called before that throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var binding: IntercomFragmentBinding

    override fun shouldShowToolbar(): Boolean {
        return false
    }

    override fun showUiModel(uiModel: IntercomUiModel) {
        // Any state not listed falls into `else` and leaves the current layout as it is.
        when (uiModel.state) {
            IntercomState.EMPTY -> showEmptyLayout()
            IntercomState.UNENROLLED -> showUnenrolledLayout()
            IntercomState.ENROLLED -> showEnrolledLayout(uiModel)
            IntercomState.ERROR -> showErrorState()
            IntercomState.PENDING -> showPendingLayout()
            else -> {}
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = IntercomFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts fully hidden, so nothing shows until the first UI model arrives.
        hideAllViews()
    }

    /**
     * Each call builds a new `MsaManagerImpl` and `DefaultProvider` for the presenter.
     */
    override fun createPresenter() = ADCIntercomPresenterImpl(
        alarmApplication,
        MsaManagerImpl(),
        DefaultProvider()
    )

    override fun getTitleResId() = StringResources.intercom_title

    override fun initOptionsMenu(menu: Menu, inflater: MenuInflater) {
        Logger.debug("intercomInitOptionsMenu: $menu")
        super.initOptionsMenu(menu, inflater)

        // The menu is stored before the refresh, so the presenter's visibility callback can find
        // it.
        optionsMenu = menu
        presenter.onRefresh()
    }

    private fun showSettingsButton() {
        Logger.debug("ShowIntercomSettingsButton: $optionsMenu")
        optionsMenu?.run {
            // Clearing first means repeated calls leave a single settings item instead of piling
            // up copies.
            clear()
            addMenuItem(
                this,
                MenuResources.settings_menu_item,
                StringResources.settings,
                StringResources.intercom_settings_content_description,
                IconResources.settingsIcon,
                MenuItem.SHOW_AS_ACTION_ALWAYS
            ) {
                onSettingsClicked()
            }
        }
    }

    private fun hideSettingsButton() {
        Logger.debug("HideIntercomSettingsButton")
        optionsMenu?.clear()
    }

    /**
     * Shows the devices first, so the buzz-open request reads the list's current selection.
     */
    private fun showEnrolledLayout(uiModel: IntercomUiModel) {
        showConnectedIntercoms(uiModel.devices)
        requestBuzzOpen(uiModel.buzzOpenIds)
    }

    /**
     * Pending state shows only the connecting spinner container.
     */
    private fun showConnectingLayout() {
        Logger.debug("showConnectingLayout")
        promptLayout.visibility = View.GONE
        connectedIntercomsView.visibility = View.GONE
        enrolledLayout.visibility = View.GONE
        footerView.visibility = View.GONE
        binding.connectingLayout.connectingContainer.visibility = View.VISIBLE
    }

    private fun showConnectedIntercoms(presentableList: List<IntercomDevice>) {
        Logger.debug("showConnectedIntercomsLayout")

        // Hands the view a copy of the device list and passes this fragment along with it.
        connectedIntercomsView.setIntercoms(ArrayList(presentableList), this)
        promptLayout.visibility = View.GONE
        enrolledLayout.visibility = View.VISIBLE
        binding.connectingLayout.connectingContainer.visibility = View.GONE
        connectedIntercomsView.visibility = View.VISIBLE
        footerView.visibility = View.VISIBLE
    }

    private fun showErrorLayout() {
        Logger.debug("showErrorLayout")

        connectedIntercomsView.visibility = View.GONE
        enrolledLayout.visibility = View.GONE
        footerView.visibility = View.GONE
        binding.connectingLayout.connectingContainer.visibility = View.GONE

        promptLayout.visibility = View.VISIBLE
        with(binding) {
            // Replaces whatever listener the prompt had before, such as the enroll handler, with
            // retry.
            promptAction.setOnClickListener(this@ADCIntercomFragment::onRetryClicked)
            promptMessage.text = getString(StringResources.intercom_dashboard_card_error_message)
            promptActionText.text = getString(StringResources.intercom_dashboard_card_retry)
            promptIcon.setImageDrawable(loadDrawable(DrawableResources.icn_refresh))
        }
    }

    private fun showEnrollLayout() {
        Logger.debug("showEnrollLayout")

        connectedIntercomsView.visibility = View.GONE
        enrolledLayout.visibility = View.GONE
        footerView.visibility = View.GONE
        binding.connectingLayout.connectingContainer.visibility = View.GONE

        promptLayout.visibility = View.VISIBLE
        with(binding) {
            // Same prompt views as the error layout, now bound to enrollment text, icon and
            // handler.
            promptAction.setOnClickListener(this@ADCIntercomFragment::onEnrollClicked)
            promptMessage.text = getString(StringResources.intercom_enrollment_invitation_text)
            promptActionText.text = getString(StringResources.intercom_enroll)

            promptIcon.setImageDrawable(loadDrawable(DrawableResources.icn_user_add))
        }
    }

    private fun hideAllViews() {
        Logger.debug("hideAllViews")

        promptLayout.visibility = View.GONE
        connectedIntercomsView.visibility = View.GONE
        enrolledLayout.visibility = View.GONE
        footerView.visibility = View.GONE
        binding.connectingLayout.connectingContainer.visibility = View.GONE
    }

    private fun onSettingsClicked() {
        presenter.onSettingsRequested()
    }

    private fun onRetryClicked(view: View) {
        presenter.onRetry()
    }

    private fun onEnrollClicked(view: View) {
        presenter.onEnrollRequested()
    }

    /**
     * Polling reader ids come from the application-wide polling manager, not from this screen's
     * devices.
     */
    override fun getPollingIds(): Set<Int> {
        return alarmApplication.uberPollingManager.pollingReaderIds
    }

    /**
     * Malfunctions are not handled by this fragment.
     */
    override fun onDeviceInMalfunction(deviceInMalfunction: DeviceInMalfunction) {
    }

    /**
     * True adds the settings item and false clears the whole menu.
     */
    override fun setSettingsButtonVisible(settingsButtonVisible: Boolean) {
        if (settingsButtonVisible) {
            showSettingsButton()
        } else {
            hideSettingsButton()
        }
    }

    override fun hideProgress() {
        // Replaces this screen with the enrollment get-started fragment.
        showFragment(IntercomEnrollmentGetStartedFragment.newInstance(), true)
    }

    override fun showError() {
        // Opens the intercom video-contact web route titled with the intercom title, passing three
        // true flags.
        showFragment(
            EmberWebViewFragment
                .newInstance(
                    EmberRoute.EMBER_INTERCOM_VIDEO_CONTACT,
                    StringResources.intercom_title,
                    true,
                    true,
                    true
                ),
            true
        )
    }

    private fun showEmptyLayout() {
        hideAllViews()
    }

    private fun showErrorState() {
        showErrorLayout()
    }

    private fun showPendingLayout() {
        showConnectingLayout()
    }

    private fun showUnenrolledLayout() {
        // The settings item is cleared before the enroll prompt is shown.
        hideSettingsButton()
        showEnrollLayout()
    }

    private fun requestBuzzOpen(pollingForBuzzOpenIds: List<Int>) {
        // Does nothing when `buzzOpenController()` returns null. Otherwise it passes the list's
        // selected ids, state and selection, the fragment's selected ids, and the ids being polled
        // for buzz-open.
        buzzOpenController()?.update(
            connectedIntercomsView.selectedDevicesIds,
            connectedIntercomsView.selectedDeviceState,
            connectedIntercomsView.currentSelection(),
            selectedIntercomIds(),
            pollingForBuzzOpenIds
        )
    }
}

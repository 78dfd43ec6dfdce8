/*
 * Shows the device-selection step of the app settings migration flow and acts as the view for its
 * presenter. onCreate hands the flow controller from the fragment arguments to the presenter
 * before any view exists. onViewCreated then wires the continue button to
 * presenter.onFlowFinished, shows the header and asks the presenter to show devices. The presenter
 * drives the screen back through the view methods here, filling the radio list, toggling the
 * continue button and moving accessibility focus.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.os.BundleCompat
import app.callback.TitleBarListener
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.AppSettingMigrationSelectionLayoutBinding
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject.AppSettingsMigrationFlowController
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject.PushGeoDevice
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.presenter.AppSettingsMigrationSelectDevicePresenter
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.presenter.AppSettingsMigrationSelectDevicePresenterImpl
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.view.AppSettingsMigrationSelectDeviceView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.controller.LoginCommandHandler
import app.ui2.launchInViewLifecycle
import kotlinx.coroutines.delay
import com.lorvirio.alarmmobile.android.util.viewBinding

class AppSettingsMigrationSelectDeviceFragment : AlarmMvpFragment<LoginCommandHandler,
        AppSettingsMigrationSelectDeviceView, AppSettingsMigrationSelectDevicePresenter>(R.layout.app_setting_migration_selection_layout),
    AppSettingsMigrationSelectDeviceView {

    /**
     * Binding for this fragment's layout, built from the fragment's view with the generated bind
     * function, so use it only while the view exists.
     */
    private val fragmentBinding by viewBinding(AppSettingMigrationSelectionLayoutBinding::bind)

    override fun createPresenter(): AppSettingsMigrationSelectDevicePresenter {
        return AppSettingsMigrationSelectDevicePresenterImpl(alarmApplication)
    }

    override fun isPanelVisible(): Boolean {
        return presenter.goBack()
    }

    override fun isFabVisible(): Boolean {
        // The floating action button is shown only while the application is not ready.
        return !alarmApplication.isReady
    }

    override fun isCompactLayout(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If arguments are missing or hold no controller under this key, setFlowController is
        // never called; the key matches the one the start page stores its controller under.
        arguments?.let {
            BundleCompat.getParcelable(it, "APP_SETTINGS_MIGRATION_FLOW_CONTROLLER", AppSettingsMigrationFlowController::class.java)
        }?.also {
            presenter.setFlowController(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(fragmentBinding) {
            appMigrationContinueButton.setOnClickListener {
                presenter.onFlowFinished()
            }

            userEngagementSetupPageHeader.setText(R.string.app_setting_migration_copy_settings)
            userEngagementSetupPageHeader.visibility = View.VISIBLE
        }

        // Runs after the button listener and header are set, so any view callbacks the presenter
        // makes land on a configured layout.
        presenter.showDevices()

        with(fragmentBinding) {
            // Sent last so accessibility services land on the description once the screen content
            // is in place.
            userEngagementPageDescription.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    override fun setSelectEnabled(enabled: Boolean) {
        with(fragmentBinding) {
            appMigrationContinueButton.isEnabled = enabled
        }
    }

    override fun showEmptyState() {
        (activity as? TitleBarListener)?.setTitleAndBackButton(null, true)
    }

    override fun hideEmptyState() {
        // Pops the parent fragment manager's back stack, which takes this screen off it.
        parentFragmentManager.popBackStack()
    }

    override fun focusContinueButton() {
        // Moves accessibility focus to the continue button after a short delay.
        launchInViewLifecycle {
            // Running in the view-lifecycle scope ties this focus request to the current view's
            // lifetime.
            delay(500)
            fragmentBinding.appMigrationContinueButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    override fun showDeviceChoices(
        userOptionsTexts: List<Pair<String, Int>>,
        values: Array<PushGeoDevice>,
        lastSelection: Int,
        radioButtonSelectedListener: (Any) -> Unit
    ) {
        with (fragmentBinding.deviceSelectionLayout) {
            // Labels, device values and the previous selection index go straight to the selection
            // layout.
            populateDevices(userOptionsTexts, values, lastSelection)
            // Each radio selection is forwarded to the presenter's listener as an untyped value.
            setOnRadioButtonSelectedListener {
                radioButtonSelectedListener(it)
            }
        }
    }

    override fun requestFragment(fragment: AlarmFragment) {
        super.openFragment(fragment, true)
    }

    companion object
}

/*
 * Runs the device-naming step of the app-settings migration flow. Every edit in the name field is
 * streamed to the presenter, and the continue button submits the field's current text. The
 * presenter answers through setNameVisible, which shows or hides the empty-name warning and
 * recolors the field to match. The flow controller from the fragment's arguments is handed to the
 * presenter on creation.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.fragment

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import com.lorvirio.alarmmobile.android.util.viewBinding
import app.res.ColorRes
import app.resources2.ColorResources
import app.resources2.LayoutIds
import app.settings2.AppSettingsMigrationActions
import com.lorvirio.alarmmobile.android.databinding.AppSettingMigrationNameDeviceLayoutBinding
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject.AppSettingsMigrationFlowController
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.presenter.AppSettingsMigrationNameDevicePresenter
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.presenter.AppSettingsMigrationNameDevicePresenterImpl
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.view.AppSettingsMigrationNameDeviceView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment

class AppSettingsMigrationNameDeviceFragment : AlarmMvpFragment<AppSettingsMigrationActions,
        AppSettingsMigrationNameDeviceView, AppSettingsMigrationNameDevicePresenter>(
    LayoutIds.app_setting_migration_name_device_layout
), AppSettingsMigrationNameDeviceView {

    private val fragmentBinding by viewBinding(AppSettingMigrationNameDeviceLayoutBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments or the controller under this key are absent, the presenter is never
        // given a flow controller.
        arguments?.let { bundle ->
            BundleCompat.getParcelable(
                bundle,
                "APP_SETTINGS_MIGRATION_FLOW_CONTROLLER",
                AppSettingsMigrationFlowController::class.java
            )
        }?.let { controller -> presenter.showMigrationFlow(controller) }
    }

    override fun requestFragment(fragment: AlarmFragment) {
        openFragment(fragment, true)
    }

    override fun createPresenter(): AppSettingsMigrationNameDevicePresenter =
        AppSettingsMigrationNameDevicePresenterImpl(alarmApplication)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fragmentBinding.apply {
            // Submits the field's text at click time, independent of the last value passed to
            // onTextChanged.
            continueButton.setOnClickListener { presenter.onNameSubmitted(appMigrationDeviceNameEditText.text.toString()) }
            // Only onTextChanged does work, and the before and after callbacks are deliberately
            // empty.
            appMigrationDeviceNameEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // This fires on each keystroke, paste or programmatic change, so the presenter
                    // sees every intermediate value.
                    presenter.onTextChanged(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            // Tapping the root outside child views that consume clicks calls onFenceUpdated.
            root.setOnClickListener { onFenceUpdated() }
        }
    }

    override fun setNameVisible(shouldShow: Boolean) {
        fragmentBinding.apply {
            val visibility = if (shouldShow) View.VISIBLE else View.GONE
            // The warning and the field tint always change together. With shouldShow true, the
            // warning becomes VISIBLE and the tint uses required_field_warning_color. With false,
            // the warning is GONE and the tint returns to gray_60.
            val color = ContextCompat.getColor(viewContext, if (shouldShow) ColorResources.required_field_warning_color else ColorRes.gray_60)
            emptyNameWarning.visibility = visibility
            appMigrationDeviceNameEditText.backgroundTintList = ColorStateList.valueOf(color)
        }
    }
}

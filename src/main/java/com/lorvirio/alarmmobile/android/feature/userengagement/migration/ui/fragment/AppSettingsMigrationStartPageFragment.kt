/*
 * Shows the first page of the app settings migration wizard, where the user picks a migration mode
 * from a radio list and continues. newInstance stores the flow controller in the arguments, and
 * onCreate passes it to the presenter through showMigrationFlow. onViewCreated takes the
 * description text from the presenter, wires continue to presenter.onFlowFinished and asks the
 * presenter to load the options, which come back through showRadioChoices and
 * enableContinueButton. The presenter can end the wizard or open new-user setup, and both take
 * effect only when the host activity is a UserEngagementWizardActivity.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import app.callback.TitleBarListener
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.AppSettingMigrationStartLayoutBinding
import com.lorvirio.alarmmobile.android.feature.userengagement.UserEngagementWizardActivity
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject.AppSettingsMigrationFlowController
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.presenter.AppSettingsMigrationStartPagePresenter
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.presenter.AppSettingsMigrationStartPagePresenterImpl
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.view.AppSettingsMigrationStartPageView
import com.lorvirio.alarmmobile.android.feature.userengagement.newusersetup.businessobject.NewUserSetupData
import com.lorvirio.alarmmobile.android.feature.userengagement.newusersetup.ui.fragment.NewUserSetupFragmentMVP
import com.lorvirio.alarmmobile.android.view.BaseRadioButtonLayout
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import migration.MigrationMode
import app.settings2.AppSettingsMigrationActions
import com.lorvirio.alarmmobile.android.util.viewBinding

class AppSettingsMigrationStartPageFragment : AlarmMvpFragment<AppSettingsMigrationActions,
        AppSettingsMigrationStartPageView, AppSettingsMigrationStartPagePresenter>(R.layout.app_setting_migration_start_layout), AppSettingsMigrationStartPageView {
    
    private val fragmentBinding by viewBinding(AppSettingMigrationStartLayoutBinding::bind)

    override fun createPresenter(): AppSettingsMigrationStartPagePresenter {
        return AppSettingsMigrationStartPagePresenterImpl(alarmApplication)
    }

    override fun isFabVisible(): Boolean {
        return !alarmApplication.isReady
    }

    override fun isCompactLayout(): Boolean {
        return false
    }

    /**
     * Clears the title and hides the back button in the host, if the host is a TitleBarListener.
     */
    private fun notifyHostStepComplete() {
        (activity as? TitleBarListener)?.setTitleAndBackButton(null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Same key as newInstance uses. Without arguments or a stored controller,
        // showMigrationFlow is skipped.
        arguments?.let {
            BundleCompat.getParcelable(it, "APP_SETTINGS_MIGRATION_FLOW_CONTROLLER", AppSettingsMigrationFlowController::class.java)
        }?.also {
            presenter.showMigrationFlow(it)
        }
    }

    override fun finishWizard() {
        // The safe cast makes this a no-op when the host is not the wizard activity.
        with(activity as? UserEngagementWizardActivity) {
            this?.finishWithSuccess()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(fragmentBinding) {
            // onCreate has already run, so the presenter has received the flow controller before
            // it is asked for the start step.
            userEngagementPageDescription.setText(presenter.getStartStep())

            appMigrationContinueButton.setOnClickListener {
                presenter.onFlowFinished()
            }
        }

        presenter.loadStartPageOptions()
        // Called after the options load, so the host's title bar is reset once the page content is
        // requested.
        notifyHostStepComplete()
    }

    override fun enableContinueButton(enabled: Boolean) {
        with(fragmentBinding) {
            appMigrationContinueButton.isEnabled = enabled
        }
    }

    override fun showRadioChoices(
        selection: Int,
        radioButtonSelectedListener: BaseRadioButtonLayout.OnItemSelectedListener?
    ) {
        // Labels and ids come from two separate MigrationMode lists and are passed side by side,
        // so their orders must match for each label to go with its id.
        val resArr = MigrationMode.getTextResList().map { getString(it) }.toTypedArray()
        val idArr = MigrationMode.selectableValues()
        with(fragmentBinding.appMigrationStartSelection) {
            setItems(
                resArr,
                idArr,
                selection,
                false
            )
            // A null listener is passed through as given.
            setOnRadioButtonSelectedListener(radioButtonSelectedListener)
        }
    }

    override fun showNewUserSetup(newUserSetupData: NewUserSetupData) {
        with(activity as? UserEngagementWizardActivity) {
            // The safe cast makes this a no-op when the host is not the wizard activity.
            this?.showFragment(NewUserSetupFragmentMVP.newInstance(newUserSetupData, true))
        }
    }

    override fun requestFragment(fragment: AlarmFragment) {
        super.openFragment(fragment, true)
    }

    companion object {
        /**
         * The controller goes into the arguments Bundle as a Parcelable, so it is restored with
         * the fragment when Android recreates it, and onCreate reads it back under the same key.
         */
        fun newInstance(appSettingsMigrationFlowController: AppSettingsMigrationFlowController): AppSettingsMigrationStartPageFragment {
            val instance = AppSettingsMigrationStartPageFragment()
            val bundle = Bundle().also {
                it.putParcelable("APP_SETTINGS_MIGRATION_FLOW_CONTROLLER", appSettingsMigrationFlowController)
            }
            instance.arguments = bundle
            return instance
        }
    }
}

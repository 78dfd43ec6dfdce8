/*
 * Contract for the first page of the migration wizard. It shows radio choices with a preselected
 * value and an optional listener, controls a continue button, and ends either by finishing the
 * wizard or by moving to new user setup with NewUserSetupData.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.view

import com.lorvirio.alarmmobile.android.feature.userengagement.migration.presenter.AppSettingsMigrationStartPagePresenter
import com.lorvirio.alarmmobile.android.feature.userengagement.newusersetup.businessobject.NewUserSetupData
import com.lorvirio.alarmmobile.android.view.BaseRadioButtonLayout
import migrationview.MigrationView
import app.capability.MvpView

interface AppSettingsMigrationStartPageView :
    MvpView<AppSettingsMigrationStartPagePresenter>,
    MigrationView {
    fun showRadioChoices(
        selection: Int,
        radioButtonSelectedListener: BaseRadioButtonLayout.OnItemSelectedListener?,
    )

    /**
     * enabled defaults to true, so a call with no argument enables the button.
     */
    fun enableContinueButton(enabled: Boolean = true)

    fun finishWizard()

    fun showNewUserSetup(newUserSetupData: NewUserSetupData)
}

/*
 * View contract for the session-id creation screen, tied to its presenter and showing messages by
 * Int resource id.
 */
package com.lorvirio.alarmmobile.android.feature.matter.ui.view

import com.lorvirio.alarmmobile.android.feature.matter.presenter.CreateSessionIdPresenter
import app.capability.MvpView
import matter.wizard.MatterWizardProvider

interface CreateSessionIdView : MvpView<CreateSessionIdPresenter>, MatterWizardProvider {

    fun showMessage(stringResId: Int)
}

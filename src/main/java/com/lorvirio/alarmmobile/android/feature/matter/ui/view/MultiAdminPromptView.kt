package com.lorvirio.alarmmobile.android.feature.matter.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.matter.presenter.MultiAdminPromptPresenter
import matter.wizard.MatterWizardProvider

/**
 * Interface representing a view that shows a multi-admin prompt.
 */
interface MultiAdminPromptView : MvpView<MultiAdminPromptPresenter>, MatterWizardProvider

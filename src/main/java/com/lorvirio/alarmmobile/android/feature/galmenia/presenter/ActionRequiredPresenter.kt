package com.lorvirio.alarmmobile.android.feature.galmenia.presenter

import com.lorvirio.alarmmobile.android.feature.galmenia.ui.view.ActionRequiredView
import app.controller.LoginCommandHandler
import app.mvp.BasePresenter

/**
 * Presenter interface for the action required view.
 * Handles business logic for different action required scenarios.
 */
public interface ActionRequiredPresenter : BasePresenter<ActionRequiredView, LoginCommandHandler> {
    /**
     * Re-checks whether account setup data is stored and updates the view.
     */
    public fun refresh()

    /**
     * Callbacks for the view's help, cancel and continue actions.
     */
    public fun onHelp()
    public fun onCancel()
    public fun onContinue()
}

/*
 * Records in preferences that the intro was shown, and sets up the view's single action button
 * according to the entry point. onCreate writes the shown flag after the base setup.
 * handleEntryPoint then shows a button that opens document settings with a fixed target or with
 * null, or hides the button. Every view call goes through a safe call, so nothing happens while no
 * view is attached.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.presenter

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.view.JalreRexIntroFragment
import com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.view.JalreRexIntroView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import jalrerex.JalreRexPreferences
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.torvavio.RequestClient
import app.ambient.data2.SessionManager2
import strings.HomeDocumentIntroStrings

/**
 * Presenter that controls what is on the home document intro screen.
 */
@StabilityInferred(parameters = 0)
class JalreRexIntroPresenterImpl constructor(
        application: AlarmAppContract,
        jalreRexIntroStrings: HomeDocumentIntroStrings,
        jalreRexPreferences: JalreRexPreferences = JalreRexPreferences(application.context),
        msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
        requestProcessor: RequestClient = SessionManager2()

) : AlarmPresenterImpl<JalreRexIntroView, LoginCommandHandler>(application, msaManager, requestProcessor),
        JalreRexIntroPresenter {

    override fun createComponent(): LoginCommandHandler {
        return NoOpCommandHandler()
    }

    private val strings = jalreRexIntroStrings

    private val preferences = jalreRexPreferences

    /**
     * The shown flag is set on each creation, whichever entry point later configures the screen.
     */
    override fun onCreate() {
        super.onCreate()

        preferences.setIntroScreenShown()
    }

    override fun handleEntryPoint(calledFrom: JalreRexIntroFragment.JalreRexIntroCalledFrom) {
        when (calledFrom) {
            JalreRexIntroFragment.JalreRexIntroCalledFrom.CARD -> {
                // Wrapping the call in a lambda defers it, so openViewTarget reads the view when
                // the lambda runs, not when the button is set up.
                val openTarget = {
                    openViewTarget("4:127")
                }
                view?.showButton(strings.cardButtonText(),
                        openTarget)
            }
            JalreRexIntroFragment.JalreRexIntroCalledFrom.UPLOAD -> {
                // Works like the CARD case, except that document settings opens with a null
                // target.
                val clearTarget = {
                    clearViewTarget()
                }
                view?.showButton(strings.uploadButtonText(),
                        clearTarget)
            }
            // The TOOLBAR entry gives the screen no action button.
            JalreRexIntroFragment.JalreRexIntroCalledFrom.TOOLBAR -> {
                view?.hideButton()
            }
        }
    }
    private fun openViewTarget(target: String) {
        // The view is read once into a local, and the safe call skips opening when it is null.
        val v = view
        v?.openDocumentSettings(target)
    }

    private fun clearViewTarget() {
        // Passing null instead of a target string is the only difference from openViewTarget.
        val v = view
        v?.openDocumentSettings(null)
    }
}

/*
 * Renders the ambient settings card from the repository's ambient-mode flag and tracks whether
 * that flag has changed since it was last drawn. onReady reads the flag, remembers it and passes a
 * UI model built from it to the view. hasSettingsChanged compares the current flag with the
 * remembered one, and onViewReady resets the loaded marker so that the next check reports a
 * change. Commands go to a no-op handler.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.gartania.presenter

import com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.view.AmbientSettingsCardView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2 as SessionManager
import ambient.support.AmbientModule
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.model.AmbientSettingsUiModelFactory

class AmbientSettingsCardPresenterImpl(application: AlarmAppContract,
                                       msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
                                       requestProcessor: RequestClient = SessionManager(),
                                       injectorUtils: AmbientModule = AmbientModule(),
                                       private val uiModelFactory: AmbientSettingsUiModelFactory = AmbientSettingsUiModelFactory()) :
        AlarmPresenterImpl<AmbientSettingsCardView, LoginCommandHandler>(application, msaManager, requestProcessor),
        AmbientSettingsCardPresenter {

    private val settingsModel = injectorUtils.createAmbientRepository()
    /**
     * Meaningful only while stateLoaded is true; before that, hasSettingsChanged ignores it.
     */
    private var lastEnabledState = false
    private var stateLoaded = false

    override fun createComponent(): NoOpCommandHandler = NoOpCommandHandler()

    /**
     * Opening settings only shows the empty state, and the call returns Unit when no view is
     * attached.
     */
    override fun openAmbientSettings() = view?.showSettingsEmpty() ?: Unit

    /**
     * Before the first load, or after onViewReady, this is always true so the card gets drawn. After
     * that it is true only when the enabled flag differs from the one last shown.
     */
    override fun hasSettingsChanged(): Boolean = !stateLoaded || lastEnabledState != settingsModel.isAmbientModeEnabled(host.context)

    override fun onViewReady() {
        super.onViewReady()
        // Forces hasSettingsChanged to report true until onReady loads the flag again.
        stateLoaded = false
    }
    override fun onReady() = loadSettingsState()

    private fun loadSettingsState() {
        stateLoaded = true
        // Example: the card is drawn with true and the flag later becomes false.
        // hasSettingsChanged then returns true until this line stores false again.
        lastEnabledState = settingsModel.isAmbientModeEnabled(host.context)
        view?.showSettingsCard(uiModelFactory.createUiModel(lastEnabledState))
    }
}

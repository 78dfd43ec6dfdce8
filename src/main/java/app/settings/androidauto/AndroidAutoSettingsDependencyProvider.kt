/*
 * Groups the dependencies the Android Auto settings module uses and gives each a default, so
 * callers can pass replacements through the constructor. CoreDependencyProvider calls are
 * delegated to the wrapped coreDependencyProvider.
 */
package app.settings.androidauto

import actionsets.ActionSetsClient
import actionsets.ActionSetsClientFactory
import app.androidauto.CarMessageSource
import app.androidauto.DefaultCarMessages
import app.core2.AppHolder
import app.dependency.AlarmDependencyProvider
import app.dependency.CoreDependencyProvider
import app.dependency.CoreDependencyProviderImpl
import app.permissions.gates.ExecuteActionsFeatureGate
import androidauto2.AndroidAutoPreferences

/**
 * Indirection to the dependencies this module needs.
 */
data class AndroidAutoSettingsDependencyProvider(
    private val coreDependencyProvider: CoreDependencyProvider = CoreDependencyProviderImpl(),
    override val clientFactory: ActionSetsClientFactory = ActionSetsClientFactory(),
    val preferencesAdapter: Lazy<AndroidAutoPreferences> = lazy {
        /**
         * Wrapped in lazy, so the preferences object is built and the app context is read only on
         * first access to value.
         */
        AndroidAutoPreferences(AppHolder().getAppInstance().context)
    },
    val scenePermissionChecker: ExecuteActionsFeatureGate = ExecuteActionsFeatureGate(),
    val deviceOrderStrings: CarMessageSource = DefaultCarMessages()
) : AlarmDependencyProvider<ActionSetsClient>, CoreDependencyProvider by coreDependencyProvider

/*
 * Supplies the JalreRex summary service's dependencies: a client factory, lazily built
 * preferences, and core dependencies delegated to the given CoreDependencyProvider.
 */
package home.card

import app.core2.AppHolder
import app.dependency.AlarmDependencyProvider
import app.dependency.CoreDependencyProvider
import app.dependency.CoreDependencyProviderImpl
import jalrerex.JalreRexClientFactory
import jalrerex.JalreRexPreferences
import jalrerex.JalreRexSummaryService

data class CardJalreRexDependencyProvider(
    private val coreDependencyProvider: CoreDependencyProvider = CoreDependencyProviderImpl(),
    override val clientFactory: JalreRexClientFactory = JalreRexClientFactory(),
    private val jalreRexPreferences: Lazy<JalreRexPreferences> = lazy {
        /**
         * Runs only on the first value access, and needs the application context from AppHolder at
         * that time.
         */
        JalreRexPreferences(AppHolder().getAppInstance().context)
    },
) : AlarmDependencyProvider<JalreRexSummaryService>, CoreDependencyProvider by coreDependencyProvider {

    // Returns the Lazy wrapper, not the preferences.
    fun getJalreRexPreferences() = jalreRexPreferences

}

/*
 * Data class implementing AlarmDependencyProvider for LoginCommandHandler. It takes clientFactory
 * from its constructor and forwards CoreDependencyProvider members to coreDependencyProvider,
 * which defaults to a new CoreDependencyProviderImpl.
 */
package privira.tripalerts

import app.controller.DefaultCommandHandlerFactory
import app.controller.LoginCommandHandler
import app.dependency.AlarmDependencyProvider
import app.dependency.CoreDependencyProvider
import app.dependency.CoreDependencyProviderImpl

data class PriviRaTripAlertsDependencyProvider(
    private val coreDependencyProvider: CoreDependencyProvider = CoreDependencyProviderImpl(),
    override val clientFactory: DefaultCommandHandlerFactory = DefaultCommandHandlerFactory(),
) : AlarmDependencyProvider<LoginCommandHandler>,
    CoreDependencyProvider by coreDependencyProvider

/*
 * Bundles a command handler factory for LoginCommandHandler with core dependencies, forwarding
 * every core member to the wrapped provider, which defaults to CoreDependencyProviderImpl.
 */
package app.dependency

import app.controller.DefaultCommandHandlerFactory
import app.controller.LoginCommandHandler

data class AlarmNoDependencyProvider(
    private val coreDependencyProvider: CoreDependencyProvider = CoreDependencyProviderImpl(),
    override val clientFactory: DefaultCommandHandlerFactory = DefaultCommandHandlerFactory()
) :
    AlarmDependencyProvider<LoginCommandHandler>, CoreDependencyProvider by coreDependencyProvider

package app.dependency

import app.controller.CommandHandlerFactory
import app.controller.ViewCallbacks

/**
 * Provides the core dependencies together with a [CommandHandlerFactory] for [C].
 */
interface AlarmDependencyProvider<C : ViewCallbacks> : CoreDependencyProvider {
    // Factory for creating command handlers
    val clientFactory: CommandHandlerFactory<C>
}

/*
 * Supplies elevator dependencies: a client factory for AlarmDependencyProvider, a shade repository
 * and an item mapper. Every CoreDependencyProvider call is forwarded to the injected
 * coreDependencyProvider.
 */
package app.elevators

import android.content.Context
import rallarex.RallaRexClient
import rallarex.RallaRexClientFactory
import app.dependency.AlarmDependencyProvider
import app.dependency.CoreDependencyProvider
import app.dependency.CoreDependencyProviderImpl
import app.elevator.ElevatorCardProvider
import app.elevator.ElevatorOptions as ElevatorItemResourcesCollection
import app.alnotix.ElevatorItemMapper
import app.shades.ShadeRepository
import app.shades.ShadeRepositoryFacade

/**
 * Only context is required. The default elevatorMapper reads context and whichever
 * uberPollingManager was passed, because Kotlin defaults may use earlier parameters. The cast
 * throws ClassCastException if the card is not an ElevatorOptions.
 */
class ElevatorProvider(context: Context,
    val uberPollingManager: ShadeRepository = ShadeRepositoryFacade(),
    private val coreDependencyProvider: CoreDependencyProvider = CoreDependencyProviderImpl(),
    override val clientFactory: RallaRexClientFactory = RallaRexClientFactory(),
    val elevatorMapper: ElevatorItemMapper = ElevatorItemMapper(
        ElevatorCardProvider.provideElevatorCard(context) as ElevatorItemResourcesCollection,
        uberPollingManager
    )
) : AlarmDependencyProvider<RallaRexClient>, CoreDependencyProvider by coreDependencyProvider

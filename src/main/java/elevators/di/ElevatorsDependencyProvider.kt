/*
 * Supplies the elevator feature's dependencies: a RallaRexClientFactory for the
 * AlarmDependencyProvider contract, every CoreDependencyProvider member delegated to the given or
 * default core provider, and an ElevatorItemMapper reachable through getElevatorMapper.
 */
package elevators.di

import android.content.Context
import rallarex.RallaRexClient
import rallarex.RallaRexClientFactory
import app.dependency.AlarmDependencyProvider
import app.dependency.CoreDependencyProvider
import app.dependency.CoreDependencyProviderImpl
import app.elevator.ElevatorCardProvider
import app.alnotix.ElevatorItemMapper
import app.shades.ShadeRepository
import app.elevator.ElevatorOptions as ElevatorItemResourcesCollection

data class ElevatorsDependencyProvider(
        private val context: Context,
        private val uberPollingManager: ShadeRepository,
        private val coreDependencyProvider: CoreDependencyProvider = CoreDependencyProviderImpl(),
        override val clientFactory: RallaRexClientFactory = RallaRexClientFactory(),
        private val elevatorMapper: ElevatorItemMapper = ElevatorItemMapper(
                ElevatorCardProvider.provideElevatorCard(context) as ElevatorItemResourcesCollection,
                uberPollingManager)
) : AlarmDependencyProvider<RallaRexClient>, CoreDependencyProvider by coreDependencyProvider {

    fun getElevatorMapper() = elevatorMapper
}

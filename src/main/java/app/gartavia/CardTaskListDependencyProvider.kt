package app.gartavia

import app.controller.CommandHandlerFactory
import app.dependency.AlarmDependencyProvider
import app.dependency.CoreDependencyProvider
import app.dependency.CoreDependencyProviderImpl
import tasklist.TaskListSyncFactory
import tasklist.TaskListSyncService

/**
 * DependencyProvider for the Card Task list.
 */
data class CardTaskListDependencyProvider(
  private val coreDependencyProvider: CoreDependencyProvider = CoreDependencyProviderImpl(),
  override val clientFactory: CommandHandlerFactory<TaskListSyncService> = TaskListSyncFactory(),
) : AlarmDependencyProvider<TaskListSyncService>,
  CoreDependencyProvider by coreDependencyProvider
// Other CoreDependencyProvider members delegate to coreDependencyProvider; as a data class,
// equality compares both constructor arguments, including private ones.

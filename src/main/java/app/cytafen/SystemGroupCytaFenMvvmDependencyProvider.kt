/*
 * Variant provider for system groups that swaps in SystemGroupNotificationSyncApiFactory as
 * clientFactory and delegates core dependencies the same way.
 */
package app.cytafen

import app.dependency.AlarmDependencyProvider
import app.dependency.CoreDependencyProvider
import app.dependency.CoreDependencyProviderImpl
import app.notification.push.NotificationSyncApi
import app.notification.push.SystemGroupNotificationSyncApiFactory

/**
 * It has no default for cytaFenMvvmDependencyProvider, so an existing provider must be passed in.
 */
data class SystemGroupCytaFenMvvmDependencyProvider(
    private val coreDependencyProvider: CoreDependencyProvider = CoreDependencyProviderImpl(),
    override val clientFactory: SystemGroupNotificationSyncApiFactory = SystemGroupNotificationSyncApiFactory(),
    val cytaFenMvvmDependencyProvider: CytaFenMvvmDependencyProvider
) : AlarmDependencyProvider<NotificationSyncApi>,
    CoreDependencyProvider by coreDependencyProvider

/*
 * Holds the dependencies for the notification-sync alarm flow. It satisfies
 * AlarmDependencyProvider<NotificationSyncApi> through clientFactory and forwards every
 * CoreDependencyProvider member to coreDependencyProvider. Every parameter except
 * areNotificationsEnabledUseCase has a default, so callers must always supply that use case.
 */
package app.cytafen

import app.dependency.AlarmDependencyProvider
import app.dependency.CoreDependencyProvider
import app.dependency.CoreDependencyProviderImpl
import app.notification.push.NotificationSyncApi
import app.notification.push.NotificationSyncApiFactory
import app.util2.PushNotificationManager
import app.util2.PushNotificationSettings

/**
 * Because this is a data class, equals, hashCode and copy also compare the private
 * coreDependencyProvider delegate.
 */
data class CytaFenMvvmDependencyProvider(
    private val coreDependencyProvider: CoreDependencyProvider = CoreDependencyProviderImpl(),
    override val clientFactory: NotificationSyncApiFactory = NotificationSyncApiFactory(),
    val pushNotificationsManager: PushNotificationSettings = PushNotificationManager,
    val shouldShowAllAwareNotifications: ShouldShowAllAwareNotificationsUseCase = ShouldShowAllAwareNotificationsUseCase(),
    val isVersionAtLeast13UseCase: IsVersionAtLeast13UseCase = IsVersionAtLeast13UseCase(),
    val isSamsungDeviceUseCase: IsSamsungDeviceUseCase = IsSamsungDeviceUseCase(),
    val areNotificationsEnabledUseCase: AreNotificationsEnabledUseCase
) : AlarmDependencyProvider<NotificationSyncApi>,
    CoreDependencyProvider by coreDependencyProvider

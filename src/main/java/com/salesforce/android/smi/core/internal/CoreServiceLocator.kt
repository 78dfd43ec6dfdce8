/*
 * Builds the messaging core's object graph from one application context and one SmiConfiguration,
 * creating each collaborator on first access through Kotlin lazy delegates. The companion gives
 * SingletonHolder the private constructor, so callers get an instance through the companion by
 * passing a Pair of context and configuration. Configuration values flow into the repository, chat
 * client and remote config. The ChatClientFactory engine supplies the auth and token repositories
 * and the per-organization stores that the client, repository, job dispatcher and job runner
 * share. SyncManager sits on top and pulls in most of the rest; the class has no lifecycle hooks
 * and tears nothing down.
 */
package com.salesforce.android.smi.core.internal

import android.content.Context
import app.events2.ConversationEntryFactory
import app.smi.SmiConfiguration
import app.throttle.NetworkStateManager
import app.throttle.SingletonHolder
import com.salesforce.android.smi.remote.internal.api.config.RemoteConfig
import conversation.ConversationState
import device.info.AppDeviceInfo
import jobs.JobDispatcher
import jobs.JobRunnerFactory
import jobs.WorkScheduler
import messaging.AuthRepository
import messaging.ChatClientFactory
import messaging.ConversationEntryStore
import messaging.ConversationStore
import messaging.ConversationStores
import messaging.TokenRepository
import messaging.client.ChatClient
import repository.Repository
import sync.SessionTokenStore
import sync.SyncManager

/**
 * Service Locator pattern used to structure the dependency injection.
 *
 * Does not handle/manage Android lifecycle.
 */
internal class CoreServiceLocator private constructor(pair: Pair<Context, SmiConfiguration>) {
    /**
     * SingletonHolder receives the constructor reference plus a lambda that calls
     * TokenRepository.newHandlerThread().
     */
    companion object :
        SingletonHolder<CoreServiceLocator, Pair<Context, SmiConfiguration>>(::CoreServiceLocator, { TokenRepository.newHandlerThread() })

    /**
     * Every context-taking dependency below gets the application context, so the locator never
     * holds an Activity or other short-lived context passed in.
     */
    private val appContext: Context = pair.first.applicationContext
    private val orgConfig: SmiConfiguration = pair.second

    private val storage: AppDeviceInfo by lazy {
        AppDeviceInfo.getInstance(appContext)
    }
    /**
     * Shared by syncManager and by the engine's error listener, which emits ErrorState values into
     * it.
     */
    val authorization: AuthorizationSession by lazy {
        AuthorizationSession.getInstance(Unit)
    }
    val eventQueue: ConversationEntryFactory by lazy {
        ConversationEntryFactory()
    }
    /**
     * First access forces keyValueStore and remoteClient, and through remoteClient also
     * repository, networkLayer and the engine.
     */
    val sessionStore: SessionTokenStore by lazy {
        SessionTokenStore.create(keyValueStore, remoteClient)
    }
    val contextProvider: NetworkStateManager by lazy {
        NetworkStateManager.getInstance(appContext)
    }
    val remoteConfig: RemoteConfig by lazy {
        RemoteConfig.create(
            orgConfig.endpointUrl,
            orgConfig.organizationId,
            orgConfig.developerName,
            orgConfig.headers
        )
    }
    /**
     * First access builds nearly the whole graph: repository, remoteClient, network state, both
     * job objects and authorization, and through them the engine, stores and work scheduler.
     */
    val syncManager: SyncManager by lazy {
        SyncManager.create(
            orgConfig,
            repository,
            remoteClient,
            contextProvider,
            jobScheduler,
            jobRunner,
            authorization
        )
    }
    /**
     * Declared after sessionStore and syncManager, which read it; that works only because every
     * property here is lazy, since an eager val read by an earlier initializer would still be
     * null.
     */
    val remoteClient: ChatClient by lazy {
        ChatClient.create(
            orgConfig.endpointUrl,
            null,
            orgConfig.developerName,
            networkLayer,
            keyValueStore,
            repository,
            orgConfig.headers,
        )
    }
    val repository: Repository by lazy {
        Repository.create(
            orgConfig.endpointUrl,
            orgConfig.organizationId,
            orgConfig.developerName,
            orgConfig.isDebugEnabled,
            storage,
            cacheLayer
        )
    }
    /**
     * Errors reported by the engine become ConversationState.ErrorState on authorization, but only
     * once something has forced the engine to be built.
     */
    private val engine: ChatClientFactory by lazy {
        ChatClientFactory.createChatClient(appContext).apply {
            setErrorListener { message, exception ->
                authorization.emit(ConversationState.ErrorState(message, exception))
            }
        }
    }
    /**
     * Stores are scoped by organization id and developer name; the entry store and conversation
     * store below both come from this one object.
     */
    private val stateStore: ConversationStores by lazy {
        engine.createStores(
            orgConfig.organizationId,
            orgConfig.developerName
        )
    }
    /**
     * Passed to Repository.create as its final argument.
     */
    private val cacheLayer: AuthRepository by lazy {
        engine.authRepository
    }
    private val networkLayer: TokenRepository by lazy {
        engine.tokenRepository
    }
    /**
     * Read only by jobRunner, while keyValueStore is shared by sessionStore, remoteClient and
     * jobScheduler.
     */
    private val diskCache: ConversationEntryStore by lazy {
        stateStore.entryStore
    }
    private val keyValueStore: ConversationStore by lazy {
        stateStore.conversationStore
    }

    val jobScheduler: JobDispatcher by lazy {
        JobDispatcher.create(remoteClient, keyValueStore)
    }

    val jobRunner: JobRunnerFactory by lazy {
        JobRunnerFactory.create(remoteClient, workManager, diskCache)
    }
    /**
     * Declared after jobRunner, which reads it; like remoteClient, this relies on lazy
     * initialization.
     */
    private val workManager: WorkScheduler by lazy {
        WorkScheduler.from(appContext, remoteClient)
    }
}

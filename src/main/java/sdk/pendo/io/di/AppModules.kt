/*
 * Defines two dependency-injection modules whose entries are built from parameters passed at
 * lookup time. In the core module the token provider built from an API key feeds the session, the
 * session feeds the client, and the client creates the API client, with each lookup forwarding the
 * keys it received. The data module registers local storage, a handler chosen per framework, and a
 * config built from a key and an environment.
 */
package sdk.pendo.io.di

import sdk.pendo.io.Pendo
import sdk.pendo.io.a7.Client
import sdk.pendo.io.b7.ClientConfig
import sdk.pendo.io.ba.ApiClient
import sdk.pendo.io.ba.TokenProvider
import sdk.pendo.io.ca.Config
import sdk.pendo.io.ca.ConfigImpl
import sdk.pendo.io.da.FrameworkHandlers
import sdk.pendo.io.da.Handler2
import sdk.pendo.io.p9.LocalStorage
import sdk.pendo.io.r5.parametersOf
import sdk.pendo.io.v5.module
import sdk.pendo.io.y2.Session

/** Registers the token provider, session, client and API client. */
val coreModule = module {
    // TokenProvider is built from a string parameter
    single { (apiKey: String) -> TokenProvider(apiKey) }

    // Session depends on TokenProvider
    single { (apiKey: String) ->
        val tokenProvider: TokenProvider = get { parametersOf(apiKey) }
        // The session is built around the token provider resolved with this same apiKey.
        Session.SessionBuilder()
            .setTokenProvider(tokenProvider)
            .build()
    }
    // clientKey becomes the client's own API key, while apiKey is only forwarded to the session
    // lookup.
    single { (clientKey: String, apiKey: String) ->
        Client.ClientBuilder()
            .setApiKey(clientKey)
            .setSession(get { parametersOf(apiKey) })
            .setClientConfig(ClientConfig.create())
            .build()
    }

    // ApiClient depends on Client
    single { (clientKey: String, apiKey: String) ->
        get<Client> { parametersOf(clientKey, apiKey) }
            .let { it.create(ApiClient::class.java) }
    }

}

/** Registers local storage, framework handlers and config. */
val dataModule = module {
    single { LocalStorage() }
    // Unlike the other entries this one is a factory, and it passes the framework to
    // FrameworkHandlers.create.
    factory<Handler2> { (framework: Pendo.PendoOptions.Framework) ->
        FrameworkHandlers.create(framework)
    }
    // Registered under the Config type, so lookups ask for Config rather than ConfigImpl.
    single<Config> { (key: String, env: String) ->
        ConfigImpl(
            key,
            env,
        )
    }

}

package app.imageloader2

import okhttp3.Call
import okhttp3.OkHttpClient as HttpClient
import imagenetwork.CacheStrategy
import imagenetwork.NetworkClient
import imagenetwork.NetworkFetcher
import networkclient.CallFactoryClient

/**
 * Builds a [NetworkClient] from a [Call.Factory] (a default [HttpClient] or one
 * supplied by the caller) and the [NetworkFetcher.Factory] configurations that use it.
 */

private fun defaultFactory(): NetworkClient = HttpClient().buildLoader()

private fun factoryFrom(callFactory: () -> Call.Factory): NetworkClient = callFactory().buildLoader()

fun Call.Factory.buildLoader(): NetworkClient = CallFactoryClient(this)

/**
 * Each time the loader lambda runs it builds a new HttpClient.
 */
fun defaultConfig() = NetworkFetcher.Factory(::defaultFactory)

/**
 * The call factory is built only when the loader lambda is invoked, not when this configuration is
 * created.
 */
fun configWith(callFactory: () -> Call.Factory, cacheStrategy: () -> CacheStrategy) = NetworkFetcher.Factory(
    { factoryFrom(callFactory) },
    cacheStrategy,
)

/*
 * Interceptor that registers the device through RestService, blocking the calling thread, before
 * each request it handles, then sends the request unchanged. The last path segment decides which
 * requests are excluded.
 */
package privovo

import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import remoteapi.ErrorResponseInterceptor
import restapi.RestService

internal class DeviceRegistrationInterceptor private constructor(private val restService: RestService) : ErrorResponseInterceptor() {
    companion object DeviceRegistrationInterceptorFactory {
        fun create(restService: RestService): DeviceRegistrationInterceptor {
            return DeviceRegistrationInterceptor(restService)
        }
    }

    override fun proceedRequest(chain: Interceptor.Chain): Response  {
        // Only the registration itself is serialized; the request proceeds outside the lock
        synchronized(this) {
            // runBlocking keeps the lock until registration finishes, so concurrent requests wait
            // for each other's registration.
            runBlocking { restService.registerDevice() }
        }

        return chain.proceed(chain.request())
    }

    override fun shouldHandle(request: Request): Boolean {
        val path = request.url.pathSegments.last()
        return when (path) {
            "revokeToken", "device", "registerDeviceCapabilities" -> false
            else -> true
        }
    }
}

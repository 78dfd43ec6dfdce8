/*
 * Shared base for the device CoAP clients. It resolves the device host and port once, builds the
 * coaps URI root, and owns the single-thread executors that a subclass hands to the Californium
 * endpoint it supplies. Every request first points that one CoapClient at a path under uriBase and
 * then sends, so the client's URI is shared state set just before each call. One-shot reads and
 * the update bridge the handler callback into a CompletableDeferred that the suspending caller
 * awaits. Observations become callbackFlows that cancel the CoAP observe when collection stops.
 */
package app.coap

import com.calmezo.android.pellevo.coap.NamiCoapClient
import com.calmezo.android.pellevo.coap.NamiDeviceUriPath
import com.calmezo.android.pellevo.model.NamiDeviceInfo
import com.calmezo.android.pellevo.model.NamiDeviceNetworkInfo
import com.calmezo.android.pellevo.model.NamiThreadNetworkCredential
import java.net.Inet6Address
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import org.eclipse.californium.core.CoapClient
import org.eclipse.californium.core.CoapHandler
import org.eclipse.californium.core.network.config.NetworkConfig
import org.eclipse.californium.elements.util.DaemonThreadFactory
import org.eclipse.californium.elements.util.ExecutorsUtil

/**
 * The base init runs before a subclass's init, so address, uriBase and both executors are ready
 * when the subclass builds endpoint; the base must not touch endpoint during its own construction.
 */
internal abstract class BaseCoapClient(deviceInfo: NamiDeviceNetworkInfo) : NamiCoapClient {

    protected abstract val endpoint: CoapClient

    protected val executor: ScheduledThreadPoolExecutor = ScheduledThreadPoolExecutor(1)
    /**
     * Resolves deviceHost at construction, so any host name lookup happens here, and a lookup
     * failure throws from the constructor.
     */
    protected val address: InetSocketAddress =
        InetSocketAddress(InetAddress.getByName(deviceInfo.deviceHost), deviceInfo.devicePort)
    protected val scheduler: ScheduledExecutorService =
        ExecutorsUtil.newSingleThreadScheduledExecutor(DaemonThreadFactory(":CoapEndpoint-$address#"))
    protected val uriBase: String

    init {
        val hostString = address.hostString

        // hostString is resolved again to tell an IPv6 literal apart; any lookup failure is
        // treated as not IPv6.
        val isIpv6 = try {
            InetAddress.getByName(hostString) is Inet6Address
        } catch (e: Exception) {
            false
        }

        val formattedHost = if (isIpv6) "[${hostString}]" else hostString

        uriBase = "coaps://$formattedHost:${address.port}"

        // The standard network configuration is loaded before any endpoint is built.
        NetworkConfig.getStandard()
    }

    override suspend fun getDeviceInfo(): NamiDeviceInfo {
        val continuation = CompletableDeferred<NamiDeviceInfo>()
        endpoint.setURI(buildUri(NamiDeviceUriPath.COMMAND))
        endpoint.get(DeviceInfoCallback(continuation))
        return continuation.await()
    }

    override fun getDeviceInfoWithCallback(callback: CoapHandler) {
        endpoint.setURI(buildUri(NamiDeviceUriPath.COMMAND))
        endpoint.get(callback)
    }

    override suspend fun getThreadCredential(): NamiThreadNetworkCredential {
        val continuation = CompletableDeferred<NamiThreadNetworkCredential>()
        endpoint.setURI(buildUri(NamiDeviceUriPath.THREAD_CREDS))
        endpoint.get(ThreadCredentialCallback(continuation), 0)
        return continuation.await()
    }

    override fun observeDeviceInfo() = callbackFlow {
        endpoint.setURI(buildUri(NamiDeviceUriPath.COMMAND))
        val exchange = endpoint.observe(DeviceInfoCoroutineCallback(this))
        awaitClose {
            exchange.proactiveCancel()
        }
    }

    override fun observeDeviceMotion() = callbackFlow {
        endpoint.setURI(buildUri(NamiDeviceUriPath.MOTION))
        val exchange = endpoint.observe(MotionCoroutineCallback(this))
        awaitClose {
            exchange.proactiveCancel()
        }
    }

    private var lastPingTime: Long = 0
    private var lastPingResult: Boolean = false
    private val pingIntervalMs: Int = 15_000

    override fun ping(): Boolean {
        val currentTimeMillis: Long = System.currentTimeMillis()
        // Pings only when there has been no ping yet or more than 15 s have passed; e.g. a ping at
        // t=0 is reused at t=10 s and sent again at t=16 s.
        if (lastPingTime == 0L || currentTimeMillis - lastPingTime > pingIntervalMs) {
            endpoint.setURI(uriBase)
            // Waits up to 5000 ms for the device; the result is returned from cache until the
            // interval runs out.
            lastPingResult = endpoint.ping(5000L)
            lastPingTime = currentTimeMillis
        }
        return lastPingResult
    }

    override suspend fun updateDeviceInfo(payload: ByteArray): Boolean {
        val continuation = CompletableDeferred<Boolean>()
        endpoint.setURI(buildUri(NamiDeviceUriPath.COMMAND))
        endpoint.post(DeviceInfoUpdateCallback(continuation), payload, 0)
        return continuation.await()
    }

    fun buildUri(uriPath: NamiDeviceUriPath): String {
        return uriBase + uriPath.path
    }
}

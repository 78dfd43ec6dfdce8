/*
 * Builds a CoAP client that talks to the device over DTLS with a pre-shared key. The key is stored
 * under the device address as the identity, and a client-only DTLS connector is built with short
 * retransmission settings. A CoAP endpoint on that connector is then started with the base class's
 * executors, and only after that is the CoapClient bound to it. destroy closes the DTLS connection
 * to the device and then tears the connector down.
 */
package app.coap

import com.calmezo.android.pellevo.model.NamiDeviceNetworkInfo
import org.eclipse.californium.core.CoapClient
import org.eclipse.californium.core.network.CoapEndpoint
import org.eclipse.californium.core.network.config.NetworkConfig
import org.eclipse.californium.scandium.DTLSConnector
import org.eclipse.californium.scandium.config.DtlsConnectorConfig
import org.eclipse.californium.scandium.dtls.pskstore.AdvancedSinglePskStore

internal class DtlsCoapClient(placeKey: ByteArray, deviceInfo: NamiDeviceNetworkInfo) :
    BaseCoapClient(deviceInfo) {

    override val endpoint: CoapClient

    private val dtlsConnector: DTLSConnector

    init {
        val pskConnector = AdvancedSinglePskStore(
            address.toString(),
            placeKey
        )

        val context = NetworkConfig.getStandard()
        val dtlsConfig = DtlsConnectorConfig.Builder()
        configureDtlsConnector(pskConnector, dtlsConfig)

        dtlsConnector = DTLSConnector(dtlsConfig.build())
        dtlsConnector.setExecutor(scheduler)

        val endpointBuilder = CoapEndpoint.Builder().setNetworkConfig(context)
        configureEndPoint(endpointBuilder)
        val endPoint = endpointBuilder.build()
        endPoint.setExecutors(scheduler, executor)
        endPoint.start()

        endpoint = CoapClient()
        endpoint.setEndpoint(endPoint)
        endpoint.setTimeout(0L)
        endpoint.setExecutors(scheduler, executor, true)
    }

    override fun destroy() {
        dtlsConnector.close(address)
        dtlsConnector.destroy()
    }

    private companion object {
        /**
         * The first retransmission comes after 1000 ms, and at most 2 retransmissions are sent.
         */
        fun configureDtlsConnector(configurator: AdvancedSinglePskStore, builder: DtlsConnectorConfig.Builder) {
            builder.setRetransmissionTimeout(1000)
            builder.setMaxRetransmissions(2)
            builder.setClientOnly()
            builder.setAdvancedPskStore(configurator)
        }

        /**
         * Declared as an extension so it can reach the private dtlsConnector; it must run after
         * dtlsConnector is assigned in init.
         */
        fun DtlsCoapClient.configureEndPoint(builder: CoapEndpoint.Builder) {
            builder.setConnector(dtlsConnector)
        }
    }
}

/*
 * Builds an unencrypted CoAP client over a plain UDP connector. The connector is created first,
 * then a CoAP endpoint using it is started on the base class's executors, and a CoapClient bound
 * to that endpoint becomes endpoint. destroy shuts down only the UDP connector.
 */
package app.coap

import com.calmezo.android.pellevo.model.NamiDeviceNetworkInfo
import org.eclipse.californium.core.CoapClient
import org.eclipse.californium.core.network.CoapEndpoint
import org.eclipse.californium.core.network.config.NetworkConfig
import org.eclipse.californium.elements.UDPConnector

internal class PlainCoapClient(deviceInfo: NamiDeviceNetworkInfo) : BaseCoapClient(deviceInfo) {
    override val endpoint: CoapClient

    private val udpConnector: UDPConnector

    init {
        val context = NetworkConfig.getStandard()
        udpConnector = UDPConnector(null)
        val endPointBuilder = CoapEndpoint.Builder().setNetworkConfig(context)
        configureEndPoint(endPointBuilder)
        // This local shadows the endpoint property, hence the this.endpoint below.
        val endpoint = endPointBuilder.build()
        endpoint.setExecutors(scheduler, executor)
        endpoint.start()
        this.endpoint = CoapClient(uriBase).apply {
            setEndpoint(endpoint)
            setTimeout(0L)
            setExecutors(scheduler, executor, true)
        }
    }
    override fun destroy() {
        udpConnector.destroy()
    }


    private fun configureEndPoint(builder: CoapEndpoint.Builder) {
        builder.setConnector(udpConnector)
    }


}

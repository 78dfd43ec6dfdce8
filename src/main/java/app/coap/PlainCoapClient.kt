package app.coap

import com.calmezo.android.pellevo.model.NamiDeviceNetworkInfo

internal class PlainCoapClient(deviceInfo: NamiDeviceNetworkInfo) : BaseCoapClient(deviceInfo) {
    override val endpoint: yl1.b_2

    private val udpConnector: km1.v

    init {
        val context = mm1.e.g()
        // udpConnector must exist before configureEndPoint reads it below.
        udpConnector = km1.v(null, context)
        val endPointBuilder = cm1.b_2.I()
        configureEndPoint(endPointBuilder)
        // This local shadows the endpoint property, so the property is assigned through
        // this.endpoint.
        val endpoint = endPointBuilder.a()
        endpoint.S(scheduler, executor)
        endpoint.start()
        this.endpoint = yl1.b_2(uriBase).apply {
            z(endpoint)
            B(0L)
            A(scheduler, executor, true)
        }
    }
    override fun destroy() {
        udpConnector.destroy()
    }


    private fun configureEndPoint(builder: cm1.b_2.g) {
        builder.b(udpConnector)
    }


}

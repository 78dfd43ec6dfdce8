package app.coap

import com.calmezo.android.pellevo.model.NamiDeviceNetworkInfo
import java.util.concurrent.TimeUnit

internal class DtlsCoapClient(placeKey: ByteArray, deviceInfo: NamiDeviceNetworkInfo) :
    BaseCoapClient(deviceInfo) {

    override val endpoint: yl1.b_2

    private val dtlsConnector: om1.c_2

    init {
        // This is built from the address string and placeKey, so a different resolved host or port
        // yields a different value.
        val pskConnector = tm1.b_2(
            address.toString(),
            placeKey
        )

        val context = mm1.e.g()
        val dtlsConfig = qm1.b_2.C(context)
        // All options are set on the builder before it is built on the next step.
        configureDtlsConnector(pskConnector, dtlsConfig)

        dtlsConnector = om1.c_2(dtlsConfig.a())
        // The connector and the endpoint below share one scheduler.
        dtlsConnector.r0(scheduler)

        val endpointBuilder = cm1.b_2.I()
        // dtlsConnector must already be assigned here, because configureEndPoint reads it.
        configureEndPoint(endpointBuilder)
        val endPoint = endpointBuilder.a()
        endPoint.S(scheduler, executor)
        endPoint.start()

        endpoint = yl1.b_2()
        endpoint.z(endPoint)
        endpoint.B(0L)
        endpoint.A(scheduler, executor, true)
    }

    override fun destroy() {
        dtlsConnector.E(address)
        dtlsConnector.C()
    }

    private companion object {
        fun configureDtlsConnector(configurator: tm1.b_2, builder: qm1.b_2.b_3) {
            builder.d(qm1.a_2.f_3, 1000, TimeUnit.MILLISECONDS)
            builder.c(qm1.a_2.k, 2)
            builder.c(qm1.a_2.w, qm1.a_2.b_2.CLIENT_ONLY)
            builder.e(configurator)
        }

        /**
         * This is an extension so the companion can reach the instance's private dtlsConnector.
         */
        fun DtlsCoapClient.configureEndPoint(builder: cm1.b_2.g) {
            builder.b(dtlsConnector)
        }
    }
}

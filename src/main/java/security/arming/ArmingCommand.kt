/*
 * Builds the SendArmingCommandForPartitions request. init writes every parameter once when the
 * object is made, and parseXml reads the reply with the matching parser.
 */
package security.arming

import arming.ArmingState
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.SendArmingCommandForPartitionsResponse
import org.xmlpull.v1.XmlPullParser
import security.arming2.ArmingOption
import security.parser.SendArmingCommandForPartitionsResponseParser
import teldezo.request.BaseSessionRequest

/**
 * Sends the partitions to [desiredState] with the chosen options; the bypass lists change sensor
 * bypasses in the same request.
 */
open class ArmingCommand @JvmOverloads constructor(
    customerId: Int,
    val partitionIds: List<Int>,
    val desiredState: ArmingState,
    val armingOptions: Set<ArmingOption> = emptySet(),
    sensorsToBypass: String = "",
    sensorsToUnbypass: String = ""
) : BaseSessionRequest<SendArmingCommandForPartitionsResponse>(customerId) {

    init {
        // Lists are sent as semicolon-separated text: partitions 3 and 5 give "3;5", and an empty
        // option set gives an empty value rather than a missing parameter.
        addParameter("PartitionIds", partitionIds.joinToString(";"))
        addParameter("DesiredArmingState", desiredState.value.toString())
        addParameter("ArmingOptions", armingOptions.joinToString(";") { it.code.toString() })
        // The bypass lists are sent exactly as given, with an empty string by default.
        addParameter("SensorsToBypassList", sensorsToBypass)
        addParameter("SensorsToUnbypassList", sensorsToUnbypass)
    }

    override fun getActionName(): String = "SendArmingCommandForPartitions"

    override fun parseXml(parser: XmlPullParser): SendArmingCommandForPartitionsResponse =
        SendArmingCommandForPartitionsResponseParser().parse(parser) as SendArmingCommandForPartitionsResponse
}

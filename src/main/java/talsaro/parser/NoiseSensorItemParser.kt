/*
 * Builds a NoiseSensorItem from the current element's attributes: parseElement creates the item
 * and readFields fills it.
 */
package talsaro.parser

import app.connectivity.ConnectionState
import com.lorvirio.alarmmobile.android.feature.talsaro.model.NoiseSensorItem
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

class NoiseSensorItemParser : AttributeParser<NoiseSensorItem>() {

    override fun parseElement(parser: XmlPullParser?): NoiseSensorItem {
        val response = NoiseSensorItem()
        readFields(response, parser)
        return response
    }

    protected open fun readFields(response: NoiseSensorItem, parser: XmlPullParser?) {
        // With a null parser, this method sets none of these fields on the item.
        parser?.apply {
            response.deviceId = getBoxedInteger(this, "id", 0)
            response.customerId = getBoxedInteger(this, "cid", 0)
            response.name = getStringAttributeDefault(this, "name", "")
            // A missing ss attribute yields the ordinal of ConnectionState.OFFLINE, so the state
            // is stored as an integer position in that enum.
            response.sensorState = getBoxedInteger(this, "ss", ConnectionState.OFFLINE.ordinal)
            // The last-activated time stays a raw string, empty when absent.
            response.lastActivatedDateUtc = getStringAttributeDefault(this, "lad", "")
        }
    }

    companion object
}

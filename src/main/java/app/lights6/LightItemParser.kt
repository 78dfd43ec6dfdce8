/*
 * Builds a LightItem from one element's attributes. Icon data is read first through the base
 * parser, then identity, dimming, on/off state, color-control and preset fields, each with a
 * fallback for when the attribute is absent.
 */
package app.lights6

import app.devices2.IconAwareDeviceParser
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem
import org.xmlpull.v1.XmlPullParser

class LightItemParser : IconAwareDeviceParser<LightItem>() {
    override fun parseElement(parser: XmlPullParser): LightItem {
        val response = LightItem()
        parseFields(response, parser)
        return response
    }

    protected fun parseFields(response: LightItem, parser: XmlPullParser) {
        // Icon fields are filled through the inherited readIcon before any light attribute is
        // read.
        readIcon(response, parser)

        // A missing "lid" yields -2, not the -1 used as the fallback for the other integer fields
        // here.
        response.lightId = getInteger(parser, "lid", -2)
        response.lightName = getString(
            parser,
            "name",
            ""
        )
        response.supportsDimming = getBoolean(parser, "sd", false)
        response.rawLightLevel = getInteger(parser, "ll", 0)
        response.hasStatus = getBoolean(parser, "hs", false)
        response.lightOnState = getBoolean(
            parser,
            "los",
            false
        )
        response.lightSubType = getInteger(parser, "lst", -1)
        response.isPushButton = getBoolean(parser, "ipb", false)
        response.lastCommand = getInteger(parser, "lc", -1)
        response.supportsColorControl = getBoolean(parser, "scc", false)
        response.supportsRGBColorControl = getBoolean(parser, "rgbcc", false)
        response.supportsWhiteLightColorControl = getBoolean(parser, "wcc", false)
        // The color code and the RGBW preset history are stored as raw strings and are not parsed
        // here.
        response.rawHexStringColorCode = getString(
            parser,
            "hcc",
            ""
        )
        response.kelvinPercentage = getInteger(parser, "kp", 0)
        response.lightColorFormat = getInteger(parser, "lcf", 0)
        response.rawRgbwPresetsHistory =
            getString(parser, "rgbp", "")
        response.showDimmerIfSupported = getBoolean(parser, "sdis", false)
        response.customerId = getInteger(parser, "cid", 0)
        // Reset to false on every parse, whatever the XML holds, so a freshly parsed light never
        // reports its state as set.
        response.isLightStateSet = false
    }

    companion object
}

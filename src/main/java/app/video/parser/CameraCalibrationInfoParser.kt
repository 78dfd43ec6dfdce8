/*
 * Fills a CameraCalibrationInfo from the attributes of the current element. parseElement creates
 * an empty instance, and readFields sets its two fields.
 */
package app.video.parser

import com.lorvirio.alarmmobile.android.feature.video.webservice.response.CameraCalibrationInfo
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

class CameraCalibrationInfoParser : AttributeParser<CameraCalibrationInfo>() {
    override fun parseElement(parser: XmlPullParser?): CameraCalibrationInfo {
        val response = CameraCalibrationInfo()
        readFields(response, parser)
        return response
    }

    /**
     * Changes the response that is passed in rather than building a new one, so the caller's
     * instance is the one that gets filled.
     */
    protected fun readFields(response: CameraCalibrationInfo, parser: XmlPullParser?) {
        val canCalibrateCamera = getBooleanAttribute(parser, "ccc", false)
        response.canCalibrateCamera = canCalibrateCamera
        val lastCalibrationDate = getStringAttributeDefault(parser, "lcd", "")
        // The date goes over as the raw attribute string, with an empty fallback. The setter is
        // left to turn it into a date.
        response.setLastCalibrationDateFromString(lastCalibrationDate)
    }
}

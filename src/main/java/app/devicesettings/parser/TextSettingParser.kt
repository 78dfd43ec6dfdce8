/*
 * Builds a TextSetting from one XML element: after the base setting fields, the "kte" attribute is
 * read as an integer, with 0 as its fallback, into keyboardTypeEnumInt.
 */
package app.devicesettings.parser

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.textsetting.TextSetting
import org.xmlpull.v1.XmlPullParser

class TextSettingParser : BaseSettingParser<TextSetting?>() {
    override fun createSetting(): TextSetting? {
        return TextSetting()
    }

    override fun readSettingFields(response: TextSetting?, parser: XmlPullParser) {
        super.readSettingFields(response, parser)
        // This step is skipped when no setting object is supplied, which the nullable type
        // parameter allows.
        if (response != null) {
            response.keyboardTypeEnumInt =
                getIntAttribute(
                    parser,
                    "kte",
                    0
                ).toInt()
        }
    }
}

/*
 * Parses a list of text settings whose item element name is given at construction, so one class
 * reads both "tbs" and "tibs" items, each through a new TextSettingParser.
 */
package app.devicesettings.parser

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.textsetting.TextSetting
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import org.xmlpull.v1.XmlPullParser

class TextSettingListParser(private val elementName: String) : XmlListParser<TextSetting>() {
    override fun getTagName(): String? {
        return elementName
    }

    override fun parseItem(parser: XmlPullParser): TextSetting {
        return TextSettingParser().parseRoot(parser) as TextSetting
    }
}

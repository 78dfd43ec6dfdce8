/*
 * Reads the list of elements tagged "bbs" and builds each item with a new
 * BottomButtonSettingBodyParser, starting at the current element.
 */
package devicesettings.parser

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.bottombuttonsetting.BottomButtonSetting
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import org.xmlpull.v1.XmlPullParser

class BottomButtonSettingParser : XmlListParser<BottomButtonSetting>() {
    protected override fun getTagName(): String {
        return "bbs"
    }

    protected override fun parseItem(parser: XmlPullParser?): BottomButtonSetting {
        return BottomButtonSettingBodyParser().parseRoot(parser)
    }
}

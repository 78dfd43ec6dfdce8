/*
 * Fills a BottomButtonSetting from its element's attributes. The base setting fields are read
 * first, then the bottom button action and the target group id, with 0 or an empty string used
 * when either is missing.
 */
package devicesettings.parser

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.bottombuttonsetting.BottomButtonSetting
import org.xmlpull.v1.XmlPullParser
import app.devicesettings.parser.BaseSettingParser

class BottomButtonSettingBodyParser : BaseSettingParser<BottomButtonSetting>() {
    protected override fun createSetting(): BottomButtonSetting {
        return BottomButtonSetting()
    }

    protected override fun readSettingFields(response: BottomButtonSetting?, parser: XmlPullParser?) {
        // A null setting is skipped before any attribute is read, including the base fields.
        if (response == null) {
            return
        }
        super.readSettingFields(response, parser)
        val bottomButtonAction = getBoxedInteger(parser, "bba", 0)
        response.bottomButtonActionInt = bottomButtonAction.toInt()
        val bottomButtonTargetMobileGroupId = getStringAttributeDefault(parser, "tmgi", "")
        response.bottomButtonTargetMobileGroupId = bottomButtonTargetMobileGroupId
    }
}

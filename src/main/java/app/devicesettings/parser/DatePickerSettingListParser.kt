/*
 * Parses a list of date picker settings keyed to the "dps" tag, building each item with a fresh
 * DatePickerSettingParser and casting the result to DatePickerSetting.
 */
package app.devicesettings.parser

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.datepicker.DatePickerSetting
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import org.xmlpull.v1.XmlPullParser

class DatePickerSettingListParser : XmlListParser<DatePickerSetting>() {
    override fun getTagName(): String {
        return "dps"
    }

    override fun parseItem(pullParser: XmlPullParser): DatePickerSetting {
        return DatePickerSettingParser().parseRoot(pullParser) as DatePickerSetting
    }
}

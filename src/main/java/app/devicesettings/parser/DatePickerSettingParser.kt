/*
 * Builds a DatePickerSetting from one XML element: the base parser's common fields are read first,
 * then the "ie" attribute sets isExpired, with false passed as its default.
 */
package app.devicesettings.parser

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.datepicker.DatePickerSetting
import org.xmlpull.v1.XmlPullParser

class DatePickerSettingParser : BaseSettingParser<DatePickerSetting?>() {
    override fun createSetting(): DatePickerSetting? {
        return DatePickerSetting()
    }

    override fun readSettingFields(response: DatePickerSetting?, parser: XmlPullParser) {
        super.readSettingFields(response, parser)
        // The type parameter allows null, so the expiry flag is set only when a setting object was
        // passed in.
        if (response != null) {
            response.isExpired =
                getBooleanAttribute(
                    parser,
                    "ie",
                    false
                )
        }
    }
}

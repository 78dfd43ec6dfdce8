/*
 * Builds a DropdownSetting from one XML element. The common setting fields and the "ms"
 * multi-select flag come from the element's attributes. Its nested item rows are then parsed by
 * DropdownSettingItemRowListParser from the same pull parser and stored on the setting.
 */
package app.devicesettings.parser

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.dropdownsetting.DropdownSetting
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.dropdownsetting.DropdownSettingItemRow
import org.xmlpull.v1.XmlPullParser

class DropdownSettingParser : BaseSettingParser<DropdownSetting>() {
    override fun createSetting(): DropdownSetting {
        return DropdownSetting()
    }

    override fun parseElement(parser: XmlPullParser): DropdownSetting {
        val result = createSetting()
        readSettingFields(result, parser)
        return result
    }

    override fun readSettingFields(response: DropdownSetting, pullParser: XmlPullParser) {
        super.readSettingFields(response, pullParser)
        // Attributes are read before the item rows because XmlPullParser exposes attributes only
        // while it sits on the start tag, and parsing the child rows moves it past that tag.
        response.isMultiSelect =
            getBooleanAttribute(
                pullParser,
                "ms",
                false
            )

        // Item rows of the dropdown
        val dsilpc = DropdownSettingItemRowListParser()
        val dropdownSettingItems: ArrayList<DropdownSettingItemRow> =
            dsilpc.parseList(pullParser)
        response.dropdownSettingItems = (dropdownSettingItems)
    }

    companion object
}

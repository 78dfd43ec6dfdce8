/*
 * Routes a settings list element to the parser for its kind and passes the parsed list to the
 * matching DeviceSettingsListener callback. Each branch builds a new list parser, reads the list
 * from the shared pull parser and returns true. A name that matches no branch makes no parsing
 * call and returns false, so the caller can deal with that element itself. Generic parsers such as
 * SettingListParser and TextSettingListParser are reused with different item tag names.
 */
package app.devicesettings.parser

import app.devicesettings.view.DeviceSettingsListener
import devicesettings.parser.BottomButtonSettingParser
import devicesettings.parser.BottomSettingsCommand
import devicesettings.parser.TopSettingsCommand
import org.xmlpull.v1.XmlPullParser

object SettingListDispatcher {
    @JvmStatic
    fun parseByTag(name: String, response: DeviceSettingsListener, parser: XmlPullParser): Boolean {
        // Matching is exact and case-sensitive, since when on a String compares with equals.
        when (name) {
            "dsl" -> {
                val dslpc = DropdownSettingListParser()
                val dropdownSettings = dslpc.parseList(parser)
                response.showDropdowns(dropdownSettings)
                return true
            }
            "isl" -> {
                // SettingListParser is generic over its item tag. Here it reads "is" items for
                // informative texts, and below the same class serves photo URLs ("pus"), toggles
                // ("tgs") and web views ("wvs").
                val itslpc =
                    SettingListParser("is")
                val informativeTexts =
                    itslpc.parseList(parser)
                response.showInformativeTexts(informativeTexts)
                return true
            }
            "ssl" -> {
                val sslpc = SliderSettingListParser()
                val sliders = sslpc.parseList(parser)
                response.showSliders(sliders)
                return true
            }
            "bbsl" -> {
                val bbslpc: BottomButtonSettingParser =
                    BottomButtonSettingParser()
                val bottomButtons =
                    bbslpc.parseList(parser)
                response.showBottomButtons(bottomButtons)
                return true
            }
            "bsgl" -> {
                val bsglc: BottomSettingsCommand =
                    BottomSettingsCommand()
                val bottomButtonGroups =
                    bsglc.parseList(parser)
                response.showBottomButtonGroups(bottomButtonGroups)
                return true
            }
            "dpsl" -> {
                val dpslpc: DatePickerSettingListParser =
                    DatePickerSettingListParser()
                val datePickerSettings =
                    dpslpc.parseList(parser)
                response.showDatePickers(datePickerSettings)
                return true
            }
            "msgl" -> {
                val msglc: SettingGroupListParser = SettingGroupListParser()
                val settingGroups =
                    msglc.parseList(parser)
                response.showSettingGroups(settingGroups)
                return true
            }
            "pusl" -> {
                val pslpc = SettingListParser("pus")
                val photoUrls = pslpc.parseList(parser)
                response.showPhotos(photoUrls)
                return true
            }
            "tbsl" -> {
                // The "tbsl" and "tibsl" lists both go to showTexts and differ only in their item
                // tag, "tbs" versus "tibs".
                val tbslpc = TextSettingListParser("tbs")
                val texts = tbslpc.parseList(parser)
                response.showTexts(texts)
                return true
            }
            "tgsl" -> {
                val tslpc = SettingListParser("tgs")
                val toggles = tslpc.parseList(parser)
                response.showToggles(toggles)
                return true
            }
            "tsgl" -> {
                // Top setting groups use the same showSettingGroups callback as the "msgl" groups,
                // so the listener receives both kinds through one method.
                val tsglc: TopSettingsCommand =
                    TopSettingsCommand()
                val topButtonGroups =
                    tsglc.parseList(parser)
                response.showSettingGroups(topButtonGroups)
                return true
            }
            "wvsl" -> {
                val wvslpc = SettingListParser("wvs")
                val webViews = wvslpc.parseList(parser)
                response.showWebViews(webViews)
                return true
            }
            "tibsl" -> {
                val ibslpc = TextSettingListParser("tibs")
                val infoTexts = ibslpc.parseList(parser)
                response.showTexts(infoTexts)
                return true
            }
        }
        // Reached only when name matched none of the branches above, so the parser has not been
        // read.
        return false
    }
}

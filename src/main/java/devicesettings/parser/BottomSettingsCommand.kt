/*
 * Parses a setting group list under the "bsg" tag, using the inherited group parsing.
 */
package devicesettings.parser

import app.devicesettings.parser.SettingGroupListParser

class BottomSettingsCommand : SettingGroupListParser() {
    protected override fun getTagName(): String {
        return "bsg"
    }
}

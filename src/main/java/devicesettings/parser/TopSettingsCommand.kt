/*
 * Parses a setting group list under the "tsg" tag, using the inherited group parsing.
 */
package devicesettings.parser

import app.devicesettings.parser.SettingGroupListParser

class TopSettingsCommand : SettingGroupListParser() {
    protected override fun getTagName(): String {
        return "tsg"
    }
}

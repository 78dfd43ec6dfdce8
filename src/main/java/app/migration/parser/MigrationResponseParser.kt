/*
 * Base for the migration parsers. It reads the success flag and token status that every migration
 * response carries.
 */
package app.migration.parser

import com.lorvirio.alarmmobile.android.feature.userengagement.migration.webservice.response.BaseAppSettingMigrationResponse
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

internal abstract class MigrationResponseParser<T : BaseAppSettingMigrationResponse> : AttributeParser<T>() {
    protected open fun readMigrationFields(response: T?, parser: XmlPullParser) {
        response?.apply {
            // A null response is left untouched; otherwise defaults of false and 0 are passed for
            // these attributes.
            isSuccess = getBoolean(parser, "ms", false)
            tokenStatus = getInteger(parser, "ts", 0)
        }
    }
}

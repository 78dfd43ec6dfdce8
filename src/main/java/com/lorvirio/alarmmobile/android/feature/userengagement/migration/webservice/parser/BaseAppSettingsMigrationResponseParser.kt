package com.lorvirio.alarmmobile.android.feature.userengagement.migration.webservice.parser

import com.lorvirio.alarmmobile.android.feature.userengagement.migration.webservice.response.BaseAppSettingMigrationResponse
import com.lorvirio.alarmmobilecore.android.webservice.parser.BaseParser

import org.xmlpull.v1.XmlPullParser

/**
 * Base parser class for all app setting migration response, migrate app setting response and setting specific response.
 */
abstract class BaseAppSettingsMigrationResponseParser<T : BaseAppSettingMigrationResponse> : BaseParser<T>() {

    /**
     * A null response is left untouched. Missing attributes fall back to false for "ms" and 0 for
     * "ts".
     */
    protected open fun parseAttributes(response: T?, parser: XmlPullParser?) {
        if (response != null) {
            response.isSuccess = getBoolean(parser,
                "ms",
                false)
            // The value read for "ts" is converted to Int before it is stored.
            response.tokenStatus =
                getInteger(parser, "ts", 0).toInt()
        }
    }

}

/*
 * Base migration response that adds to the shared web-service response one flag reporting whether
 * settings were migrated.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

open class BaseAppSettingMigrationResponse : BaseMwsResponse() {

    /**
     * If true, settings were migrated.
     *
     */
    var isMigrated: Boolean = false

}

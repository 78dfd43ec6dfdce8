/*
 * Holds one device setting as read from and written to JSON, with each property's JSON key given
 * by its annotation and a generated adapter doing the conversion. Raw values are stored as they
 * arrive, and derived getters turn them into richer types on each read: the permission integer
 * becomes an AccessLevel and the UTC date string becomes a Date.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject

import androidx.compose.runtime.internal.StabilityInferred
import app.events.model.ChimeSoundType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date
import permissions6.AccessLevel
import app.util4.DateUtils2 as DateUtils

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
open class BaseSetting : Serializable {
    @Json(name = "settingId")
    var settingId: Int = ChimeSoundType.UNKNOWN.value
    @Json(name = "settingReadWritePermission")
    var permissionValueInt: Int = AccessLevel.NONE.value
    @Json(name = "isStandAlone")
    var isStandAlone: Boolean = false
    @Json(name = "shouldShowWarning")
    var shouldShowWarning: Boolean = false
    @Json(name = "deviceId")
    var deviceId: Int = 0
    @Json(name = "settingTitle")
    var settingTitle: String = ""
    @Json(name = "warningMessageText")
    var warningMessage: String = ""
    @Json(name = "settingDescription")
    var settingDescription: String = ""
    @Json(name = "settingName")
    var settingName: String? = null
    @Json(name = "currentValue")
    var currentValue: String = ""
    @Json(name = "updatedDateUTC")
    var updatedDateUtc: String = ""
    @Json(name = "weight")
    var weight: Int = 0
    @Json(name = "helpText")
    var helpText: String = ""
    @Json(name = "isRequired")
    var isRequired: Boolean = false
    @Json(name = "uniqueId")
    var uniqueSettingId: String = ""

    /**
     * Recomputed on every access from permissionValueInt, so changing the integer changes this
     * result.
     */
    val permissionValue: AccessLevel
        get() = AccessLevel.fromValue(permissionValueInt)

    // An empty date string means the setting has no update date.
    val updatedDate: Date?
        get() = if (updatedDateUtc == "") {
            null
        } else DateUtils.parseGmtXmlDate(updatedDateUtc)

    companion object
}

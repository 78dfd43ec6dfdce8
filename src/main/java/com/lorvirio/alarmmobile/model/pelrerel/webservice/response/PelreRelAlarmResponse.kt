/*
 * Carries one alarm's identifiers and integer status code, with equality, hash and text all
 * defined over the same three fields.
 */
package com.lorvirio.alarmmobile.model.pelrerel.webservice.response

import com.squareup.moshi.JsonClass
import app.alarm.model.ActivityStatus

/**
 * Status defaults to the code of ActivityStatus.NOT_SET, and the JSON adapter in this package
 * reuses these three defaults for absent keys.
 */
@JsonClass(generateAdapter = true)
class PelreRelAlarmResponse(
    val welbenorAlarmId: Int = 0,
    val alarmId: String = "",
    val status: Int = ActivityStatus.NOT_SET.statusCode
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PelreRelAlarmResponse) return false

        if (welbenorAlarmId != other.welbenorAlarmId) return false
        if (alarmId != other.alarmId) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixes the fields in the same order that equals compares them, multiplying by 31 at each
        // step, so equal objects get equal hashes.
        var result = welbenorAlarmId.hashCode()
        result = 31 * result + alarmId.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "PelreRelAlarmResponse(" +
                "welbenorAlarmId=" + welbenorAlarmId +
                ", alarmId=" + alarmId +
                ", status=" + status + ")"
    }
}

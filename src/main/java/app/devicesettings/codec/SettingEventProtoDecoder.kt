/*
 * Decodes a payload into a TaskStatus from its first byte; an empty array yields null.
 */
package app.devicesettings.codec

import app.ble.parse.CharacteristicParser
import app.network.status.TaskStatus

class SettingEventProtoDecoder : CharacteristicParser<TaskStatus> {
    override fun parse(bytes: ByteArray): TaskStatus? {
        return bytes.firstOrNull()?.let { TaskStatus.fromCode(it) }

    }
}

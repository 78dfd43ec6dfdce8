/*
 * Decodes a payload into a TaskState from its first byte; an empty array yields null.
 */
package app.devicesettings.codec

import app.ble.parse.CharacteristicParser
import app.network.status.TaskState

class SettingListProtoDecoder : CharacteristicParser<TaskState> {
    override fun parse(bytes: ByteArray): TaskState? {
        return bytes.firstOrNull()?.let { TaskState.fromCode(it) }

    }
}

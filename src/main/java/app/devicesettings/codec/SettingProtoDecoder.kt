/*
 * Decodes a payload into a ResponseCode from its first byte; an empty array yields null.
 */
package app.devicesettings.codec

import app.ble.parse.CharacteristicParser
import app.network.status.ResponseCode

class SettingProtoDecoder : CharacteristicParser<ResponseCode> {
    
    override fun parse(bytes: ByteArray): ResponseCode? {
        return bytes.firstOrNull()?.let { ResponseCode.fromCode(it) }
    }
}

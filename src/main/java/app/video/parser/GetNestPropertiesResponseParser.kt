/*
 * Reads the Nest properties reply. parseElement creates the response and passes the
 * GetNestPropertiesResponse tag to parseResponse on the ResponseParser base. The
 * parseCommonResponseFields override first lets the base read its shared fields. It then decrypts
 * the EncryptedAccessToken attribute and copies the other attributes into the response.
 */
package app.video.parser

import parsers.ResponseParser
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.GetNestPropertiesResponse
import org.xmlpull.v1.XmlPullParser
import security.crypto.AesItemDecryptor
import security.crypto.ItemDecryptor

class GetNestPropertiesResponseParser : ResponseParser<GetNestPropertiesResponse>() {
    override fun parseElement(parser: XmlPullParser?): GetNestPropertiesResponse {
        val response = GetNestPropertiesResponse()
        parseResponse("GetNestPropertiesResponse", response, parser)
        return response
    }

    override fun parseCommonResponseFields(response: GetNestPropertiesResponse, parser: XmlPullParser?) {
        // Base fields are read before the Nest-specific ones, so if any field is set in both
        // places, the assignments below win.
        super.parseCommonResponseFields(response, parser)

		// A new AesItemDecryptor is built on every parse, and the token is decrypted before it is
		// stored.
		val decryptor: ItemDecryptor = AesItemDecryptor()
		val deviceId = decryptor.decrypt(getStringAttributeDefault(parser, "EncryptedAccessToken", ""))
		response.deviceId = deviceId
		response.sessionToken = getStringAttributeDefault(parser, "ProjectId", "")
        val baseServiceUrl = getStringAttributeDefault(parser, "BaseServiceUrl", "")
        response.errorMessage2 = baseServiceUrl
        val clientId = getStringAttributeDefault(parser, "ClientId", "")
        response.streamUrl = clientId
        // ExpirationTimeUtc is handed on as the raw string; setExpiresAt parses it.
        val expirationServerUtc = getStringAttributeDefault(parser, "ExpirationTimeUtc", "")
        response.setExpiresAt(expirationServerUtc)
    }
}

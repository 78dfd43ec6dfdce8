/*
 * Retrieves place keys by sending the PEM of a KeyExchange public key to the server. It decrypts
 * the returned ciphertext with its iv, auth tag and server key, then turns each decrypted entry
 * into a PlaceKey whose placeId is read from the entry's id.
 */
package app.nami.repository

import ai.nami.sdk.data.common.unwrapped
import ai.nami.sdk.data.model.PlaceKeyRemote
import ai.nami.sdk.data.model.WiredPlaceKeys
import ai.nami.sdk.model.PlaceKey
import app.crypto2.KeyExchange
import app.jobs.retrievePlaceKeys

class PlaceKeysCoroutine(
    private val repository: PlaceRepository
){
    suspend fun fetch():List<PlaceKey>{
        // The key pair is obtained before the request because its public half is part of that
        // request.
        val newKeyPair= KeyExchange.getOrCreateKeyPair()
        val publicKeyEncoded= KeyExchange.run { newKeyPair.public.publicKeyPem() }
        val response = repository.placeRemoteDatasource.callApi { repository.placeRemoteDatasource.retrievePlaceKeys(publicKeyEncoded) }
        return unwrapped(
            response = response,
            map = ::toPlaceKeys
        )
    }

    companion object {
        private fun toPlaceKeys(response: WiredPlaceKeys): List<PlaceKey> {
            // If getOrNull gives null, the cast yields null and an empty key list is returned
            // rather than an error.
            val keys = (KeyExchange.decryptPayload(
                response.ciphertext,response.iv,response.authTag
                , response.serverKey)
                .getOrNull() as List<PlaceKeyRemote>?) ?: emptyList()
            val keyList = keys.map {
                val id = it.id
                val key = it.key
                // Stays -1 when the id carries no numeric zone part
                var zone = -1
                try {
                    // The zone is the text before the first "-", so "12-ab" gives 12, while
                    // "ab-12" throws inside toInt and the zone keeps its default.
                    zone = it.id.split("-").first().toInt()
                } catch (e :Exception){}
                PlaceKey(
                    id = id, key = key, placeId = zone
                )
            }

            return keyList
        }
    }


}

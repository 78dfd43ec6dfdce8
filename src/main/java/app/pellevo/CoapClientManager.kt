package app.pellevo

import app.coap.DtlsCoapClient
import app.coap.PlainCoapClient
import com.calmezo.android.pellevo.NamiPelleVoManager
import com.calmezo.android.pellevo.coap.NamiCoapClient
import com.calmezo.android.pellevo.model.NamiDeviceNetworkInfo

/**
 * Keys are lowercased device URNs, so every lookup must lowercase first; each access to the map is
 * done under a lock on it.
 */
class CoapClientManager : NamiPelleVoManager {

    private val clientsByUrn = LinkedHashMap<String, NamiCoapClient>()

    override fun destroyAllConnections() {
        synchronized(clientsByUrn) {
            clientsByUrn.values.forEach {
                it.destroy()
            }

            clientsByUrn.clear()
        }
    }

    /**
     * Each known URN's client is destroyed before its entry is removed, and URNs with no client
     * are skipped.
     */
    override fun destroyConnections(deviceUrns: List<String>) {
        synchronized(clientsByUrn) {
            deviceUrns.forEach {
                clientsByUrn[it.lowercase()]?.let { client ->
                    client.destroy()
                }

                clientsByUrn.remove(it.lowercase())
            }
        }
    }


    override fun getActiveCoapClientBy(deviceUrn: String?): NamiCoapClient? {
        // No urn means no device to reach.
        if (deviceUrn == null) return null
        return synchronized(clientsByUrn) {
            clientsByUrn[deviceUrn.lowercase()]
        }?.apply {
            // The ping runs outside the lock, so a slow device does not block other callers. A
            // client that fails it gives null but stays in the map.
            if (!ping()) return null
        }
    }

    override fun createCoapClient(namiDeviceInfo: NamiDeviceNetworkInfo, placeKeys: List<ByteArray>): NamiCoapClient? {
        val deviceUrn = namiDeviceInfo.deviceUrn.lowercase()
        getActiveCoapClientBy(deviceUrn)?.let { return it }

        // Remove the client of the given urn if it exists and is disconnected
        synchronized(clientsByUrn) {
            // A stored client reaching this point failed its ping, so it is destroyed and its entry
            // is dropped to make room for a new client.
            if (clientsByUrn.containsKey(deviceUrn)) {
                clientsByUrn.remove(deviceUrn)?.destroy()
            }
        }


        if (placeKeys.isNotEmpty()) {
            val keyWithRotation = ArrayDeque<ByteArray>(placeKeys.size)
            if (placeKeys.size == 3) {
                // Special case: three keys
                //
                // We want to create DTLS in following order:
                // 1) 2nd Key
                // 2) 3rd Key
                // 3) 1st Key

                keyWithRotation.addFirst(placeKeys[1])
                // With exactly three keys the attempt order is 2nd, 3rd, 1st. Any other count
                // keeps the given order.
                keyWithRotation.addLast(placeKeys[2])
                keyWithRotation.addLast(placeKeys[0])
            } else {
                placeKeys.forEach { keyWithRotation.addLast(it) }
            }

            var client: NamiCoapClient? = null

            // Try the keys in order until one yields a client that answers a ping
            var key = keyWithRotation.removeFirstOrNull()
            while (key != null) {
                client = DtlsCoapClient(key, namiDeviceInfo).let {

                    // Client must ping, ensuring that the key can be used on this device before picking it.
                    // Otherwise try the next key
                    if (!it.ping()) {
                        // A client whose key fails the ping is destroyed, so no unused connection
                        // stays open.
                        it.destroy()
                        null
                    } else {
                        it
                    }
                }

                if (client == null) {
                    key = keyWithRotation.removeFirstOrNull()
                } else {
                    // Found a client - No need to try recreating a client
                    key = null
                }
            }

            // Only a client that answered a ping is stored. If every key fails, null is returned
            // and the map keeps no entry for the URN.
            if (client != null) {
                synchronized(clientsByUrn) {
                    clientsByUrn[deviceUrn] = client!!
                }
            }

            return client
        } else {
            // Try plain client
            var client: NamiCoapClient? = PlainCoapClient(namiDeviceInfo)

            // If client has no connection to device the ping command fails
            if (!client!!.ping()) {
                // With no place keys a plain client is used, and it is kept only if it answers a
                // ping.
                client!!.destroy()
                client = null
            }

            if (client != null) {
                synchronized(clientsByUrn) {
                    clientsByUrn[deviceUrn] = client!!
                }
            }

            return client
        }
    }

    override fun removeCoapClientBy(deviceUrn: String) {
        // This acts on any stored client for the urn, whether or not it answers a ping.
        synchronized(clientsByUrn) {
            clientsByUrn[deviceUrn.lowercase()]
        }?.let {
            it.destroy()

            synchronized(clientsByUrn) {
                clientsByUrn.remove(deviceUrn.lowercase())
            }
        }
    }
}

/*
 * Creates a new Thread network for a zone and registers it with the Play services Thread network
 * client under a border agent id built from the place id. The Task listeners are bridged into the
 * suspending call with a CompletableDeferred. The caller resumes with the generated credentials on
 * success, or the client's exception is rethrown on failure.
 */
package pairing2

import android.content.Context
import com.google.android.gms.threadnetwork.ThreadBorderAgent
import com.google.android.gms.threadnetwork.ThreadNetwork
import com.google.android.gms.threadnetwork.ThreadNetworkCredentials
import kotlinx.coroutines.CompletableDeferred
import java.nio.ByteBuffer

class ThreadNetworkJoiner(private val context: Context) {

    suspend fun joinThreadNetwork(zoneId: Int, placeId: Int): ThreadNetworkCredentials {
        // The randomized builder supplies the remaining network parameters, and only the name is
        // set. For example, zone 7 gives meshhome-7.
        val threadCredential = ThreadNetworkCredentials.newRandomizedBuilder().apply {
            configureCredentials(zoneId, this)
        }.build()
        val threadAgent = ThreadBorderAgent.newBuilder(toBorderAgentIdBytes(placeId)).build()
        val deferred = CompletableDeferred<ThreadNetworkCredentials>()
        ThreadNetwork.getClient(context).addCredentials(threadAgent, threadCredential)
            .addOnSuccessListener { completeWithCredentials(deferred, threadCredential) }
            .addOnFailureListener { failWithException(deferred, it) }
        // Suspends until one of the two listeners completes the deferred.
        return deferred.await()
    }

    companion object {
        // 16-byte border agent id holding the id as a long in the first 8 bytes
        private fun toBorderAgentIdBytes(placeId: Int): ByteArray {
            // ByteBuffer is big-endian by default, so place 5 gives seven zero bytes, then 0x05,
            // then eight zero bytes.
            val buffer = ByteBuffer.allocate(16)
            buffer.putLong(placeId.toLong())
            return buffer.array()
        }

        private fun configureCredentials(zoneId: Int, builder: ThreadNetworkCredentials.Builder) {
            builder.setNetworkName(networkName(zoneId))
        }

        private fun networkName(zoneId: Int) = "meshhome-$zoneId"

        private fun completeWithCredentials(
            deferred: CompletableDeferred<ThreadNetworkCredentials>,
            credentials: ThreadNetworkCredentials
        ) {
            deferred.complete(credentials)
        }

        private fun failWithException(deferred: CompletableDeferred<ThreadNetworkCredentials>, it: Exception) {
            deferred.completeExceptionally(it)
        }
    }
}

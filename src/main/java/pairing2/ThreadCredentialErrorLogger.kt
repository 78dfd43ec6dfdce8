/*
 * Logs the message of a failure raised while collecting Thread network credentials as an error,
 * and emits nothing to the collector.
 */
package pairing2

import ai.nami.sdk.common.NamiLog
import com.google.android.gms.threadnetwork.ThreadNetworkCredentials
import kotlinx.coroutines.flow.FlowCollector

class ThreadCredentialErrorLogger() {
    suspend operator fun invoke(collector: FlowCollector<ThreadNetworkCredentials>, th: Throwable) {
        NamiLog.e("====> fail to get thread credential: ${th.message}")
    }
}

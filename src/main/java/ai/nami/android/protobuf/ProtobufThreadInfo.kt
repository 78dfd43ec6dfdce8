/*
 * Reads the PAN ID from the first gettable endpoint whose threadNetworkInfo serializes to a
 * non-empty byte array.
 */
package ai.nami.android.protobuf

import nami.localmsgs.v1.Localmsgs

data class ProtobufThreadInfo(
    val panId: Int,
) {
    companion object {

        const val DEFAULT_THREAD_PAN_ID = -1

        fun from(message: Localmsgs.Message): ProtobufThreadInfo {
            val endpoint = message.gettable.endpointsList.firstOrNull {
                !it.threadNetworkInfo.toByteArray().isEmpty()
            }
            val threadNetworkInfo = endpoint?.threadNetworkInfo
            // -1 is used only when no endpoint matched; a matched endpoint yields its panId as is.
            val panId = threadNetworkInfo?.panId ?: DEFAULT_THREAD_PAN_ID
            return ProtobufThreadInfo(panId)
        }
    }
}

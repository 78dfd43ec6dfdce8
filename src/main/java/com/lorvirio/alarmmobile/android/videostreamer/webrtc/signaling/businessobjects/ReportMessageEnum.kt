package com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects

/**
 * The reports the client sends to the signaling server: each pairs a report type with a status.
 */
enum class ReportMessageEnum(val type: ReportMessageType, val status: ReportMessageStatus) {
    ICE_CONNECTION_SUCCEEDED(ReportMessageType.ICE, ReportMessageStatus.CONNECTED),
    ICE_CONNECTION_FAILED(ReportMessageType.ICE, ReportMessageStatus.FAILED),
    FIRST_FRAME_RECEIVED(ReportMessageType.STREAMING, ReportMessageStatus.STARTED),
    STREAMING_FAILED(ReportMessageType.STREAMING, ReportMessageStatus.FAILED);

    companion object {
        fun toReportMessage(report: ReportMessageEnum): ReportMessage {
            return ReportMessage(report.type.value, report.status.value)
        }
    }
}

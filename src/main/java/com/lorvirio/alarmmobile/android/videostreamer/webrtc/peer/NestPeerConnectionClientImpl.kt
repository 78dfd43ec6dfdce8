/*
 * Sets up a peer connection in which this side makes the offer. After the base class creates the
 * peer connection, it opens a data channel, then starts an SDP offer. The offer's success callback
 * sets it as the local description and hands it to the listener. When the remote answer is passed
 * to onSDPAnswerReceived, it is applied as the remote description. All these calls depend on
 * peerConnection being set; if it is null, each step quietly does nothing.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.peer

import android.content.Context
import android.os.Handler

import com.lorvirio.alarmmobile.android.videostreamer.AlarmVideoLogger

import org.webrtc.DataChannel
import org.webrtc.EglBase
import org.webrtc.SessionDescription

class NestPeerConnectionClientImpl(
    mainThreadHandler: Handler
) : BasePeerConnectionClientImpl(
    mainThreadHandler = mainThreadHandler
), NestPeerConnectionClient {
    /**
     * The data channel is created before the offer is made, so that the offer's SDP can include
     * it.
     */
    override fun createPeerConnection(context: Context, renderer: EglBase, supportsUpstreamAudio: Boolean) {
        super.createPeerConnection(context, renderer, supportsUpstreamAudio)
        dataChannel = this.peerConnection?.createDataChannel(DATA_CHANNEL_LABEL, DataChannel.Init())

        // A null channel, for example when the base call left peerConnection null, is reported as
        // streamDidFailToConnect.
        if (dataChannel == null) {
            listener?.streamDidFailToConnect()
        }

        createSdpOffer()
    }

    /**
     * createOffer is asynchronous. Only success is overridden here, so failures follow whatever
     * CustomSDPObserver does by default.
     */
    override fun createSdpOffer() {
        peerConnection?.createOffer(object : CustomSDPObserver() {
            override fun onCreateSuccess(sdp: SessionDescription) {
                super.onCreateSuccess(sdp)
                if (AlarmVideoLogger.isDebug()) {
                    AlarmVideoLogger.pd("offerSdp: ${sdp.description}")
                }
                // setLocalDescription is also asynchronous and is not awaited, so the listener
                // gets the offer while the local description may still be pending.
                peerConnection?.setLocalDescription(CustomSDPObserver(), sdp)
                listener?.onSDPOfferCreated(sdp)
            }
        }, sdpConstraints)
    }

    /**
     * Nothing is done on success beyond logging, so any step after the answer has to come from the
     * peer connection's own callbacks.
     */
    override fun onSDPAnswerReceived(answer: SessionDescription) {
        peerConnection?.setRemoteDescription(object : CustomSDPObserver() {
            override fun onSetSuccess() {
                super.onSetSuccess()
                if (AlarmVideoLogger.isDebug()) {
                    AlarmVideoLogger.pd("Setting remote answer: ${answer.description}")
                }
            }
        }, answer)
    }

    companion object {
        /**
         * Label given to the one data channel this client opens.
         */
        private const val DATA_CHANNEL_LABEL = "dataSendChannel"
    }
}

/*
 * Defines the WebRTC stream setup milestones that can be timed, from loading and socket setup
 * through SDP offer and answer exchange, ICE candidate traffic, connection, video track arrival
 * and audio session configuration. Each constant carries the name string used as its key in
 * recorded timing data.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.logging

enum class WebRTCStreamTimingEvent(val eventName: String) {
    STARTED_LOADING("StartedLoading"),
    CREATING_SOCKET("CreatingSocket"),
    SOCKET_CREATED("SocketCreated"),
    OPENING_SOCKET("OpeningSocket"),
    SOCKET_OPENED("SocketOpened"),
    STARTING_SESSION("StartingSession"),
    SESSION_STARTED("SessionStarted"),
    SDP_OFFER_RECEIVED("SDPOfferReceived"),
    SETTING_REMOTE_DESCRIPTION("SettingRemoteDescription"),
    REMOTE_DESCRIPTION_SET("RemoteDescriptionSet"),
    CREATING_SDP_ANSWER("CreatingSDPAnswer"),
    SDP_ANSWER_CREATED("SDPAnswerCreated"),
    SETTING_LOCAL_DESCRIPTION("SettingLocalDescription"),
    LOCAL_DESCRIPTION_SET("LocalDescriptionSet"),
    SENDING_SDP_ANSWER("SendingSDPAnswer"),
    SDP_ANSWER_SENT("SDPAnswerSent"),
    /**
     * The collector records this generic event under the first or last received candidate name
     * instead of its own.
     */
    REMOTE_ICE_CANDIDATE_RECEIVED("RemoteICECandidateReceived"),
    FIRST_REMOTE_ICE_CANDIDATE_RECEIVED("FirstRemoteICECandidateReceived"),
    LAST_REMOTE_ICE_CANDIDATE_RECEIVED("LastRemoteICECandidateReceived"),
    /**
     * Like the received-candidate event, this generic event is recorded as the first or last
     * sending event by the collector.
     */
    SENDING_LOCAL_ICE_CANDIDATE("SendingLocalICECandidate"),
    SENDING_FIRST_LOCAL_ICE_CANDIDATE("SendingFirstLocalICECandidate"),
    SENDING_LAST_LOCAL_ICE_CANDIDATE("SendingLastLocalICECandidate"),
    LOCAL_ICE_CANDIDATE_SENT("LocalICECandidateSent"),
    FIRST_LOCAL_ICE_CANDIDATE_SENT("FirstLocalICECandidateSent"),
    LAST_LOCAL_ICE_CANDIDATE_SENT("LastLocalICECandidateSent"),
    ICE_CONNECTION_ESTABLISHED("ICEConnectionEstablished"),
    VIDEO_TRACK_RECEIVED("VideoTrackReceived"),
    CONFIGURING_AUDIO_SESSION("ConfiguringAudioSession"),
    AUDIO_SESSION_CONFIGURED("AudioSessionConfigured")
}

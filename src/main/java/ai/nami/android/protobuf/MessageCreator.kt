/*
 * Builds protobuf WritableEndpoint values for on/off, positioning, siren and Wi-Fi sensing
 * control, then packages each endpoint in one of two ways. The create...Command functions and
 * wifiSensingMessageCommand Base64-encode the bare endpoint into a DeviceCommand with a
 * millisecond timestamp. The message... functions and wifiSensingControlMessage instead wrap the
 * endpoint in a SettableState inside a Message stamped with seqTime, and return the serialized
 * bytes. Siren requests expand into two endpoints, so their variants return one item per endpoint.
 * No state is kept between calls, and timestamps come from the system clock at call time unless a
 * caller passes currentTime.
 */
package ai.nami.android.protobuf

import android.util.Base64

import nami.localmsgs.v1.DeviceActions.AlertMode
import nami.localmsgs.v1.Localmsgs.Message
import nami.localmsgs.v1.Localmsgs.MotionSensingConfigCluster
import nami.localmsgs.v1.Localmsgs.OnOffCluster
import nami.localmsgs.v1.Localmsgs.OnOffValue
import nami.localmsgs.v1.Localmsgs.SensingPeers
import nami.localmsgs.v1.Localmsgs.SettableState
import nami.localmsgs.v1.Localmsgs.WarningCluster
import nami.localmsgs.v1.Localmsgs.WiDarCluster
import nami.localmsgs.v1.Localmsgs.WritableEndpoint
import nami.localmsgs.v1.SecurityIndication.SecurityIndicationCluster

/**
 * Utility used for creating protobuf message from API args.
 */
object MessageCreator {
    /**
     * Siren length in seconds used when callers omit durationInSecond; it ends up in
     * WarnIntrusion.duration.
     */
    private const val DEFAULT_SIREN_DURATION = 3
    /**
     * Endpoint number written for WiDar positioning changes.
     */
    private const val ENDPOINT_POSITIONING = 6
    /**
     * Endpoint number written for motion sensing configuration changes.
     */
    private const val ENDPOINT_WIFI_SENSING = 2
    /**
     * Shared by the on/off, warning and security indication endpoints, so toggle and siren
     * commands all target the same endpoint number.
     */
    private const val ENDPOINT_TOGGLE_DEVICE = 51

    /**
     * Serializes the endpoint alone, without a Message around it, and Base64-encodes it with
     * NO_WRAP so the string has no line breaks; decodeCommandMessage reverses this.
     */
    private fun createDeviceCommand(
        endpoint: WritableEndpoint,
    ): DeviceCommand {
        val messageTimestamp = System.currentTimeMillis()
        val endpointEncodedBase64 =
            Base64.encodeToString(endpoint.toByteArray(), Base64.NO_WRAP)
        return DeviceCommand(
            endpointEncodedBase64,
            messageTimestamp,
        )
    }

    private fun createOnOffEndpoint(isOn: Boolean): WritableEndpoint {
        val onOffValue = when (isOn) {
            true -> OnOffValue.VALUE_ON_OFF_ON
            false -> OnOffValue.VALUE_ON_OFF_OFF
        }
        val change = OnOffCluster.Change.newBuilder()
            .setOnoff(onOffValue)
        return WritableEndpoint.newBuilder()
            .setEndpoint(ENDPOINT_TOGGLE_DEVICE)
            .setOnOffControl(change)
            .build()
    }

    /**
     * Both branches attach an empty sub-message, so only which field is set, StartPositioning or
     * StopPositioning, tells the two requests apart.
     */
    private fun createPositioningEndpoint(isTurnOn: Boolean): WritableEndpoint {
        val change = when (isTurnOn) {
            true -> {
                WiDarCluster.Change.newBuilder()
                    .setStartPositioning(
                        WiDarCluster.Change.StartPositioning.newBuilder()
                    )
            }

            false -> {
                WiDarCluster.Change.newBuilder()
                    .setStopPositioning(
                        WiDarCluster.Change.StopPositioning.newBuilder()
                    )
            }
        }
        return WritableEndpoint.newBuilder()
            .setEndpoint(ENDPOINT_POSITIONING)
            .setWidar(change)
            .build()
    }

    /**
     * Enabling sends an activated Intrusion; disabling sends no deactivation but a security mode
     * transition to ALERT_MODE_RELAXED.
     */
    private fun createSecurityIndicationEndpoint(enable: Boolean): WritableEndpoint {
        val change = SecurityIndicationCluster.Change.newBuilder()
        val builder =
            if (enable) {
                change.setIntrusion(
                    SecurityIndicationCluster.Intrusion.newBuilder().setActivate(true)
                )
            } else {
                change.setSecurityMode(
                    SecurityIndicationCluster.SecurityModeTransition.newBuilder()
                        .setMode(AlertMode.ALERT_MODE_RELAXED)
                )
            }
        return WritableEndpoint.newBuilder()
            .setEndpoint(ENDPOINT_TOGGLE_DEVICE)
            .setSecurityIndication(builder)
            .build()
    }

    /**
     * Order is fixed, warning endpoint first and security indication second, and callers map over
     * the list, so the resulting commands or messages keep that order.
     */
    private fun createSirenEndpoint(isEnable: Boolean, durationInSecond: Int): List<WritableEndpoint> {
        val intrusionAlertEndpoint = createWarningEndpoint(isEnable, durationInSecond)
        val securityIndicationEndpoint = createSecurityIndicationEndpoint(isEnable)
        return listOf(intrusionAlertEndpoint, securityIndicationEndpoint)
    }

    /**
     * On enable, the current epoch milliseconds serve as the warning id, together with the
     * requested duration; on disable, a StopWarning with id 0 is sent and durationInSecond is not
     * used.
     */
    private fun createWarningEndpoint(isEnable: Boolean, durationInSecond: Int): WritableEndpoint {
        val change = if (isEnable) {
            WarningCluster.Change
                .newBuilder()
                .setWarnIntrusion(
                    WarningCluster.Change.WarnIntrusion.newBuilder()
                        .setId(System.currentTimeMillis())
                        .setDuration(durationInSecond)
                        .build()
                )
        } else {
            WarningCluster.Change
                .newBuilder()
                .setStopWarning(
                    WarningCluster.Change.StopWarning.newBuilder()
                        .setId(0)
                        .build()
                )
        }
        return WritableEndpoint.newBuilder()
            .setEndpoint(ENDPOINT_TOGGLE_DEVICE)
            .setWarning(change.build())
            .build()
    }

    /**
     * Only the first matching condition is applied: reportCsi wins over motionReportMode, which
     * wins over a non-empty peer list, so an input carrying several settings sends just one. If
     * none is set, the endpoint carries an empty change. Returns a builder, and both callers call
     * build().
     */
    private fun createWifiSensingEndpoint(
        wifiSensingControlMessage: ProtobufWifiSensingControlMessage,
    ): WritableEndpoint.Builder {
        val motionConfig = MotionSensingConfigCluster.Change.newBuilder()
        when {
            wifiSensingControlMessage.reportCsi != null -> {
                motionConfig.reportCsi = wifiSensingControlMessage.reportCsi
            }

            wifiSensingControlMessage.motionReportMode != null -> {
                val motion = MotionSensingConfigCluster.MotionReportingConfig.newBuilder()
                // Any other mode value leaves the reporting config with neither mode set, but it
                // is still attached to the change.
                when (wifiSensingControlMessage.motionReportMode) {
                    ProtobufMotionReportMode.MODE1S -> {
                        motion.mode1S =
                            MotionSensingConfigCluster.MotionReportingConfig.MotionReportingMode1s
                                .newBuilder().build()
                    }

                    ProtobufMotionReportMode.MODE20S -> {
                        motion.mode20S =
                            MotionSensingConfigCluster.MotionReportingConfig.MotionReportingMode20s
                                .newBuilder().build()
                    }

                    else -> {}
                }
                motionConfig.motionReportingConfig = motion.build()
            }

            wifiSensingControlMessage.peers.isNotEmpty() -> {
                val changePeers = wifiSensingControlMessage.peers.map { peer ->
                    val aeconf =
                        SensingPeers.Peer.AEMotionV1Config.newBuilder()
                    // A missing config or aeMotionV1Config falls back to false for activity levels
                    // and 0 for sensitivity.
                    aeconf.reportActivityLevels =
                        peer.config?.aeMotionV1Config?.reportActivityLevels ?: false
                    aeconf.sensitivity = peer.config?.aeMotionV1Config?.sensitivity ?: 0

                    val wifiPeer = SensingPeers.Peer.newBuilder().apply {
                        wifiMac = peer.wifiMac
                        // The outgoing configId is one above the peer's value, e.g. a peer holding
                        // 4 is sent as 5.
                        configId = peer.configId + 1
                        aeMotionV1Conf = aeconf.build()
                        freshThreshold = peer.freshThreshold
                        freqHz = peer.freqHz
                        frameType = peer.wifiFrameType()
                    }
                    wifiPeer.build()
                }
                val value =
                    SensingPeers.newBuilder().addAllPeers(changePeers).build()
                motionConfig.peers = value
            }
        }

        val endpoint = WritableEndpoint.newBuilder().apply {
            this.endpoint = ENDPOINT_WIFI_SENSING
            sensingConfig = motionConfig.build()
        }
        return endpoint
    }

    /**
     * Puts exactly one endpoint into a SettableState and stamps the Message seqTime, by default
     * with the current epoch milliseconds.
     */
    private fun wrapIntoSettableStateMessage(
        endpoint: WritableEndpoint,
        currentTime: Long = System.currentTimeMillis(),
    ): ByteArray {
        val settableState = SettableState.newBuilder()
            .addEndpoints(endpoint)
            .build()
        return Message.newBuilder()
            .setSeqTime(currentTime)
            .setSettable(settableState)
            .build()
            .toByteArray()
    }

    fun createOnOffCommand(
        isOn: Boolean
    ): DeviceCommand {
        val lightOnOffEndpoint = createOnOffEndpoint(isOn)
        return createDeviceCommand(lightOnOffEndpoint)
    }

    /**
     * Returns two commands, one per siren endpoint, and each takes its own timestamp when it is
     * created.
     */
    fun createSirenCommand(isOn: Boolean, durationInSecond: Int = DEFAULT_SIREN_DURATION): List<DeviceCommand> {
        val sirenEndpoint = createSirenEndpoint(isOn, durationInSecond)
        return sirenEndpoint.map {
            createDeviceCommand(it)
        }
    }

    fun createTogglePositioningDeviceCommand(
        isStart: Boolean,
    ): DeviceCommand {
        val positioningEndpoint = createPositioningEndpoint(isStart)
        return createDeviceCommand(positioningEndpoint)
    }

    /**
     * Expects the Base64 string of a bare WritableEndpoint, as produced for a DeviceCommand, and
     * returns its protobuf text form; DEFAULT decoding also accepts the NO_WRAP output. Malformed
     * Base64 or protobuf bytes throw instead of returning.
     */
    fun decodeCommandMessage(
        command: String,
    ): String {
        return WritableEndpoint.parseFrom(Base64.decode(command, Base64.DEFAULT)).toString()
    }

    fun messageToggleDevice(
        isOn: Boolean,
    ): ByteArray {
        val lightOnOffEndpoint = createOnOffEndpoint(isOn)
        return wrapIntoSettableStateMessage(lightOnOffEndpoint)
    }

    fun messageTogglePositioning(
        isStart: Boolean,
    ): ByteArray {
        val positioningEndpoint = createPositioningEndpoint(isStart)
        return wrapIntoSettableStateMessage(positioningEndpoint)
    }

    /**
     * Each endpoint gets its own Message with its own seqTime; durationInSecond only reaches the
     * first, warning, message.
     */
    fun messageToggleSiren(
        isOn: Boolean,
        durationInSecond: Int = DEFAULT_SIREN_DURATION,
    ): List<ByteArray> {
        val sirenEndpoint = createSirenEndpoint(isOn, durationInSecond)
        return sirenEndpoint.map {
            wrapIntoSettableStateMessage(it)
        }

    }

    /**
     * currentTime lets a caller fix seqTime instead of using the clock, for example to get
     * repeatable bytes.
     */
    fun wifiSensingControlMessage(
        wifiSensingControlMessage: ProtobufWifiSensingControlMessage,
        currentTime: Long = System.currentTimeMillis(),
    ): ByteArray {
        val wifiSensingEndpoint = createWifiSensingEndpoint(wifiSensingControlMessage).build()
        return wrapIntoSettableStateMessage(wifiSensingEndpoint, currentTime)
    }

    /**
     * Same encoding as createDeviceCommand, except that the timestamp is read before the endpoint
     * is built rather than after.
     */
    fun wifiSensingMessageCommand(wifiSensingControlMessage: ProtobufWifiSensingControlMessage): DeviceCommand {
        val messageTimestamp = System.currentTimeMillis()
        val endpointEncodedBase64 = createWifiSensingEndpoint(wifiSensingControlMessage).build()
            .toByteArray()
            .let {
                Base64.encodeToString(it, Base64.NO_WRAP)
            }
        return DeviceCommand(
            endpointEncodedBase64,
            messageTimestamp,
        )
    }
}

/*
 * Reads facts from a received Message's gettable endpoints and Base64-decodes strings into
 * Messages. A cluster counts as present when some endpoint's sub-message serializes to non-empty
 * bytes, since unset protobuf sub-messages read back as empty default instances.
 */
@file:JvmName("NamiAndroidProtobufKt")

package ai.nami.android.protobuf

import android.util.Base64

import nami.localmsgs.v1.Localmsgs.Message
import nami.localmsgs.v1.Localmsgs.OnOffValue

/**
 * True only when the message has both a thread network info endpoint and a Wi-Fi info endpoint.
 */
fun Message.isThreadBorderRouterRole(): Boolean = hasThreadInfoCluster() && hasWifiInfoCluster()

/**
 * Throws NoSuchElementException when no endpoint has non-empty deviceInfo.
 */
fun Message.deviceFirmwareVersion(): String =
    gettable.endpointsList.first { it.deviceInfo.toByteArray().isNotEmpty() }.deviceInfo.appVersion

fun Message.isDeviceOn(): Boolean {
    val endpoint = gettable.endpointsList.find { it.hasOnOffControl() }
    val value = endpoint?.onOffControl?.onoff
    // A missing on/off endpoint yields null here and counts as off.
    return value == OnOffValue.VALUE_ON_OFF_ON
}

fun Message.hasWifiInfoCluster(): Boolean {
    val endpoint = gettable.endpointsList.find { it.wifiInfo.toByteArray().isNotEmpty() }
    return endpoint?.wifiInfo != null
}

fun Message.hasThreadInfoCluster(): Boolean {
    val endpoint = gettable.endpointsList.find { it.threadNetworkInfo.toByteArray().isNotEmpty() }
    return endpoint != null
}

/**
 * Returns 0 when no endpoint carries thread network info.
 */
fun Message.threadPanId(): Int =
    gettable.endpointsList.find { it.threadNetworkInfo.toByteArray().isNotEmpty() }
        ?.threadNetworkInfo
        ?.panId ?: 0

/**
 * The receiver is not read; only the payload is decoded and parsed.
 */
fun Message.parseFrom(payload: String): Message =
    Message.parseFrom(Base64.decode(payload, Base64.DEFAULT))

/*
 * Maps the PAKE library's message objects to response models by hex-encoding their fields: the
 * point pA in compressed form, and the byte array cA.
 */
package ble.video.crypto

import com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.auth.model.Pake1Response
import com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.auth.model.Pake3Response
import pake.model.Pake1
import pake.model.Pake3

fun Pake1.toPake1Response(): Pake1Response {
    return Pake1Response(pA.pointToHex())
}

fun Pake3.toPake3Response(): Pake3Response {
    return Pake3Response(cA.bytesToHex())
}

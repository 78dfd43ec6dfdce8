/*
 * Turns a protobuf NamiUnifiedMotion into a flat list of DevicePeerInfo (peer Wi-Fi MAC and RSSI).
 * peers() reads exactly one source list, chosen in priority order (motions, then aerialV1Motions,
 * then listNamiNLOSData), and maps each entry through the matching toDevicePeerInfo extension.
 */
@file:JvmName("DeviceMotionDataKt")

package com.calmezo.android.pellevo.model

import app.log.PelleVoLogger

import ai.nami.android.protobuf.AerialV1Motion
import ai.nami.android.protobuf.MotionDataStateOW
import ai.nami.android.protobuf.NamiNLOSData
import ai.nami.android.protobuf.NamiUnifiedMotion

/**
 * 檔案名稱: DeviceMotionDataKt.kt
 *
 * 檔案功能:
 * - 主要功能：定義動態資料擴展函數
 * - 檔案用法:
 *   - 提供 NamiUnifiedMotion 到 DevicePeerInfo 的轉換函數
 */
fun NamiUnifiedMotion.peers(): List<DevicePeerInfo> {
    PelleVoLogger.log("NamiUnifiedMotion peers NLOS size ${listNamiNLOSData.size} motions ${motions.size} aerial Size ${aerialV1Motions.size}")
    // Only the first non-empty list is used. For example, 2 motions and 3 aerial entries give 2
    // peers. If every list is empty, the else branch maps the empty NLOS list and returns an empty
    // list.
    return when{
        motions.isNotEmpty() -> {
            motions.map { it.toDevicePeerInfo() }
        }

        aerialV1Motions.isNotEmpty() -> {
            aerialV1Motions.map { it.toDevicePeerInfo() }
        }
        else -> {
            listNamiNLOSData.map { it.toDevicePeerInfo() }
        }
    }
}

/**
 * 將 MotionDataStateOW 轉換為 DevicePeerInfo
 * @return DevicePeerInfo
 */
fun MotionDataStateOW.toDevicePeerInfo(): DevicePeerInfo {
    return DevicePeerInfo(
        wifiMac = this.wifiMac,
        rssi = this.rssi,
    )
}

/**
 * 將 NamiNLOSData 轉換為 DevicePeerInfo
 * @return DevicePeerInfo
 */
fun NamiNLOSData.toDevicePeerInfo(): DevicePeerInfo {
    // NLOS entries keep their RSSI inside the nested motionData, not at the top level.
    return DevicePeerInfo(
        wifiMac = this.wifiMac,
        rssi = this.motionData.rssi,
    )
}

/**
 * 將 AerialV1Motion 轉換為 DevicePeerInfo
 * @return DevicePeerInfo
 */
fun AerialV1Motion.toDevicePeerInfo(): DevicePeerInfo {
    return DevicePeerInfo(
        wifiMac = this.wifiMac,
        rssi = this.rssi,
    )
}

package com.calmezo.android.pellevo.model

/**
 * 檔案名稱: DevicePeerInfo.kt
 *
 * 檔案功能:
 * - 主要功能：定義對等設備資訊
 * - 檔案用法:
 *   - 用於存儲對等設備的 Wi-Fi MAC 與 RSSI
 */
data class DevicePeerInfo(
    val wifiMac: Long,
    val rssi: Int
)

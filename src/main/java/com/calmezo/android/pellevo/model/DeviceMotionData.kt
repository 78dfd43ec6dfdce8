package com.calmezo.android.pellevo.model

/**
 * 檔案名稱: DeviceMotionData.kt
 *
 * 檔案功能:
 * - 主要功能：定義裝置動態資料結構
 * - 檔案用法:
 *   - 用於存儲設備的感測資料 (動作、RSSI、對等設備資訊)
 */
data class DeviceMotionData(
    val deviceUrn: String,
    val motions: List<Int> = emptyList(),
    val listRSSI: List<Int> = emptyList(),
    val listDevicePeerInfo: List<DevicePeerInfo> = emptyList(),
)

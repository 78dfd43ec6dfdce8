package com.calmezo.android.pellevo.model

/**
 * 檔案名稱: MotionNowData.kt
 *
 * 檔案功能:
 * - 主要功能：定義當前動態最新資訊
 * - 檔案用法:
 *   - 用於存儲和查詢場域中的即時動態狀態
 */
data class MotionNowData(
    val placeId: Int = -1,
    val placeMotion: Int = -1,
    val zoneMotion: Map<String, Int?> = hashMapOf(),
    val time: Long = System.currentTimeMillis(),
)

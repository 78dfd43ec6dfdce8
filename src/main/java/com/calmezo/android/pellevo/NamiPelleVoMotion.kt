package com.calmezo.android.pellevo

import com.calmezo.android.pellevo.coap.NamiCoapClient
import com.calmezo.android.pellevo.model.DeviceMotionData
import com.calmezo.android.pellevo.model.DevicePeerInfo
import com.calmezo.android.pellevo.model.MotionNowData

import kotlinx.coroutines.flow.Flow

/**
 * 檔案名稱: NamiPelleVoMotion.kt
 *
 * 檔案功能:
 * - 主要功能：定義動態資料管理介面
 * - 檔案用法:
 *   - 用於管理裝置動態資料的觀察與追蹤
 */
interface NamiPelleVoMotion {
    /**
     * 觀察裝置動態資料
     * @param deviceUrn 裝置 URN
     * @param namiCoapClient CoAP 客戶端介面
     */
    fun observeMotion(deviceUrn: String, namiCoapClient: NamiCoapClient)

    /**
     * 重置裝置動態資料
     */
    fun resetDeviceMotions()

    /**
     * 清除裝置動態資料
     * @param listDeviceUrns 裝置 URN 列表
     */
    fun clearMotions(listDeviceUrns: List<String>)

    /**
     * 清除指定裝置的觀察動態流
     * @param deviceUrn 裝置 URN
     */
    fun clearObserveMotionFlowFor(deviceUrn: String)

    /**
     * 清除所有觀察動態流
     */
    fun clearAllObserveMotionFlow()

    /**
     * 取得裝置動態資料流
     * @param deviceUrn 裝置 URN
     * @return 裝置動態資料流
     */
    fun motionFlowFor(deviceUrn: String): Flow<DeviceMotionData>?

    /**
     * 重置裝置動態資料和動態最新資訊
     */
    fun resetDeviceMotionAndMotionNow()

    /**
     * 清除指定場域的動態最新資訊
     * @param placeId 場域 ID
     */
    fun clearMotionNowFor(placeId: Int)

    /**
     * 取得裝置動態資料
     * @param deviceUrn 裝置 URN
     * @return 裝置動態資料，不存在則返回 null
     */
    fun deviceMotionDataFor(deviceUrn: String): DeviceMotionData?

    /**
     * 取得裝置的 peers 資訊
     * @param deviceUrn 裝置 URN
     * @return peers 資訊列表
     */
    fun peersFor(deviceUrn: String): List<DevicePeerInfo>?

    /**
     * 重置所有 peers
     */
    fun resetPeers()

    /**
     * 儲存動態最新資訊
     * @param motionNowData 動態最新資訊
     */
    fun saveMotionNow(motionNowData: MotionNowData)

    /**
     * 取得指定場域的所有動態最新資訊
     * @param placeId 場域 ID
     * @return 動態最新資訊列表
     */
    fun motionNowFor(placeId: Int): List<MotionNowData>
}

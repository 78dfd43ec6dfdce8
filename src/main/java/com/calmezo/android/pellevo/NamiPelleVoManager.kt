package com.calmezo.android.pellevo

import com.calmezo.android.pellevo.coap.NamiCoapClient
import com.calmezo.android.pellevo.model.NamiDeviceNetworkInfo

/**
 * 檔案名稱: NamiPelleVoManager.kt
 *
 * 檔案功能:
 * - 主要功能：定義 CoAP 客戶端連線管理介面
 * - 檔案用法:
 *   - 用於管理裝置的 CoAP 連線生命週期
 */
interface NamiPelleVoManager {
    /**
     * 創建 CoAP 客戶端連線
     * @param namiDeviceInfo 裝置網路資訊
     * @param placeKeys 場域金鑰列表
     * @return CoAP 客戶端介面
     */
    fun createCoapClient(namiDeviceInfo: NamiDeviceNetworkInfo, placeKeys: List<ByteArray>): NamiCoapClient?

    /**
     * 銷毀所有連線
     */
    fun destroyAllConnections()

    /**
     * 銷毀指定裝置連線
     * @param deviceUrns 裝置 URN 列表
     */
    fun destroyConnections(deviceUrns: List<String>)

    /**
     * 取得活躍的 CoAP 客戶端
     * @param deviceUrn 裝置 URN
     * @return CoAP 客戶端介面，不存在則返回 null
     */
    fun getActiveCoapClientBy(deviceUrn: String?): NamiCoapClient?

    /**
     * 移除 CoAP 客戶端
     * @param deviceUrn 裝置 URN
     */
    fun removeCoapClientBy(deviceUrn: String)
}

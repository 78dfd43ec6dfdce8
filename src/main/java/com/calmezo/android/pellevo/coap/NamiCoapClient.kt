package com.calmezo.android.pellevo.coap

import ai.nami.android.protobuf.NamiUnifiedMotion

import org.eclipse.californium.core.CoapHandler

import com.calmezo.android.pellevo.model.NamiDeviceInfo
import com.calmezo.android.pellevo.model.NamiThreadNetworkCredential

import kotlinx.coroutines.flow.Flow

/**
 * 檔案名稱: NamiCoapClient.kt
 *
 * 檔案功能:
 * - 主要功能：定義 CoAP 客戶端介面
 * - 檔案用法:
 *   - 用於與 Nami 智慧設備進行 CoAP 通訊
 *   - 支援裝置資訊查詢、更新、動態資料觀察
 */
interface NamiCoapClient {

    /**
     * 取得裝置資訊 (掛起式)
     * @return 裝置資訊
     */
    suspend fun getDeviceInfo(): NamiDeviceInfo

    /**
     * 取得裝置資訊 (回調式)
     * @param callback 回應處理器
     */
    fun getDeviceInfoWithCallback(callback: CoapHandler)

    /**
     * 取得 Thread 憑證
     * @return Thread 憑證
     */
    suspend fun getThreadCredential(): NamiThreadNetworkCredential

    /**
     * 觀察裝置資訊變化
     * @return 裝置資訊流
     */
    fun observeDeviceInfo(): Flow<NamiDeviceInfo>

    /**
     * 觀察裝置動態資料變化 (NamiUnifiedMotion 流)
     * @return 動態資料流
     */
    fun observeDeviceMotion(): Flow<NamiUnifiedMotion>

    /**
     * 更新裝置資訊 (掛起式)
     * @param payload 更新資料
     * @return 是否成功
     */
    suspend fun updateDeviceInfo(payload: ByteArray): Boolean

    /**
     * Ping 裝置測試連線
     * @return 是否成功
     */
    fun ping(): Boolean

    /**
     * 銷毀連線
     */
    fun destroy()

    /**
     * This empty companion lets factory or helper functions be declared elsewhere as extensions on
     * NamiCoapClient.Companion; removing it breaks them.
     */
    companion object
}

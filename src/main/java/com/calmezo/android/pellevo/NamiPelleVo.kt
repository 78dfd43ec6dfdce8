package com.calmezo.android.pellevo

import ai.nami.android.protobuf.ProtobufWifiSensingControlMessage

import com.calmezo.android.pellevo.coap.NamiCoapClient
import com.calmezo.android.pellevo.model.DeviceMotionData
import com.calmezo.android.pellevo.model.DevicePeerInfo
import com.calmezo.android.pellevo.model.MotionNowData
import com.calmezo.android.pellevo.model.NamiDeviceInfo
import com.calmezo.android.pellevo.model.NamiDeviceNetworkInfo
import com.calmezo.android.pellevo.model.NamiThreadNetworkCredential
import com.calmezo.android.pellevo.model.ZoneDevicesInfo
import com.calmezo.android.pellevo.model.ZoneLocalMotionData

import kotlinx.coroutines.flow.Flow

/**
 * 檔案名稱: NamiPelleVo.kt
 *
 * 檔案功能:
 * - 主要功能：定義 NamiPelleVo SDK 的完整介面
 * - 檔案用法:
 *   - 透過 PelleVoModule.provideNamiPelleVo() 取得實例
 *   - 用於控制設備、查詢設備資訊與動態資料
 * - 注意事項:
 *   - suspend 方法需在協程中呼叫
 */
interface NamiPelleVo {
    // 打開或關閉設備
    @Throws(Exception::class)
    suspend fun toggleDevice(deviceUrn: String?, isOn: Boolean): Boolean
    // 開始或停止設備定位資料
    suspend fun togglePosition(deviceUrn: String?, isStart: Boolean): Boolean
    // 得到裝置資訊
    @Throws(Exception::class)
    suspend fun getDeviceInfo(deviceUrn: String?): NamiDeviceInfo
    // 打開或關閉設備蜂鳴器
    @Throws(Exception::class)
    suspend fun toggleSiren(deviceUrn: String?, isEnabled: Boolean): Boolean
    // 設備 Ping 測試是否連線
    fun pingDevice(deviceUrn: String): Boolean
    // 設備連接狀態
    fun observeDeviceConnectionState(deviceUrn: String): Flow<NamiDeviceInfo>
    // 設備動態資料 Flow
    fun motionFlowFor(deviceUrn: String): Flow<DeviceMotionData>?
    // 清除所有設備動態
    fun resetDeviceMotions()
    // 清除設備動態與 MotionNow
    fun resetDeviceMotionAndMotionNow()
    // 清除指定 placeId 的 motionNow
    fun clearMotionNowFor(placeId: Int)
    // 得到設備現在的動態資料
    fun deviceMotionDataFor(deviceUrn: String): DeviceMotionData?
    // 創建一個新的 CoAP Connection
    fun createCoapConnection(deviceInfo: NamiDeviceNetworkInfo, placeKeys: List<ByteArray>): NamiCoapClient?
    // 得到設備 thread 網路資訊 dataset
    suspend fun getThreadCredentialDataset(deviceUrn: String?): NamiThreadNetworkCredential?
    // 得到設備 Peer List
    fun devicePeersFor(deviceUrns: List<String>): Map<String, List<DevicePeerInfo>>
    // 清除所有 Device 的 CoAP Connection
    fun destroyAllConnections()
    // 清除指定 Device 的 CoAP Connection, 使用 DeviceUrn 來關連
    fun destroyConnections(deviceUrns: List<String>)
    // 傳送 Wi-Fi Sensing 控制訊息到設備
    @Throws(Exception::class)
    suspend fun sendWifiSensingMessageToDevice(
        deviceUrn: String?,
        message: ProtobufWifiSensingControlMessage
    )
    // 取得指定 PlaceId 的 MotionNowData
    fun motionNowFor(placeId: Int): List<MotionNowData>
    // 依設備 URN 列表整理本地動態資料
    fun refineLocalMotionData(deviceUrnList: List<String>): Int?
    // 依區域設備資訊整理指定場域的本地動態資料
    fun refineLocalMotionData(
        placeId: Int,
        deviceUrnList: List<ZoneDevicesInfo>
    )

    /**
     * Named apart from refineLocalMotionData because an overload taking only List<String> would
     * clash with the existing one; Kotlin cannot overload on return type alone.
     */
    fun refineLocalMotionDataForZone(deviceUrnList: List<String>): ZoneLocalMotionData
}

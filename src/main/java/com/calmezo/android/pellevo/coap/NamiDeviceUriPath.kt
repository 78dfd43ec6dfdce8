package com.calmezo.android.pellevo.coap

/**
 * 檔案名稱: NamiDeviceUriPath.kt
 *
 * 檔案功能:
 * - 主要功能：定義 CoAP 通訊的 URI 路徑
 * - 檔案用法:
 *   - 用於與智慧設備進行 CoAP 通訊時指定資源路徑
 *   - MOTION: 動態資料路徑
 *   - COMMAND: 指令發送路徑
 *   - THREAD_CREDS: Thread 認證憑證路徑
 */
enum class NamiDeviceUriPath(val path: String) {
    /**
     * Values include the leading slash and must match device resource names exactly.
     */
    MOTION("/motion"),
    COMMAND("/command"),
    THREAD_CREDS("/thread-creds"),
}

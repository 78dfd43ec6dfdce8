package com.calmezo.android.pellevo

import com.calmezo.android.pellevo.di.PelleVoModule

/**
 * 檔案名稱: NamiPelleVoSDK.kt
 *
 * 檔案功能:
 * - 主要功能：SDK 入口點，提供 NamiPelleVo 實例
 * - 檔案用法:
 *   - 呼叫 NamiPelleVoSDK.pelleVo() 取得 NamiPelleVo 實例
 *   - 用於與 Nami 智慧設備進行 CoAP 通訊
 * - 注意事項:
 *   - 該類別為 object，確保全域單例
 */
object NamiPelleVoSDK {
    /**
     * 透過 PelleVoModule.provideNamiPelleVo() 取得實例
     * @return NamiPelleVo 實例，提供與 Nami 智慧設備通訊的功能
     */
    fun pelleVo(): NamiPelleVo {
        // Each call returns a new instance with its own manager and motion objects, so keep the
        // returned reference instead of calling this again.
        return PelleVoModule.provideNamiPelleVo()
    }
}

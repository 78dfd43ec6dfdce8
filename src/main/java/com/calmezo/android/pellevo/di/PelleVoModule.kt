package com.calmezo.android.pellevo.di

import app.pellevo.CoapClientManager
import app.pellevo.PelleVoImpl
import app.pellevo.MotionManager

import com.calmezo.android.pellevo.NamiPelleVo
import com.calmezo.android.pellevo.NamiPelleVoManager
import com.calmezo.android.pellevo.NamiPelleVoMotion

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * 檔案名稱: PelleVoModule.kt
 *
 * 檔案功能:
 * - 主要功能：建立 SDK 所需的依賴物件
 * - 檔案用法:
 *   - 由 NamiPelleVoSDK.pelleVo() 呼叫 provideNamiPelleVo() 取得實例
 */
object PelleVoModule {
    /**
     * 提供 NamiPelleVoManager 實例
     * @return NamiPelleVoManager 實例
     */
    private fun provideNamiPelleVoManager(): NamiPelleVoManager {
        return CoapClientManager()
    }

    /**
     * 提供 NamiPelleVoMotion 實例
     * 依賴 IO Dispatcher 用於協程執行
     * @return NamiPelleVoMotion 實例
     */
    private fun provideNamiPelleVoMotion(): NamiPelleVoMotion {
        // Motion work runs on Dispatchers.IO, the dispatcher the motion manager uses for its
        // coroutines.
        return MotionManager(providesIoDispatcher())
    }

    /**
     * 提供 NamiPelleVo 實例
     * 每次呼叫都會建立新的 Manager 和 Motion 實例
     * @return NamiPelleVo 實例，用於與 Nami 智慧設備進行通訊
     */
    fun provideNamiPelleVo(): NamiPelleVo {
        // A new manager and motion pair is built on every call with no caching here, so separate
        // callers do not share connections or motion state.
        return PelleVoImpl(
            provideNamiPelleVoManager(),
            provideNamiPelleVoMotion()
        )
    }

    /**
     * 提供 IO Dispatcher
     * @return IO 分配器
     */
    fun providesIoDispatcher(): CoroutineDispatcher = Dispatchers.IO
}

/*
 * Extends the WebRTC EglRenderer so that EGL failures during setup and surface creation are logged
 * instead of thrown. The overridden createEglSurface does not call the parent's version and needs
 * the parent's private eglBase and eglThread, so it reads them by reflection. init is expected to
 * run first: without an EGL thread, createEglSurface only logs an error and posts nothing.
 */
package app.devices.ui

import android.graphics.SurfaceTexture
import android.opengl.GLException
import android.os.Handler

import androidx.compose.runtime.internal.StabilityInferred

import org.webrtc.EglBase
import org.webrtc.EglRenderer
import org.webrtc.RendererCommon

import app.util4.Logger2

@StabilityInferred(parameters = 0)
class SafeEglRenderer(name: String) : EglRenderer(name) {
    private fun getEglBase(): EglBase? {
        val eglBaseField = EglRenderer::class.java.getDeclaredField("eglBase")
        eglBaseField.isAccessible = true
        val eglBase = eglBaseField.get(this)
        // The safe cast gives null when the field is unset, and createEglSurface logs that case.
        return eglBase as? EglBase
    }

    private fun getEglHandler(): Handler? {
        val eglThreadField = EglRenderer::class.java.getDeclaredField("eglThread")
        eglThreadField.isAccessible = true
        val eglThread = eglThreadField.get(this)
        return if (eglThread != null) {
            val getHandlerMethod = eglThread.javaClass.getDeclaredMethod("getHandler")
            getHandlerMethod.isAccessible = true
            getHandlerMethod.invoke(eglThread) as Handler
        } else {
            Logger2.logError("[WebRTC] SafeEglRenderer EGL thread is null. Init not called?")
            null
        }
    }

    override fun createEglSurface(surfaceTexture: SurfaceTexture?) {
        // Surface creation is posted to the EGL thread and runs later, not inside this call; a
        // GLException there is logged instead of crashing that thread.
        getEglHandler()?.post {
            try {
                val eglBase = getEglBase()
                if (eglBase != null) {
                    eglBase.createSurface(surfaceTexture)
                } else {
                    Logger2.logError("[WebRTC] SafeEglRenderer Failed to retrieve EGL base instance")
                }
            } catch (e: GLException) {
                Logger2.logError("[WebRTC] SafeEglRenderer Failed to create EGL surface, ${e.message}")
                // Continue without crashing
            }
        }
    }

    override fun init(
        sharedContext: EglBase.Context?,
        configAttributes: IntArray,
        drawer: RendererCommon.GlDrawer
    ) {
        // Only GLException and IllegalStateException are swallowed, and any other exception still
        // propagates. After a caught failure the EGL thread may be missing, in which case later
        // createEglSurface calls post nothing.
        try {
            super.init(sharedContext, configAttributes, drawer)
        } catch (e: GLException) {
            Logger2.logError("[WebRTC] SafeEglRenderer Caught GLException when initializing EglRenderer, ${e.message}")
        } catch (e: IllegalStateException) {
            Logger2.logError("[WebRTC] SafeEglRenderer Caught IllegalStateException when initializing EglRenderer, ${e.message}")
        }
    }
    companion object
}

/*
 * Gives one interface over two Android render views, TextureView and SurfaceView, so callers can
 * draw video without knowing which kind backs it. createSurfaceView must run first on each
 * instance, because every other method reads the lateinit renderer and throws before it is set.
 * The same SynchronousSurfaceView listener is registered either as a TextureView surface-texture
 * listener or as a SurfaceHolder callback, depending on the variant.
 */
package com.lorvirio.alarmmobile.android.feature.video.common.view

import android.content.Context
import android.view.Surface
import android.view.SurfaceView
import android.view.TextureView
import android.view.View

sealed class RenderWrapper {
    abstract fun createSurfaceView(context: Context)
    abstract fun getSurface(): Surface
    abstract fun getView(): View?
    abstract fun setCallback(listener: SynchronousSurfaceView)

    class TextureViewWrapper : RenderWrapper() {
        private lateinit var renderer: TextureView

        override fun createSurfaceView(context: Context) {
            renderer = TextureView(context)
        }

        override fun getView(): TextureView {
            return renderer
        }

        override fun getSurface(): Surface {
            // Each call builds a new Surface around the TextureView's current SurfaceTexture
            // rather than reusing one.
            return Surface(renderer.surfaceTexture)
        }

        override fun setCallback(listener: SynchronousSurfaceView) {
            // Assigning the listener replaces any listener set earlier.
            renderer.surfaceTextureListener = listener
        }
    }

    class SurfaceViewWrapper : RenderWrapper() {
        private lateinit var renderer: SurfaceView

        override fun createSurfaceView(context: Context) {
            renderer = SurfaceView(context)
        }

        override fun getView(): SurfaceView {
            return renderer
        }

        override fun getSurface(): Surface {
            return renderer.holder.surface
        }

        override fun setCallback(listener: SynchronousSurfaceView) {
            // addCallback adds to the holder's callbacks, so calling this twice registers the
            // listener twice.
            renderer.holder.addCallback(listener)
        }
    }
}

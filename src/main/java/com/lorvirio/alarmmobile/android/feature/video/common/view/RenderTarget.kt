package com.lorvirio.alarmmobile.android.feature.video.common.view

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import app.util4.Logger2

sealed class RenderTarget {
    /**
     * Creates a new instance of the corresponding View for this RenderTarget
     *
     * @param context A context to create the new View
     */
    abstract fun createView(context: Context)

    /**
     * @return The view that is wrapped by this RenderTarget
     */
    abstract fun getView(): View

    /**
     * This gets the surface responsible for rendering a video
     *
     * @return the surface that will be rendering the video
     */
    abstract fun getSurface2(): Surface

    /**
     * This method allows us to add the callback to listen for Surface created, changed and
     * destroyed
     *
     * @param listener The listener to be called
     */
    abstract fun addSurfaceCallback(listener: SynchronousSurfaceView)

    /**
     * RenderTarget that wraps a [SurfaceView].
     */
    class SurfaceViewTarget : RenderTarget(){
        // createView must run before getView, getSurface2 or addSurfaceCallback, or accessing this
        // throws.
        private lateinit var surfaceView: SurfaceView

        override fun createView(context: Context) {
            this.surfaceView = SurfaceView(context)
        }

        override fun getSurface2(): Surface {
            return surfaceView.holder.surface
        }

        override fun addSurfaceCallback(listener: SynchronousSurfaceView) {
            surfaceView.holder.addCallback(listener)
        }

        override fun getView(): SurfaceView {
            return surfaceView
        }
    }

    /**
     * RenderTarget that wraps a [TextureView].
     */
    class TextureViewTarget : RenderTarget() {
        /**
         * Only getSurface2 checks whether this is initialized. getView and addSurfaceCallback
         * still require createView first.
         */
        private lateinit var textureView: TextureView
        private var surface: Surface? = null

        override fun createView(context: Context) {
            this.textureView = TextureView(context)
        }

        override fun getSurface2(): Surface {
            // The real Surface is cached once it exists. The placeholder is never cached, so a
            // later call returns the real one once the texture becomes available.
            return surface ?: if (::textureView.isInitialized && textureView.isAvailable) {
                Surface(textureView.surfaceTexture).also { surface = it }
            } else {
                createPlaceholderSurface()
            }
        }

        private fun createPlaceholderSurface(): Surface {
            Logger2.logDebug("TextureViewWrapper: Surface and Renderer instance fields are not valid/initialized when calling getSurface()")
            return SurfaceTexture(0).apply {
                setDefaultBufferSize(
                    /* width = */ 1,
                    /* height = */ 1,
                )
            }.run(::Surface)
        }

        override fun addSurfaceCallback(listener: SynchronousSurfaceView) {
            // This replaces any listener already set on the TextureView. The SurfaceView target
            // instead adds a callback alongside existing ones.
            textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(
                    surfaceTexture: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                    // Cached before forwarding, so the listener's calls to getSurface2 already get
                    // this surface.
                    surface = Surface(surfaceTexture)

                    listener.onSurfaceTextureAvailable(
                        /* surface = */ surfaceTexture,
                        /* width = */ width,
                        /* height = */ height
                    )
                }

                override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
                    val result = listener.onSurfaceTextureDestroyed(
                        /* surface = */ surfaceTexture
                    )
                    surface?.release()
                    surface = null
                    return result
                }

                override fun onSurfaceTextureSizeChanged(
                    surfaceTexture: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                    listener.onSurfaceTextureSizeChanged(
                        /* surface = */ surfaceTexture,
                        /* width = */ width,
                        /* height = */ height
                    )
                }

                override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
                    listener.onSurfaceTextureUpdated(
                        /* surface = */ surfaceTexture
                    )
                }
            }
        }

        override fun getView(): TextureView {
            return textureView
        }
    }
}

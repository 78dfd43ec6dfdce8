/*
 * Hosts a video render view inside an aspect-ratio frame and passes that view's surface lifecycle
 * to one SurfaceListener. The RenderTarget built at construction is either a SurfaceView or a
 * TextureView. It registers this class as its callback, so both the SurfaceHolder and the
 * SurfaceTexture callbacks lead to onSurfaceReady and onSurfaceDestroyed. A horizontal row, hidden
 * at first, sits above the video and holds camera-name and date-time text views that the caller
 * supplies. The setters update those views and return them, or null if none was given.
 */
package com.lorvirio.alarmmobile.android.feature.video.common.view

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

class SynchronousSurfaceView : DynamicAspectRatioFrameLayout, SurfaceHolder.Callback, TextureView.SurfaceTextureListener {
    /**
     * While this is null, surface events are dropped.
     */
    var surfaceListener: SurfaceListener? = null

    private var cameraNameView: TextView? = null
    private var dateTimeView: TextView? = null
    private lateinit var streamDateTimeLinearLayout: LinearLayout
    /**
     * Used to manage different surfaces.
     */
    private lateinit var renderWrapper: RenderTarget

    interface SurfaceListener {
        fun onSurfaceReady()
        fun onSurfaceDestroyed()
    }

    constructor(context: Context) : super(context) {
        setUp(context, false)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setUp(context, false)
    }

    /**
     * Only this constructor can choose a TextureView; the others always use a SurfaceView.
     */
    constructor(context: Context, useTextureView: Boolean) : super(context) {
        setUp(context, useTextureView)
    }

    private fun createRenderWrapper(useTextureView: Boolean) {
        renderWrapper = if (useTextureView) {
            RenderTarget.TextureViewTarget()
        } else {
            RenderTarget.SurfaceViewTarget()
        }
        // The view is created before callbacks are registered and before setUp adds it as a child.
        renderWrapper.createView(context)

        renderWrapper.addSurfaceCallback(this)
    }

    /**
     * Runs after the parent constructor, so an XML scale type has already been read by then.
     */
    private fun setUp(context: Context, useTextureView: Boolean) {
        createRenderWrapper(useTextureView)

        addView(
            renderWrapper.getView(), FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        )

        // Added after the render view so it draws on top of the video; it stays GONE until
        // setStreamDateVisibility shows it.
        streamDateTimeLinearLayout = LinearLayout(context).also {
            it.visibility = View.GONE
            it.layoutParams = LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
            )
            it.orientation = LinearLayout.HORIZONTAL
            addView(it)
        }
    }

    fun getSurface() = renderWrapper.getSurface2()

    fun getTextureView() = renderWrapper.getView()

    /**
     * Only empties and hides the row; cameraNameView and dateTimeView keep their references.
     */
    fun clearStreamDateTime(): LinearLayout {
        streamDateTimeLinearLayout.also {
            it.removeAllViews()
            it.visibility = View.GONE
        }
        return streamDateTimeLinearLayout
    }

    fun clearSurfaceListener() {
        surfaceListener = null
    }

    fun setCameraName(cameraName: String): TextView? {
        return cameraNameView?.also { it.text = cameraName }
    }

    fun setStreamDateVisibility(visibilityParam: Int) : LinearLayout {
        return streamDateTimeLinearLayout.also { it.visibility = visibilityParam }
    }

    fun setStreamDateText(streamDateString: String) : TextView? {
        return dateTimeView?.also { it.text = streamDateString }
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        surfaceListener?.onSurfaceReady()
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        surfaceListener?.onSurfaceDestroyed()

        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    fun setOnScreenCameraNameTextView(view: TextView) {
        // Views join the row in call order, so calling this before setOnScreenDateTimeTextView
        // puts the name first.
        streamDateTimeLinearLayout.addView(view)
        cameraNameView = view
    }

    fun setOnScreenDateTimeTextView(view: TextView) {
        dateTimeView = view

        dateTimeView?.also {
            // Screen readers skip the date-time text.
            it.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }

        streamDateTimeLinearLayout.addView(dateTimeView)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceListener?.onSurfaceReady()
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceListener?.onSurfaceDestroyed()
    }
}

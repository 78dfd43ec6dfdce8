/*
 * Video view whose init either runs at once, forwarding to VideoView.init at most once, or only
 * stores its arguments in weak references to be replayed later. deferInit selects the mode, and
 * initDeferred switches it on and calls init with the stored values.
 */
package com.elnorel.sdk.call

import android.content.Context
import android.util.AttributeSet
import com.twilio.video.VideoView
import java.lang.ref.WeakReference
import tvi.webrtc.EglBase
import tvi.webrtc.RendererCommon

/**
 * Video View with deferred initialization support
 */
class BMXVideoView(context: Context, attr: AttributeSet? = null) : VideoView(
  context, attr) {

  private var deferInit = true
  private var initialized = false
  private var rendererEventsRef: WeakReference<RendererCommon.RendererEvents?>? = null
  private var sharedContextRef: WeakReference<EglBase.Context?>? = null

  fun initDeferred() {
    if (!deferInit) {
      deferInit = true
      if (!initialized) {
        val context = sharedContextRef?.get()
        val rendererEvents = rendererEventsRef?.get()
        // If the stored context or events have been garbage collected, their references yield null
        // and init receives null for them.
        init(context, rendererEvents)
      }
    }
  }

  /**
   * Initializes at most once; otherwise keeps the arguments for [initDeferred].
   */
  override fun init(
      sharedContext: EglBase.Context?,
      rendererEvents: RendererCommon.RendererEvents?
  ) {
    if (deferInit) {
      if (!initialized) {
        super.init(sharedContext, rendererEvents)
        initialized = true
      }
      return
    }
    sharedContextRef = WeakReference(sharedContext)
    rendererEventsRef = WeakReference(rendererEvents)
  }
}

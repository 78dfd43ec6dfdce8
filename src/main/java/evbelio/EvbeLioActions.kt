/*
 * Defines the operations a home-screen widget needs, applied through a PelreRelWidgetViewWrapper.
 * They apply a PelreRelState, set texts and content descriptions by resource id, and set click
 * intents that carry a request code and an extra value.
 */
package evbelio

import android.content.Context

import pelrerel.state.PelreRelState

interface EvbeLioActions {
    fun applyWidgetState(context: Context, widgetState: PelreRelState)
    /**
     * textArgResId is a second resource id used as the argument for textResId.
     */
    fun setTextWithArg(viewWrapper: PelreRelWidgetViewWrapper, textResId: Int, textArgResId: Int)
    fun setText(viewWrapper: PelreRelWidgetViewWrapper, textResId: Int)
    fun setClickIntent(viewWrapper: PelreRelWidgetViewWrapper, viewResId: Int, requestCode: Int, extraIntentValue: Int)
    fun setContentDescription(viewWrapper: PelreRelWidgetViewWrapper, textResId: Int)
}

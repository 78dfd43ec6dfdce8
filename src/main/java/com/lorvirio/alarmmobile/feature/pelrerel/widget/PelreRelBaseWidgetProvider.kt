/*
 * Home-screen widget base that turns each broadcast into a widget event and state, then renders
 * the layout and texts for that state. handleIntent maps the WIDGET_EVENT_NAME extra to a
 * PelreRelState through WidgetEventMapper before handing the intent to
 * AppWidgetProvider.onReceive, so a subclass's onUpdate reads the new state in getLayoutRes and
 * render. The EvbeLioActions methods write text, content description and click intents into
 * RemoteViews, and applyWidgetState replaces any earlier delayed reset task on the main-thread
 * handler.
 */
package com.lorvirio.alarmmobile.feature.pelrerel.widget

import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.intent.createLoginActivityIntent
import app.intent.PendingIntentFactory
import app.ambient.data.SystemGroupStoreDelegate
import app.pelrerel.res.IdResources
import app.safety.widget.PelreRelWidgetUiModel
import app.safety.widget.WidgetLayoutResModel
import app.safety2.PelreRelPolicy
import app.threading.MainThreadHandler2 as MainThreadHandler
import app.widget.pelrerel.WidgetEventMapper
import app.widget.pelrerel.WidgetLayoutResolver
import app.widget.pelrerel.WidgetStateBinder
import pelrerel.state.PelreRelEvent
import pelrerel.state.PelreRelState
import pelrerel.state.PelreRelWidgetUpdater
import evbelio.PelreRelWidgetViewWrapper
import evbelio.EvbeLioActions

open class PelreRelBaseWidgetProvider : AppWidgetProvider(), EvbeLioActions {

    companion object {

        // Resets the widget once the delayed task runs after an alarm was canceled
        private fun onAlarmCanceled(
            widgetState: PelreRelState,
            context: Context,
            provider: PelreRelBaseWidgetProvider
        ) {
            // For any other state the delayed task does nothing: no reset event and no callback
            // removal.
            if (widgetState == PelreRelState.ALARM_CANCELED) {
                PelreRelWidgetUpdater().broadcastEvent(context, PelreRelEvent.SAFETY_BUTTON_RESET)

                provider.pendingResetTask?.let { MainThreadHandler().removeCallbacks2(it) }
            }
        }
    }

    private val stateManager: WidgetEventMapper = WidgetEventMapper()
    /**
     * The binder is given this provider, which implements EvbeLioActions.
     */
    private val viewUpdater: WidgetStateBinder = WidgetStateBinder(this)
    private val layoutResolver = WidgetLayoutResolver()

    /**
     * Stays USER_LOGGED_OUT until handleIntent maps an event; getLayoutRes and render both read
     * it.
     */
    private var widgetState: PelreRelState = PelreRelState.USER_LOGGED_OUT
    private var widgetEvent: PelreRelEvent = PelreRelEvent.NO_EVENT

    /**
     * Last posted reset task, kept so it can be removed before a new one is posted and when
     * widgets are deleted or disabled.
     */
    private var pendingResetTask: Runnable? = null

    fun getLayoutRes(widgetLayoutResModel: WidgetLayoutResModel): Int {
        return layoutResolver.resolveLayoutRes(widgetState, widgetLayoutResModel)
    }

    fun handleIntent(context: Context, intent: Intent) {
        val widgetEventString = intent.getStringExtra("WIDGET_EVENT_NAME")
        // A missing extra maps to NO_EVENT. An extra that names no PelreRelEvent makes valueOf
        // throw IllegalArgumentException.
        widgetEvent = PelreRelEvent.valueOf(widgetEventString ?: "NO_EVENT")
        // A login event is dropped when the PelreRelPolicy permission check passes. In that
        // case the state is not remapped and super.onReceive is not called, so no update is
        // dispatched.
        if (widgetEvent == PelreRelEvent.USER_LOGGED_IN &&
            SystemGroupStoreDelegate().checkPermission(PelreRelPolicy())) {
            return
        }
        // Set before super.onReceive so that an APPWIDGET_UPDATE dispatched to onUpdate builds the
        // layout and bindings from the new state.
        widgetState = stateManager.mapEvent(widgetEvent, context)
        super.onReceive(context, intent) // Handles stuff like APPWIDGET_UPDATE, etc.
    }

    fun render(
        context: Context,
        views: RemoteViews,
        uiModel: PelreRelWidgetUiModel
    ) {
        // Binds the wrapped RemoteViews for the current widgetState and the subclass's uiModel.
        viewUpdater.bind(
            PelreRelWidgetViewWrapper(views, context),
            widgetState,
            uiModel
        )
    }

    /**
     * The parameter shadows the widgetState field, which stays unchanged here; the task captures
     * the parameter's value.
     */
    override fun applyWidgetState(context: Context, widgetState: PelreRelState) {
        pendingResetTask?.let { MainThreadHandler().removeCallbacks2(it) }

        val resetTask = Runnable { onAlarmCanceled(widgetState, context, this) }
        // Example: two calls 10 seconds apart remove the first task, so only the second runs,
        // 60000 ms (60 seconds) after its own call.
        MainThreadHandler().postDelayed2(resetTask, 60000)
        pendingResetTask = resetTask
    }

    override fun setTextWithArg(
        viewWrapper: PelreRelWidgetViewWrapper,
        textResId: Int,
        textArgResId: Int
    ) {
        // The string of textArgResId fills the format argument of textResId, and the result goes
        // into the description view.
        viewWrapper.views.setTextViewText(
            IdResources.safety_button_widget_description,
            viewWrapper.context.getString(textResId, viewWrapper.context.getString(textArgResId))
        )
    }

    override fun setText(viewWrapper: PelreRelWidgetViewWrapper, textResId: Int) {
        viewWrapper.views.setTextViewText(
            IdResources.safety_button_widget_description,
            viewWrapper.context.getString(textResId)
        )
    }

    /**
     * Targets the title view, unlike setText and setTextWithArg, which write the description.
     */
    override fun setContentDescription(viewWrapper: PelreRelWidgetViewWrapper, textResId: Int) {
        viewWrapper.views.setContentDescription(
            IdResources.safety_button_widget_title,
            viewWrapper.context.getString(textResId)
        )
    }

    override fun setClickIntent(
        viewWrapper: PelreRelWidgetViewWrapper,
        viewResId: Int,
        requestCode: Int,
        extraIntentValue: Int
    ) {
        // Android treats intents that differ only in extras as one PendingIntent, so a distinct
        // requestCode keeps each click target apart; the login activity gets extraIntentValue
        // under ACTIVITY_TO_LAUNCH.
        val intent = PendingIntentFactory.getActivity(
            viewWrapper.context,
            requestCode,
            createLoginActivityIntent(viewWrapper.context)
                .putExtra("ACTIVITY_TO_LAUNCH", extraIntentValue)
        )
        viewWrapper.views.setOnClickPendingIntent(viewResId, intent)
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        pendingResetTask?.let { MainThreadHandler().removeCallbacks2(it) }
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        pendingResetTask?.let { MainThreadHandler().removeCallbacks2(it) }
    }

}

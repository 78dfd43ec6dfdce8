/*
 * Small widget variant that pairs the small layout model with the small description and
 * pending-intent models. Each broadcast goes through handleIntent, which updates the widget state
 * before AppWidgetProvider dispatches onUpdate.
 */
package com.lorvirio.alarmmobile.feature.pelrerel.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.safety.widget.PelreRelWidgetDescriptionRes
import app.safety.widget.PelreRelWidgetTitleResModel
import app.safety.widget.PelreRelWidgetUiModel
import app.safety.widget.WidgetLayoutResModel
import app.safety.widget.WidgetPendingIntentModel

class PelreRelSmallWidgetProvider : PelreRelBaseWidgetProvider() {

    private val uiModel: PelreRelWidgetUiModel = PelreRelWidgetUiModel(
        titleResModel = PelreRelWidgetTitleResModel(),
        descriptionResModel = PelreRelWidgetDescriptionRes.SmallWidgetDescriptionRes,
        pendingIntentModel = WidgetPendingIntentModel.SmallWidgetPendingIntentModel
    )

    override fun onReceive(context: Context, intent: Intent) {
        super.handleIntent(context, intent)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        // The layout is chosen from the current widget state; the appWidgetManager parameter is
        // unused, and the manager comes from the context instead.
        val views = RemoteViews(context.packageName, getLayoutRes(WidgetLayoutResModel.SmallWidgetLayoutResModel))
        render(context, views, uiModel)
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetIds, views)
    }
}

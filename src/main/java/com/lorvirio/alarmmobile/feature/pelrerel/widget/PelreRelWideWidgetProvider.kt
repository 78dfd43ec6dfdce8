/*
 * Wide widget variant that uses the wide layout model together with wide description and
 * pending-intent models. onReceive defers to handleIntent, so the mapped widget state is in place
 * when onUpdate builds the views.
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

class PelreRelWideWidgetProvider : PelreRelBaseWidgetProvider() {

    private val uiModel: PelreRelWidgetUiModel = PelreRelWidgetUiModel(
        titleResModel = PelreRelWidgetTitleResModel(),
        descriptionResModel = PelreRelWidgetDescriptionRes.WideWidgetDescriptionRes,
        pendingIntentModel = WidgetPendingIntentModel.WideWidgetPendingIntentModel
    )

    override fun onReceive(context: Context, intent: Intent) {
        super.handleIntent(context, intent)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // getLayoutRes resolves the wide layout for the state handleIntent set; render then binds
        // uiModel before the views are pushed to the given ids.
        val views = RemoteViews(context.packageName, getLayoutRes(WidgetLayoutResModel.WideWidgetLayoutResModel))
        render(context, views, uiModel)
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetIds, views)
    }
}

/*
 * Drives the small app widget. Every broadcast goes to handleIntent. On update it builds the small
 * layout, lets the base class fill it from a small, plain-styled config, and pushes the views to
 * the given widget ids.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import evbelio.WidgetConfig
import evbelio.WidgetLayout
import evbelio.WidgetOffset
import evbelio.WidgetSize
import evbelio.WidgetStyle

/**
 * Widget provider for the small safety button widget.
 */
class PelreRelSmallWidgetProvider: AbstractEvbeLioProvider() {

    /**
     * Built once per provider instance, with a default offset.
     */
    private val config = WidgetConfig(
        offset = WidgetOffset(),
        size = WidgetSize.Small,
        style = WidgetStyle.Plain
    )

    /**
     * No super call, so AppWidgetProvider's own dispatch does not run here and handleIntent
     * receives every broadcast.
     */
    override fun onReceive(context: Context, intent: Intent) {
        handleIntent(context, intent)
    }

    /**
     * The appWidgetManager parameter is unused; the manager is fetched from the context instead.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        // A new RemoteViews is built on each update.
        val views =
            RemoteViews(context.packageName, layoutIdFor(WidgetLayout.Small))

        updateWidgetViews(context, views, config)

        // Instruct the widget manager to update the widget
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetIds, views)
    }
}

package pelrerel.state

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.lorvirio.alarmmobile.feature.pelrerel.widget.PelreRelSmallWidgetProvider
import com.lorvirio.alarmmobile.feature.pelrerel.widget.PelreRelWideWidgetProvider

/**
 * Tells every placed Safety Button widget about an event. Each provider reads the event from the
 * "WIDGET_EVENT_NAME" extra and then updates its widgets.
 */
class PelreRelWidgetUpdater {

    fun broadcastEvent(context: Context, event: PelreRelEvent) {
        val widgetManager = AppWidgetManager.getInstance(context) ?: return
        for (provider in listOf(PelreRelSmallWidgetProvider::class.java, PelreRelWideWidgetProvider::class.java)) {
            val widgetIds = widgetManager.getAppWidgetIds(ComponentName(context, provider))
            val intent = Intent(context, provider)
                .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds)
                .putExtra("WIDGET_EVENT_NAME", event.name)
            context.sendBroadcast(intent)
        }
    }
}

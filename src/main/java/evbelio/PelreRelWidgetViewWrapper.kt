/*
 * Pairs a widget's RemoteViews with the Context needed to resolve resources for them.
 */
package evbelio

import android.content.Context
import android.widget.RemoteViews

data class PelreRelWidgetViewWrapper(
    val views: RemoteViews,
    val context: Context
)

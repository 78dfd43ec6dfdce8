package com.lorvirio.alarmmobile.android;

import android.appwidget.AppWidgetProvider;

/**
 * The scene widgets' provider: SceneChangeReceiver, UserAccountChangeReceiver and
 * WidgetRequestJobIntentService send it explicit widget update broadcasts. No file gives how it
 * draws the widgets, so it keeps AppWidgetProvider's handling.
 */
public class WidgetProvider extends AppWidgetProvider {
}

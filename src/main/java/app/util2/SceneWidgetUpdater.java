/*
 * Draws the home-screen scene widget with RemoteViews and pushes it through AppWidgetManager under
 * the widget's id. update decides between two paths. The active path shows the scene icon and
 * name, colors it from the widget's color strings, adds a progress ring and sends the scene
 * request on tap. The status path shows an unavailable icon with state text and opens login only
 * when the account is logged out. Both paths map colors to drawables and layouts by exact
 * comparison with six palette resource colors, and black is the fallback. Day/night asset variants
 * are used only when UiModeHelper.isDarkModeSetting() is true.
 */
package app.util2;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;
import android.widget.RemoteViews;

import com.lorvirio.alarmmobile.android.WidgetRequestServiceReceiver;

import app.events.model.IconIds;
import app.events.model.SceneState;
import app.events.model.SceneWidget;
import app.events.model.TileType;
import app.intent.IntentUtils;
import app.intent.PendingIntentFactory;
import app.resources2.ColorResources;
import app.resources2.DrawableResources;
import app.resources2.LayoutIds;
import app.resources2.ResArray;
import app.resources2.StringResources;
import app.resources2.ViewIds;
import app.ui.UiModeHelper;
import app.util4.Logger2;
import compat.ContextColors;

/**
 * Updates the scene widget content.
 */
public class SceneWidgetUpdater {

    /**
     * Rebuilds the widget from scratch in its disabled look; nothing from the previous RemoteViews
     * is kept.
     */
    private static void renderStatusWidget(Context context, SceneWidget widget) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        RemoteViews content = new RemoteViews(context.getPackageName(), disabledIconFor(widget.getTileType()));

        int primaryColor = ContextColors.getColor(context, ColorResources.widget_text_color);
        content.setInt(ViewIds.widget_white_circle, "setColorFilter", primaryColor);
        content.setInt(ViewIds.widget_rectangle, "setColorFilter", primaryColor);

        // INVISIBLE, unlike GONE, keeps the progress area's space, so the layout does not shift
        // between the two looks.
        content.setViewVisibility(ViewIds.progress_bar_container, View.INVISIBLE);

        content.setImageViewResource(ViewIds.widget_scene_image, IconIds.SCENE_UNAVAILABLE);
        int whiteColor = ContextColors.getColor(context, android.R.color.white);
        content.setInt(ViewIds.widget_scene_image, "setColorFilter", whiteColor);

        content.setTextViewText(ViewIds.widget_text, statusText(context, widget));
        content.setTextColor(ViewIds.widget_text, whiteColor);

        // contentIntent returns null for every state except LOGGED_OUT_OF_ACCOUNT.
        content.setOnClickPendingIntent(ViewIds.widget_layout, contentIntent(context, widget));

        manager.updateAppWidget(widget.getWidgetId(), content);
    }

    private static void renderActiveWidget(Context context, SceneWidget widget) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        RemoteViews content = new RemoteViews(context.getPackageName(), getWidgetIcon(widget.getTileType()));
        content.setViewVisibility(ViewIds.widget_scene_image, View.VISIBLE);
        content.setImageViewResource(ViewIds.widget_scene_image, SceneIconMapper.getIconResourceId(widget.getImage()));

        // This parse is outside the try, so an unparseable image color makes Color.parseColor
        // throw IllegalArgumentException out of update.
        int color = Color.parseColor(widget.getImageColor());
        int darkColor;
        try { darkColor = Color.parseColor(widget.getImageDarkModeColor()); }
        catch (IllegalArgumentException ex) {
            Logger2.logInfoThrowable(ex, ex.getMessage());
            // Fallback: the dark color sits at the same index as the day color. For example, if
            // color equals colors[2], darkColor becomes darkColors[2]. The dark array must
            // therefore be at least as long as the day array. A color not in the array gives the
            // black dark color.
            int[] colors = context.getResources().getIntArray(ResArray.action_icon_colors);
            int[] darkColors = context.getResources()
                    .getIntArray(ResArray.action_icon_dark_mode_colors);
            int index = ActionSetViews.indexOfValue(colors, color);
            darkColor = index == -1 ? ContextColors.getColor(context, ColorResources.action_icon_black_dark) : darkColors[index];
        }
        // setInt calls ImageView.setImageResource by reflection when the widget host applies the
        // views.
        content.setInt(ViewIds.widget_cancel_button_background, "setImageResource",
                circleBackgroundDaynightFor(context, color, darkColor));

        content.setViewVisibility(ViewIds.cancel_widget_request, View.GONE);
        PendingIntent pi = WidgetRequestServiceReceiver.createSceneIntent(context, widget);
        content.setOnClickPendingIntent(ViewIds.widget_layout, pi);
        content.setTextViewText(ViewIds.widget_text, widget.getSceneName());

        content.setViewVisibility(ViewIds.progress_bar_container, View.VISIBLE);
        addProgressBar(context, content, color, darkColor);

        // RemoteViews actions are applied in order, so these later calls replace the daynight
        // background and filters set above with white tints and the day-only circle.
        if (!UiModeHelper.isDarkModeSetting()) {
            int white = ContextColors.getColor(context, android.R.color.white);
            content.setInt(ViewIds.widget_white_circle, "setColorFilter", white);
            content.setInt(ViewIds.widget_rectangle, "setColorFilter", white);
            content.setInt(ViewIds.widget_scene_image, "setColorFilter", white);
            content.setInt(ViewIds.widget_cancel_button_background, "setImageResource", circleBackgroundFor(context, color));
            content.setInt(ViewIds.icon_close, "setColorFilter", white);
            content.setTextColor(ViewIds.widget_text, ContextColors.getColor(context, ColorResources.widget_text_color));
        }

        manager.updateAppWidget(widget.getWidgetId(), content);
    }

    private static String statusText(Context context, SceneWidget widget) {
        // An ACTIVE scene reaches here only when update is called with buildIntent true, and it
        // falls to the default case and shows widget_error.
        switch (widget.getSceneState()) {
            case SCENE_DELETED:
                return context.getString(StringResources.scene_deleted);
            case LOGGED_OUT_OF_ACCOUNT:
                return widget.getUnitDescription();
            default:
                return context.getString(StringResources.widget_error);
        }
    }

    /**
     * Exact int comparison with the resolved palette colors; the first match wins. For example, a
     * parsed color equal to action_icon_blue gives blue_circle_background, and any shade off the
     * palette gives black.
     */
    private static int circleBackgroundFor(Context c, int color) {
        if (color == ContextColors.getColor(c, ColorResources.action_icon_red))
            return DrawableResources.red_circle_background;
        if (color == ContextColors.getColor(c, ColorResources.action_icon_orange))
            return DrawableResources.orange_circle_background;
        if (color == ContextColors.getColor(c, ColorResources.action_icon_yellow))
            return DrawableResources.yellow_circle_background;
        if (color == ContextColors.getColor(c, ColorResources.action_icon_green))
            return DrawableResources.green_circle_background;
        if (color == ContextColors.getColor(c, ColorResources.action_icon_blue))
            return DrawableResources.blue_circle_background;
        if (color == ContextColors.getColor(c, ColorResources.action_icon_purple))
            return DrawableResources.purple_circle_background;
        return DrawableResources.black_circle_background;
    }

    /**
     * Both colors must match the same palette entry. For example, a red day color with a non-red
     * dark color gives the black daynight circle.
     */
    private static int circleBackgroundDaynightFor(Context c, int color, int darkColor) {
        if (color == ContextColors.getColor(c, ColorResources.action_icon_red) &&
                darkColor == ContextColors.getColor(c, ColorResources.action_icon_red_dark))
            return DrawableResources.red_circle_background_daynight;
        if (color == ContextColors.getColor(c, ColorResources.action_icon_orange) &&
                darkColor == ContextColors.getColor(c, ColorResources.action_icon_orange_dark))
            return DrawableResources.orange_circle_background_daynight;
        if (color == ContextColors.getColor(c, ColorResources.action_icon_yellow) &&
                darkColor == ContextColors.getColor(c, ColorResources.action_icon_yellow_dark))
            return DrawableResources.yellow_circle_background_daynight;
        if (color == ContextColors.getColor(c, ColorResources.action_icon_green) &&
                darkColor == ContextColors.getColor(c, ColorResources.action_icon_green_dark))
            return DrawableResources.green_circle_background_daynight;
        if (color == ContextColors.getColor(c, ColorResources.action_icon_blue) &&
                darkColor == ContextColors.getColor(c, ColorResources.action_icon_blue_dark))
            return DrawableResources.blue_circle_background_daynight;
        if (color == ContextColors.getColor(c, ColorResources.action_icon_purple) &&
                darkColor == ContextColors.getColor(c, ColorResources.action_icon_purple_dark))
            return DrawableResources.purple_circle_background_daynight;
        return DrawableResources.black_circle_background_daynight;
    }

    /**
     * Same matching as circleBackgroundDaynightFor, returning the progress layout of the matching
     * color.
     */
    private static int progressLayoutDaynightFor(Context context, int color, int darkColor) {
        if (color == ContextColors.getColor(context, ColorResources.action_icon_red) &&
                darkColor == ContextColors.getColor(context, ColorResources.action_icon_red_dark)) {
            return LayoutIds.red_progress_bar_layout_daynight;
        }
        if (color == ContextColors.getColor(context, ColorResources.action_icon_orange) &&
                darkColor == ContextColors.getColor(context, ColorResources.action_icon_orange_dark)) {
            return LayoutIds.orange_progress_bar_layout_daynight;
        }
        if (color == ContextColors.getColor(context, ColorResources.action_icon_yellow) &&
                darkColor == ContextColors.getColor(context, ColorResources.action_icon_yellow_dark)) {
            return LayoutIds.yellow_progress_bar_layout_daynight;
        }
        if (color == ContextColors.getColor(context, ColorResources.action_icon_green) &&
                darkColor == ContextColors.getColor(context, ColorResources.action_icon_green_dark)) {
            return LayoutIds.green_progress_bar_layout_daynight;
        }
        if (color == ContextColors.getColor(context, ColorResources.action_icon_blue) &&
                darkColor == ContextColors.getColor(context, ColorResources.action_icon_blue_dark)) {
            return LayoutIds.blue_progress_bar_layout_daynight;
        }
        if (color == ContextColors.getColor(context, ColorResources.action_icon_purple) &&
                darkColor == ContextColors.getColor(context, ColorResources.action_icon_purple_dark)) {
            return LayoutIds.purple_progress_bar_layout_daynight;
        }
        return LayoutIds.black_progress_bar_layout_daynight;
    }

    private static int progressLayoutFor(Context context, int color) {
        if (color == ContextColors.getColor(context, ColorResources.action_icon_red)) {
            return LayoutIds.red_progress_bar_layout;
        }
        if (color == ContextColors.getColor(context, ColorResources.action_icon_orange)) {
            return LayoutIds.orange_progress_bar_layout;
        }
        if (color == ContextColors.getColor(context, ColorResources.action_icon_yellow)) {
            return LayoutIds.yellow_progress_bar_layout;
        }
        if (color == ContextColors.getColor(context, ColorResources.action_icon_green)) {
            return LayoutIds.green_progress_bar_layout;
        }
        if (color == ContextColors.getColor(context, ColorResources.action_icon_blue)) {
            return LayoutIds.blue_progress_bar_layout;
        }
        if (color == ContextColors.getColor(context, ColorResources.action_icon_purple)) {
            return LayoutIds.purple_progress_bar_layout;
        }
        return LayoutIds.black_progress_bar_layout;
    }

    private static PendingIntent contentIntent(Context context, SceneWidget widget) {
        switch (widget.getSceneState()) {
            case LOGGED_OUT_OF_ACCOUNT:
                Intent i = IntentUtils.createLoginActivityIntent(context);
                // The request code is the calling thread's CPU time in milliseconds, truncated to
                // int.
                return PendingIntentFactory.getActivity(context, (int)SystemClock.currentThreadTimeMillis(), i);
            default:
                return null;
        }
    }

    private static int disabledIconFor(TileType tileType) {
        // Only ONE_BY_ONE tiles get the 1x1 layout; every other tile type, null included, gets the
        // standard one.
        if (tileType == TileType.ONE_BY_ONE) return LayoutIds.widget_icon_1x1_disabled;
        else return LayoutIds.widget_icon_disabled;
    }

    public static int getWidgetIcon(TileType tileType) {
        if (tileType == TileType.ONE_BY_ONE) return LayoutIds.widget_icon_1x1;
        else return LayoutIds.widget_icon;
    }

    private static void addProgressBar(Context context, RemoteViews content, int color, int darkColor) {
        final RemoteViews progressLayout = new RemoteViews(context.getPackageName(),
                UiModeHelper.isDarkModeSetting() ? progressLayoutDaynightFor(context, color, darkColor) :
                progressLayoutFor(context, color));
        // Clearing first keeps repeated updates from stacking extra progress layouts in the
        // container.
        content.removeAllViews(ViewIds.progress_bar_container);
        content.addView(ViewIds.progress_bar_container, progressLayout);
        // Runs after addView, so the id resolves inside the nested layout just added. With max 1
        // and progress 1, the bar is drawn full and determinate.
        content.setProgressBar(ViewIds.widget_progress_bar, 1, 1, false);

        final RemoteViews ringLayout = new RemoteViews(context.getPackageName(),
                UiModeHelper.isDarkModeSetting() ?
                        LayoutIds.white_progress_bar_ring_layout_dark :
                        LayoutIds.white_progress_bar_ring_layout);

        // Added after the progress layout, so the ring is the container's last child.
        content.addView(ViewIds.progress_bar_container, ringLayout);
    }

    public static void update(Context context, SceneWidget widget, Boolean buildIntent) {
        // buildIntent is unboxed, so null throws NullPointerException. Only an ACTIVE scene with
        // buildIntent false renders the active look; every other case, ACTIVE with true included,
        // renders the status look.
        if (widget.getSceneState() == SceneState.ACTIVE && !buildIntent) {
            renderActiveWidget(context, widget);
        } else {
            renderStatusWidget(context, widget);
        }
    }
}

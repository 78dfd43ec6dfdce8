/*
 * Draws a home-screen scene widget as RemoteViews and hands the result to AppWidgetManager under
 * the widget's id. updateWidgetUi is the entry point: an ACTIVE widget goes through enableWidget,
 * and every other state goes through disableWidget. The enabled path parses a light and a dark
 * scene color, then matches them exactly against six action_icon colors to pick a progress-bar
 * layout and a cancel-button drawable, falling back to the black variants. The disabled path shows
 * a warning icon with state-specific text and, only for a logged-out account, a tap that opens the
 * login screen.
 */
package com.lorvirio.alarmmobile.android.util;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.WidgetRequestServiceReceiver;
import app.events.model.SceneWidget;
import com.lorvirio.alarmmobile.android.businessobject.SceneWidgetLayoutEnum;
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity;
import com.lorvirio.alarmmobile.core.util.BaseLogger;

public class WidgetUtils {

    /**
     * Builds the whole active widget from scratch each time and ends with updateAppWidget. The
     * theme is checked separately here and in inflateNewProgressBarLayout, and both read
     * Utils.isDarkThemeEnabled at call time.
     */
    private static void enableWidget(Context context, SceneWidget sceneWidget) {
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        RemoteViews widgetLayout = new RemoteViews(context.getPackageName(), WidgetUtils.getResourceForWidgetLayout(sceneWidget.getLayout()));

        widgetLayout.setViewVisibility(R.id.widget_scene_image, View.VISIBLE);
        int image = GlyphConstantsConverter.GlyphConstantFromName(sceneWidget.getImage());
        widgetLayout.setImageViewResource(R.id.widget_scene_image, image);

        // Set the cancel button background to the action color
        int sceneColor = Color.parseColor(sceneWidget.getImageColor());
        // These three are filled only on the fallback path below. The scene's own color is parsed
        // outside the try, so an unparsable light color propagates IllegalArgumentException to the
        // caller and nothing is pushed to the widget.
        int[] actionColors;
        int[] darkColors;
        int colorPosition;
        int sceneDarkModeColor;
        try {
            sceneDarkModeColor = Color.parseColor(sceneWidget.getImageDarkModeColor());
        } catch (IllegalArgumentException e){
            BaseLogger.i(e, e.getMessage());

            // An unrecognized dark color does not fail the update. The light color is located in
            // action_icon_colors, and the entry at the same index of action_icon_dark_mode_colors
            // is used, so the two arrays must list the same hues in the same order. Example: a
            // scene color equal to entry 3 gives dark entry 3, while a color not found (position
            // -1) gives action_icon_black_dark.
            actionColors = context.getResources().getIntArray(R.array.action_icon_colors);
            colorPosition = ActionsUtils.getPositionByActionSetColor(actionColors, sceneColor);
            darkColors = context.getResources().getIntArray(R.array.action_icon_dark_mode_colors);

            if (colorPosition == -1){
                sceneDarkModeColor = ContextCompat.getColor(context, R.color.action_icon_black_dark);
            }
            else {
                sceneDarkModeColor = darkColors[colorPosition];
            }
        }
        // Every active widget first gets the day/night cancel drawable. In light mode the block
        // below replaces it with the single-color drawable, so this setting only survives under
        // the dark theme.
        widgetLayout.setInt(R.id.widget_cancel_button_background, "setImageResource", getDrawableForDayNightCancelAction(context, sceneColor, sceneDarkModeColor));

        // Hide the cancel button
        widgetLayout.setViewVisibility(R.id.cancel_widget_request, View.GONE);

        // Tapping anywhere on the widget fires the execute intent that
        // WidgetRequestServiceReceiver builds for this scene.
        widgetLayout.setOnClickPendingIntent(R.id.widget_layout, WidgetRequestServiceReceiver.getExecuteWidgetPendingIntent(context, sceneWidget));
        widgetLayout.setTextViewText(R.id.widget_text, sceneWidget.getSceneName());
        widgetLayout.setViewVisibility(R.id.progress_bar_container, View.VISIBLE);

        inflateNewProgressBarLayout(context, widgetLayout, sceneColor, sceneDarkModeColor);

        // Light Mode
        if (!Utils.isDarkThemeEnabled()){
            // Light mode tints the circle, rectangle, scene icon and close icon white, swaps in
            // the light-only cancel drawable and sets the text color from widget_text_color. Under
            // the dark theme none of this runs, and the layout's own colors stay.
            int color = ContextCompat.getColor(context, android.R.color.white);
            widgetLayout.setInt(R.id.widget_white_circle, "setColorFilter", color);
            widgetLayout.setInt(R.id.widget_rectangle, "setColorFilter", color);
            widgetLayout.setInt(R.id.widget_scene_image, "setColorFilter", color);
            widgetLayout.setInt(R.id.widget_cancel_button_background, "setImageResource", getDrawableForCancelAction(context, sceneColor));

            widgetLayout.setInt(R.id.icon_close, "setColorFilter", color);
            widgetLayout.setTextColor(R.id.widget_text, ContextCompat.getColor(context, R.color.widget_text_color));
        }

        // Nothing on the home screen changes until this call, and the RemoteViews built above
        // replace whatever the widget with this id showed before.
        widgetManager.updateAppWidget(sceneWidget.getWidgetId(), widgetLayout);
    }

    /**
     * Only ACTIVE draws the working widget; logged-out, deleted-scene and any other state fall
     * through to the disabled layout.
     */
    public static void updateWidgetUi(Context context, SceneWidget sceneWidget) {
        switch (sceneWidget.getState()){
            case ACTIVE:
                enableWidget(context, sceneWidget);
                break;
            default:
                disableWidget(context, sceneWidget);
        }
    }

    /**
     * A null layout value fails the equality check and gets the standard layout, the same as any
     * size other than ONE_BY_ONE.
     */
    public static int getResourceForWidgetLayout(SceneWidgetLayoutEnum layoutEnum) {
        if (layoutEnum == SceneWidgetLayoutEnum.ONE_BY_ONE) {
            return R.layout.widget_icon_1x1;
        }else {
            return R.layout.widget_icon;
        }
    }

    /**
     * Mirrors getResourceForWidgetLayout with the disabled variants, so the disabled layout for
     * each size must contain every id that disableWidget sets.
     */
    private static int getResourceForDisabledWidgetLayout(SceneWidgetLayoutEnum layoutEnum) {
        if (layoutEnum == SceneWidgetLayoutEnum.ONE_BY_ONE) {
            return R.layout.widget_icon_1x1_disabled;
        }else {
            return R.layout.widget_icon_disabled;
        }
    }

    /**
     * To change the color of the progress bar the layout that contains the progress bar must be reinflated.
     * Remove all existing views and inflate a new layout based on the scene color.
     *
     * @param context the application context
     * @param widgetLayout remote views layout
     * @param sceneColor the color of the widget scene
     * @param sceneDarkModeColor the color of the widget scene in Dark Mode
     */
    private static void inflateNewProgressBarLayout(Context context, RemoteViews widgetLayout, int sceneColor, int sceneDarkModeColor){
        // Under the dark theme the layout is picked by the light and dark color pair; under the
        // light theme it is picked by the light color alone.
        RemoteViews newProgressLayout = new RemoteViews(context.getPackageName(), Utils.isDarkThemeEnabled() ?
                getLayoutForDayNightProgressBar(context, sceneColor, sceneDarkModeColor) : getLayoutForProgressBar(context, sceneColor));

        // Clearing first leaves the container holding only the colored bar and the ring added
        // here, whatever the base layout placed in it.
        widgetLayout.removeAllViews(R.id.progress_bar_container);
        widgetLayout.addView(R.id.progress_bar_container, newProgressLayout);
        // Set the progress bar to full, determinate progress.
        widgetLayout.setProgressBar(R.id.widget_progress_bar, 1, 1, false);

        // The ring is added after the colored bar, so it comes second among the container's
        // children, and its own layout also follows the theme.
        RemoteViews whiteSpinnerRing = new RemoteViews(context.getPackageName(), Utils.isDarkThemeEnabled() ?
                R.layout.white_progress_bar_ring_layout_dark : R.layout.white_progress_bar_ring_layout);
        widgetLayout.addView(R.id.progress_bar_container,  whiteSpinnerRing);
    }

    /**
     * Get the resource id of the layout to inflate for the widget progress bar
     *
     * @param context the application context
     * @param sceneColor the color of the widget scene
     * @return the resource id for the aligned progress bar layout
     */
    private static int getLayoutForProgressBar(Context context, int sceneColor) {
        // Each branch resolves the color resource for the current configuration and compares raw
        // ARGB ints. A scene color that differs by any amount from all six gets the black layout.
        // The same six-way order appears in getDrawableForCancelAction.
        if (sceneColor == ContextCompat.getColor(context, R.color.action_icon_red)){
            return R.layout.red_progress_bar_layout;
        }
        else if (sceneColor == ContextCompat.getColor(context, R.color.action_icon_orange)){
            return R.layout.orange_progress_bar_layout;
        }
        else if (sceneColor == ContextCompat.getColor(context, R.color.action_icon_yellow)) {
            return R.layout.yellow_progress_bar_layout;
        }
        else if (sceneColor == ContextCompat.getColor(context, R.color.action_icon_green)){
            return R.layout.green_progress_bar_layout;
        }
        else if (sceneColor == ContextCompat.getColor(context, R.color.action_icon_blue)){
            return R.layout.blue_progress_bar_layout;
        }
        else if (sceneColor == ContextCompat.getColor(context, R.color.action_icon_purple)){
            return R.layout.purple_progress_bar_layout;
        } else {
            return R.layout.black_progress_bar_layout;
        }
    }

    /**
     * Get the resource id of the layout to inflate for the widget progress bar
     *
     * @param context the application context
     * @param sceneColor the Day mode color of the widget scene
     * @param sceneDarkModeColor the Dark Mode color of the widget scene
     *
     * @return the resource id for the aligned progress bar layout
     */
    private static int getLayoutForDayNightProgressBar(Context context, int sceneColor, int sceneDarkModeColor){
        // Both colors must belong to the same hue for a match. Example: red light with the red
        // dark value gives the red daynight layout, but red light with a blue dark value matches
        // no branch and gives black.
        if (sceneColor == ContextCompat.getColor(context, R.color.action_icon_red) &&
                sceneDarkModeColor == ContextCompat.getColor(context, R.color.action_icon_red_dark)){
            return R.layout.red_progress_bar_layout_daynight;
        }
        else if (sceneColor == ContextCompat.getColor(context, R.color.action_icon_orange) &&
                sceneDarkModeColor == ContextCompat.getColor(context, R.color.action_icon_orange_dark)){
            return R.layout.orange_progress_bar_layout_daynight;
        }
        else if (sceneColor == ContextCompat.getColor(context, R.color.action_icon_yellow) &&
                sceneDarkModeColor == ContextCompat.getColor(context, R.color.action_icon_yellow_dark)) {
            return R.layout.yellow_progress_bar_layout_daynight;
        }
        else if (sceneColor == ContextCompat.getColor(context, R.color.action_icon_green) &&
                sceneDarkModeColor == ContextCompat.getColor(context, R.color.action_icon_green_dark)){
            return R.layout.green_progress_bar_layout_daynight;
        }
        else if (sceneColor == ContextCompat.getColor(context, R.color.action_icon_blue) &&
                sceneDarkModeColor == ContextCompat.getColor(context, R.color.action_icon_blue_dark)){
            return R.layout.blue_progress_bar_layout_daynight;
        }
        else if (sceneColor == ContextCompat.getColor(context, R.color.action_icon_purple) &&
                sceneDarkModeColor == ContextCompat.getColor(context, R.color.action_icon_purple_dark)){
            return R.layout.purple_progress_bar_layout_daynight;
        } else {
            return R.layout.black_progress_bar_layout_daynight;
        }
    }

    /**
     * Redraws from the disabled layout for the widget's size. The progress container is made
     * INVISIBLE, which keeps its space in the layout, and the scene image is replaced by a
     * white-tinted warning icon.
     */
    private static void disableWidget(Context context, SceneWidget sceneWidget) {
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        RemoteViews widgetLayout = new RemoteViews(context.getPackageName(), WidgetUtils.getResourceForDisabledWidgetLayout(sceneWidget.getLayout()));

        // Here widget_text_color tints the shapes while the text itself is set to white, the
        // reverse of the light-mode active widget.
        int color = ContextCompat.getColor(context, R.color.widget_text_color);
        widgetLayout.setInt(R.id.widget_white_circle, "setColorFilter", color);
        widgetLayout.setInt(R.id.widget_rectangle, "setColorFilter", color);

        widgetLayout.setViewVisibility(R.id.progress_bar_container, View.INVISIBLE);
        widgetLayout.setImageViewResource(R.id.widget_scene_image, R.drawable.icn_warning);
        int imageColor = ContextCompat.getColor(context, android.R.color.white);
        widgetLayout.setInt(R.id.widget_scene_image, "setColorFilter", imageColor);
        widgetLayout.setTextViewText(R.id.widget_text, getDisplayString(context, sceneWidget));
        widgetLayout.setTextColor(R.id.widget_text, imageColor);

        // Only a logged-out state yields an intent; for every other state null is passed as the
        // click intent.
        PendingIntent intent = getPendingIntent(context, sceneWidget);
        widgetLayout.setOnClickPendingIntent(R.id.widget_layout, intent);

        widgetManager.updateAppWidget(sceneWidget.getWidgetId(), widgetLayout);
    }

    private static PendingIntent getPendingIntent(Context context, SceneWidget sceneWidget) {
        PendingIntent intent;
        switch (sceneWidget.getState()) {
            case LOGGED_OUT_OF_ACCOUNT:
                Intent loginIntent = new Intent(context, LoginActivity.class);
                // The request code is the calling thread's CPU time in milliseconds cast to int,
                // so it varies between calls. PendingIntents that differ in request code are not
                // treated as the same intent.
                intent = SafePendingIntent.getActivity(context, (int) SystemClock.currentThreadTimeMillis(), loginIntent);
                break;
            default:
                intent = null;
        }
        return intent;
    }

    /**
     * Called only from disableWidget, so ACTIVE never reaches here, and the default covers states
     * other than logged-out and deleted-scene.
     */
    private static String getDisplayString(Context context, SceneWidget sceneWidget) {
        String displayString;

        switch (sceneWidget.getState()) {
            case LOGGED_OUT_OF_ACCOUNT:
                // A logged-out widget shows the unit description stored on the widget instead of a
                // fixed message.
                displayString = sceneWidget.getUnitDescription();
                break;
            case SCENE_DELETED:
                displayString = context.getString(R.string.scene_deleted);
                break;
            default:
                displayString = context.getString(R.string.widget_error);
        }

        return displayString;
    }

    /**
     * Set the cancel button on the widget to the action color using circle drawables
     */
    private static int getDrawableForCancelAction(Context context, int sceneColor){
        // Used only for light-mode active widgets, where it overrides the day/night drawable set
        // earlier; a color matching none of the six gets the black circle.
        int drawable;
        if (sceneColor == ContextCompat.getColor(context, R.color.action_icon_red)){
            drawable = R.drawable.red_circle_background;
        }
        else if (sceneColor == ContextCompat.getColor(context, R.color.action_icon_orange)){
            drawable = R.drawable.orange_circle_background;
        }
        else if (sceneColor == ContextCompat.getColor(context, R.color.action_icon_yellow)) {
            drawable = R.drawable.yellow_circle_background;
        }
        else if (sceneColor == ContextCompat.getColor(context, R.color.action_icon_green)){
            drawable = R.drawable.green_circle_background;
        }
        else if (sceneColor == ContextCompat.getColor(context, R.color.action_icon_blue)){
            drawable = R.drawable.blue_circle_background;
        }
        else if (sceneColor == ContextCompat.getColor(context, R.color.action_icon_purple)){
            drawable = R.drawable.purple_circle_background;
        } else {
            drawable = R.drawable.black_circle_background;
        }
        return drawable;
    }

    /**
     * Set the cancel button on the widget to the action color using circle drawables for Day and Dark Mode.
     */
    private static int getDrawableForDayNightCancelAction(Context context, int sceneColor, int sceneDarkModeColor){
        // Applied to every active widget. Like getLayoutForDayNightProgressBar, it requires both
        // colors to match the same hue, otherwise it returns the black daynight circle.
        int drawable;
        if (sceneColor == ContextCompat.getColor(context, R.color.action_icon_red) &&
                sceneDarkModeColor == ContextCompat.getColor(context, R.color.action_icon_red_dark)){
            drawable = R.drawable.red_circle_background_daynight;
        }
        else if (sceneColor == ContextCompat.getColor(context, R.color.action_icon_orange) &&
                sceneDarkModeColor == ContextCompat.getColor(context, R.color.action_icon_orange_dark)){
            drawable = R.drawable.orange_circle_background_daynight;
        }
        else if (sceneColor == ContextCompat.getColor(context, R.color.action_icon_yellow) &&
                sceneDarkModeColor == ContextCompat.getColor(context, R.color.action_icon_yellow_dark)) {
            drawable = R.drawable.yellow_circle_background_daynight;
        }
        else if (sceneColor == ContextCompat.getColor(context, R.color.action_icon_green) &&
                sceneDarkModeColor == ContextCompat.getColor(context, R.color.action_icon_green_dark)){
            drawable = R.drawable.green_circle_background_daynight;
        }
        else if (sceneColor == ContextCompat.getColor(context, R.color.action_icon_blue) &&
                sceneDarkModeColor == ContextCompat.getColor(context, R.color.action_icon_blue_dark)){
            drawable = R.drawable.blue_circle_background_daynight;
        }
        else if (sceneColor == ContextCompat.getColor(context, R.color.action_icon_purple) &&
                sceneDarkModeColor == ContextCompat.getColor(context, R.color.action_icon_purple_dark)){
            drawable = R.drawable.purple_circle_background_daynight;
        } else {
            drawable = R.drawable.black_circle_background_daynight;
        }
        return drawable;
    }
}

/*
 * Colors an activity's status bar, action bar, optional spinner and task description, either from
 * explicit colors or from a Branding. It also builds the entries for a what's-new dialog:
 * getWhatsNewEntries takes the candidate entries, keeps those whose isApplicable check passes, and
 * falls back to a single bug-fixes entry so the list is never empty. adjustColor replaces a
 * sentinel color with a shade derived from another color in HSV space.
 */
package app.util2;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.Window;

import androidx.appcompat.app.ActionBar;

import com.lorvirio.alarmmobile.android.view.spinnerswipeview.SpinnerSwipeView;

import app.events.model.IconIds;
import app.resources2.R2;
import app.util4.ColorUtils;
import app.util4.Logger2;
import branding.Branding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WhatsNewHelper extends ColorUtils {

    /**
     * Sentinel compared by exact int equality in adjustColor; any other color passes through
     * unchanged.
     */
    static int placeholderColor = Color.parseColor("#FFFFFE");

    public static void applyWindowColors(Activity context, Window window, ActionBar actionBar, Resources resources, int statusBarColor, int actionBarColor, int taskColor) {
        setStatusBarColor(window, statusBarColor);
        setActionBarColor(actionBar, actionBarColor);
        setTaskColor(context, resources, taskColor);
    }

    /**
     * The status bar takes the branding's background color, while the action bar and task
     * description both take its text color.
     */
    public static void applyThemeColors(Activity context, Window window, ActionBar ab, Resources resources, Branding branding) {
        setStatusBarColor(window, branding.getBackgroundColor(context));
        setActionBarColor(ab, branding.getTextColor(context));
        setTaskColor(context, resources, branding.getTextColor(context));
    }

    public static void applyThemeColorsWithSpinner(Activity context, Window window, ActionBar ab, SpinnerSwipeView spinnerSwipeView, Resources resources, Branding branding)  {
        setStatusBarColor(window, branding.getBackgroundColor(context));
        setActionBarColor(ab, branding.getTextColor(context));
        // The spinner gets the branding's dark color; a null spinner is skipped by
        // setSpinnerBackground.
        setSpinnerBackground(spinnerSwipeView, branding.getDarkColor(context));
        setTaskColor(context, resources, branding.getTextColor(context));
    }

    /**
     * Lists every candidate entry, applicable or not. getWhatsNewEntries does the filtering, so a
     * new entry added here shows only when its isApplicable check passes.
     */
    private static List<WhatsNewEntry> buildWhatsNewEntries(final Resources resources) {
        final List<WhatsNewEntry> whatsNewEntries = new ArrayList<>();
        whatsNewEntries.add(new WhatsNewEntry(FeatureFlag.SMART_ARMING_SCHEDULES,
                resources.getString(R2.StringResources.whats_new_dialog_entry_title),
                resources.getString(R2.StringResources.whats_new_dialog_entry_text),
                IconIds.schedule));
        return whatsNewEntries;
    }

    /**
     * Works on the value channel (hsvColor[2], 0 to 1) of originalColor. The night theme and
     * values above 0.15 are darkened by 0.4, black becomes grey, and other values up to 0.15 are
     * lifted and lose 37.5 percent of their saturation. For example, a day-theme value of 0.05
     * with saturation 0.8 becomes value 0.35 and saturation 0.5, while a night-theme value of 0.3
     * goes to -0.1 and is clamped to 0.
     */
    static int adjustColor(final int originalColor, final int color, boolean isNightTheme) {
        if (color == placeholderColor) {
            // In night theme, used darker shade of color
            // In day theme, used darker color for bright shades and lighter for dark shades of the original color
            float[] hsvColor = new float[3];
            Color.colorToHSV(originalColor, hsvColor);

            float contrastHueFactor = 0.4f;
            float contrastLightFactor = 0.2f;
            float contrastSatFactor = 0.375f;

            if (isNightTheme) {
                hsvColor[2] -= contrastHueFactor;
            } else if (hsvColor[2] > 0.15f) { // lighter shades of the original color
                hsvColor[2] -= contrastHueFactor;
            } else if (hsvColor[2] == 0.0f) { // black
                // Makes a grey color
                hsvColor[1] = 0.0f;
                // Zeroing saturation before raising value to 0.2 gives a neutral grey whatever the
                // hue.
                hsvColor[2] += contrastLightFactor;
            } else if ( (hsvColor[2] > 0.0f) && (hsvColor[2] <= 0.1f) ) { // darker shades of the original color
                // Makes lighter, less saturated color
                hsvColor[1] = (1 - contrastSatFactor) * hsvColor[1];
                // Dark shades (value above 0 and at most 0.1) get a larger lift of 0.3 than the
                // 0.2 used for values between 0.1 and 0.15.
                hsvColor[2] += 0.3f;
            } else {
                hsvColor[1] = (1 - contrastSatFactor) * hsvColor[1];
                hsvColor[2] += contrastLightFactor;
            }
            // Can't use more than max saturation value of 1.0f
            if (hsvColor[1] > 1.0f) {
                hsvColor[1] = 1.0f;
            }
            // Occurs for colors that are really dark
            if (hsvColor[2] < 0f) {
                // Night-theme values or day-theme values just above 0.15, minus 0.4, can go
                // negative, so the value is clamped at 0.
                hsvColor[2] = 0f;
            }

            int placeholderEdited = Color.HSVToColor(hsvColor);
            Logger2.logVerbose(String.format(Locale.US, "Original Color rgb: %d, %d, %d\nAdjusted Color rgb: %d, %d, %d",
                    Color.red(originalColor), Color.green(originalColor), Color.blue(originalColor),
                    Color.red(placeholderEdited), Color.green(placeholderEdited), Color.blue(placeholderEdited)));
            return placeholderEdited;
        }

        return color;
    }

    static public List<WhatsNewEntry> getWhatsNewEntries(final Resources resources) {
        final List<WhatsNewEntry> allEntries = buildWhatsNewEntries(resources);
        final List<WhatsNewEntry> entriesToShow = new ArrayList<>();

        for (final WhatsNewEntry entry : allEntries) {
            if (entry.isApplicable(resources)) {
                entriesToShow.add(entry);
            }
        }

        if (entriesToShow.isEmpty()) {
            entriesToShow.add(new WhatsNewEntry(FeatureFlag.BUG_FIXES,
                    resources.getString(R2.StringResources.whats_new_dialog_entry_title_bug_fixes),
                    resources.getString(R2.StringResources.whats_new_dialog_entry_text_bug_fixes),
                    IconIds.scheduleCustomAlias));
        }
        return entriesToShow;
    }

    private static void setSpinnerBackground(SpinnerSwipeView spinnerSwipeView, int color) {
        if (spinnerSwipeView != null) {
            spinnerSwipeView.setColorBackground(color);
        }
    }

    /**
     * Sets the task description (label, icon and color) for the given activity.
     */
    public static void setTaskColor(Activity context, Resources resources, int color) {
        // The task description pairs the app name and the icon decoded from resources with the
        // given color, which Android uses for this activity's entry in the recents screen.
        ActivityManager.TaskDescription taskDescription =
                new ActivityManager.TaskDescription(
                        resources.getString(R2.StringResources.app_name),
                        BitmapFactory.decodeResource(resources, R2.DrawableIds.application_icon),
                        color);
        context.setTaskDescription(taskDescription);
    }
}

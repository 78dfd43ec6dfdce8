package com.lorvirio.alarmmobile.android.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.SeekBar;

import androidx.core.view.ViewCompat;

import android.content.res.ColorStateList;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem;
import com.lorvirio.alarmmobile.android.webservice.response.ActionLight;

import app.solraria.BitmapLoader;
import app.util4.StringUtils;
import lights.webservice.SingleLightCommandWithDimming;

/**
 * What the light rows, screens and clients share: the dimming value and command of a light, its
 * dimmer's on and off look and its colour badge.
 */
public final class LightsUtils {

    private LightsUtils() {
    }

    /**
     * The dimming value a light's command carries, which alone tells the light on or off: 0 while
     * it is off, its level while a dimmable light is on, and 100 while any other light is on.
     */
    public static int getDimmingValueFromLightItem(LightItem light) {
        if (!light.getLightOnState()) {
            return 0;
        }
        return light.getSupportsDimming() ? light.getLightLevelPercent() : 100;
    }

    /**
     * One light's command; with setColor it also carries the light's colour as the server sent it.
     */
    public static SingleLightCommandWithDimming buildLightCommand(LightItem light, int dimmingValue, boolean setColor) {
        return new SingleLightCommandWithDimming(light.getLightId(), dimmingValue, setColor,
                setColor ? light.getRawHexStringColorCode() : null,
                light.getLightColorFormat(), light.getKelvinPercentage());
    }

    /**
     * The dimmer's look for a light that is on or off, as the light's on and off styles draw it.
     */
    public static void setSeekBarColorOnOff(Context context, SeekBar seekBar, boolean on) {
        setSeekBarColor(context, seekBar, on ? R.drawable.progress : R.drawable.progress_off);
        setSeekBarThumbColor(context, seekBar, on ? R.color.lights_on : R.color.lights_off);
    }

    public static void setSeekBarColor(Context context, SeekBar seekBar, int drawableRes) {
        BitmapLoader.setProgressDrawable(context, seekBar, drawableRes);
    }

    public static void setSeekBarThumbColor(Context context, SeekBar seekBar, int colorRes) {
        BitmapLoader.setTintColor(context, seekBar, colorRes);
    }

    /**
     * Shows the light's colour on the badge, or hides the badge when the light reports none.
     */
    public static void setBadgeColor(View badge, LightItem light, Context context) {
        String hex = light.getHexStringColorCode();
        if (StringUtils.isNullOrEmpty(hex)) {
            badge.setVisibility(View.GONE);
            return;
        }
        badge.setVisibility(View.VISIBLE);
        ViewCompat.setBackgroundTintList(badge, ColorStateList.valueOf(Color.parseColor(hex)));
    }

    /**
     * Shows a scene's light action colour on the badge: the hex colour that colour format 1 keeps
     * in its hc code. Other formats (format 3 keeps a Kelvin percentage) hide the badge.
     */
    public static void setBadgeColor(View badge, ActionLight action, Context context) {
        String hex = action.getConfigFlag() == 1 ? action.getHcCode() : null;
        if (StringUtils.isNullOrEmpty(hex)) {
            badge.setVisibility(View.GONE);
            return;
        }
        badge.setVisibility(View.VISIBLE);
        ViewCompat.setBackgroundTintList(badge, ColorStateList.valueOf(Color.parseColor(hex.startsWith("#") ? hex : "#" + hex)));
    }

    /**
     * A colour as the light colour screen sends and stores it: "#RRGGBB" (the alpha is dropped,
     * and the "#" lets Color.parseColor read it back, as the light's preset history is read).
     * alreadyRecent tells whether the colour is already among the light's recent colours; the
     * code is the same either way, since no file shows a difference.
     */
    public static String toHexString(int color, boolean alreadyRecent) {
        return String.format("#%06X", color & 0xFFFFFF);
    }

    /**
     * Whether the colour is among the colours, compared by RGB alone as the screen compares its
     * recent colours.
     */
    public static boolean indexOfColor(int color, int[] colors) {
        for (int c : colors) {
            if ((c & 0xFFFFFF) == (color & 0xFFFFFF)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The white preset whose Kelvin percentage is the level (the presets stand at 0, 25, 50, 75
     * and 100 percent, as the screen highlights them), or -1 when none is.
     */
    public static int presetIndexForLevel(int level) {
        return level % 25 == 0 ? level / 25 : -1;
    }

    /**
     * Shows a preset tile selected or not.
     */
    public static void applyActiveState(View layout, boolean active) {
        layout.setActivated(active);
    }

    /**
     * Colours a preset tile: colors holds its fill, white and the circle border colour. The tile is
     * a filled circle with a one-dp outline: the border colour on the white row, whose tiles are
     * pale, and white on the colour rows.
     */
    public static void applyPresetColors(View preset, boolean white, int[] colors) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(colors[0]);
        circle.setStroke(Math.round(preset.getResources().getDisplayMetrics().density), white ? colors[2] : colors[1]);
        preset.setBackground(circle);
    }
}

package com.lorvirio.alarmmobile.android.util;

import android.content.Context;
import android.graphics.Color;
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
}

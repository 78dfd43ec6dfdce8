package com.lorvirio.alarmmobile.android.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.ActionBar;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.view.spinnerswipeview.SpinnerSwipeView;
import com.lorvirio.alarmmobile.core.util.BaseBrandingUtils;
import com.lorvirio.alarmmobile.core.util.BaseLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BrandingUtils extends BaseBrandingUtils
{

    /**
     * Sentinel meaning "no override" in getDarkerOrLighterColor, so an override of exactly #FFFFFE
     * cannot be passed through.
     */
    static int unsetColor = Color.parseColor("#FFFFFE");

    public BrandingUtils()
    {
    }

    /**
     * MULTIPLY scales each channel by the color, so white areas take the full tint and black stays
     * black. Does nothing when the view has no drawable.
     */
    public static void setHDImageViewTint(ImageView view, int color)
    {
        Drawable wrappedDrawable = view.getDrawable();
        if (wrappedDrawable != null)
        {
            // We have to do mutate, or all instances of this drawable change.
            // This applies to any type of drawable used in android.
            wrappedDrawable = wrappedDrawable.mutate();
            wrappedDrawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        }
    }

    /**
     * Decodes the launcher icon bitmap on every call. The color tints this app's entry in the
     * recent-apps switcher.
     */
    public static void setTaskDescriptionBranding(Activity activity, Resources resources, @ColorInt int taskDescriptionBranding)
    {
        // Replaces the default icon/title on android switcher app.
        String appName = resources.getString(R.string.app_name);
        Bitmap launcherAppIcon = BitmapFactory.decodeResource(resources, R.mipmap.application_icon);
        activity.setTaskDescription(new ActivityManager.TaskDescription(appName, launcherAppIcon, taskDescriptionBranding));
    }

    /**
     * Sets the status bar and toolbar color, and the task color in overview.
     * @param activity activity being branded
     * @param window window which adjusts status bar color
     * @param actionBar action bar which adjusts the toolbar color
     * @param resources the context resources
     * @param statusBarColor color to set status bar
     * @param toolbarColor color to set toolbar
     * @param taskDescriptionColor color in the overview menu
     */
    public static void brandWindow(Activity activity, Window window, ActionBar actionBar, Resources resources, @ColorInt int statusBarColor, @ColorInt int toolbarColor, @ColorInt int taskDescriptionColor)
    {
        BaseBrandingUtils.setStatusBarColor(window, statusBarColor);
        BaseBrandingUtils.setToolbarColor(actionBar, toolbarColor);

        setTaskDescriptionBranding(activity, resources, taskDescriptionColor);
    }

    /**
     * The recent-apps entry uses the toolbar color, not the status bar color. The swipe view may
     * be null and is then skipped.
     */
    public static void brandWindow(Activity activity,Window window, ActionBar actionBar, SpinnerSwipeView spinnerSwipeView, Resources resources, BrandingManager brandingManager)
    {
        int toolbarColor = brandingManager.getToolbarColor();
        int statusBarColor = brandingManager.getNotificationBarColor();
        int swipeColor = brandingManager.getSpinnerSwipeColor();

        setStatusBarColor(window, statusBarColor);
        setToolbarColor(actionBar, toolbarColor);
        setSpinnerSwipeColor(spinnerSwipeView, swipeColor);

        setTaskDescriptionBranding(activity, resources, toolbarColor);
    }

    private static void setSpinnerSwipeColor(SpinnerSwipeView spinnerSwipeView, int swipeColor)
    {
        if(spinnerSwipeView != null)
        {
            spinnerSwipeView.setColorBackground(swipeColor);
        }
    }

    /**
     * Keeps the order of the full list and drops items whose isAvailable is false. Never returns
     * an empty list: when nothing is available, a single bug-fixes entry is returned instead.
     */
    public static List<WhatsNewFeatureItem> getWhatsNewItemList(Resources resources)
    {
        List<WhatsNewFeatureItem> allItems = BrandingUtils.getCodeBaseWhatsNewFeatureItems(resources);
        List<WhatsNewFeatureItem> availableItems = new ArrayList<>();

        for(WhatsNewFeatureItem item : allItems)
        {
            if(item.isAvailable(resources))
            {
                availableItems.add(item);
            }
        }

        if(availableItems.isEmpty())
        {
            availableItems.add(new WhatsNewFeatureItem(WhatsNewFeature.BUG_FIXES,
                                                       resources.getString(R.string.whats_new_dialog_entry_title_bug_fixes),
                                                       resources.getString(R.string.whats_new_dialog_entry_text_bug_fixes) ,
                                                       R.drawable.icn_schedule_custom));
        }

        return availableItems;
    }

    /**
     * The returned list keeps this order, and the numbers in the string resource names follow it.
     */
    private static List<WhatsNewFeatureItem> getCodeBaseWhatsNewFeatureItems(Resources resources)
    {
        List<WhatsNewFeatureItem> mWhatsNewList = new ArrayList<>();
        mWhatsNewList.add(new WhatsNewFeatureItem( WhatsNewFeature.BOTTOM_NAV,
                                                    resources.getString(R.string.whats_new_dialog_entry_title_1),
                                                    resources.getString(R.string.whats_new_dialog_entry_text_1),
                                                    R.drawable.icn_bottom_nav));

        mWhatsNewList.add(new WhatsNewFeatureItem( WhatsNewFeature.ACTIVITY_HISTORY,
                                                    resources.getString(R.string.whats_new_dialog_entry_title_2),
                                                    resources.getString(R.string.whats_new_dialog_entry_text_2),
                                                    R.drawable.icn_feature_activity));

        mWhatsNewList.add(new WhatsNewFeatureItem( WhatsNewFeature.ACTION_SHEETS,
                                                    resources.getString(R.string.whats_new_dialog_entry_title_3),
                                                    resources.getString(R.string.whats_new_dialog_entry_text_3),
                                                    R.drawable.icn_action_sheet));

        mWhatsNewList.add(new WhatsNewFeatureItem( WhatsNewFeature.BOTTOM_NAV,
                                                    resources.getString(R.string.whats_new_dialog_entry_title_4),
                                                    resources.getString(R.string.whats_new_dialog_entry_text_4),
                                                    R.drawable.icn_car_speed));

        mWhatsNewList.add(new WhatsNewFeatureItem( WhatsNewFeature.ANDROID_AUTO,
                                                    resources.getString(R.string.whats_new_dialog_entry_title_5),
                                                    resources.getString(R.string.whats_new_dialog_entry_text_5),
                                                    R.drawable.icn_car));

        return mWhatsNewList;
    }


    /**
     * Fades only the button itself and never checks polling.
     */
    public static void setButtonFade(final View buttonToFade, final PollingIdProvider pollingIdProvider)
    {
        setButtonFade(buttonToFade, new View[]{buttonToFade}, false, pollingIdProvider);
    }

    /**
     * Replaces any touch listener already set on the button. The listener always returns false, so
     * the view's normal click handling still runs.
     */
    public static void setButtonFade(final View buttonToFade, final View[] viewsToFade, final boolean disableWhilePolling, final PollingIdProvider pollingIdProvider)
    {
        final View.OnTouchListener onTouchListener = new View.OnTouchListener()
        {
            public boolean onTouch(View field, MotionEvent event)
            {
                // When the view is not clickable, or is polling while disableWhilePolling is set,
                // nothing fades.
                if(!field.isClickable() || (disableWhilePolling && pollingIdProvider.isPolling()))
                    return false;

                for(View view : viewsToFade)
                {
                    float currentAlpha = view.getAlpha();
                    switch (event.getActionMasked())
                    {
                        case MotionEvent.ACTION_DOWN:
                            // A press halves the current alpha and a release or cancel doubles it,
                            // so 1.0 goes to 0.5 and back to 1.0.
                            view.setAlpha(currentAlpha / 2);
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            view.setAlpha(currentAlpha * 2);
                            break;
                    }
                }
                return false;
            }
        };
        buttonToFade.setOnTouchListener(onTouchListener);
    }

    /**
     * Darken or Lighten the color provided.
     * If we get passed a colorOverride, we'll just return it and skip the modification
     *
     * @param baseColor the color to adjust
     * @param colorOverride a color override, if this is not the unsetColor (#FFFFFE) we'll return it instead of the modified baseColor
     * @param shouldBeDarker should we darken the color or make it lighter
     * @return the color unless a colorOverride is provided which is returned instead of the color
     */
    static int getDarkerOrLighterColor(int baseColor, int colorOverride, boolean shouldBeDarker)
    {
        // Any override other than unsetColor wins, and the base color is ignored.
        if (colorOverride != unsetColor)
        {
            return colorOverride;
        }

        float[] hsv = new float[3];
        Color.colorToHSV(baseColor, hsv);

        // hsv[2] is value (brightness) in the range 0 to 1. The darker path always takes 0.4 off,
        // so 0.9 becomes 0.5 and 0.3 clamps to 0.
        if (shouldBeDarker)
        {
            // brightness
            hsv[2] = hsv[2] - 0.4f;
        }
        else
        {
            // lighten dark colors, darken the rest

            if (hsv[2] > 0.15f)
            {
                // For example, 0.6 becomes 0.2. A value of exactly 0.15 goes to the lightening
                // branches below.
                hsv[2] = hsv[2] - 0.4f;
            }
            else
            {
                // Examples: value 0 becomes a 0.2 gray. Value 0.08 with saturation 0.8 becomes
                // value 0.38 and saturation 0.5. Value 0.12 becomes 0.32, with the same saturation
                // cut.
                if(hsv[2] == 0)
                {
                    // saturation is a don't care since this is a shade of gray
                    hsv[1] = 0.0f;
                    // brightness color is black
                    hsv[2] = hsv[2] + 0.2f;
                }
                else if(hsv[2]> 0 && hsv[2] <= .1f)
                {
                    // saturation - lower it
                    hsv[1] = hsv[1] * .625f;
                    // brightness - increase
                    hsv[2] = hsv[2] + 0.3f;
                }
                else
                {
                    // saturation - lower it
                    hsv[1] = hsv[1] * .625f;
                    // brightness - increase, though less than for the darkest colors
                    hsv[2] = hsv[2] + 0.2f;
                }
            }
        }

        // ensure saturation and value are in the valid range
        if (hsv[1] > 1) { hsv[1] = 1.0f; }
        // Value never rises above 0.4 on these paths, so only its lower bound needs clamping.
        if (hsv[2] < 0) { hsv[2] = 0.0f; }

        int adjustedColor = Color.HSVToColor(hsv);

        // Logs at debug level on every call that is not overridden.
        BaseLogger.d(String.format(Locale.US, "Original Color rgb: %d, %d, %d\nAdjusted Color rgb: %d, %d, %d",
                Color.red(baseColor), Color.green(baseColor), Color.blue(baseColor),
                Color.red(adjustedColor), Color.green(adjustedColor), Color.blue(adjustedColor)));

        return adjustedColor;
    }
}

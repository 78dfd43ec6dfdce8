/*
 * Builds branded button backgrounds in code: tinted resource drawables, a state list for a
 * single-action button, a state list for the left button of an adjacent pair, and a layered top
 * shape for a dropdown. Each layered shape stacks an outer stroked rectangle under an inner one,
 * then insets the inner layer one dp on three sides so the edge shared with the neighbouring
 * button shows a single stroke. The rounded corners and the uninset side follow RtlHelper.isRtl(),
 * unless needRTLFix forces the left-to-right layout. Every call creates new GradientDrawables,
 * while resource drawables come from ContextCompat.
 */
package com.lorvirio.alarmmobile.android.util;

import app.util2.RtlHelper;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;

import com.lorvirio.alarmmobile.android.R;

public class BrandedDrawables
{
    /**
     * Pixel sizes computed once when the class loads and cast to int, which drops any fraction;
     * FOUR_DP is the corner radius and ONE_DP is both stroke width and layer inset.
     */
    private static int FOUR_DP = (int)ScreenUtils.dpToPixels(4);
    private static int ONE_DP = (int)ScreenUtils.dpToPixels(1);

    /**
     * Returns null when the resource lookup yields null, so callers must handle a missing
     * drawable.
     */
    public static Drawable tintDrawable(Context context, int drawableId, int color)
    {
        Drawable xmlDrawable = getDrawable(context, drawableId);

        if(xmlDrawable != null)
        {
            xmlDrawable = xmlDrawable.mutate(); // Otherwise they're all the same
            // SRC_IN keeps the drawable's alpha and replaces its colour, so the icon shape keeps
            // its outline but is filled with the given colour.
            xmlDrawable.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_IN));
        }

        return xmlDrawable;
    }

    /**
     * The casts throw ClassCastException if either resource is not a shape drawable.
     */
    public static StateListDrawable getButtonBackgroundDrawable(Context context, @ColorInt int normalColor)
    {
        GradientDrawable disabledDrawable = (GradientDrawable)getDrawable(context, R.drawable.background_button_single_action_disabled);

        GradientDrawable normalDrawable = (GradientDrawable)getDrawable(context, R.drawable.background_button_single_action);
        if (normalDrawable != null)
        {
            normalDrawable.setColor(normalColor);
        }

        StateListDrawable listDrawable = new StateListDrawable();

        // StateListDrawable uses the first entry that matches, in insertion order, so a focused
        // button shows the disabled shape even while enabled or pressed.
        listDrawable.addState(new int[]{ android.R.attr.state_focused }, disabledDrawable);
        listDrawable.addState(new int[]{ android.R.attr.state_pressed }, normalDrawable);
        listDrawable.addState(new int[] { -android.R.attr.state_enabled }, disabledDrawable);
        listDrawable.addState(new int[] { android.R.attr.state_selected }, normalDrawable);
        // The empty state set matches every state and must stay last, or it would hide every entry
        // added after it.
        listDrawable.addState(new int[] { }, normalDrawable);

        return listDrawable;
    }

    /**
     * Layer 0 is a grey-stroked surface fill, and layer 1 is a transparent fill with a
     * surface-coloured stroke. Both use the same corner radii from
     * getCornerRadiiValuesForLeftDrawbles.
     */
    public static StateListDrawable getBackgroundButtonLeftBrandedDrawable(Context context, @ColorInt int brandingColor, boolean needRTLFix)
    {
        float[] cr = getCornerRadiiValuesForLeftDrawbles(needRTLFix);
        LayerDrawable disabledLeftDrawable = (LayerDrawable) getDrawable(context, R.drawable.background_button_left_disabled_no_branding);

        GradientDrawable outerLayer = new GradientDrawable();
        outerLayer.setStroke(ONE_DP, getColor(context, R.color.gray_20));

        outerLayer.setCornerRadii(cr);
        outerLayer.setColor(getColor(context, R.color.background_surface));

        GradientDrawable innerLayer = new GradientDrawable();
        innerLayer.setStroke(ONE_DP, getColor(context, R.color.background_surface));

        innerLayer.setCornerRadii(cr);
        innerLayer.setColor(Color.TRANSPARENT);

        LayerDrawable normalDrawable = new LayerDrawable(new Drawable[]{outerLayer, innerLayer});

        // dont inset outer border
        normalDrawable.setLayerInset(0,0,0,0,0);

        // A true needRTLFix keeps the left-to-right insets even when the layout is right-to-left.
        if (needRTLFix || !RtlHelper.isRtl())
        {
            // inset right side so that it doesn't show dual strokes (one for each button)
            normalDrawable.setLayerInset(1,ONE_DP,ONE_DP,0,ONE_DP);
        }
        else
        {
            // Mirrored for right-to-left, so the left edge is the one left uninset.
            normalDrawable.setLayerInset(1, 0,ONE_DP,ONE_DP,ONE_DP);
        }

        // Selected variant: the outer stroke takes the branding colour and the inner layer is
        // filled with surface colour instead of transparent.
        GradientDrawable pressedOuterLayer = new GradientDrawable();
        pressedOuterLayer.setStroke(ONE_DP, brandingColor);

        pressedOuterLayer.setCornerRadii(cr);
        pressedOuterLayer.setColor(getColor(context, R.color.background_surface));

        GradientDrawable pressedInnerLayer = new GradientDrawable();
        pressedInnerLayer.setStroke(ONE_DP, getColor(context, R.color.background_surface));

        pressedInnerLayer.setCornerRadii(cr);
        pressedInnerLayer.setColor(getColor(context, R.color.background_surface));

        LayerDrawable pressedDrawable = new LayerDrawable(new Drawable[] { pressedOuterLayer, pressedInnerLayer });
        // dont inset outer border
        pressedDrawable.setLayerInset(0, 0, 0, 0, 0);

        if (needRTLFix || !RtlHelper.isRtl())
        {
            // inset right side so that it doesn't show dual strokes (one for each button)
            pressedDrawable.setLayerInset(1, ONE_DP, ONE_DP, ONE_DP * -1, ONE_DP);
        }
        else
        {
            // A negative inset pushes the inner layer one dp past the shared edge, so its surface
            // fill lies over the outer brand stroke on that side.
            pressedDrawable.setLayerInset(1, ONE_DP * -1, ONE_DP, ONE_DP, ONE_DP);
        }
        // Focused, pressed and disabled all show the unbranded disabled resource; only the
        // selected state shows the branding colour.
        StateListDrawable listDrawable = new StateListDrawable();

        listDrawable.addState(new int[]{ android.R.attr.state_focused }, disabledLeftDrawable);
        listDrawable.addState(new int[]{ android.R.attr.state_pressed }, disabledLeftDrawable);
        listDrawable.addState(new int[] { -android.R.attr.state_enabled }, disabledLeftDrawable);
        listDrawable.addState(new int[] { android.R.attr.state_selected }, pressedDrawable);
        listDrawable.addState(new int[] { }, normalDrawable);

        return listDrawable;
    }

    /**
     * needRTLFix is false, so orientation follows RtlHelper.isRtl().
     */
    public static StateListDrawable getBackgroundButtonLeftBrandedDrawable(Context context, @ColorInt int brandingColor) {
        return getBackgroundButtonLeftBrandedDrawable(context, brandingColor, false);
    }

    /**
     * Returns a plain LayerDrawable with no state handling. The radii pairs run top-left,
     * top-right, bottom-right, bottom-left, so the outer layer rounds top-right in right-to-left
     * layouts and top-left otherwise.
     */
    public static LayerDrawable getBackgroundButtonDropdownTopBrandedDrawable(Context context,  @ColorInt int brandingColor)
    {
        GradientDrawable outerLayer = new GradientDrawable();
        outerLayer.setStroke(ONE_DP, brandingColor);
        if(RtlHelper.isRtl()) {
            outerLayer.setCornerRadii(new float[]{
                    0,0,
                    FOUR_DP,FOUR_DP,
                    0,0,
                    0,0
            });
        }else {
            outerLayer.setCornerRadii(new float[]{
                    FOUR_DP,FOUR_DP,
                    0,0,
                    0,0,
                    0,0
            });
        }
        outerLayer.setColor(ContextCompat.getColor(context, R.color.background_surface));

        GradientDrawable innerLayer = new GradientDrawable();
        innerLayer.setStroke(ONE_DP, ContextCompat.getColor(context,R.color.background_surface));

        // Unlike the outer layer, the inner layer always rounds top-left, whatever the layout
        // direction.
        innerLayer.setCornerRadii(new float[]{
                FOUR_DP,FOUR_DP,
                0,0,
                0,0,
                0,0
        });



        innerLayer.setColor(Color.TRANSPARENT);

        LayerDrawable normalDrawable = new LayerDrawable(new Drawable[]{outerLayer, innerLayer});

        // dont inset outer border
        normalDrawable.setLayerInset(0,0,0,0,0);

        // Leaves the shared edge uninset: right-to-left insets top, right and bottom, and
        // left-to-right insets left, top and bottom.
        if(RtlHelper.isRtl()) {
            // inset right side so that it doesn't show dual strokes (one for each button)
            normalDrawable.setLayerInset(1,0,ONE_DP,ONE_DP,ONE_DP);
        } else {
            normalDrawable.setLayerInset(1,ONE_DP,ONE_DP,0,ONE_DP);
        }

        return normalDrawable;
    }

    /**
     * Left-to-right rounds the top-left and bottom-left corners, and right-to-left mirrors this to
     * top-right and bottom-right, so the left segment's rounded side faces outward.
     */
    private static float[] getCornerRadiiValuesForLeftDrawbles(boolean needRTLFix) {
        if(needRTLFix || !RtlHelper.isRtl()){
            return new float[]{
                    FOUR_DP,FOUR_DP,
                    0,0,
                    0,0,
                    FOUR_DP,FOUR_DP
            };
        }else {
            return new float[]{
                    0,0,
                    FOUR_DP,FOUR_DP,
                    FOUR_DP,FOUR_DP,
                    0,0
            };
        }
    }

    private static Drawable getDrawable(Context context, int drawableId)
    {
        return ContextCompat.getDrawable(context, drawableId);
    }

    private static int getColor(Context context, int colorId)
    {
        return ContextCompat.getColor(context, colorId);
    }
}

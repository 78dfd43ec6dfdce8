/*
 * Builds rounded, bordered backgrounds in code for cards and buttons, and tints drawables loaded
 * from resources. Each border is a LayerDrawable of two GradientDrawables. The bottom layer draws
 * the border in the given color over the surface color. The top layer draws a surface-colored
 * stroke and is inset on some sides, so its stroke paints over the part of the border that should
 * not show. Which corners are rounded and which side is inset is decided by RtlHelper.isRtl() when
 * the drawable is built, so a drawable made before a layout-direction change keeps the old
 * mirroring.
 */
package app.util2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;

import app.ui.DisplayUnits;

import app.res.ColorRes;

import app.resources2.DrawableResources;

import compat.ContextColors;

import androidx.core.graphics.BlendModeCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;

/** Resolves background drawables for UI elements */
public class BackgroundDrawables {
    /**
     * Both sizes are converted from dp once, when the class is first initialized, and truncated to
     * whole pixels.
     */
    private final static int cornerRadius = (int) DisplayUnits.dpToPixels(4);
    private final static int strokeWidth = (int) DisplayUnits.dpToPixels(1);

    /**
     * Builds a bordered background with a rounded top corner on the leading side,
     * mirrored for right-to-left layouts.
     */
    public static LayerDrawable createCardBackground(Context context, int color) {
        // Outer stroke
        GradientDrawable strokeDrawable = new GradientDrawable();
        // Only the border uses the caller's color; the fill and the inner stroke use the surface
        // color.
        strokeDrawable.setStroke(strokeWidth, color);
        if (RtlHelper.isRtl()) {
            // setCornerRadii takes four x/y pairs in the order top-left, top-right, bottom-right,
            // bottom-left, so RTL rounds only the top-right corner and LTR only the top-left.
            strokeDrawable.setCornerRadii(new float[]{0,0,cornerRadius,cornerRadius,0,0,0,0});
        } else {
            strokeDrawable.setCornerRadii(new float[]{cornerRadius,cornerRadius,0,0,0,0,0,0});
        }
        strokeDrawable.setColor(ContextColors.getColor(context, ColorRes.background_surface));

        // Inner edge.
        GradientDrawable insetDrawable = new GradientDrawable();
        insetDrawable.setStroke(strokeWidth, ContextColors.getColor(context, ColorRes.background_surface));
        insetDrawable.setCornerRadii(RtlHelper.isRtl()
                ? new float[]{0,0,cornerRadius,cornerRadius,0,0,0,0}
                : new float[]{cornerRadius,cornerRadius,0,0,0,0,0,0});
        // A transparent fill lets the outer layer's surface fill show through, so this layer adds
        // only its stroke.
        insetDrawable.setColor(0);

        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{strokeDrawable, insetDrawable});
        layerDrawable.setLayerInset(0,0,0,0,0);
        if (RtlHelper.isRtl()) {
            // The trailing side has zero inset, so this layer's surface-colored stroke sits
            // exactly on the outer trailing border and hides it; the other three sides keep the
            // colored border.
            layerDrawable.setLayerInset(1, 0, strokeWidth, strokeWidth, strokeWidth);
        } else {
            layerDrawable.setLayerInset(1, strokeWidth, strokeWidth, 0, strokeWidth);
        }
        return layerDrawable;
    }

    public static StateListDrawable createDefaultButtonBackground(Context context, int color) {
        return createButtonBackground(context, color, false);
    }

    /**
     * Builds a stateful button background; {@code flat} keeps the left-rounded shape
     * even in right-to-left layouts.
     */
    public static StateListDrawable createButtonBackground(Context context, int color, boolean flat) {
        // LTR, or any flat button, rounds top-left and bottom-left; a non-flat RTL button rounds
        // top-right and bottom-right instead.
        float[] radii = buildCornerRadii(flat);

        // The cast assumes this resource inflates to a layer list; any other drawable type throws
        // ClassCastException here.
        LayerDrawable activeLayerDrawable = (LayerDrawable)
                resolveDrawable(context, DrawableResources.background_button_left_disabled_no_branding);

        GradientDrawable disabledOuterEdge = new GradientDrawable();
        // This is the default state's look, with a fixed gray border, unlike the selected state,
        // which uses the caller's color.
        disabledOuterEdge.setStroke(strokeWidth, resolveColor(context, ColorRes.gray_20));
        disabledOuterEdge.setCornerRadii(radii);
        disabledOuterEdge.setColor(resolveColor(context, ColorRes.background_surface));

        GradientDrawable disabledInnerEdge = new GradientDrawable();
        disabledInnerEdge.setStroke(strokeWidth, resolveColor(context, ColorRes.background_surface));
        disabledInnerEdge.setCornerRadii(radii);
        disabledInnerEdge.setColor(0);

        LayerDrawable disabledDrawable = new LayerDrawable(new Drawable[]{disabledOuterEdge, disabledInnerEdge});
        disabledDrawable.setLayerInset(0,0,0,0,0);
        // flat also turns off the inset mirroring, so flat buttons keep the trailing border hidden
        // on the right in every layout direction.
        if (!flat && RtlHelper.isRtl()) {
            disabledDrawable.setLayerInset(1, 0, strokeWidth, strokeWidth, strokeWidth);
        } else{
            disabledDrawable.setLayerInset(1, strokeWidth, strokeWidth, 0, strokeWidth);
        }

        // Selected: the inner layer is shifted past the trailing edge so the colored stroke shows on three sides.
        GradientDrawable selectedOuterEdge = new GradientDrawable();
        selectedOuterEdge.setStroke(strokeWidth, color);
        selectedOuterEdge.setCornerRadii(radii);
        selectedOuterEdge.setColor(resolveColor(context, ColorRes.background_surface));

        GradientDrawable selectedInnerEdge = new GradientDrawable();
        selectedInnerEdge.setStroke(strokeWidth, resolveColor(context, ColorRes.background_surface));
        selectedInnerEdge.setCornerRadii(radii);
        // Unlike the default layer, this inner layer has an opaque surface fill, so it covers the
        // outer fill and the hidden edge.
        selectedInnerEdge.setColor(resolveColor(context, ColorRes.background_surface));

        LayerDrawable selectedDrawable = new LayerDrawable(new Drawable[]{selectedOuterEdge, selectedInnerEdge});
        selectedDrawable.setLayerInset(0,0,0,0,0);
        if (!flat && RtlHelper.isRtl()) {
            selectedDrawable.setLayerInset(1, -strokeWidth, strokeWidth, strokeWidth, strokeWidth);
        } else {
            selectedDrawable.setLayerInset(1, strokeWidth, strokeWidth, -strokeWidth, strokeWidth);
        }

        StateListDrawable drawable = new StateListDrawable();
        // StateListDrawable uses the first entry whose states all match, so focused, pressed and
        // not-enabled take priority over selected. For example, a button that is both selected and
        // pressed shows the resource drawable.
        drawable.addState(new int[]{android.R.attr.state_focused}, activeLayerDrawable);
        drawable.addState(new int[]{android.R.attr.state_pressed}, activeLayerDrawable);
        drawable.addState(new int[]{-android.R.attr.state_enabled}, activeLayerDrawable);
        drawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
        // An empty state set matches every state, so it must be added last; it covers an enabled
        // button that is idle and not selected.
        drawable.addState(new int[]{}, disabledDrawable);

        return drawable;
    }

    private static int resolveColor(Context c, int id) {
        return ContextColors.getColor(c, id);
    }

    private static float[] buildCornerRadii(boolean flat) {
        if (!flat && RtlHelper.isRtl()) {
            return new float[]{0,0,
                    cornerRadius,cornerRadius,
                    cornerRadius,cornerRadius,
                    0,0};
        } else {
            return new float[]{cornerRadius,cornerRadius,
                    0,0,
                    0,0,
                    cornerRadius,cornerRadius};
        }
    }

    private static Drawable resolveDrawable(Context c, int id) {
        return ContextColors.getDrawable(c, id);
    }

    // Mutate so the tint does not affect other users of the same drawable.
    public static Drawable tintedDrawable(Context context, int id, int color) {
        Drawable drawable = ContextColors.getDrawable(context, id);
        if (drawable != null) {
            drawable.mutate();
            drawable.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_IN));
        }
        return drawable;
    }
}

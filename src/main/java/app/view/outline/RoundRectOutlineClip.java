package app.view.outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Clips a view through its outline as a single round rect; when the shape cannot be expressed that
 * way, isClipped() reports true and outline clipping is turned off.
 */
class RoundRectOutlineClip extends OutlineClip {

    /**
     * True when the outline can represent the shape, so the view clips to its outline.
     */
    private boolean outlineApplied = false;
    /**
     * Radius handed to the outline; applyRoundRectOutline may replace the value computed from the
     * shape.
     */
    private float cornerRadius = 0f;

    RoundRectOutlineClip(View view) {
        setupOutlineProvider(view);
    }

    /**
     * Zero while there is no shape or no bounds yet.
     */
    private float computeCornerRadius() {
        if (shapeBuilder != null && bounds != null) {
            return shapeBuilder.cornerSize.getSize(bounds);
        }
        return 0f;
    }

    private void setupOutlineProvider(View view) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The rectangle is truncated to whole pixels; nothing is set without a shape or
                // with empty bounds.
                if (RoundRectOutlineClip.this.shapeBuilder != null && !bounds.isEmpty()) {
                    outline.setRoundRect(
                            (int) bounds.left,
                            (int) bounds.top,
                            (int) bounds.right,
                            (int) bounds.bottom,
                            cornerRadius);
                }
            }
        });
    }

    /**
     * @return true if the shape is already a round rect within the current bounds.
     */
    private boolean canClipRoundRect() {
        if (bounds.isEmpty() || shapeBuilder == null) {
            return false;
        }

        return shapeBuilder.isRoundRect(bounds);
    }

    /**
     * Extends the bounds past the square corners so that a single corner radius
     * covers the rounded ones.
     *
     * @return true if the bounds and corner radius were adjusted.
     */
    private boolean applyRoundRectOutline() {

        if (bounds.isEmpty() || shapeBuilder == null || !supportsRoundRect) {
            return false;
        }

        // Already a round rect
        if (shapeBuilder.isRoundRect(bounds)) return false;

        // Ensure all corners use the rounded treatment
        if (!allCornersRounded(shapeBuilder)) return false;

        // Get corner sizes
        float topLeft = shapeBuilder.getTopLeftCornerSize().getSize(bounds);
        float topRight = shapeBuilder.getTopRightCornerSize().getSize(bounds);
        float bottomLeft = shapeBuilder.getBottomLeftCornerSize().getSize(bounds);
        float bottomRight = shapeBuilder.getBottomRightCornerSize().getSize(bounds);

        // Only the right corners are rounded: extend to the left
        if (topLeft == 0f && bottomLeft == 0f && topRight == bottomRight) {
            // Example: bounds 0,0,100,50 with right radius 10 become -10,0,100,50, so the rounded
            // left corners lie outside the view.
            bounds.set(bounds.left - topRight, bounds.top, bounds.right, bounds.bottom);
            cornerRadius = topRight;
            return true;
        }

        // Only the bottom corners are rounded: extend upwards
        if (topLeft == 0f && topRight == 0f && bottomLeft == bottomRight) {
            bounds.set(bounds.left, bounds.top - bottomLeft, bounds.right, bounds.bottom);
            cornerRadius = bottomLeft;
            return true;
        }

        // Only the left corners are rounded: extend to the right
        if (topRight == 0f && bottomRight == 0f && topLeft == bottomLeft) {
            bounds.set(bounds.left, bounds.top, bounds.right + topLeft, bounds.bottom);
            cornerRadius = topLeft;
            return true;
        }

        // Only the top corners are rounded: extend downwards
        if (bottomLeft == 0f && bottomRight == 0f && topLeft == topRight) {
            bounds.set(bounds.left, bounds.top, bounds.right, bounds.bottom + topLeft);
            cornerRadius = topLeft;
            return true;
        }

        return false;
    }

    /**
     * True only when all four corner treatments are CompatGattCallback instances.
     */
    private static boolean allCornersRounded(ShapeBuilder sb) {
        return sb.getTopLeftCorner() instanceof CompatGattCallback
                && sb.getTopRightCorner() instanceof CompatGattCallback
                && sb.getBottomLeftCorner() instanceof CompatGattCallback
                && sb.getBottomRightCorner() instanceof CompatGattCallback;
    }

    @Override
    void updateClip(View view) {
        // Computed before the adjustment below, which may overwrite it.
        cornerRadius = computeCornerRadius();
        // Short-circuit: bounds are only adjusted when the shape is not already a round rect.
        outlineApplied = canClipRoundRect() || applyRoundRectOutline();
        view.setClipToOutline(!isClipped());
        // Without outline clipping the view just redraws; with it, invalidateOutline makes
        // getOutline run again.
        if (isClipped()) {
            view.invalidate();
        } else {
            view.invalidateOutline();
        }
    }

    @Override
    boolean isClipped() {
        return !outlineApplied || forceClip;
    }
}

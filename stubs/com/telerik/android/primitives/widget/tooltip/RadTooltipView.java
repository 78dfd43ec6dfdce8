// Stand-in for com.telerik.android.primitives.widget.tooltip.RadTooltipView (Telerik UI for Android, a vendor download that no registry serves): a tooltip whose content sits
// on a pointer pointing down at the target.
package com.telerik.android.primitives.widget.tooltip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.widget.FrameLayout;

import com.telerik.android.primitives.widget.tooltip.contracts.TooltipAdapter;
import com.telerik.android.primitives.widget.tooltip.views.TooltipPresenterBase;

public class RadTooltipView extends TooltipPresenterBase {
    private final PointerLayout pointerLayout;

    public RadTooltipView(Context context, TooltipAdapter adapter) {
        super(context, adapter);
        pointerLayout = new PointerLayout(context);
    }

    public PointerLayout pointerLayout() {
        return pointerLayout;
    }

    @Override
    protected View wrapContent(View content) {
        pointerLayout.removeAllViews();
        pointerLayout.addView(content);
        return pointerLayout;
    }

    /** Holds the tooltip content and draws a pointer below it. */
    public static class PointerLayout extends FrameLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final int pointerSize;

        public PointerLayout(Context context) {
            super(context);
            pointerSize = (int) (8 * context.getResources().getDisplayMetrics().density);
            setPadding(0, 0, 0, pointerSize);
            setWillNotDraw(false);
            paint.setColor(Color.DKGRAY);
        }

        public void setPointerColor(int color) {
            paint.setColor(color);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float center = getWidth() / 2f;
            float top = getHeight() - pointerSize;
            path.reset();
            path.moveTo(center - pointerSize, top);
            path.lineTo(center + pointerSize, top);
            path.lineTo(center, getHeight());
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}

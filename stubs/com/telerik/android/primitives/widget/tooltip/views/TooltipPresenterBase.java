// Stand-in for com.telerik.android.primitives.widget.tooltip.views.TooltipPresenterBase (Telerik UI for Android, a vendor download that no registry serves): shows a content
// view in a popup window over an anchor view.
package com.telerik.android.primitives.widget.tooltip.views;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.telerik.android.common.math.RadRect;
import com.telerik.android.primitives.widget.tooltip.contracts.TooltipAdapter;

public abstract class TooltipPresenterBase {
    protected final Context context;
    protected final TooltipAdapter adapter;
    private final PopupWindow popup;

    protected TooltipPresenterBase(Context context, TooltipAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
        popup = new PopupWindow(context);
        popup.setBackgroundDrawable(null);
        popup.setOutsideTouchable(true);
    }

    /** Wraps the content for display; the base shows it as it is. */
    protected View wrapContent(View content) {
        return content;
    }

    /** The popup's place; subclasses may move it. offset holds the content's size. */
    protected RadRect adjustPosition(RadRect result, Point offset) {
        return result;
    }

    public boolean isOpen() {
        return popup.isShowing();
    }

    /** Opens the tooltip for the points above the anchor's point (targetX, targetY). */
    public void open(View anchor, Object[] points, float targetX, float targetY) {
        View content = wrapContent(adapter.contentAdapter().getView(points));
        content.measure(View.MeasureSpec.makeMeasureSpec(anchor.getWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.UNSPECIFIED);
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        RadRect position = new RadRect(location[0] + targetX - width / 2f, location[1] + targetY - height,
                width, height);
        position = adjustPosition(position, new Point(width, height));
        if (position == null) {
            return;
        }
        popup.dismiss();
        popup.setContentView(content);
        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, (int) position.getX(), (int) position.getY());
    }

    public void close() {
        popup.dismiss();
    }
}
